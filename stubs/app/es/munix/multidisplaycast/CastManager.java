// Small working replacement of the MultiDisplayCast library's CastManager, written from its callers.
package es.munix.multidisplaycast;

import android.content.Context;

import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;

/** Holds the app's one DiscoveryManager. */
public class CastManager {
    private static CastManager instance;
    private final DiscoveryManager discoveryManager = new DiscoveryManager();

    public static void register(Context context) {
        if (instance == null) instance = new CastManager();
    }

    public static CastManager getInstance() {
        return instance;
    }

    /** Keeps this one listener and starts a fresh search for it. */
    public void setDiscoveryManager(DiscoveryManagerListener listener) {
        discoveryManager.start(listener);
    }
}
