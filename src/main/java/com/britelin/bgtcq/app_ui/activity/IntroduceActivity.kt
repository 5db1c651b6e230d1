/*
 * Shows a page with a back button and a title, and on setup requests ads through the TT ad SDK: a
 * feed ad rendered into expressContainer and a full-screen video ad shown once its video is
 * cached. Each kind of request is throttled by its own timestamp in AppSettings, and a new request
 * is allowed only 30 seconds after the last one was stamped. Control runs from a load method to
 * the listener setup, then to the SDK load callback, then to a show method, and finally to the
 * render callback that adds the ad view to its container. A destroyed flag set in onDestroy is
 * checked by the load callbacks and by the full-screen load and show steps, so callbacks that
 * arrive late do not touch a finished page. A second feed path repeats the first with its own
 * fields and expressContainer2.
 */
package com.britelin.bgtcq.app_ui.activity

import android.util.Log
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.britelin.bgtcq.R
import com.britelin.bgtcq.base.BaseActivity
import com.britelin.bgtcq.databinding.ActivityIntroduceBinding
import java.util.concurrent.TimeUnit
import app.ui.AppSettings
import app.ui.ViewUtils

class IntroduceActivity : BaseActivity<ActivityIntroduceBinding>() {
    /**
     * Used as the log tag by every Log call in this class.
     */
    var tag: String = "IntroduceActivity-TAG"

    /**
     * Wires the toolbar and title first, then starts whichever ad loads have passed their
     * 30-second windows.
     */
    override fun setupPage() {
        bindBackButton()
        setTitleText()
        loadFeedAdsIfDue()
    }

    /**
     * Holds the first ad from the latest first-slot load; it is set in onFeedAdLoad, read by
     * showFirstFeedAd and the render listener, and destroyed in onDestroy.
     */
    private var feedAd: TTFeedAd? = null
    /**
     * The listeners are rebuilt on every load and kept in fields so that the show step can attach
     * the render listener after loading.
     */
    private var feedAdListener: TTAdNative.FeedAdListener? = null
    private var feedRenderListener: MediationExpressRenderListener? = null
    /**
     * Mirrors the three fields above for the second slot and expressContainer2.
     */
    private var secondFeedAd: TTFeedAd? = null
    private var secondFeedAdListener: TTAdNative.FeedAdListener? = null
    private var secondFeedRenderListener: MediationExpressRenderListener? = null

    /**
     * Slot id passed to the AdSlot built in loadFullScreenVideoAd.
     */
    private var fullScreenCodeId = "103272652"
    private var fullScreenVideoAdListener: TTAdNative.FullScreenVideoAdListener? = null
    /**
     * Set by both the load and the cached callback; only the cached callback leads to showing, and
     * onDestroy releases it through its mediationManager.
     */
    private var fullScreenVideoAd: TTFullScreenVideoAd? = null
    private var fullScreenVideoInteractionListener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener? = null
    private var destroyed = false// 跟踪 Activity 的销毁状态

    private fun bindBackButton() {
        binding.toolbar.icBack.setOnClickListener { _ ->
            finish()
        }
    }

    fun setTitleText() {
        binding.toolbar.text.text = activityContext.getString(R.string.R)
    }
    /**
     * The two windows use separate timestamps, so either load can fire without the other; for
     * example, with feedAdTime 10 s ago and adTime 40 s ago, only the full-screen ad loads.
     */
    fun loadFeedAdsIfDue() {
        // The feed request runs once at least 30 000 ms have passed since AppSettings.feedAdTime,
        // which is stamped before the request.
        if (System.currentTimeMillis() - AppSettings.feedAdTime >= TimeUnit.SECONDS.toMillis(30)) {
            AppSettings.feedAdTime = System.currentTimeMillis()
            loadFirstFeedAd()
        }
        loadFullScreenAdIfDue()
    }



    /**
     * Keeps the activity so it can clear the feed container when the user picks a dislike reason;
     * cancel and show do nothing.
     */
    private class FirstDislikeCallback(private val activity: IntroduceActivity): TTAdDislike.DislikeInteractionCallback {
        override fun onSelected(position: Int, value: String, enforce: Boolean) {
            activity.binding.expressContainer.removeAllViews()
        }
        override fun onCancel() { }
        override fun onShow() { }
    }

    fun loadFirstFeedAd() {
        // Clears any view left from an earlier ad so it does not sit beside the new one.
        binding.expressContainer.removeAllViews()
        val adSlot = AdSlot.Builder()
            .setCodeId("103273618") // 广告位id
            .setImageAcceptedSize(ViewUtils.getScreenWidth(activityContext), 0)
            .setAdCount(1) // 请求1条广告
            .build()

        val adNativeLoader = TTAdSdk.getAdManager().createAdNative(activityContext)
        // The listeners must exist before loadFeedAd, because the call passes the field's current
        // value, which would otherwise be null on the first load.
        initFeedListeners()
        adNativeLoader.loadFeedAd(adSlot, feedAdListener)
    }

    // 广告状态监听
    private fun initFeedListeners() {
        // 信息流广告监听
        feedAdListener = object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String?) {
                Log.i(tag, "onError code = $code msg = $message")
            }

            override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                Log.i(tag, "onFeedAdLoad list.size = ${ads?.size}")
                // An ad that arrives after onDestroy is released, not shown.
                if (destroyed) {
                    ads?.forEach { it.destroy() }
                    return
                }
                // A null or empty list leaves feedAd unchanged, so showFirstFeedAd either logs and
                // returns or renders the previous ad again.
                if (ads != null && ads.size > 0) {
                    feedAd = ads[0]
                }
                showFirstFeedAd() // 加载完成后自动展示信息流广告
            }
        }
        // 信息流广告渲染监听
        feedRenderListener = object : MediationExpressRenderListener {
            override fun onAdClick() {
                Log.i(tag, "onAdClick")
            }

            override fun onAdShow() {
                Log.i(tag, "onAdShow")
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                Log.i(tag, "onRenderFail")
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                Log.i(tag, "onRenderSuccess")
                // The ad's own view is added rather than the callback's view parameter; it is
                // detached first because Android refuses to add a view that already has a parent.
                feedAd?.getAdView()?.let {
                    ViewUtils.removeFromParent(it)
                    binding.expressContainer.addView(it)
                }
            }
        }
    }



    /**
     * Requires feedAd to be set; the dislike callback and render listener are attached before
     * render() because the rendered view arrives only through that listener.
     */
    private fun showFirstFeedAd() {
        if (this.feedAd == null) {
            Log.i(tag, "请先加载广告或等待广告加载完毕后再调用show方法")
            return
        }
        binding.svView.requestLayout()
        binding.svView.invalidate()

        // 这里需要弹窗反馈，需设置dislike弹窗
        feedAd!!.setDislikeCallback(hostActivity, IntroduceActivity.FirstDislikeCallback(this))

        feedAd?.setExpressRenderListener(feedRenderListener)
        feedAd?.render() // 调用render方法开始渲染，会回调onRenderSuccess方法
    }

    /**
     * Works like loadFirstFeedAd but uses a different slot, the second set of fields and
     * expressContainer2, so the two feeds do not overwrite each other.
     */
    fun loadSecondFeedAd() {
        binding.expressContainer2.removeAllViews()
        val adSlot = AdSlot.Builder()
            .setCodeId("103107204") // 广告位id
            .setImageAcceptedSize(ViewUtils.getScreenWidth(activityContext), 0)
            .setAdCount(1) // 请求1条广告
            .build()

        val adNativeLoader = TTAdSdk.getAdManager().createAdNative(activityContext)
        initSecondFeedListeners()
        adNativeLoader.loadFeedAd(adSlot, secondFeedAdListener)
    }

    private class SecondDislikeCallback(private val activity: IntroduceActivity): TTAdDislike.DislikeInteractionCallback {
        override fun onSelected(position: Int, value: String, enforce: Boolean) {
            activity.binding.expressContainer2.removeAllViews()
        }
        override fun onCancel() { }
        override fun onShow() { }
    }

    /**
     * Same steps as showFirstFeedAd, applied to secondFeedAd.
     */
    fun showSecondFeedAd() {
        if (this.secondFeedAd == null) {
            Log.i(tag, "请先加载广告或等待广告加载完毕后再调用show方法")
            return
        }
        binding.svView.requestLayout()
        binding.svView.invalidate()

        // 这里需要弹窗反馈，需设置dislike弹窗
        this.secondFeedAd!!.setDislikeCallback(hostActivity, IntroduceActivity.SecondDislikeCallback(this))

        this.secondFeedAd?.setExpressRenderListener(secondFeedRenderListener)
        this.secondFeedAd?.render() // 调用render方法开始渲染，会回调onRenderSuccess方法
    }

    // 广告状态监听
    fun initSecondFeedListeners() {
        // 信息流广告监听
        secondFeedAdListener = object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String?) {
                Log.i(tag, "onError code = $code msg = $message")
            }

            override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                Log.i(tag, "onFeedAdLoad list.size = ${ads?.size}")
                // Same late-arrival guard as the first feed listener.
                if (destroyed) {
                    ads?.forEach { it.destroy() }
                    return
                }
                if (ads != null && ads.size > 0) {
                    secondFeedAd = ads[0]
                }
                showSecondFeedAd() // 加载完成后自动展示信息流广告
            }
        }
        // 信息流广告渲染监听
        secondFeedRenderListener = object : MediationExpressRenderListener {
            override fun onAdClick() {
                Log.i(tag, "onAdClick")
            }

            override fun onAdShow() {
                Log.i(tag, "onAdShow")
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                Log.i(tag, "onRenderFail")
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                Log.i(tag, "onRenderSuccess")
                secondFeedAd?.getAdView()?.let {
                    ViewUtils.removeFromParent(it)
                    binding.expressContainer2.addView(it)
                }
            }
        }
    }

    /**
     * Each call returns a new callback bound to this activity.
     */
    private fun createFirstDislikeCallback(): TTAdDislike.DislikeInteractionCallback {
        return FirstDislikeCallback(this)
    }

    fun createSecondDislikeCallback(): TTAdDislike.DislikeInteractionCallback {
        return SecondDislikeCallback(this)
    }


    /**
     * The time is stamped before loading, so a failed load still blocks another attempt for 30
     * seconds: a load at t that errors at t+1 s is skipped at t+20 s and allowed again at t+30 s.
     */
    private fun loadFullScreenAdIfDue() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - AppSettings.adTime >= TimeUnit.SECONDS.toMillis(30)) {
            AppSettings.adTime = currentTime // 更新广告时间
            loadFullScreenVideoAd()
        }
    }
    /**
     * Uses this activity as the SDK context, while the feed loads use activityContext.
     */
    private fun loadFullScreenVideoAd() {
        if (destroyed) {
            Log.i(tag, "Activity is destroyed, no longer loading ads")
            return
        }

        val adSlot = AdSlot.Builder()
            .setCodeId(fullScreenCodeId) // 广告位id
            .setOrientation(TTAdConstant.VERTICAL) // 必填参数，期望视频的播放方向：
            .build()

        val adNativeLoader = TTAdSdk.getAdManager().createAdNative(this)
        initFullScreenListeners()
        adNativeLoader.loadFullScreenVideoAd(adSlot, fullScreenVideoAdListener)
    }

    private fun initFullScreenListeners() {
        fullScreenVideoAdListener = object : TTAdNative.FullScreenVideoAdListener {
            // Load errors are only logged; nothing is retried until a later setup finds the
            // 30-second window open.
            override fun onError(code: Int, message: String?) {
                Log.i(tag, "onError code = $code msg = $message")
                if (destroyed) {
                    return
                }
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                Log.i(tag, "onFullScreenVideoAdLoad")
                // Load callbacks can arrive after onDestroy. Returning here means the ad is
                // not stored on a finished activity. Its video is not cached yet, so it waits.
                if (destroyed) {
                    return
                }
                fullScreenVideoAd = ad
            }

            @Deprecated("Deprecated in Java", ReplaceWith("Log.i(TAG, \"onFullScreenVideoCached\")", "android.util.Log"))
            override fun onFullScreenVideoCached() {
                Log.i(tag, "onFullScreenVideoCached")
            }

            // The video is ready once it is cached, so the ad is shown from here.
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                Log.i(tag, "onFullScreenVideoCached")
                if (destroyed) {
                    return
                }
                // Stored again from this callback because this is the ad whose video is ready to
                // play.
                fullScreenVideoAd = ad
                showFullScreenVideoAd()
            }
        }
        // Every method here only logs; the listener is attached in showFullScreenVideoAd just
        // before the ad is shown.
        fullScreenVideoInteractionListener = object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                Log.e(tag, "onAdShow")
            }

            override fun onAdVideoBarClick() {
                Log.e(tag, "onAdVideoBarClick")
            }

            override fun onAdClose() {
                Log.e(tag, "onAdClose")
            }

            override fun onVideoComplete() {
                Log.e(tag, "onVideoComplete")
            }

            override fun onSkippedVideo() {
                Log.e(tag, "onSkippedVideo")
            }
        }
    }

    /**
     * The ad is shown only when the page is not destroyed, the ad is set, and its mediationManager
     * reports ready; every other case just logs.
     */
    private fun showFullScreenVideoAd() {
        if (destroyed) {
            Log.i(tag, "Activity is destroyed, no longer loading ads")
            return
        }

        if (fullScreenVideoAd == null) {
            Log.i(tag, "请先加载广告或等待广告加载完毕后再调用show方法")
        }

        // 判断广告是否有效
        if (fullScreenVideoAd != null) {
            if (fullScreenVideoAd!!.mediationManager.isReady) {
                fullScreenVideoAd!!.setFullScreenVideoAdInteractionListener(fullScreenVideoInteractionListener)
                fullScreenVideoAd!!.showFullScreenVideoAd(this)
            } else {
                Log.i(tag, "video is not ready")
            }
        }
    }

    /**
     * destroyed is set before the full-screen ad's mediation manager is released, so callbacks
     * that come later return early.
     */
    override fun onDestroy() {
        super.onDestroy()
        feedAd?.destroy()
        destroyed = true
        fullScreenVideoAd?.mediationManager?.destroy()
    }

}
