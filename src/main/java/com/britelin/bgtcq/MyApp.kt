/*
 * Sets up process-wide state at launch: it stores the application context for static access, then
 * configures logging, MMKV and OkGo. It also watches the process lifecycle, starts a
 * device-registration coroutine and runs a one-time cache clear. Background work runs in a shared
 * scope that combines a supervisor job with the do-nothing handler, so a failing coroutine neither
 * cancels the others nor crashes the process. The lifecycle observer writes lastStopTime on each
 * stop and toggles inBackground on stop and start. Last, a set of library activities is excluded
 * from AutoSize scaling.
 */
package com.britelin.bgtcq

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.lzy.okgo.OkGo
import com.britelin.bgtcq.net.base.BaseBodyMap
import com.ss.android.downloadlib.activity.JumpKllkActivity
import com.ss.android.downloadlib.activity.TTDelegateActivity
import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity
import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity
import com.tencent.mmkv.MMKV
import app.ui.AppSettings
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeConfig
import utils.DeviceIdUtils
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

class MyApp : Application(), LifecycleObserver {

    companion object {
        /**
         * Reading this lateinit before setAppContext runs throws
         * UninitializedPropertyAccessException, so onCreate sets it before anything calls
         * requireAppContext.
         */
        private lateinit var INSTANCE: Context
        fun getAppContext(): Context = requireAppContext()
        fun requireAppContext(): Context = INSTANCE
        fun setAppContext(context: Context) {
            INSTANCE = context
        }

        const val TAG = "TAG"
    }

    /**
     * It is built with the CoroutineExceptionHandler key, so coroutines in scope look it up as
     * their exception handler.
     */
    val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler)
    /**
     * SupervisorJob keeps one child's failure from cancelling the scope or its siblings, and
     * Dispatchers.Default runs the work off the main thread.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob(null) + Dispatchers.Default + exceptionHandler)

    /**
     * Holds the wall-clock milliseconds of the last ON_STOP and stays 0 until the app first goes
     * to the background.
     */
    var lastStopTime: Long = 0
    var inBackground: Boolean = false

    override fun onCreate() {
        super.onCreate()
        //Application Context
        setAppContext(this)

        initSdk()

        // MMKV is initialized before resetCacheOnFirstRun touches AppSettings storage.
        MMKV.initialize(this)

        initOkGo()

        observeAppLifecycle()

        // Runs after setAppContext, since the launched coroutine reads the context through
        // requireAppContext.
        registerDevice()

        resetCacheOnFirstRun()

        // The listed activities skip AutoSize's density adaptation and keep their own layout
        // scaling.
        AutoSizeConfig.getInstance().getExternalAdaptManager()
            .addCancelAdaptOfActivity(Stub_Activity::class.java) //穿山甲
            .addCancelAdaptOfActivity(Stub_SingleTask_Activity::class.java) //穿山甲
            .addCancelAdaptOfActivity(Stub_SingleTask_Activity_T::class.java) //穿山甲
            .addCancelAdaptOfActivity(Stub_Standard_Activity::class.java) //穿山甲
            .addCancelAdaptOfActivity(Stub_Standard_Activity_T::class.java) //穿山甲
            .addCancelAdaptOfActivity(Stub_Standard_Landscape_Activity::class.java) //穿山甲
            .addCancelAdaptOfActivity(Stub_Standard_Portrait_Activity::class.java) //穿山甲
            .addCancelAdaptOfActivity(AppPrivacyPolicyActivity::class.java) //穿山甲
            .addCancelAdaptOfActivity(AppDetailInfoActivity::class.java) //穿山甲
            .addCancelAdaptOfActivity(TTDelegateActivity::class.java) //穿山甲
            .addCancelAdaptOfActivity(JumpKllkActivity::class.java) //穿山甲
            .addCancelAdaptOfActivity(DownloadTaskDeleteActivity::class.java) //穿山甲
            .addCancelAdaptOfActivity(JumpUnknownSourceActivity::class.java) //穿山甲
    }

    /**
     * 清除全部mmkv数据
     */
    fun clearCache() {
        AppSettings.mmkv?.clearAll()
    }

    /**
     * 清缓存
     * 保证该方法只初次进应用时执行
     */
    fun resetCacheOnFirstRun() {
        // Clears only while the flag is false, then sets it to true so later launches skip the
        // clear.
        if (!AppSettings.isNeedClearMmkv) {
            clearCache()
            AppSettings.isNeedClearMmkv = true
        }
    }

    /**
     * Only registers a pretty-format log adapter. It shows thread info and three stack frames per
     * log, skipping the first four frames.
     */
    fun initSdk() {
        val builder = PrettyFormatStrategy.newBuilder()
        builder.showThreadInfo(true)
        builder.methodCount(3)
        builder.methodOffset(4)
        builder.tag("TapTap")
        val options: PrettyFormatStrategy = builder.build()
        Logger.addLogAdapter(AndroidLogAdapter(options))
    }

    @SuppressLint("MissingPermission")
    fun registerDevice() {
        // Runs on Dispatchers.Default, and anything thrown inside goes to exceptionHandler and is
        // dropped.
        scope.launch {
            if (!AppSettings.isAgreeEnter) {
                // Waits only once. If consent is still missing after 5000 ms, the coroutine ends
                // without building the map and does not retry.
                delay(5000)
            }
            if (AppSettings.isAgreeEnter) {
                val maps = BaseBodyMap()
                maps["uuid"] = DeviceIdUtils.getUuid(requireAppContext()).toString()
                Log.d("TAG", "maps = $maps")
                try {
                    maps["iccid"] = ""
                    maps["imsi"] = ""
                    maps["imei"] = ""
                    maps["mac_address"] = ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The map is passed to its own putSign only after every field has been set.
                maps.putSign(maps)
            }
        }
    }

    fun initOkGo() {
        // Failed requests are retried up to twice, and OkGo is then initialized with the
        // application.
        OkGo.getInstance()
            .setRetryCount(2)
            .init(this)
    }

    /**
     * 监听获取程序生命周期
     */
    fun observeAppLifecycle() {
        // ProcessLifecycleOwner reports the app as a whole, sending ON_STOP when its last activity
        // stops and ON_START when one starts again.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_STOP -> {
                        Log.d(TAG, "onStateChanged: ON_STOP");
                        //记录进入后台的时间
                        lastStopTime = TimeUtils.getNowMills()
                        inBackground = true
                    }

                    Lifecycle.Event.ON_START -> {
                        Log.d(TAG, "onStateChanged: ON_START");
                        var interval: Long =
                            TimeUtils.getTimeSpanByNow(lastStopTime, TimeConstants.MSEC)
                        Log.d(TAG, "onStateChanged:1 ${interval}");
                        if (interval < 0) {
                            interval *= -1
                        }
                        Log.d(TAG, "onStateChanged:2 ${interval}");

                        //30S
                        if (interval > 30 * 1000 && interval < 24 * 60 * 60 * 1000) {
                            Log.d(TAG, "onStateChanged: 插页广告30s");
                        }

                        inBackground = false
                    }

                    else -> {}
                }
            }
        })
    }
}
