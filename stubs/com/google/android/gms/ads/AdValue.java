/*
 * Plain stand-in for the Google Mobile Ads SDK (served only as an AAR; the ad service is not rebuilt): the value an impression earned, in micros of its currency.
 */
package com.google.android.gms.ads;

public class AdValue {
    private final String currencyCode;
    private final int precisionType;
    private final long valueMicros;

    public AdValue(String currencyCode, int precisionType, long valueMicros) {
        this.currencyCode = currencyCode;
        this.precisionType = precisionType;
        this.valueMicros = valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
