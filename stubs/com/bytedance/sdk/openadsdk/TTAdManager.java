// Stand-in for the Pangle ad SDK: an ad service that answers every request with no fill.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {
    static final int NO_FILL_CODE = 20001;
    static final String NO_FILL_MSG = "no fill";

    /**
     * Every load fails with 20001 "no fill" on the main looper, whereas the real SDK fetches ads
     * over the network.
     */
    public TTAdNative createAdNative(Context context) {
        return new NoFillAdNative();
    }

    /** Answers each load on the main looper through the listener's error path. */
    private static class NoFillAdNative implements TTAdNative {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
            handler.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_FILL_CODE, NO_FILL_MSG)));
        }

        @Override
        public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
            handler.post(() -> listener.onError(NO_FILL_CODE, NO_FILL_MSG));
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            handler.post(() -> listener.onError(NO_FILL_CODE, NO_FILL_MSG));
        }
    }
}
