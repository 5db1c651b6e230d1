/*
 * Checks the screens other than the main one: FillLightActivity, IntroduceActivity and
 * AboutActivity. Each test builds its activity, acts on the bound views, and then checks window
 * attributes, started intents, fragments added by tag, or finishing. The fill-light test also
 * feeds a fake full-screen ad to the activity's load listener, to check that showing waits for the
 * cached callback.
 */
package com.britelin.bgtcq

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.AppSettings
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.britelin.bgtcq.app_ui.activity.AboutActivity
import com.britelin.bgtcq.app_ui.activity.FillLightActivity
import com.britelin.bgtcq.app_ui.activity.IntroduceActivity
import com.britelin.bgtcq.app_ui.activity.WebActivity
import com.britelin.bgtcq.databinding.PopupWindowBinding
import com.britelin.bgtcq.dialog.EmailDialog
import com.britelin.bgtcq.dialog.SignInDialog
import com.britelin.bgtcq.popup.LightConfigPopup
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {

    @Test
    fun fillLightPaintsTheScreenAndSetsBrightness() {
        val activity = Robolectric.buildActivity(FillLightActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val screen = activity.binding.flScreen
        // The settings popup is open as soon as the screen starts, over a screen painted in the
        // initial colour.
        assertTrue(activity.configPopup.isShowing)
        assertEquals(Color.parseColor("#96dae7"), (screen.background as ColorDrawable).color)
        val popup = shownBinding(PopupWindowBinding::bind)!!

        popup.seekScreenLight.progress = 10
        // Each progress step adds 12 out of 255 to the brightness. Progress 10 gives (10+1)×12/255
        // = 132/255, about 0.518.
        assertEquals((10 + 1) * 12 / 255f, activity.window.attributes.screenBrightness)

        popup.selectedBackColor2.performClick()
        ShadowLooper.idleMainLooper()
        val chooser = ShadowDialog.getLatestDialog() as MaterialDialog
        val grid = chooser.window!!.decorView.tree().filterIsInstance<RecyclerView>().first()
        // The chooser's grid is measured and laid out by hand so that its view holders exist to be
        // clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 900, 900)
        val red = AppSettings.mqColors.indexOf(Color.RED)
        grid.findViewHolderForAdapterPosition(red)!!.itemView.performClick()
        chooser.getActionButton(WhichButton.POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(Color.RED, (screen.background as ColorDrawable).color)
        // Confirming replaces the whole stored colour list with the single selection, and the
        // screen is repainted in it.
        assertArrayEquals(intArrayOf(Color.RED), AppSettings.mqColors)

        popup.btnClose.performClick()
        // The second of looper time lets the popup finish closing before the hint toast is
        // checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(activity.configPopup.isShowing)
        assertEquals("双击屏幕再次打开设置", ShadowToast.getTextOfLatestToast())

        fun tap() = screen.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        tap()
        // Two taps farther apart than the double-tap interval (by the wall clock, as the code reads it).
        Thread.sleep(FillLightActivity.DOUBLE_CLICK_INTERVAL + 50L)
        tap()
        ShadowLooper.idleMainLooper()
        // The first two taps are too far apart to count as a double tap, so the popup stays
        // closed.
        assertFalse(activity.configPopup.isShowing)
        tap()
        ShadowLooper.idleMainLooper()
        // The third tap arrives right after the second, so together they make a double tap and
        // reopen the popup.
        assertTrue(activity.configPopup.isShowing)

        // The same popup built on a dialog also reaches its listener.
        val dialogPopup = LightConfigPopup(Dialog(activity), activity)
        // Progress 5 gives (5+1)×12/255 = 72/255, about 0.282, on the activity's window even
        // though the popup was built on a Dialog.
        PopupWindowBinding.bind(dialogPopup.contentView).seekScreenLight.progress = 5
        assertEquals((5 + 1) * 12 / 255f, activity.window.attributes.screenBrightness)

        // A full-screen ad is shown once its video is cached.
        val ad = CachedAd()
        activity.loadListener!!.onFullScreenVideoAdLoad(ad)
        // Loading alone shows nothing. The ad is shown on this activity only once the cached
        // callback arrives.
        assertNull(ad.shownOn)
        activity.loadListener!!.onFullScreenVideoCached(ad)
        assertSame(activity, ad.shownOn)
    }

    /** A loaded ad whose video is ready; it records where it is shown. */
    class CachedAd : TTFullScreenVideoAd {
        var shownOn: Activity? = null
        override fun getMediationManager() = object : MediationBaseManager {
            // Reporting the ad as ready is what lets the activity go on to show it.
            override fun isReady() = true
            override fun getShowEcpm(): MediationAdEcpmInfo? = null
            override fun destroy() = Unit
        }
        override fun setFullScreenVideoAdInteractionListener(listener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener?) = Unit
        override fun showFullScreenVideoAd(activity: Activity?) {
            shownOn = activity
        }
    }

    @Test
    fun introduceShowsItsTitleWithoutAdsAndGoesBack() {
        val activity = Robolectric.buildActivity(IntroduceActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.R), activity.binding.toolbar.text.text)
        // No feed ad view is added to the container.
        assertEquals(0, activity.binding.expressContainer.childCount)
        // The feed request is stamped, so opening the page again within 30 s asks for no feed ad.
        assertTrue(System.currentTimeMillis() - AppSettings.feedAdTime < TimeUnit.SECONDS.toMillis(30))
        activity.binding.toolbar.icBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aboutLinksAndDialogs() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val b = activity.binding
        assertEquals("关于我们", b.toolbar.text.text)
        assertEquals(activity.getString(R.string.F), b.appName.text)
        assertEquals("v1.0.0", b.version.text)
        b.llUser.performClick()
        // Each link starts WebActivity, carrying the page title in the "title" extra and the
        // address in the "url" extra.
        var web = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals(activity.getString(R.string.Z), web.getStringExtra("title"))
        b.llPrivacy.performClick()
        web = shadowOf(activity).nextStartedActivity
        assertEquals(activity.getString(R.string.M), web.getStringExtra("title"))
        assertTrue(web.getStringExtra("url")!!.endsWith("privacy_policy.html"))
        b.llFeedback.performClick()
        b.btnSignIn.performClick()
        // The dialogs are added by fragment transactions, which must be run before they can be
        // found by tag.
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("EmailDialog") is EmailDialog)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("SignInDialog") is SignInDialog)
        b.toolbar.icBack.performClick()
        assertTrue(activity.isFinishing)
    }
}
