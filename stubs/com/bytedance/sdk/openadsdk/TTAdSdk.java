// Stand-in for the Pangle ad SDK: an ad service that answers every request with no fill.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();
    private static volatile boolean initSuccess;

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    /** Succeeds when a context and an app id are given. */
    public static void init(Context context, TTAdConfig config) {
        initSuccess = context != null && config != null
                && config.getAppId() != null && !config.getAppId().isEmpty();
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static void start(Callback callback) {
        if (callback == null) {
            return;
        }
        // Answers at once from init's argument check alone, whereas the real SDK does its set-up
        // in start before calling back.
        if (initSuccess) {
            callback.success();
        } else {
            callback.fail(4000, "sdk not initialized");
        }
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
