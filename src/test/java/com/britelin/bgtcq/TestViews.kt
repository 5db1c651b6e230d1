/*
 * Helpers for Robolectric UI tests that search every window the app shows, not just one activity.
 * windowRoots reads the root list from WindowManagerGlobal by reflection. shownView, shownBinding
 * and latestToastText search those roots with tree, a depth-first walk. idleUntil and tap drive
 * the main looper, so posted work has run before a test checks its results.
 */
package com.britelin.bgtcq

import android.view.View
import android.view.WindowManagerGlobal
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

/**
 * A phone-sized screen, for tests that touch controls where they are shown.
 */
const val PHONE = "w411dp-h891dp-xxhdpi"

/**
 * Root views of every window now shown: activities, dialogs, popups and overlays.
 */
fun windowRoots(): List<View> =
    ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").toList()

/**
 * The shown view with this id, in whichever window holds it.
 */
fun <T : View> shownView(id: Int): T? = windowRoots().firstNotNullOfOrNull { it.findViewById<T>(id)?.takeIf(View::isShown) }

/**
 * Runs the main looper until condition holds, giving background threads up to 10 s.
 */
fun idleUntil(condition: () -> Boolean) {
    // The deadline is fixed once. On timeout the loop just returns, so the caller's own assertion
    // reports the failure.
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        // The sleep gives worker threads time to post their work, and idling the main looper then
        // runs it, for example showing a toast.
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }
}

/**
 * The binding of the first shown layout that bind accepts, in whichever window holds it.
 */
fun <B> shownBinding(bind: (View) -> B): B? = windowRoots().filter(View::isShown).asSequence()
    .flatMap { it.tree() }.firstNotNullOfOrNull { runCatching { bind(it) }.getOrNull() }

/**
 * Every view below view, itself included.
 */
fun View.tree(): Sequence<View> = sequenceOf(this) +
    ((this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { group.getChildAt(it).tree() } } ?: emptySequence())

/**
 * The text of the latest toast; utilcodex shows its toasts as custom views.
 */
fun latestToastText(): String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
    ?: org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.tree()?.filterIsInstance<android.widget.TextView>()?.firstOrNull()?.text?.toString()

/**
 * A finger on the centre of view: its window gets a down and an up there, so a view that is 0 px wide or
 * covered by another gets nothing.
 */
fun tap(view: View) {
    // Window coordinates, because the events go to the window's root view. A view at (100, 200)
    // sized 80×40 is hit at (140, 220).
    val at = IntArray(2).also(view::getLocationInWindow)
    val time = android.os.SystemClock.uptimeMillis()
    for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
        view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }
    // Runs the click handlers that the up event posted to the main looper.
    ShadowLooper.idleMainLooper()
}
