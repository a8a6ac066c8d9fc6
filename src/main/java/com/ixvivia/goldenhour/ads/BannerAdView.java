/*
 * Banner container that can be inflated from XML: it passes a zero default style attribute to
 * BannerContainerView and rejects a null context.
 */
package com.ixvivia.goldenhour.ads;

import android.content.Context;
import android.util.AttributeSet;

import banner.BannerContainerView;

import runtime.KotlinIntrinsics;

public final class BannerAdView extends BannerContainerView {
    public BannerAdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        KotlinIntrinsics.requireParameter("context", context);
    }
}
