// Stand-in for the ad service's callback: no ads are shown, so only onAdClosed is ever called.
package com.torvato.admoblibrary.ads;

public interface AdCallback {
    void onAdClosed();

    void onAdFail();
}
