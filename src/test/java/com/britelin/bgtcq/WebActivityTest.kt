/*
 * Robolectric tests for WebActivity that drive its WebView clients, dialogs and results directly
 * through shadows, since no web engine runs. Before each test a local HTTP server starts on a free
 * port and serves a fixed 300-byte image at /a.png, so a saved image can be checked byte for byte;
 * it is stopped after the test. start builds the activity with title and url extras. request fakes
 * the main-frame GET that shouldOverrideUrlLoading is given.
 */
package com.britelin.bgtcq

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.britelin.bgtcq.app_ui.activity.WebActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    /**
     * Bytes 0 to 299 wrap when cast, so 128 becomes -128 and 299 becomes 43. The gallery stream
     * must receive exactly this array.
     */
    private val image = ByteArray(300) { it.toByte() }
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, which tests read back through
        // server.address.port. A backlog of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Only this path is served, so /missing.png gets the server's 404 and its download fails.
        server.createContext("/a.png") { exchange ->
            exchange.sendResponseHeaders(200, image.size.toLong())
            exchange.responseBody.use { it.write(image) }
        }
        server.start()
        // Reports external storage as mounted, so code that checks the storage state before saving
        // goes ahead.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    }

    /**
     * stop(0) does not wait for open exchanges to finish.
     */
    @After
    fun stopServer() = server.stop(0)

    /**
     * setup() runs the activity through create, start and resume, so the WebView has already
     * loaded the url when this returns.
     */
    private fun start(url: String = "https://legal.example/page.html") = Robolectric.buildActivity(
        WebActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java).putExtra("title", "页面").putExtra("url", url)
    ).setup().get()

    private fun request(url: String, redirect: Boolean = false) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = redirect
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun showsThePageAndStaysOnIt() {
        val activity = start()
        assertEquals("页面", activity.titleView.text)
        val web = shadowOf(activity.webView)
        assertEquals("https://legal.example/page.html", web.lastLoadedUrl)
        // Progress 69 keeps the bar shown and 70 hides it, so the cut-off lies between the two.
        web.webChromeClient.onProgressChanged(activity.webView, 69)
        assertEquals(View.VISIBLE, activity.progressBar.visibility)
        web.webChromeClient.onProgressChanged(activity.webView, 70)
        assertEquals(View.GONE, activity.progressBar.visibility)
        // true means the WebView does not load the link itself, so lastLoadedUrl still holds the
        // page's url.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(activity.webView, request("https://elsewhere.example/")))
        assertEquals("https://legal.example/page.html", web.lastLoadedUrl)
        // A redirect of the page is followed.
        assertFalse(web.webViewClient.shouldOverrideUrlLoading(activity.webView, request("https://legal.example/moved.html", redirect = true)))
        activity.backButton.performClick()
        assertTrue(activity.isFinishing)
    }

    private fun longPressImage(activity: WebActivity, url: String) {
        // The hit-test result carries the image url as its extra, and that url is what the save
        // downloads.
        shadowOf(activity.webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, url))
        // WebView.performLongClick needs a real web engine, so the view's long-click listener is
        // called as that would.
        val listeners = ReflectionHelpers.callInstanceMethod<Any>(activity.webView, "getListenerInfo")
        // true means the listener consumed the long press and showed the dialog.
        assertTrue(ReflectionHelpers.getField<View.OnLongClickListener>(listeners, "mOnLongClickListener").onLongClick(activity.webView))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Item 0 of the dialog's list is the save action, and clicking it starts the download.
        assertEquals("保存图片", dialog.listView.adapter.getItem(0))
        dialog.listView.performItemClick(null, 0, 0)
    }

    @Test
    fun longPressSavesTheImageIntoTheGallery() {
        val activity = start()
        val gallery = ByteArrayOutputStream()
        // Anything written to the row with id 1 under external images lands in gallery. That is
        // the row this test's single insert must produce.
        shadowOf(activity.contentResolver)
            .registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery)
        longPressImage(activity, "http://127.0.0.1:${server.address.port}/a.png")
        // The download runs off the main thread, and its toast marks the end.
        idleUntil { ShadowToast.shownToastCount() > 0 }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertArrayEquals(image, gallery.toByteArray())
        val insert = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals("qqgroud.png", insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
    }

    @Test
    fun aFailedDownloadSaysSo() {
        val activity = start()
        // A 404 must end in the failure toast, not a save.
        longPressImage(activity, "http://127.0.0.1:${server.address.port}/missing.png")
        idleUntil { ShadowToast.shownToastCount() > 0 }
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast())
        // Downloaded, but the gallery cannot take it.
        shadowOf(activity.contentResolver).registerOutputStream(
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1),
            object : OutputStream() { override fun write(b: Int) = throw IOException("full") })
        // The stream registered above throws on its first byte, so this download succeeds and the
        // write fails.
        longPressImage(activity, "http://127.0.0.1:${server.address.port}/a.png")
        // The count must exceed 1 because the first failure's toast is still counted.
        idleUntil { ShadowToast.shownToastCount() > 1 }
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast())
    }

    private val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @Test
    fun fileInputWithPermissionHandsThePickedImageBack() {
        // Permissions are granted before start, so the chooser opens without asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*storage)
        val activity = start()
        val received = mutableListOf<Array<Uri>?>()
        val chrome = shadowOf(activity.webView).webChromeClient
        chrome.onShowFileChooser(activity.webView, ValueCallback { received.add(it) }, null)
        ShadowLooper.idleMainLooper()
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        val picked = Uri.parse("content://media/external/images/media/3")
        // receiveResult delivers the picker's result to the activity, which must pass the picked
        // URI to the page's callback.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertArrayEquals(arrayOf(picked), received.single())
        // Cancelling hands back null.
        chrome.onShowFileChooser(activity.webView, ValueCallback { received.add(it) }, null)
        ShadowLooper.idleMainLooper()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertNull(received.last())
        // Exactly one answer per chooser. A second answer to the first chooser would make this 3.
        assertEquals(2, received.size)
    }

    @Test
    fun fileInputWithoutPermissionOpensNoPicker() {
        val activity = start()
        val received = mutableListOf<Array<Uri>?>()
        shadowOf(activity.webView).webChromeClient.onShowFileChooser(activity.webView, ValueCallback { received.add(it) }, null)
        // Nothing was granted, so the activity must ask for both permissions before any picker
        // opens.
        val asked = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(storage, asked.requestedPermissions)
        // Robolectric starts the permission request as an activity. Taking it off the queue here
        // means the later null check sees only a picker.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).nextStartedActivityForResult.intent.action)
        // -1 is PackageManager.PERMISSION_DENIED, given here for both permissions.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1, -1))
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        // The page's file input is answered with nothing picked.
        assertEquals(listOf<Array<Uri>?>(null), received)
    }
}
