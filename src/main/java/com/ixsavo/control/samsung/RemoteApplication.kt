/*
 * Sets up casting, billing and ads when the process starts. An active monthly or yearly
 * subscription turns ads off before the ad library is initialised.
 */
package com.ixsavo.control.samsung

import android.app.Application
import com.torvato.admoblibrary.ads.AdmodUtils
import com.torvato.admoblibrary.iap.PurchaseUtils
import es.munix.multidisplaycast.CastManager

class RemoteApplication : Application() {

    override fun onCreate() {
        CastManager.register(applicationContext)
        PurchaseUtils.getInstance().initBilling(this, getString(R.string.play_console_license))
        var isShowAds = true
        // Either subscription alone is enough to hide ads.
        if (PurchaseUtils.getInstance()
                .isSubscriptiond(getString(R.string.remove_ads_month)) ||
            PurchaseUtils.getInstance()
                .isSubscriptiond(getString(R.string.remove_ads_year))
        ) {
            isShowAds = false

        }
        // The flag is set on the shared instance before initAdmob, so both agree on whether ads
        // show.
        AdmodUtils.getInstance().isShowAds = isShowAds
        AdmodUtils.getInstance().initAdmob(applicationContext, 10000, false, isShowAds)
        super.onCreate()
    }
}
