/*
 * Robolectric tests that show each dialog on a live AboutActivity and check what it visibly does:
 * texts, window gravity, clipboard, started intents, toasts, listener calls and whether it is
 * still showing. show commits the fragment and drains the main looper, so the dialog is up before
 * any binding is read. AskPopup is driven the same way through its viewBinding.
 */
package com.britelin.bgtcq

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import com.britelin.bgtcq.app_ui.activity.AboutActivity
import com.britelin.bgtcq.dialog.AgreeDialog
import com.britelin.bgtcq.dialog.CloseDialog
import com.britelin.bgtcq.dialog.EmailDialog
import com.britelin.bgtcq.dialog.SignInDialog
import com.britelin.bgtcq.popup.AskPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class DialogsTest {
    /**
     * setup() takes the activity through create, start and resume, so its fragment manager can
     * host the dialogs.
     */
    private val host = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

    private fun <D : DialogFragment> show(dialog: D): D {
        dialog.show(host.supportFragmentManager, "dialog")
        // Runs the show transaction now, so onCreateView has set binding before the caller reads
        // it.
        host.supportFragmentManager.executePendingTransactions()
        // Drains the paused main looper so posted work, such as the dialog appearing, is done.
        ShadowLooper.idleMainLooper()
        return dialog
    }

    /**
     * False both when the dialog was never created and when it has been dismissed.
     */
    private fun DialogFragment.isShown() = dialog?.isShowing == true

    @Test
    fun emailDialogCopiesTheAddressAndCloses() {
        val dialog = show(EmailDialog())
        assertEquals("contact@support.example", dialog.binding.tvText.text)
        tap(dialog.binding.ivCopy)
        val clipboard = host.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("contact@support.example", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(host.getString(R.string.X), latestToastText())
        // Called directly, the feedback action must start an ACTION_SENDTO intent addressed to the
        // same mailbox.
        dialog.sendFeedbackEmail()
        val mail = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:contact@support.example", mail.dataString)
        dialog.binding.tvYes.performClick()
        // Idled after the click so the dismissal has run before isShown is checked.
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShown())
    }

    @Test
    fun signInYesGoesThroughTheHelperAndNoStaysOpen() {
        val dialog = show(SignInDialog())
        assertEquals(Gravity.BOTTOM, dialog.dialog!!.window!!.attributes.gravity)
        // No on the sign-in dialog must leave it open, while Yes closes it and shows the toast
        // checked below.
        dialog.binding.ivBackNO.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.isShown())
        tap(dialog.binding.ivBackYES)
        assertEquals("登录服务不可用", latestToastText())
        assertFalse(dialog.isShown())
    }

    @Test
    fun closeDialogCallsTheListenerOnlyOnYes() {
        val answers = mutableListOf<Boolean>()
        var dialog = show(CloseDialog { answers.add(it) })
        // No closes this dialog without calling the listener; only Yes reports, with true.
        dialog.binding.ivBackNO.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShown())
        assertTrue(answers.isEmpty())
        dialog = show(CloseDialog { answers.add(it) })
        tap(dialog.binding.ivBackYES)
        assertEquals(listOf(true), answers)
    }

    @Test
    fun configDecidesWhetherBackClosesTheDialog() {
        val agree = show(AgreeDialog())
        // AgreeDialog must ignore back, while CloseDialog below sits at the bottom centre and
        // closes on back.
        agree.dialog!!.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(agree.isShown())
        val close = show(CloseDialog { })
        assertEquals(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, close.dialog!!.window!!.attributes.gravity)
        close.dialog!!.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertFalse(close.isShown())
    }

    @Test
    fun askPopupShowsContentAndCancelAsAsked() {
        val answers = mutableListOf<Boolean>()
        val popup = AskPopup(host)
        // Blank content and cancel = false must hide both the content text and the cancel button.
        popup.show("标题", "  ", cancel = false) { answers.add(it) }
        ShadowLooper.idleMainLooper()
        assertEquals("标题", popup.viewBinding.tvTitle.text)
        assertEquals(View.GONE, popup.viewBinding.tvContent.visibility)
        assertEquals(View.GONE, popup.viewBinding.tvCancel.visibility)
        popup.viewBinding.tvOk.performClick()
        // The same popup shown again, now with content, shows it.
        popup.show("标题", "内容") { answers.add(it) }
        ShadowLooper.idleMainLooper()
        assertEquals("内容", popup.viewBinding.tvContent.text)
        assertEquals(View.VISIBLE, popup.viewBinding.tvContent.visibility)
        assertEquals(View.VISIBLE, popup.viewBinding.tvCancel.visibility)
        popup.viewBinding.tvCancel.performClick()
        // Ok reported true, then cancel reported false.
        assertEquals(listOf(true, false), answers)
    }
}
