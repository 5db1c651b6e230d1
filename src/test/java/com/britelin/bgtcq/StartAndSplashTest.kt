/*
 * Drives SplashActivity through the first-run agreement, a refusal, a returning user and the
 * agreement links, and checks what is started or finished. It also checks the first-run store wipe
 * in MyApp and its background tracking. Every test runs with the PHONE qualifiers. Intents are
 * popped from Robolectric's started-activity queue, so a null read means that nothing further was
 * started.
 */
package com.britelin.bgtcq

import android.content.Intent
import android.view.KeyEvent
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.ui.AppSettings
import com.blankj.utilcode.util.LanguageUtils
import com.britelin.bgtcq.app_ui.activity.MainActivity
import com.britelin.bgtcq.app_ui.activity.SplashActivity
import com.britelin.bgtcq.app_ui.activity.WebActivity
import com.drake.serialize.InitContentProvider
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class StartAndSplashTest {
    private val app get() = RuntimeEnvironment.getApplication() as MyApp

    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun firstLaunchAgreeStartsSdksAndGoesToMain() {
        val splash = splash()
        // The agreement dialog is non-cancelable, so it can only be answered with its two buttons.
        assertTrue(splash.agreeDialog.isAdded)
        assertFalse(splash.agreeDialog.isCancelable)
        tap(splash.agreeDialog.binding.firstConfirm)
        assertTrue(AppSettings.isAgreeEnter)
        // Confirming stores consent, starts UMConfigure and goes on to MainActivity.
        assertTrue(UMConfigure.getInitStatus())
        // The ad stand-in answers no fill, so the splash goes straight on.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun leavingAndReturningAfterAgreeingGoesToMainOnce() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Agreed, and away before the ad service answers.
        controller.get().agreeDialog.binding.firstConfirm.performClick()
        // Resuming after leaving is enough to move on to MainActivity without waiting for the ad
        // answer.
        controller.pause().resume()
        assertEquals(MainActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        assertTrue(controller.get().isFinishing)
        // The ad service's late answer starts nothing more.
        ShadowLooper.idleMainLooper()
        // The start of MainActivity was popped above, so a null here means that the late answer
        // started it no second time.
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun declineFinishesWithoutConsent() {
        val splash = splash()
        // Cancelling stores no consent, finishes the splash and starts nothing.
        splash.agreeDialog.binding.firstCancel.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(AppSettings.isAgreeEnter)
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun returningUserSkipsTheDialogAndBackIsSwallowed() {
        // Consent is stored before the splash is built, so no dialog is added and the language is
        // applied at once.
        AppSettings.isAgreeEnter = true
        val splash = splash()
        assertFalse(splash.agreeDialog.isAdded)
        assertTrue(LanguageUtils.isAppliedLanguage())
        // onKeyDown returning true means the back press is consumed instead of closing the splash.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        ShadowLooper.idleMainLooper()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun agreementLinksOpenWebActivity() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val dialog = controller.get().agreeDialog
        tap(dialog.binding.privacyText2)
        // The link starts are recorded on the application, not on the splash activity.
        var intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        assertEquals(app.getString(R.string.Z), intent.getStringExtra("title"))
        assertTrue(intent.getStringExtra("url")!!.endsWith("user_agreement.html"))
        tap(dialog.binding.privacyText1)
        intent = shadowOf(app).nextStartedActivity
        assertEquals(app.getString(R.string.M), intent.getStringExtra("title"))
        assertTrue(intent.getStringExtra("url")!!.endsWith("privacy_policy.html"))
        // Back from the page, the agreement is still to be answered.
        controller.pause().resume()
        // Coming back from a link page starts nothing, and the dialog is still shown.
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(dialog.isAdded)
    }

    @Test
    fun firstRunWipeRunsOnceAndConsentIsKeptAcrossARestart() {
        // The flag is already set after the app's own start, because the first-run wipe has run
        // once.
        assertTrue(AppSettings.isNeedClearMmkv)
        AppSettings.isAgreeEnter = true
        // A restart: the store is read again from its file and the app starts over.
        Robolectric.setupContentProvider(InitContentProvider::class.java)
        MyApp().resetCacheOnFirstRun()
        assertTrue(AppSettings.isAgreeEnter)
        // Before the wipe has run, whatever was stored is cleared.
        AppSettings.isNeedClearMmkv = false
        // With the flag cleared, the next run wipes the store, which removes consent and sets the
        // flag again so the wipe does not run twice.
        MMKV.initialize(app)
        app.resetCacheOnFirstRun()
        assertFalse(AppSettings.isAgreeEnter)
        assertTrue(AppSettings.isNeedClearMmkv)
    }

    @Test
    fun appLifecycleObserverTracksBackground() {
        // This provider is needed before the process-wide lifecycle owner reports anything.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        assertFalse(app.inBackground)
        controller.pause().stop()
        // The process-wide owner reports its stop only after a short delay, so a full second of
        // looper time is allowed before inBackground is checked.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(app.inBackground)
        assertTrue(app.lastStopTime > 0)
    }
}
