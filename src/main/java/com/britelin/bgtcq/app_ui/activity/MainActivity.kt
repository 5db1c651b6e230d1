/*
 * Shows the main screen: a list of saved text entries that the user can add, edit, delete or open
 * in a float window, plus a feed ad and a full-screen video ad. The entries live in
 * ClipStorage.history, and each change assigns a new list there and mirrors it into the list
 * adapter sorted by editTime. The feed ad path runs initialize, then checkAdRefresh, loadFeedAd,
 * onFeedAdLoad, callShowFeedAd, and finally onRenderSuccess, which adds the ad view to flContent.
 * The full-screen ad is loaded from onResume only after AppSettings.isAdFulled was set by opening
 * a float window, and at most once per 30 seconds. The destroyed flag is set in onPause and
 * onDestroy and cleared in onResume, and it gates full-screen ad loading and display.
 */
package com.britelin.bgtcq.app_ui.activity

import android.annotation.SuppressLint
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.britelin.bgtcq.R
import com.britelin.bgtcq.base.BaseActivity
import com.britelin.bgtcq.data.ClipStorage
import com.britelin.bgtcq.data.HistoryText
import com.britelin.bgtcq.databinding.ActivityMainBinding
import com.britelin.bgtcq.dialog.PermissionDialog
import com.britelin.bgtcq.popup.AskPopup
import com.britelin.bgtcq.popup.EditHistoryTextPopup
import com.britelin.bgtcq.popup.FontConfigPopup
import com.britelin.bgtcq.utils.kt.startActivity
import app.ui.AppSettings
import app.ui.ViewUtils
import java.text.SimpleDateFormat
import java.util.Locale

class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * The one feed ad from the latest load: set in onFeedAdLoad, rendered by callShowFeedAd and
     * destroyed in onDestroy.
     */
    private var feedAd: TTFeedAd? = null

    /**
     * Loads a feed ad only when at least 30 seconds have passed since AppSettings.feedAdTime. In
     * this class that time is written only when the user dismisses the ad. For example, after a
     * dismissal at time t, a check at t+10s loads nothing and a check at t+40s loads.
     */
    private fun checkAdRefresh() {
        val current = System.currentTimeMillis()
        val threshold = java.util.concurrent.TimeUnit.SECONDS.toMillis(30)

        if (current - AppSettings.feedAdTime >= threshold) {
            loadFeedAd()
        }
    }

    private fun loadFeedAd() {
        // Clears the previous ad view first, so flContent never shows two ads at once.
        binding.flContent.removeAllViews() // 清除旧广告
        // Asks for one ad whose image width is the screen width; the height of 0 is passed to the
        // builder unchanged.
        val adSlot = AdSlot.Builder()
            .setCodeId(feedCodeId)
            .setImageAcceptedSize(ViewUtils.getScreenWidth(mContext), 0)
            .setAdCount(1)
            .build()

        // A new TTAdNative is created for each load. The listeners must be built before
        // loadFeedAd, because feedAdListener is still null until createFeedListeners runs.
        adNative = TTAdSdk.getAdManager().createAdNative(mContext)
        createFeedListeners()
        adNative?.loadFeedAd(adSlot, feedAdListener)
    }

    // === Float Window ===
    val floatViewModel by lazy {
        // Created lazily on first use, through a factory that receives this activity.
        ViewModelProvider(this, FloatWindowViewModelFactory(this))
            .get(FloatWindowViewModel::class.java)
    }

    // === History Adapter ===
    private val adapter by lazy {
        // One formatter is shared by every bound row and formats editTime as date and time.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        // With reverseLayout, the first model sits at the bottom. Because models are sorted by
        // editTime in ascending order, the entry with the largest editTime shows at the top.
        binding.rvHistory.linear(reverseLayout = true).setup {
            addType<HistoryText>(R.layout.p)
            onBind {
                val m = getModel<HistoryText>()
                // q1 shows the entry text and r1 shows its formatted edit time.
                itemView.findViewById<TextView>(R.id.q1).text = m.text
                itemView.findViewById<TextView>(R.id.r1).text =
                    TimeUtils.millis2String(m.editTime, sdf) // 格式化时间显示
            }
            // i0 opens the edit popup and k0 opens the float window. Both handlers remove an entry
            // whose text is null or empty instead of acting on it.
            onClick(R.id.i0, R.id.k0) {
                val itemData = getModel<HistoryText>()
                when (it) {
                    R.id.i0 -> {
                        Log.e(tag, ClipStorage.history.toString())
                        if (!itemData.text.isNullOrEmpty())
                            // Delete removes the entry. Save replaces it only when the new text is
                            // not blank, so a blank save leaves the entry unchanged.
                            EditHistoryTextPopup(context)
                                .showEdit(
                                    text = itemData.text,
                                    onDeleteCallback = {
                                        Log.e("MainActivity", "Delete callback invoked")
                                        deleteHistory(itemData)
                                    },
                                    onSaveCallback = {
                                        if (!it.isBlank()){
                                            Log.e("MainActivity", "Save callback invoked")
                                            editHistory(itemData, it)
                                        }
                                    },
                                )

                        else
                            deleteHistory(itemData)
                    }

                    R.id.k0 -> {
                        if (!itemData.text.isNullOrEmpty()) {
                            // Setting this flag before leaving the app lets the next onResume
                            // consider a full-screen ad.
                            AppSettings.isAdFulled = true
                            // Without overlay permission, the text goes to PermissionDialog
                            // instead of straight to the float window.
                            if (Settings.canDrawOverlays(this.context))
                                showFloatWindow(itemData.text)
                            else PermissionDialog(itemData.text).show(
                                supportFragmentManager,
                                "PermissionDialog"
                            )
                        } else deleteHistory(itemData)
                    }
                }
            }
        }
    }

    private val recyclerView: RecyclerView by lazy { binding.rvHistory }

    // === AD ===
    private var adNative: TTAdNative? = null
    /**
     * These listener fields are rebuilt by createFeedListeners or createFullScreenListeners before
     * each load passes them to the SDK.
     */
    private var feedAdListener: TTAdNative.FeedAdListener? = null
    private var expressRenderListener: MediationExpressRenderListener? = null
    private var nativeAdInteractionListener: TTNativeAd.AdInteractionListener? = null
    private var fullScreenVideoAd: TTFullScreenVideoAd? = null
    private var fullScreenVideoAdListener: TTAdNative.FullScreenVideoAdListener? = null
    private var fullScreenVideoAdInteractionListener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener? =
        null
    /**
     * True while the activity is paused or destroyed; full-screen ad loads and callbacks return
     * early while it is set.
     */
    private var destroyed = false

    /**
     * Code ids passed to AdSlot for the feed and full-screen requests.
     */
    private var feedCodeId = "YOUR_FEED_AD_CODE_ID"
    private var fullScreenCodeId = "YOUR_FULL_SCREEN_AD_CODE_ID"
    var tag = "MainActivity-TAG"

    override fun initImmersionBar(fitSystemBar: Boolean) {
        // The base setup always receives true here. The status bar spacing then goes to the
        // title's statusView.
        super.initImmersionBar(true)
        ImmersionBar.with(this)
            .statusBarView(binding.ccTitle.statusView)
            .navigationBarColor(R.color.j)
            .navigationBarAlpha(0f)
            .init()
    }


    // === Init ===
    override fun initialize() {
        // initEvent fills the adapter from storage, so the list is populated before the ad check
        // and the version label run.
        initSidebar()
        initEvent()
        checkAdRefresh()
        showVersion()
    }

    @SuppressLint("SetTextI18n")
    private fun showVersion() {
        // Builds the label as the R.string.F text, then " v", then the app version name.
        binding.version.text = mContext.getString(R.string.F) + " v" + AppUtils.getAppVersionName()
    }

    // 添加历史记录
    fun addHistory(text: String) {
        // Logs the new entry and the current storage before the change.
        val historyText = HistoryText(text)
        Log.e(tag, historyText.toString())
        Log.e(tag, ClipStorage.history.toString())
        // Copies the stored list, appends the entry and assigns a new list back, rather than
        // changing the stored list in place.
        ClipStorage.history = ClipStorage.history.toMutableList().apply { add(historyText) }

        // Only the new model is appended to the adapter; sorting a one-element list changes
        // nothing. Appended at the end, it shows at the top because of the reversed layout.
        adapter.addModels(listOf(historyText).sortedBy { it.editTime })
    }

    // 移除历史记录
    fun deleteHistory(item: HistoryText) {
        // Does nothing if no equal entry is stored, so an entry that is already gone is ignored.
        val currentHistory = ClipStorage.history
        if (currentHistory.contains(item)) {
            // 创建一个新的 MutableList 替换原来的历史记录
            val newHistory = currentHistory.toMutableList()
            // remove drops only the first element equal to item.
            newHistory.remove(item)
            ClipStorage.history = newHistory // 更新 ClipStorage 中的历史记录

            // Replaces the adapter's whole model list instead of notifying a single removal.
            adapter.models = newHistory.sortedBy { it.editTime }
        }
    }


    // 修改历史记录
    fun editHistory(oldItem: HistoryText, newText: String) {
        val currentHistory = ClipStorage.history
        // Does nothing when oldItem is no longer stored, so indexOf below always finds an index of
        // 0 or more.
        if (currentHistory.contains(oldItem)) {
            // 创建一个新的 MutableList 替换原来的历史记录
            val newHistory = currentHistory.toMutableList()
            // The edit stores a new HistoryText, not a changed copy of oldItem.
            val newItem = HistoryText(newText)
            val index = newHistory.indexOf(oldItem)
            newHistory[index] = newItem
            ClipStorage.history = newHistory // 更新 ClipStorage 中的历史记录

            // Re-sorting places the replacement by its own editTime, not at its old position.
            adapter.models = newHistory.sortedBy { it.editTime }
        }
    }


    // === 初始化事件 ===
    private fun initEvent() {
        // Toggles llView and swaps the arrow icon between R.mipmap.o (collapsed) and R.mipmap.p
        // (expanded).
        binding.llMore.setOnClickListener {
            if (binding.llView.visibility == View.VISIBLE) {
                binding.llView.visibility = View.GONE
                binding.ivMore.setImageResource(R.mipmap.o)
            } else {
                binding.llView.visibility = View.VISIBLE
                binding.ivMore.setImageResource(R.mipmap.p)
            }
        }
        binding.fillLight.setOnClickListener {
            startActivity(this, FillLightActivity::class.java)
        }
        binding.ccTitle.tvCourse.setOnClickListener {
            startActivity(this, IntroduceActivity::class.java)
        }
        binding.llAbout.setOnClickListener {
            startActivity(this, AboutActivity::class.java)
            Log.d(tag, "initEvent: 关于我们")
            // Closes the drawer after starting the About screen.
            binding.dlLayout.close()
        }
        binding.fabFontConfig.setOnClickListener {
            FontConfigPopup(this).showPopupWindow()
        }
        binding.fabAddText.setOnClickListener {
            // Opens the popup with empty text. Only non-blank saves are added, and the empty-state
            // view is hidden once the first entry exists.
            EditHistoryTextPopup(this).showEdit("", onSaveCallback = {
                if (it.isNotBlank()) {
                    addHistory(it)
                    if (binding.dataNon.isVisible) binding.dataNon.visibility = View.GONE
                    Log.e(tag, ClipStorage.history.toString())
                }
            })
        }
        // Scrolling with dy > 0 hides both buttons and dy < 0 shows them; dy == 0 leaves them as
        // they are.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    // 向下滚动，隐藏 FAB
                    binding.fabAddText.hide()
                    binding.fabFontConfig.hide()
                } else if (dy < 0) {
                    // 向上滚动，显示 FAB
                    binding.fabAddText.show()
                    binding.fabFontConfig.show()
                }
            }
        })
        // Fills the adapter from storage in ascending editTime order, the same order every later
        // update uses.
        adapter.addModels(ClipStorage.history.sortedBy { it.editTime })
        // 处理空记录
        if (ClipStorage.history.sortedBy { it.editTime }.isNotEmpty()) binding.dataNon.visibility = View.GONE
        else Log.e("MainActivity", "历史记录为空")
    }


    // === 广告逻辑 ===
    private fun maybeLoadFullScreenAd() {
        val current = System.currentTimeMillis()
        val interval = java.util.concurrent.TimeUnit.SECONDS.toMillis(30)

        // AppSettings.adTime is stamped before loading, so even a load that fails blocks another
        // try for 30 seconds. For example, a load at 0s means a resume at 20s skips and one at 31s
        // loads.
        if (current - AppSettings.adTime >= interval) {
            AppSettings.adTime = current
            loadFullScreenAd()
        }
    }

    private fun loadFullScreenAd() {
        // destroyed is set true in onPause as well as in onDestroy, and cleared in onResume.
        if (destroyed) {
            Log.i(tag, "Activity is destroyed, no longer loading ads")
            return
        }

        val adSlot = AdSlot.Builder()
            .setCodeId(fullScreenCodeId)
            .setOrientation(TTAdConstant.VERTICAL)
            .build()

        // A new TTAdNative per request, with listeners built just before they are passed in.
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        createFullScreenListeners() // 确保监听器在这里被初始化
        mTTAdNative.loadFullScreenVideoAd(adSlot, fullScreenVideoAdListener) // 加载广告
    }

    //创建广告监听器
    private fun createFullScreenListeners() {
        // 初始化 fullScreenVideoAdListener
        fullScreenVideoAdListener = object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String?) {
                Log.i(tag, "onError code = $code msg = $message")
                // Errors are only logged; no retry is scheduled.
                if (destroyed) return
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                Log.i(tag, "onFullScreenVideoAdLoad")
                if (destroyed) return
                // A loaded ad is only stored: its video is not cached yet. The cached callback below
                // shows it.
                fullScreenVideoAd = ad
            }

            @Deprecated(
                "Deprecated in Java",
                ReplaceWith("Log.i(TAG, \"onFullScreenVideoCached\")", "android.util.Log")
            )
            // The deprecated overload without an ad only logs; showing happens in the overload
            // that receives the ad.
            override fun onFullScreenVideoCached() {
                Log.i(tag, "onFullScreenVideoCached")
            }

            // The ad is stored again here, then shown right away unless the activity is paused or
            // destroyed.
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                Log.i(tag, "onFullScreenVideoCached")
                if (destroyed) return
                fullScreenVideoAd = ad
                callShowFullScreenAd()
            }
        }

        // 初始化 fullScreenVideoAdInteractionListener
        fullScreenVideoAdInteractionListener =
            object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                override fun onAdVideoBarClick() {
                    Log.e(tag, "onAdVideoBarClick")
                }

                override fun onAdShow() {
                    Log.e(tag, "onAdShow")
                    // onAdShow and onAdClose both clear isAdFulled, so another full-screen ad
                    // needs a new float-window open first.
                    AppSettings.isAdFulled = false
                }

                override fun onAdClose() {
                    Log.e(tag, "onAdClose")
                    AppSettings.isAdFulled = false
                }

                override fun onVideoComplete() {
                    Log.e(tag, "onVideoComplete")
                }

                override fun onSkippedVideo() {
                    Log.e(tag, "onSkippedVideo")
                }
            }
    }


    private fun callShowFullScreenAd() {
        if (destroyed) {
            Log.i(tag, "Activity is destroyed, no longer loading ads")
            return
        }
        // A null ad is logged without returning; the ?.run below then skips the show.
        if (fullScreenVideoAd == null) {
            Log.i(tag, "请先加载广告或等待广告加载完毕后再调用show方法")
        }
        fullScreenVideoAd?.run {
            //获取视频广告的缓存状态，是否缓存成功。
            if (mediationManager.isReady) {
                setFullScreenVideoAdInteractionListener(fullScreenVideoAdInteractionListener)
                showFullScreenVideoAd(this@MainActivity)
            } else {
                Log.i(tag, "video is not ready")
            }
        }
    }

    private fun createFeedListeners() {
        feedAdListener = object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, msg: String?) {
                Log.i(tag, "onError code = $code msg = $msg")
            }

            // Keeps only the first ad of the list. It calls callShowFeedAd even when the list is
            // empty, and that method then logs and returns.
            override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                Log.i(tag, "onFeedAdLoad list.size = ${ads?.size}")
                if (ads != null) {
                    if (ads.size > 0) {
                        feedAd = ads[0]
                    }
                }
                callShowFeedAd()
            }
        }

        expressRenderListener = object : MediationExpressRenderListener {
            override fun onAdClick() {
                Log.i(tag, "onAdClick")
            }

            override fun onAdShow() {
                Log.i(tag, "onAdShow")
            }

            override fun onRenderFail(
                view: View?,
                msg: String?,
                code: Int
            ) {
                Log.i(tag, "onRenderFail")
            }

            // After rendering, the ad view is detached from any current parent before being added
            // to flContent, since a view can have only one parent.
            override fun onRenderSuccess(
                view: View?,
                width: Float,
                height: Float,
                b: Boolean
            ) {
                Log.i(tag, "onRenderSuccess")
                feedAd?.run {
                    adView?.run {
                        ViewUtils.removeFromParent(this)
                        binding.flContent.addView(this)
                    }
                }
            }
        }

        nativeAdInteractionListener = object : TTNativeAd.AdInteractionListener {
            override fun onAdClicked(view: View?, ad: TTNativeAd?) {
                Log.i(tag, "onAdClicked")
            }

            override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {
                Log.i(tag, "onAdCreativeClick")
            }

            override fun onAdShow(ad: TTNativeAd?) {
                Log.i(tag, "onAdShow")
            }
        }
    }

    private fun createDislikeCallback(): TTAdDislike.DislikeInteractionCallback {
        return DislikeCallback()
    }

    private fun callShowFeedAd() {
        if (feedAd == null) {
            Log.i(tag, "请先加载广告或等待广告加载完毕后再调用show方法")
            return
        }
        // Asks the container to measure and draw again before the ad is rendered into it.
        binding.svView.requestLayout()
        binding.svView.invalidate()

        //设置广告 dislike 回调
        feedAd!!.setDislikeCallback(mActivity, DislikeCallback())

        //设置广告渲染监听回调
        feedAd?.run {
            // render() reports through expressRenderListener, whose onRenderSuccess adds the ad
            // view.
            setExpressRenderListener(expressRenderListener)
            render()
        }
    }

    // === 侧边栏逻辑 ===
    fun initSidebar() {
        // syncState matches the drawer indicator to the drawer's current state; the title button
        // opens the drawer.
        val actionBarDrawerToggle = object : ActionBarDrawerToggle(
            this, binding.dlLayout, R.string.H, R.string.k
        ) {}
        binding.dlLayout.addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.syncState()
        binding.ccTitle.tvOpenSide.setOnClickListener {
            binding.dlLayout.open()
        }
    }

    // === 显示悬浮窗 ===
    fun showFloatWindow(text: String) {
        // After the ViewModel opens the float window, the home screen is started so the app goes
        // to the background and the window stays over other apps.
        floatViewModel.openFloatWindow(this, text)
        ActivityUtils.startHomeActivity()
    }

    override fun onDestroy() {
        // Releases the feed ad and the full-screen ad's mediation manager along with the activity.
        super.onDestroy()
        feedAd?.destroy()
        destroyed = true
        fullScreenVideoAd?.mediationManager?.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Callbacks that arrive while paused are dropped, and onResume clears the flag again.
        destroyed = true
    }

    override fun onResume() {
        super.onResume()
        destroyed = false
        // The full-screen ad is considered only after a float-window open set isAdFulled, and then
        // still limited by the 30-second gap.
        if (AppSettings.isAdFulled) maybeLoadFullScreenAd()
        // Reading the clipboard is posted so it runs once the window is attached; recent Android
        // versions give clipboard text only to the app in focus.
        binding.root.post {
            val currentClipboardText = ClipboardUtils.getText().toString()
            // lastClipboardText is updated before asking, so the same text is never offered twice,
            // even if the user declines.
            if (currentClipboardText.isNotBlank() && ClipStorage.lastClipboardText != currentClipboardText) {
                ClipStorage.lastClipboardText = currentClipboardText
                // Text of 48 or more characters is previewed as its first 45 characters plus
                // "...". For example, 60 characters show as 45 plus the dots, while 47 characters
                // show whole.
                val show = if (currentClipboardText.length >= 48)
                    currentClipboardText.substring(0, 45) + "..."
                else
                    currentClipboardText
                AskPopup(this).show("直接添加?", show) { yes ->
                    if (yes) {
                        if (binding.dataNon.isVisible)
                            binding.dataNon.visibility = View.GONE
                        // The full clipboard text is added, not the shortened preview.
                        addHistory(currentClipboardText)
                    }
                }
            }
        }
    }

    /**
     * Picking a dislike option removes the ad and stamps feedAdTime, so checkAdRefresh skips
     * reloading for the next 30 seconds.
     */
    inner class DislikeCallback : TTAdDislike.DislikeInteractionCallback {
        override fun onSelected(index: Int, option: String, enforce: Boolean) {
            binding.flContent.removeAllViews()
            AppSettings.feedAdTime = System.currentTimeMillis()
        }

        override fun onCancel() = Unit
        override fun onShow() = Unit
    }
}
