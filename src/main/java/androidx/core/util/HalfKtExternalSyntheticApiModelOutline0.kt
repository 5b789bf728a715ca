/*
 * Wraps platform constructors for text, content and window-inset objects, and casts untyped values
 * to OutcomeReceiver or Consumer, so callers reach these classes through plain function calls.
 */
package androidx.core.util

import android.content.ClipData
import android.graphics.Insets
import android.os.OutcomeReceiver
import android.text.PrecomputedText
import android.text.TextPaint
import android.view.ContentInfo
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.animation.Interpolator
import java.util.function.Consumer

/**
 * Null yields null, and any other value that is not an OutcomeReceiver throws ClassCastException;
 * the type arguments stay unchecked.
 */
fun asOutcomeReceiver(value: Any?): OutcomeReceiver<*, *>? = value as OutcomeReceiver<*, *>?

fun createParamsBuilder(paint: TextPaint): PrecomputedText.Params.Builder =  PrecomputedText.Params.Builder(paint)

fun createContentInfoBuilder(data: ClipData, source: Int): ContentInfo.Builder =  ContentInfo.Builder(data, source)

fun createContentInfoBuilderFrom(info: ContentInfo): ContentInfo.Builder = ContentInfo.Builder(info)

fun createWindowInsetsBuilder() = WindowInsets.Builder()

fun createWindowInsetsBuilderFrom(insets: WindowInsets) = WindowInsets.Builder(insets)

fun createInsetsBounds(lowerBound: Insets, upperBound: Insets) = WindowInsetsAnimation.Bounds(lowerBound, upperBound)

/**
 * Arguments pass through unchecked, and interpolator may be null.
 */
fun createWindowInsetsAnimation(typeMask: Int, interpolator: Interpolator?, durationMillis: Long) =  WindowInsetsAnimation(typeMask, interpolator, durationMillis)

/**
 * Same rule as asOutcomeReceiver: null passes through and other types throw.
 */
fun asConsumer(value: Any?) = value as Consumer<*>?

// Intentionally empty.
fun noOp() {}

// Intentionally empty.
fun noOpCompat() {}
