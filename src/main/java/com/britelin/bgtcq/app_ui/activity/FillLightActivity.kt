/*
 * Turns the screen into an adjustable fill light and may show one full-screen video ad when the
 * screen opens. initData first checks a shared 30-second ad cooldown, then opens LightConfigPopup.
 * The popup reports color and brightness back through the ItemChangeListener callbacks, and
 * double-tapping the screen reopens it. The ad path runs loadAd, then the SDK load listener, then
 * showAd once the video is cached, and the destroyed flag stops each step after onDestroy.
 */
package com.britelin.bgtcq.app_ui.activity

import android.util.Log
import android.view.MotionEvent
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.britelin.bgtcq.base.BaseActivity
import com.britelin.bgtcq.data.ItemChangeListener
import com.britelin.bgtcq.databinding.ActivityFillLightBinding
import com.britelin.bgtcq.popup.LightConfigPopup
import app.ui.AppSettings
import java.util.concurrent.TimeUnit

class FillLightActivity : BaseActivity<ActivityFillLightBinding>(), ItemChangeListener {

    companion object {
        /**
         * Largest gap in milliseconds between two touch-downs for them to count as a double tap.
         */
        const val DOUBLE_CLICK_INTERVAL = 300
    }

    val defaultBrightness: Int
        get() = 0


    /**
     * Time of the previous touch-down, which bindTouchListener compares each new one against.
     */
    private var lastClickTime: Long = 0

    private fun setupPopup() {
        configPopup.showPopupWindow()
        bindTouchListener()
    }

    private fun loadAdIfDue() {
        val currentTime = System.currentTimeMillis()
        // The shared timestamp is updated before loading, so a failed load still starts a new
        // 30-second wait; e.g. last ad at 10,000 ms and now 35,000 ms gives 25,000 < 30,000, so
        // nothing loads.
        if (currentTime - AppSettings.adTime >= TimeUnit.SECONDS.toMillis(30)) {
            AppSettings.adTime = currentTime
            loadAd()
        }
    }

    private fun createAdListeners() {
        loadListener = object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, msg: String?) {
                Log.i(TAG, "onError code = $code msg = $msg")
                if (destroyed) {
                    return
                }
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                Log.i(TAG, "onFullScreenVideoAdLoad")
                // Callbacks can arrive after onDestroy, so they must not show an ad on a finished
                // activity. The video is not cached yet, so the ad is only stored here.
                if (destroyed) {
                    return
                }
                fullScreenVideoAd = ad
            }

            @Deprecated("Deprecated in Java", ReplaceWith("Log.i(TAG, \"onFullScreenVideoCached\")", "android.util.Log"))
            override fun onFullScreenVideoCached() {
                Log.i(TAG, "onFullScreenVideoCached")
            }

            // The video is ready once it is cached, so the ad is shown from here.
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                Log.i(TAG, "onFullScreenVideoCached")
                if (destroyed) {
                    return
                }
                fullScreenVideoAd = ad
                showAd()
            }
        }

        interactionListener = object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdClose() {
                Log.e(TAG, "onAdClose")
            }

            override fun onAdShow() {
                Log.e(TAG, "onAdShow")
            }

            override fun onAdVideoBarClick() {
                Log.e(TAG, "onAdVideoBarClick")
            }

            override fun onSkippedVideo() {
                Log.e(TAG, "onSkippedVideo")
            }

            override fun onVideoComplete() {
                Log.e(TAG, "onVideoComplete")
            }
        }
    }

    private fun loadAd() {
        if (destroyed) {
            Log.i(TAG, "Activity is destroyed, no longer loading ads")
            return
        }

        val adSlot = AdSlot.Builder()
            .setCodeId(adCodeId) // 广告位ID
            .setOrientation(TTAdConstant.VERTICAL) // 设置广告方向
            .build()

        // Listeners are rebuilt on each load, so loadListener is assigned before it is passed to
        // the SDK.
        val ttAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        createAdListeners()
        ttAdNative.loadFullScreenVideoAd(adSlot, loadListener)
    }

    private fun showAd() {

        if (destroyed) {
            Log.i(TAG, "Activity is destroyed, no longer loading ads")
            return
        }

        if (fullScreenVideoAd == null) {
            Log.i(TAG, "请先加载广告或等待广告加载完毕后再调用show方法")
        }

        fullScreenVideoAd?.let {
            // The ad is shown only when the mediation layer reports it ready; otherwise it stays
            // stored and nothing here retries it.
            if (it.mediationManager.isReady) {
                // The interaction listener is attached before showing, so show, skip, click and
                // close events are logged.
                it.setFullScreenVideoAdInteractionListener(interactionListener)
                it.showFullScreenVideoAd(this)
            } else {
                Log.i(TAG, "video is not ready")
            }
        }
    }

    fun setBrightness(brightness: Int) {
        val layoutParams = mActivity?.window?.attributes
        // Converts the 0–255 scale to the window's 0.0–1.0 range, e.g. 128 gives about 0.502.
        layoutParams?.screenBrightness = brightness / 255.0f
        // Reassigning the attributes is what makes the window apply the new brightness; changing
        // the object alone does not.
        mActivity?.window?.attributes = layoutParams
    }

    fun updateBrightness(value: Float) {
        // Truncates, then clamps, e.g. 300.7 becomes 300 and then 255, so setBrightness receives
        // full brightness.
        setBrightness(value.toInt().coerceIn(0, 255))
    }

    fun bindTouchListener() {
        mBinding.flScreen.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val clickTime = System.currentTimeMillis()
                // Downs at 1,000 and 1,250 ms differ by 250 < 300, so the popup opens;
                // lastClickTime is updated on every down, so each tap is measured from the one
                // before it.
                if (clickTime - lastClickTime < DOUBLE_CLICK_INTERVAL) {
                    configPopup.showPopupWindow()
                }
                lastClickTime = clickTime
                // Consuming the down lets this listener keep receiving the rest of the gesture;
                // every other action returns false.
                true
            } else false
        }
    }



    var loadListener: TTAdNative.FullScreenVideoAdListener? = null
    var interactionListener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener?= null
    private var fullScreenVideoAd: TTFullScreenVideoAd? = null

    override fun onColorChanged(color: Int) {
        mBinding.flScreen.setBackgroundColor(color)
    }

    override fun onBrightnessChanged(brightness: Int) {
        setBrightness(brightness)
    }

    override fun onItemMoved(value: Int) {
        mBinding.flScreen.setBackgroundColor(value)
    }

    /**
     * Set in onDestroy and checked by every ad step, because SDK callbacks can arrive after the
     * activity has finished.
     */
    private var destroyed = false

    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
        // Releases the mediation resources of the stored ad, if one was loaded.
        fullScreenVideoAd?.mediationManager?.destroy()
    }

    override fun initData() {
        // The ad check runs before the popup opens.
        loadAdIfDue()
        setupPopup()
    }

    val configPopup by lazy {
        // The activity is passed as both host and ItemChangeListener, so popup changes arrive in
        // onColorChanged, onBrightnessChanged and onItemMoved.
        LightConfigPopup(this@FillLightActivity, this@FillLightActivity)
    }
    var TAG = "FillLightActivity-TAG"
    private var adCodeId: String = "YOUR_AD_CODE_ID"

}
