/*
 * Holds app-wide static state for showing ads and looking up ad units, plus helpers that log
 * screen events to Firebase Analytics. initCommon reads a saved timestamp from private
 * SharedPreferences and sets isShowAds to false while less than 12 hours have passed since that
 * time. settimeQuestDay writes a new timestamp back under the same key. The get*Ads lookups search
 * the shared adUnitLists by name. When no enabled entry matches, they fall back to a freshly built
 * AdMob unit whose ID comes from a string resource. All fields are static, so every caller reads
 * and changes one shared copy.
 */
package com.ixsavo.control.samsung.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixsavo.control.samsung.R;
import com.ixsavo.control.samsung.model.AdUnitList;

import java.util.ArrayList;
import java.util.List;

public class Common {

    public static boolean deviceFound;
    /**
     * Searched by getAdUnit; while it stays empty, every lookup returns its default unit.
     */
    public static List<AdUnitList> adUnitLists = new ArrayList<>();
    /**
     * Starts true and is recomputed only by initCommon, from timeQuestDay.
     */
    public static boolean isShowAds = true;
    /**
     * Epoch milliseconds saved by settimeQuestDay; 0 means none has been saved, which initCommon
     * treats as "show ads".
     */
    public static long timeQuestDay = 0;
    /**
     * Null until initCommon or settimeQuestDay assigns it.
     */
    public static SharedPreferences prefs = null;


    public static void initCommon(Context context) {
        // Call this before reading isShowAds; it overwrites timeQuestDay with the stored value, or
        // 0 if the key is absent.
        prefs = context.getSharedPreferences("com.trivia", Context.MODE_PRIVATE);
        timeQuestDay = prefs.getLong("timeQuestDay", 0);

        long now = System.currentTimeMillis();
        long timeDif = now - timeQuestDay;
        // Milliseconds left in the 12-hour (43,200,000 ms) window. For example, 6 hours elapsed
        // leaves 21,600,000, giving nHours 6 and nMinutes 0; once the window has passed, the value
        // is negative.
        long timeEnd = 12 * 60 * 60 * 1000 - timeDif;
        int nHours = (int) (timeEnd / (3600 * 1000));
        int nMinutes = (int) (timeEnd - nHours * 3600 * 1000) / (60 * 1000);

        // Ads stay hidden for 12 hours after timeQuestDay was set
        if (timeQuestDay != 0 && timeDif < 12 * 60 * 60 * 1000) {
            // Example: a value saved 6 hours ago gives timeDif 21,600,000, below 43,200,000, so
            // ads are hidden. A value saved 13 hours ago, or never saved (0), leaves them shown. A
            // timestamp in the future makes timeDif negative and also hides ads.
            isShowAds = false;
        } else {
            isShowAds = true;
        }
    }

    public static void settimeQuestDay(Context context, long value) {
        // Updates the in-memory value so this process sees it at once; isShowAds is not recomputed
        // here.
        timeQuestDay = value;

        prefs = context.getSharedPreferences("com.trivia", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the value is stored when this returns; the key matches
        // the one initCommon reads.
        prefs.edit().putLong("timeQuestDay", timeQuestDay).commit();
    }


    /**
     * Builds a new enabled AdMob unit on each call, from the same banner ID resource that
     * getDefaultBannerAdUnit uses.
     */
    public static AdUnitList setAdUnitBanner(Context context) {
        AdUnitList adUnitList = new AdUnitList();
        adUnitList.setIsShow(true);
        adUnitList.setIsAdmob(true);
        adUnitList.setAdmobId(context.getString(R.string.ads_admob_banner_id));
        return adUnitList;
    }

    /**
     * Same pattern, but with the inter-start ID resource, which differs from the one
     * getDefaultInterstitialAdUnit reads.
     */
    public static AdUnitList setAdUnitInter(Context context) {
        AdUnitList adUnitList = new AdUnitList();
        adUnitList.setIsShow(true);
        adUnitList.setIsAdmob(true);
        adUnitList.setAdmobId(context.getString(R.string.ads_admob_inter_start_id));
        return adUnitList;
    }

    public static AdUnitList setAdUnitOpen(Context context) {
        AdUnitList adUnitList = new AdUnitList();
        adUnitList.setIsShow(true);
        adUnitList.setIsAdmob(true);
        adUnitList.setAdmobId(context.getString(R.string.ads_admob_app_open));
        return adUnitList;
    }

    /**
     * Both the event name and the onCreateScreeen parameter are the simple class name of context's
     * runtime class, such as an activity's class name.
     */
    public static void logEventFirebase(Context context) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();
        params.putString("onCreateScreeen", context.getClass().getSimpleName());
        firebaseAnalytics.logEvent(context.getClass().getSimpleName(), params);
    }

    /**
     * Sends the same parameter as the one-argument version, but under a caller-chosen event name.
     */
    public static void logEventFirebase(Context context, String eventName) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();
        params.putString("onCreateScreeen", context.getClass().getSimpleName());
        firebaseAnalytics.logEvent(eventName, params);
    }

    /**
     * Linear search that returns the first unit whose name equals name exactly. It returns null
     * when the list is empty or nothing matches; a null name argument never matches.
     */
    public static AdUnitList getAdUnit(String name) {
        if (adUnitLists.size() > 0) {
            for (AdUnitList adUnit : adUnitLists) {
                if (adUnit.getAdUnitName().equals(name))
                    return adUnit;
            }
        }
        return null;
    }

    /**
     * Fallback for getBannerAds.
     */
    public static AdUnitList getDefaultBannerAdUnit(Context context) {
        AdUnitList adUnitList = new AdUnitList();
        adUnitList.setIsShow(true);
        adUnitList.setIsAdmob(true);
        adUnitList.setAdmobId(context.getString(R.string.ads_admob_banner_id));
        return adUnitList;
    }

    /**
     * Fallback for getInterstitialAd.
     */
    public static AdUnitList getDefaultInterstitialAdUnit(Context context) {
        AdUnitList adUnitList = new AdUnitList();
        adUnitList.setIsShow(true);
        adUnitList.setIsAdmob(true);
        adUnitList.setAdmobId(context.getString(R.string.ads_admob_inter_start_1_id));
        return adUnitList;
    }

    /**
     * Fallback for getRewardAd; it reads the same resource as getDefaultRewardedAd.
     */
    public static AdUnitList getDefaultRewardAdUnit(Context context) {
        AdUnitList adUnitList = new AdUnitList();
        adUnitList.setIsShow(true);
        adUnitList.setIsAdmob(true);
        adUnitList.setAdmobId(context.getString(R.string.ads_admob_reward_remove_ads_id));
        return adUnitList;
    }

    public static AdUnitList getDefaultAppOpenAdUnit(Context context) {
        AdUnitList adUnitList = new AdUnitList();
        adUnitList.setIsShow(true);
        adUnitList.setIsAdmob(true);
        adUnitList.setAdmobId(context.getString(R.string.ads_admob_app_open));
        return adUnitList;
    }

    public static AdUnitList getDefaultNativeAdUnit(Context context) {
        AdUnitList adUnitList = new AdUnitList();
        adUnitList.setIsShow(true);
        adUnitList.setIsAdmob(true);
        adUnitList.setAdmobId(context.getString(R.string.ads_admob_native_id));
        return adUnitList;
    }

    /**
     * Returns the listed unit only when it exists and getIsShow() is true. Otherwise, for example
     * when a unit was set with setIsShow(false), it returns the default interstitial, so the
     * result is never null. Each call may search the list up to three times.
     */
    public static AdUnitList getInterstitialAd(Context context, String adUnitName) {
        if (getAdUnit(adUnitName) != null) {
            if (getAdUnit(adUnitName).getIsShow())
                return getAdUnit(adUnitName);
            else
                return getDefaultInterstitialAdUnit(context);
        } else
            return getDefaultInterstitialAdUnit(context);
    }

    /**
     * Same rule as getInterstitialAd, with the reward default as the fallback.
     */
    public static AdUnitList getRewardAd(Context context, String adUnitName) {
        if (getAdUnit(adUnitName) != null) {
            if (getAdUnit(adUnitName).getIsShow())
                return getAdUnit(adUnitName);
            else
                return getDefaultRewardAdUnit(context);
        } else
            return getDefaultRewardAdUnit(context);
    }

    /**
     * Same rule as getInterstitialAd, with the app-open default as the fallback.
     */
    public static AdUnitList getAppOpenAds(Context context, String placement) {
        if (getAdUnit(placement) != null) {
            if (getAdUnit(placement).getIsShow())
                return getAdUnit(placement);
            else
                return getDefaultAppOpenAdUnit(context);
        } else
            return getDefaultAppOpenAdUnit(context);
    }

    /**
     * Same rule as getInterstitialAd, with the banner default as the fallback.
     */
    public static AdUnitList getBannerAds(Context context, String placement) {
        if (getAdUnit(placement) != null) {
            if (getAdUnit(placement).getIsShow())
                return getAdUnit(placement);
            else
                return getDefaultBannerAdUnit(context);
        } else
            return getDefaultBannerAdUnit(context);
    }

    /**
     * Same rule as getInterstitialAd, with the native default as the fallback.
     */
    public static AdUnitList getNativeAds(Context context, String placement) {
        if (getAdUnit(placement) != null) {
            if (getAdUnit(placement).getIsShow())
                return getAdUnit(placement);
            else
                return getDefaultNativeAdUnit(context);
        } else
            return getDefaultNativeAdUnit(context);
    }

    /**
     * Same rule as getInterstitialAd, with getDefaultRewardedAd as the fallback.
     */
    public static AdUnitList getRewardedAd(Context context, String placement) {
        if (getAdUnit(placement) != null) {
            if (getAdUnit(placement).getIsShow())
                return getAdUnit(placement);
            else
                return getDefaultRewardedAd(context);
        } else
            return getDefaultRewardedAd(context);
    }

    /**
     * Used only by getRewardedAd; it builds the same unit as getDefaultRewardAdUnit.
     */
    private static AdUnitList getDefaultRewardedAd(Context context) {
        AdUnitList adUnitList = new AdUnitList();
        adUnitList.setIsShow(true);
        adUnitList.setIsAdmob(true);
        adUnitList.setAdmobId(context.getString(R.string.ads_admob_reward_remove_ads_id));
        return adUnitList;
    }
}
