/*
 * Wraps TTAdSdk: initialize configures it with an app id, start launches it and logs the outcome,
 * with isInitSuccess on success and the code and message on failure, and adManager asks the SDK
 * for its manager on every read.
 */
package app.ads

import android.content.Context
import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk

object AdSdkManager {
    private const val TAG = "AdSdkManager"

    val adManager: TTAdManager
        get() = TTAdSdk.getAdManager()

    fun initialize(context: Context) {
        TTAdSdk.init(context, TTAdConfig.Builder().appId("YOUR_APP_ID").build())
    }

    fun start(context: Context) {
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                Log.i(TAG, "ad sdk started, init success = ${TTAdSdk.isInitSuccess()}")
            }

            override fun fail(code: Int, msg: String?) {
                Log.e(TAG, "ad sdk start failed: $code $msg")
            }
        })
    }
}
