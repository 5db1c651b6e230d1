/*
 * Drives MainActivity the way a user would, through clicks on its views, with the main looper
 * idled after each step so that posted work and popups settle. Entries are added and edited
 * through the edit popup, and the results are checked both in ClipStorage and in the RecyclerView.
 * Further tests cover the floating window, the font settings, the clipboard offer, the side drawer
 * and the floating buttons. Each test calls start() first, which also sets up the provider that
 * utilcodex needs before the activity is built.
 */
package com.britelin.bgtcq

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.AppSettings
import com.blankj.utilcode.util.UtilsFileProvider
import com.britelin.bgtcq.app_ui.activity.AboutActivity
import com.britelin.bgtcq.app_ui.activity.FillLightActivity
import com.britelin.bgtcq.app_ui.activity.IntroduceActivity
import com.britelin.bgtcq.app_ui.activity.MainActivity
import com.britelin.bgtcq.data.ClipStorage
import com.britelin.bgtcq.data.HistoryText
import com.britelin.bgtcq.data.PromptConfig
import com.britelin.bgtcq.databinding.PopupAskBinding
import com.britelin.bgtcq.databinding.PopupEditHistoryTextBinding
import com.britelin.bgtcq.databinding.PopupFontConfigBinding
import com.britelin.bgtcq.dialog.PermissionDialog
import com.britelin.bgtcq.popup.FontConfigPopup
import com.skydoves.colorpickerview.ColorPickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Read through the controller each time, so that after recreate() it returns the new activity
     * instance.
     */
    private val activity get() = controller.get()

    private fun start(): MainActivity {
        // A phone starts the manifest's providers with the app; this one hands utilcodex the app.
        Robolectric.setupContentProvider(UtilsFileProvider::class.java)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Idling the main looper runs the work the activity posted during setup, so popups and
        // list updates are in place before any assertion.
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * Throws if the edit popup is not currently shown.
     */
    private fun editPopup() = shownBinding(PopupEditHistoryTextBinding::bind)!!

    /**
     * The steps are: open the popup with the add button, type the text and save it. Each opening
     * and saving step is followed by an idle so that the popup appears and the list refreshes.
     */
    private fun add(text: String) {
        activity.binding.fabAddText.performClick()
        ShadowLooper.idleMainLooper()
        editPopup().etEditHistory.setText(text)
        editPopup().ivHistorySave.performClick()
        ShadowLooper.idleMainLooper()
        // Lets the wall clock move on by at least two milliseconds, so that entries added back to
        // back are not made within the same millisecond.
        Thread.sleep(2)
    }

    private fun item(position: Int): View {
        val list = activity.binding.rvHistory
        // A RecyclerView binds holders only after measure and layout, so without this
        // findViewHolderForAdapterPosition returns null. The 1080×1920 size leaves room for both
        // entries.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Reads the stored order, which is the order of insertion, not the order shown on screen.
     */
    private fun texts() = ClipStorage.history.map { it.text }

    @Test
    fun addedEntriesAreListedNewestFirstAndKept() {
        start()
        assertEquals(View.VISIBLE, activity.binding.dataNon.visibility)
        add("first")
        add("second")
        assertEquals(View.GONE, activity.binding.dataNon.visibility)
        // Storage keeps the entries oldest first, while the list puts position 1 above position 0.
        // So "second" is drawn at the top even though it sits at index 1.
        assertEquals(listOf("first", "second"), texts())
        assertEquals("second", item(1).findViewById<TextView>(R.id.q1).text)
        assertTrue(item(1).top < item(0).top)
        // recreate() builds a fresh activity, which must reload both entries from storage and hide
        // the empty view again.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        assertEquals(2, activity.binding.rvHistory.adapter!!.itemCount)
        assertEquals(View.GONE, activity.binding.dataNon.visibility)
    }

    @Test
    fun blankTextIsNotAdded() {
        start()
        // Text made only of spaces is rejected on save, so the list stays empty and the empty view
        // stays visible.
        add("   ")
        assertTrue(ClipStorage.history.isEmpty())
        assertEquals(View.VISIBLE, activity.binding.dataNon.visibility)
    }

    @Test
    fun tapEditsOrDeletesAnEntry() {
        // Seeded before start() so that the activity lists this empty entry from the beginning.
        ClipStorage.history = listOf(HistoryText(""))
        start()
        // An empty entry is deleted on tap.
        item(0).findViewById<View>(R.id.i0).performClick()
        assertTrue(ClipStorage.history.isEmpty())
        add("one")
        item(0).findViewById<View>(R.id.i0).performClick()
        ShadowLooper.idleMainLooper()
        // Tapping a non-empty entry opens the edit popup prefilled with that entry's text, and
        // saving replaces the entry in place rather than adding a new one.
        assertEquals("one", editPopup().etEditHistory.text.toString())
        editPopup().etEditHistory.setText("uno")
        editPopup().ivHistorySave.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("uno"), texts())
        assertEquals("uno", item(0).findViewById<TextView>(R.id.q1).text)
        item(0).findViewById<View>(R.id.i0).performClick()
        ShadowLooper.idleMainLooper()
        // The delete button in the same popup removes the entry from both storage and the adapter.
        editPopup().ivHistoryDelete.performClick()
        assertTrue(ClipStorage.history.isEmpty())
        assertEquals(0, activity.binding.rvHistory.adapter!!.itemCount)
    }

    private fun floatText() = shownView<TextView>(R.id.float_text)

    @Test
    fun floatButtonWithOverlayPermissionOpensTheWindow() {
        // With overlay permission granted, tapping the entry's k0 view opens the floating window
        // straight away.
        ShadowSettings.setCanDrawOverlays(true)
        // The phone's launcher, where the app goes once the window is open.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "launcher"; name = "Home" } }
        )
        // Set before start() so that the window takes the stored colour from its first draw.
        PromptConfig.textColor = Color.YELLOW
        start()
        add("hello")
        item(0).findViewById<View>(R.id.k0).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("hello", floatText()!!.text)
        assertEquals(Color.YELLOW, floatText()!!.currentTextColor)
        assertTrue(AppSettings.isAdFulled)
        // Opening the window also sends the user to the home screen, which is resolvable only
        // because of the ResolveInfo registered above.
        assertTrue(shadowOf(activity).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        // Back from the launcher, a full-screen ad is asked for (and the stand-in answers no fill).
        fun adAnswers() = ShadowLog.getLogsForTag(activity.tag).count { it.msg.startsWith("onError code = ") }
        val answers = adAnswers()
        // Stop and restart model coming back from the launcher. The resume is expected to produce
        // exactly one more "onError code = " log line under the activity's tag.
        controller.pause().stop().restart().resume()
        ShadowLooper.idleMainLooper()
        assertEquals(answers + 1, adAnswers())
        shownView<View>(R.id.float_close)!!.performClick()
        // The close button removes the window, so no float_text view remains shown.
        assertNull(floatText())
    }

    @Test
    @Config(qualifiers = PHONE)
    fun floatButtonWithoutOverlayPermissionAsksFirst() {
        ShadowSettings.setCanDrawOverlays(false)
        start()
        add("hello")
        // The only entry, where the list shows it, under the two buttons at the bottom.
        tap(activity.binding.rvHistory.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.k0))
        // Without the permission no window opens. The PermissionDialog fragment is shown instead,
        // and confirming it opens the window with the same text.
        assertNull(floatText())
        val dialog = activity.supportFragmentManager.findFragmentByTag("PermissionDialog") as PermissionDialog
        tap(dialog.binding.tvConfirm)
        assertEquals("hello", floatText()!!.text)
    }

    @Test
    fun fontConfigIsStoredAndRestylesTheOpenWindow() {
        start()
        // A window is opened first so that each setting change can be checked on a live window as
        // well as in PromptConfig.
        activity.showFloatWindow("styled")
        activity.binding.fabFontConfig.performClick()
        ShadowLooper.idleMainLooper()
        val popup = shownBinding(PopupFontConfigBinding::bind)!!

        popup.vConfigTextColor.performClick()
        ShadowLooper.idleMainLooper()
        var picker = ShadowDialog.getLatestDialog() as AlertDialog
        // Cancelling the picker keeps the stored colour, which is white here.
        picker.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(Color.WHITE, PromptConfig.textColor)
        popup.vConfigTextColor.performClick()
        ShadowLooper.idleMainLooper()
        picker = ShadowDialog.getLatestDialog() as AlertDialog
        val colors = picker.window!!.decorView.tree().filterIsInstance<ColorPickerView>().single()
        // What a touch on the palette does: pick the pure colour, then tell the sliders and listeners.
        colors.pureColor = Color.RED
        colors.fireColorListener(Color.RED, true)
        val picked = colors.color
        // The picked colour is read back rather than assumed. Its red channel only has to be close
        // to full, while green and blue must be exactly zero.
        assertTrue(Color.red(picked) > 0xf0 && Color.green(picked) == 0 && Color.blue(picked) == 0)
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(picked, PromptConfig.textColor)
        // Confirming stores the colour and repaints the open window in the same step.
        assertEquals(picked, floatText()!!.currentTextColor)

        popup.smFontTextBold.performClick()
        assertTrue(PromptConfig.bold)
        // The bold switch updates the preview text and the floating window together.
        assertEquals(Typeface.BOLD, popup.fontDisplay.typeface.style)
        assertEquals(Typeface.BOLD, floatText()!!.typeface.style)

        // progressFloat minus progress gives the bar's minimum. For example, a bar starting at 200
        // set to progress 100 stores 300 and makes the window 300 pixels wide.
        val min = popup.bsbFloatWidth.progressFloat - popup.bsbFloatWidth.progress
        popup.bsbFloatWidth.progress = 100
        assertEquals(min + 100, PromptConfig.floatWidth)
        val params = floatText()!!.rootView.layoutParams as WindowManager.LayoutParams
        // The width goes to the window's WindowManager.LayoutParams, truncated to an Int.
        assertEquals((min + 100).toInt(), params.width)

        // Built from a fragment, the popup restyles the window too, and closes.
        val fragment = Fragment(R.layout.p).also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        val fromFragment = FontConfigPopup(fragment).apply { showPopupWindow() }
        ShadowLooper.idleMainLooper()
        fromFragment.viewBinding.smFontTextItalic.performClick()
        assertEquals(Typeface.BOLD_ITALIC, floatText()!!.typeface.style)
        fromFragment.closePopup()
        // A full second of looper time lets any delayed dismissal finish before isShowing is
        // checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(fromFragment.isShowing)
    }

    @Test
    fun clipboardTextIsOfferedOnceAndAddedOnOk() {
        // The clip is placed before start() so that the activity finds it when it first resumes.
        val clipboard = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "来自剪贴板"))
        start()
        val ask = shownBinding(PopupAskBinding::bind)!!
        assertEquals("直接添加?", ask.tvTitle.text)
        assertEquals("来自剪贴板", ask.tvContent.text)
        ask.tvOk.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("来自剪贴板"), texts())
        // Resuming again with the same clip still in place must not offer it a second time.
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        assertNull(shownBinding(PopupAskBinding::bind))
    }

    /**
     * Lets the drawer slide to its end, as the frames drawn on a phone would.
     */
    private fun settle(drawer: DrawerLayout) = repeat(20) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        drawer.computeScroll()
    }

    @Test
    fun drawerMoreVersionAndLinks() {
        start()
        val b = activity.binding
        // The version line is the app name string followed by " v1.0.0".
        assertEquals(activity.getString(R.string.F) + " v1.0.0", b.version.text)
        b.ccTitle.tvOpenSide.performClick()
        settle(b.dlLayout)
        assertTrue(b.dlLayout.isOpen)
        // Each click on llMore toggles llView and swaps ivMore's image between mipmap p and mipmap
        // o.
        b.llMore.performClick()
        assertEquals(View.VISIBLE, b.llView.visibility)
        assertEquals(R.mipmap.p, shadowOf(b.ivMore.drawable).createdFromResId)
        b.llMore.performClick()
        assertEquals(View.GONE, b.llView.visibility)
        assertEquals(R.mipmap.o, shadowOf(b.ivMore.drawable).createdFromResId)
        b.fillLight.performClick()
        assertEquals(FillLightActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        b.ccTitle.tvCourse.performClick()
        assertEquals(IntroduceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // This click starts AboutActivity and also closes the drawer, which needs settle() to
        // finish sliding.
        b.llAbout.performClick()
        settle(b.dlLayout)
        assertEquals(AboutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(b.dlLayout.isOpen)
    }

    @Test
    fun fabsHideOnScrollDownAndShowOnScrollUp() {
        start()
        val list = activity.binding.rvHistory
        fun scroll(dy: Int) {
            // dispatchOnScrolled is not public, so it is called by reflection. This delivers a
            // scroll of dy pixels to the list's scroll listeners without any real touch.
            ReflectionHelpers.callInstanceMethod<Unit>(list, "dispatchOnScrolled",
                ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, 0),
                ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, dy))
            ShadowLooper.idleMainLooper()
        }
        scroll(10)
        // A positive dy, meaning a scroll down, hides both floating buttons, and a negative dy
        // brings the add button back.
        assertTrue(activity.binding.fabAddText.isOrWillBeHidden)
        assertTrue(activity.binding.fabFontConfig.isOrWillBeHidden)
        scroll(-10)
        assertTrue(activity.binding.fabAddText.isOrWillBeShown)
        assertNotNull(list as RecyclerView)
    }
}
