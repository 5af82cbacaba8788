// Stand-in for the ad service's banner sizes: no ads are shown.
package com.torvato.admoblibrary.ads.admobnative.enumclass;

public enum GoogleEBanner {
    SIZE_SMART
}
