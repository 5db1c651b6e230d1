/*
 * Runs the launch screen. It holds entry until the user accepts the agreement, applies a language
 * if none is set, starts the analytics and ad SDKs, and requests a splash ad. Control flows from
 * initData through checkAgreementAndStart, or the agreement dialog, to initUmengSdk,
 * initAdAndLoadSplash and loadSplashAd. The ad callbacks and a 3500 ms timer share splashPending
 * to decide whether the timer still has to leave. All exits go through goToMainActivity, and a
 * return to the foreground after acceptance also leaves through the resumed flag.
 */
package com.britelin.bgtcq.app_ui.activity

import android.content.pm.ActivityInfo
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.LanguageUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.gyf.immersionbar.ImmersionBar
import com.britelin.bgtcq.base.BaseActivity
import com.britelin.bgtcq.databinding.ActivitySplashBinding
import com.britelin.bgtcq.dialog.AgreeDialog
import com.britelin.bgtcq.utils.kt.startActivity
import com.umeng.commonsdk.UMConfigure

import app.ads.AdSdkManager
import app.ui.AppSettings
import common.DisplayUtils

import kotlinx.coroutines.launch

import java.util.Locale

class SplashActivity : BaseActivity<ActivitySplashBinding>(){

    /**
     * Sent to AdSlot as the splash code id for the mediated request.
     */
    private var codeId: String? = "YOUR_SPLASH_CODE_ID"
    private var adNative: TTAdNative? = null
    /**
     * Set to true at the end of each onResume, and by onPause to whether the agreement is
     * accepted, so a true value at the start of onResume means this is a return after the first
     * resume.
     */
    var resumed = false
    private val logTag = "SplashActivity-TAG"
    /**
     * Cleared only by render success, render failure or load failure; onSplashLoadSuccess leaves
     * it set, so an ad that loads but never renders still hits the timeout.
     */
    var splashPending = true
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Lazy, so the dialog is built only on launches where the agreement has not been accepted.
     */
    val agreeDialog: AgreeDialog by lazy { AgreeDialog() }

    private fun checkAgreementAndStart() {
        if (!AppSettings.instance.isAgreeEnter()) {
            showAgreeDialog()
        } else {
            // Picks a language only when none has been applied yet, e.g. system "zh" gives
            // Locale.CHINESE and "fr" or "en" gives Locale.ENGLISH.
            if (!LanguageUtils.isAppliedLanguage()) {
                val language = LanguageUtils.getSystemLanguage().getLanguage()
                val locale = if (language.contains("zh")) Locale.CHINESE else Locale.ENGLISH
                LanguageUtils.applyLanguage(locale,false)
            }
            initUmengSdk()
        }
    }

    private fun showAgreeDialog() {
        //同意协议dialog
        agreeDialog.callback = { agreed ->
            if (agreed) {
                AppSettings.instance.setAgreeEnter(true)
                // 用户同意时，启动所有SDK初始化
                lifecycleScope.launch {
                    // 初始化Umeng SDK

                    initUmengSdk()
                }
            } else {
                finish()
            }
        }
        agreeDialog.show(supportFragmentManager, "AgreeDialog")
    }

    private fun initUmengSdk() {
        // Every path into this method comes after the agreement check, so both Umeng calls run
        // only once the user has accepted.
        UMConfigure.preInit(this, "", "");
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");

        initAdAndLoadSplash()
    }

    private fun initAdAndLoadSplash() {
        // The ad native is created before the SDK is initialized and started; loadSplashAd calls
        // it with ?., so when it is null no request is made and only the timer leads on.
        adNative = AdSdkManager.adManager.createAdNative(mContext)
        AdSdkManager.initialize(mContext)
        AdSdkManager.start(mContext)
        //开始加载启动图广告
        Log.e(logTag, "loadSplashAd")
        loadSplashAd()
    }


    /**
     * Fallback request details for the Pangle network, passed to the mediation layer through
     * MediationAdSlot.
     */
    private class PangleSplashRequestInfo : MediationSplashRequestInfo("pangle", "YOUR_PANGLE_SLOT_ID", "YOUR_PANGLE_APP_ID", "")

    private fun loadSplashAd() {

        //设置广告位宽高
        val width = DisplayUtils.screenWidth(this)
        val height = DisplayUtils.screenHeight(this)
        //创建Pangle启动广告位兜底的请求参数
        val mediationSplashRequestInfo = PangleSplashRequestInfo()

        //Splash代码位Id请尽可能使用正确的id
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            //设置广告图片的期望大小
            .setImageAcceptedSize(width, height)
            //设置广而告之的mediation广告参数
            .setMediationAdSlot(
                MediationAdSlot.Builder().setMediationSplashRequestInfo(mediationSplashRequestInfo)
                    .build()
            )
            .build()

        //加载Splash广告
        adNative?.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                Log.e(logTag, "onSplashRenderSuccess")
                splashPending = false
                showSplashAd(ad)
            }

            override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) {
                Log.e(logTag, "onSplashRenderFail")
                splashPending = false
                goToMainActivity()
            }

            // Only logged; whether the ad is shown depends on the render callbacks.
            override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                Log.e(logTag, "onSplashLoadSuccess")
            }

            override fun onSplashLoadFail(error: CSJAdError) {
                Log.e(logTag, "onSplashLoadFail")
                splashPending = false
                goToMainActivity()
            }

        }, 3500)


        //自定义超时定时器，如果超时则直接进入应用
        object : CountDownTimer(3500, 3500) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // 在3.5秒后调用
                if (splashPending) {
                    // 超时：重新创建广告实例并直接进入应用
                    adNative = AdSdkManager.adManager.createAdNative(mContext)
                    AdSdkManager.initialize(mContext)
                    AdSdkManager.start(mContext)
                    goToMainActivity()
                    Log.e(logTag, "loadSplashAdFail")
                }
            }
        }.start()
    }

    private fun showSplashAd(ad: CSJSplashAd) {
        //设置Splash的交互监听器
        ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd) {
            }

            override fun onSplashAdClick(ad: CSJSplashAd) {
            }

            // The ad is closed, so its eCPM is logged when the mediation manager has one, and then
            // the user moves on.
            override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
                val mediationManager = ad.mediationManager
                if (mediationManager != null) {
                    val ecpm = mediationManager.showEcpm
                    if (ecpm != null) {
                        logEcpmInfo(ecpm)
                    }
                }
                goToMainActivity()
                //开发者处理关闭事件
                finish()
            }
        })

        //获取SplashView
        val splashView = ad.splashView

        //将SplashView 添加到当前的视图树中
        getBinding().splashContainer.removeAllViews()
        getBinding().splashContainer.addView(splashView)
    }

    private fun logEcpmInfo(ecpmInfo: MediationAdEcpmInfo) {
        Log.d(
            logTag, """
                    EcpmInfo: 
                    SdkName: ${ecpmInfo.sdkName},
                    CustomSdkName: ${ecpmInfo.customSdkName},
                    SlotId: ${ecpmInfo.slotId},
                    Ecpm: ${ecpmInfo.ecpm},
                    ReqBiddingType: ${ecpmInfo.reqBiddingType},
                    ErrorMsg: ${ecpmInfo.errorMsg},
                    RequestId: ${ecpmInfo.requestId},
                    RitType: ${ecpmInfo.ritType},
                    AbTestId: ${ecpmInfo.abTestId},
                    ScenarioId: ${ecpmInfo.scenarioId},
                    SegmentId: ${ecpmInfo.segmentId},
                    Channel: ${ecpmInfo.channel},
                    SubChannel: ${ecpmInfo.subChannel},
                    customData: ${ecpmInfo.customData}
                    """.trimIndent()
        )

    }

    /**
     * When the bars are not custom, both are made transparent with dark status icons. Layout
     * behind the navigation bar and portrait orientation are always applied.
     */
    override fun applyImmersiveBar(isCustom: Boolean) {
        super.applyImmersiveBar(isCustom)
        if (!isCustom) {
            ImmersionBar.with(this)
                .statusBarColor(android.R.color.transparent)
                .navigationBarColor(android.R.color.transparent)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init()
        }
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes anything still queued on the main-thread handler once the activity is gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Returning true consumes Back, so the user cannot leave the splash while the ad or
            // the dialog is pending.
            KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_BACK -> {
                true
            }

            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

    private fun goToMainActivity() {
        // Starts MainActivity and finishes the splash. This is reached from the close, failure,
        // timeout and resume paths, and only the first of them goes on.
        if (isFinishing) return
        startActivity(this, MainActivity::class.java)
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Marks that the activity left the foreground after the agreement was accepted, so the
        // next onResume navigates. Before that, the user may read the agreement pages and return.
        resumed = AppSettings.instance.isAgreeEnter()
    }

    /**
     * The first resume only sets the flag. A later resume after onPause, once the agreement is
     * accepted, sends the user straight to MainActivity.
     */
    override fun onResume() {
        super.onResume()
        if (resumed) {
            goToMainIfResumed()
        }
        resumed = true
    }

    private fun goToMainIfResumed() {
        // Only called when resumed is already true, so this takes the navigation branch.
        if (resumed) {
            goToMainActivity()
        } else {
            resumed = true
        }
    }

    /**
     * Starts the launch chain in checkAgreementAndStart.
     */
    override fun initData() {
        checkAgreementAndStart()
    }
}
