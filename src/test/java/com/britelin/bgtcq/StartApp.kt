/*
 * Starts the app from its launcher intent, as a phone would, accepts the agreement as a first-time
 * user, and follows the started intent on to the next screen. It sets up the manifest's content
 * providers first, because the app relies on them at startup. It then prints the agreement
 * dialog's views and the next screen's view tree as an indented outline. It asserts nothing and is
 * meant to be run on its own, as described in the class comment.
 */
package com.britelin.bgtcq

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.blankj.utilcode.util.UtilsFileProvider
import com.drake.serialize.InitContentProvider
import org.robolectric.RuntimeEnvironment
import com.britelin.bgtcq.dialog.AgreeDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app as a phone would, with Robolectric in the phone's place: the launcher intent opens
 * SplashActivity, the agreement is accepted as a first-time user would, the app goes on to
 * MainActivity and the visible views of that screen are printed. Not part of the normal test run:
 * `mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // A phone starts the content providers of the manifest with the app.
        Robolectric.setupContentProvider(InitContentProvider::class.java)
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        Robolectric.setupContentProvider(UtilsFileProvider::class.java)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher activity is taken from the package manager rather than named, so the flow
        // follows whatever the manifest declares. The unchecked cast is needed because
        // buildActivity wants an Activity class.
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        println("Started ${splash.javaClass.simpleName}")
        val agree = (splash as FragmentActivity).supportFragmentManager.findFragmentByTag("AgreeDialog") as AgreeDialog
        println("Agreement dialog:")
        print(agree.binding.root, "  ")
        agree.binding.firstConfirm.performClick()
        ShadowLooper.idleMainLooper()
        // The intent started by the confirm click names the next screen, which is then built with
        // that same intent.
        val next: Intent = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        ShadowLooper.idleMainLooper()
        println("Now on ${main.javaClass.simpleName}:")
        print(main.window.decorView, "  ")
    }

    /**
     * Walks the tree depth first, adding two spaces of indent per level. A view that is not
     * VISIBLE is skipped together with all of its children.
     */
    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        // runCatching yields null for an id that has no resource entry name, so such a view is
        // listed by its text alone.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        // Only a view with a resource name or non-empty text gets a line, printed as class, then
        // #name, then the quoted text.
        if (id != null || text != null) println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { " \"$it\"" } ?: ""}")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
