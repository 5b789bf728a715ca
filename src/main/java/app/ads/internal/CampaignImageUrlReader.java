/*
 * Returns the image URL of the first list element, which must be a CampaignEx. The context is
 * ignored, and an empty list throws IndexOutOfBoundsException.
 */
package app.ads.internal;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class CampaignImageUrlReader implements ValueExtractor {
    public final CampaignAdapter owner;

    public CampaignImageUrlReader(CampaignAdapter campaignAdapter) {
        this.owner = campaignAdapter;
    }

    @Override // app.ads.internal.ValueExtractor
    public final Object extract(ArrayList list, ExtractContext extractContext) {
        this.owner.getClass();
        return ((CampaignEx) list.get(0)).getImageUrl();
    }
}
