// Stand-in for the ad service: no ads are shown, no ad network is contacted.
package com.torvato.admoblibrary.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.torvato.admoblibrary.ads.admobnative.enumclass.GoogleEBanner;

public class AdmodUtils {
    private static final AdmodUtils instance = new AdmodUtils();

    public boolean isShowAds = true;

    public static AdmodUtils getInstance() {
        return instance;
    }

    /** Keeps only the show-ads flag (the last argument). */
    public void initAdmob(Context context, int timeout, boolean isDebug, boolean isShowAds) {
        this.isShowAds = isShowAds;
    }

    /** Shows no ad: the callback's onAdClosed runs at once, so the caller's navigation goes on. */
    public void loadAndShowAdInterstitialWithCallback(Activity activity, String admobId, int limitTime,
                                                      AdCallback adCallback, boolean showLoading) {
        adCallback.onAdClosed();
    }

    /** Loads no banner: the slot stays empty. */
    public void loadAdBanner(Activity activity, String admobId, View slot, GoogleEBanner size) {
    }
}
