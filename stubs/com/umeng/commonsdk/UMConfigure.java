// Stand-in for the Umeng analytics SDK (its classes fail the JVM's bytecode check): records the
// set-up calls and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean initialized;

    public static void preInit(Context context, String appkey, String channel) {
    }

    /**
     * Only sets the flag that getInitStatus reads; Umeng's init also starts its reporting.
     */
    public static void init(Context context, int deviceType, String pushSecret) {
        initialized = true;
    }

    public static boolean getInitStatus() {
        return initialized;
    }
}
