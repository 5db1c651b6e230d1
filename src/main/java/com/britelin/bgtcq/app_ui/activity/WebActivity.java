/*
 * Shows a web page taken from the launching intent's "url" and "title" extras and keeps navigation
 * on that url. Long-pressing an image offers to save it: onImageLongClick opens a dialog,
 * saveHitImage passes the image address to downloadImage, and the downloaded file is copied into
 * the gallery by saveImageToGallery and writeStreamToUri. A file input on the page runs the other
 * way: the chrome client stores a pending callback, requestStoragePermission opens an image
 * picker, and onActivityResult answers that callback through handleFileChooserResult or directly.
 * onCreate binds views before initData writes the title, and initData sets url before
 * configureWebView loads it.
 */
package com.britelin.bgtcq.app_ui.activity;

import permission.PermissionCallback;
import permission.PermissionRequester;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.PathUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.britelin.bgtcq.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class WebActivity extends AppCompatActivity {

    /**
     * Shared by the picker launch, the denial path and both result handlers, which ignore results
     * under any other code.
     */
    public static final int FILE_CHOOSER_REQUEST_CODE = 10000;

    /**
     * Replaced in initData by the intent's "url" extra, which is null when the extra is absent;
     * configureWebView loads it and every tapped link reloads it.
     */
    public String url = "";
    /**
     * Only handed to the media scanner after a download; the image itself is stored through
     * MediaStore.
     */
    public String savePath = PathUtils.getExternalPicturesPath();
    /**
     * Used both as the downloaded file's name and as the gallery display name, so every save uses
     * this one name.
     */
    public String fileName = "qqgroud.png";//文件名称
    public Context context;
    public WebView webView;
    public TextView titleView;
    public ProgressBar progressBar;
    public ImageView backButton;
    /**
     * Pending answer for the single-Uri openFileChooser forms; set by the chrome client and
     * cleared once answered.
     */
    public ValueCallback<Uri> filePathCallback;
    /**
     * Pending answer for onShowFileChooser, which takes an array of Uris; it takes precedence over
     * filePathCallback in onActivityResult.
     */
    public ValueCallback<Uri[]> filePathCallbackLollipop;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f);

        context = this;
        // initViews must run before initData, which writes titleView, and initData before
        // configureWebView, which loads url.
        initImmersionBar();
        initViews();
        initData();
        configureWebView();
        setBackListener();
        setLongClickListener();
    }

    /**
     * A null stream returns false without inserting a row. On Q and later the entry goes under
     * Pictures by relative path. Earlier versions need an absolute DATA path, e.g.
     * "<external>/Pictures/qqgroud.png". Returns whether the image was written.
     */
    public final boolean saveImageToGallery(InputStream is, String fileName) {
        if (is == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q){
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            }else{
                values.put(MediaStore.MediaColumns.DATA,  Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + fileName);
        }
        ContentResolver resolver = getContentResolver();
        // If insert returns null, writeStreamToUri gets a null uri, writes nothing and false comes
        // back.
        return writeStreamToUri(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values), is);
    }

    public final void initData() {
        url = getIntent().getStringExtra("url");
        titleView.setText(getIntent().getStringExtra("title"));
    }

    /**
     * Copies the stream into the MediaStore entry in 1024-byte chunks until read returns -1. A
     * null uri or stream writes nothing. Returns whether the copy was written; an exception is
     * logged and gives false.
     */
    public final boolean writeStreamToUri(Uri uri, InputStream inputStream) {
        if (uri == null || inputStream == null) {
            return false;
        }
        // The output stream is closed by try-with-resources on every path; the input stream is
        // closed here only after a full copy.
        try (OutputStream outputStream = getContentResolver().openOutputStream(uri)) {
            byte[] buffer = new byte[1024];
            int length;
            do {
                length = inputStream.read(buffer);
                if (length != -1) {
                    outputStream.write(buffer, 0, length);
                    outputStream.flush();
                }
            } while (length != -1);
            inputStream.close();
            return true;
        } catch (Exception e) {
            Log.d("test", "writeStreamToUri", e);
            return false;
        }
    }

    public final void onBackClick(View v) {
        finish();
    }

    public final void saveHitImage(WebView.HitTestResult result, DialogInterface dialog, int item) {
        // For both image hit types getExtra holds the image's address, which becomes the download
        // url.
        String msg = result.getExtra();
        Log.e("TAG"," 获取到的图片地址为  ："+msg);
        downloadImage(msg);
    }

    public final boolean onImageLongClick(View view) {
        // The hit test describes the element under the last touch, so it matches the element being
        // long-pressed.
        WebView.HitTestResult result = webView.getHitTestResult();
        // Plain images and images inside links both qualify. Returning true consumes the
        // long-press; false leaves it to WebView.
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            // 针对图片长按进行保存
            new AlertDialog.Builder(context)
                    .setItems(new String[]{"保存图片"}, (dialog, item) -> saveHitImage(result, dialog, item))
                    .show();
            return true;
        }
        return false;
    }

    /**
     * Asks for read and write storage together. The picker opens only when all are granted, and a
     * denial answers the page's file input with nothing picked.
     */
    @SuppressLint("CheckResult")
    public final void requestStoragePermission() {
        new PermissionRequester(this).permission(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
        ).request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                Log.d("TAG", "onGranted: 失败");
                // Answered as a cancelled pick, so the page's file input is released.
                onActivityResult(FILE_CHOOSER_REQUEST_CODE, RESULT_CANCELED, null);
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    Log.d("TAG", "onGranted: 申请权限成功");
                    // CATEGORY_OPENABLE limits the picker to content that can be opened as a
                    // stream, and the type limits it to images.
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("image/*");
                    startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_REQUEST_CODE);
                }
            }
        });
    }
    /**
     * 文件选择回调
     */
    public final void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {

        try {
            // Only a picker result with an array callback still waiting is handled here.
            if (requestCode != FILE_CHOOSER_REQUEST_CODE || filePathCallbackLollipop == null) {
                return;
            }
            // Stays null on cancel or when no intent came back; a null array tells WebView that
            // nothing was picked.
            Uri[] results = null;
            // check if the result includes a single, or multiple Uris.
            if (resultCode == RESULT_OK && intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // When both are present the single data string replaces the clip list. Three
                // images delivered only as clip data give an array of 3.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            filePathCallbackLollipop.onReceiveValue(results);
            // Cleared so that a later result cannot answer the same file input again.
            filePathCallbackLollipop = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_REQUEST_CODE ) {
            try {
                // Nothing is waiting, for example when the callback was already answered by an
                // earlier result.
                if (filePathCallback == null && filePathCallbackLollipop == null) return;

                // Used only on the single-Uri path; it is null when the pick was cancelled or no
                // intent came back.
                Uri result = intent != null && resultCode == RESULT_OK ? intent.getData() : null;

                // If both callbacks are pending, only the array form is answered.
                if (filePathCallbackLollipop != null) {
                    handleFileChooserResult(requestCode, resultCode, intent);
                } else if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(result);
                    filePathCallback = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * Downloads into the PathUtils.getExternalAppDownloadPath() directory under fileName, then copies the file into MediaStore.
     * The request is tagged with this activity so it can be cancelled by tag.
     */
    public final void downloadImage(String url) {
        // 创建下载请求，并执行下载操作
        OkGo.<File>get(url)
                .tag(this)
                .execute(new FileCallback(PathUtils.getExternalAppDownloadPath(), fileName) {
                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        Toast.makeText(getBaseContext(), "保存失败", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        // 保存成功后的处理逻辑
                        try {
                            // The body is the file FileCallback has just written to disk.
                            File file = response.body();
                            boolean saved;
                            // The stream is closed when this block ends, after its bytes are
                            // copied into a new MediaStore row.
                            try (FileInputStream is = new FileInputStream(file)) {
                                saved = saveImageToGallery(is, fileName);
                            }

                            // The scan is given savePath, not the copied file. The toast below
                            // reports only the MediaStore result and does not wait for the scan.
                            MediaScannerConnection.scanFile(context, new String[]{savePath}, null,
                                    new MediaScannerConnection.MediaScannerConnectionClient() {
                                        @Override
                                        public void onMediaScannerConnected() {
                                        }

                                        @Override
                                        public void onScanCompleted(String s, Uri uri) {
                                            Log.d("TAG", "onScanCompleted: 资源刷新成功 路径为 ： " + s);
                                        }
                                    });
                            Toast.makeText(getBaseContext(), saved ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public final void initViews() {
        // Each later setter assumes these lookups found their views in the content layout.
        titleView = findViewById(R.id.S0);
        webView = findViewById(R.id.z1);
        backButton = findViewById(R.id.N);
        progressBar = findViewById(R.id.E0);
    }

    public final void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.a)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }

    public final void setBackListener() {
        backButton.setOnClickListener(v -> finish());
    }

    public final void setLongClickListener() {
        webView.setOnLongClickListener(v -> onImageLongClick(v));
    }

    private void setUpWebView() {
        configureWebView();
    }

    public final void configureWebView() {
        // url is the value initData read from the intent.
        webView.loadUrl(url);
        Log.e("测试", "url = " + url);
        WebSettings webSettings = webView.getSettings();
        // Together with overview mode, the page is laid out at its own viewport width and zoomed
        // out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Pages loaded from file URLs can read neither other files nor other origins.
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Pinch zoom is available while the on-screen zoom buttons stay hidden.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {



            // A redirect of the initial url is followed. Any other navigation is refused, and a
            // tapped link reloads the initial url, so the page never leaves it. Returning true
            // tells WebView the app handled the load.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (request.isRedirect()) return false;
                // 始终加载初始地址
                if (request.hasGesture()) view.loadUrl(url);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            // These overloads carry no @Override and are matched by signature; each stores the
            // single-Uri callback, then asks for storage permission.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                filePathCallback = uploadMsg;
                requestStoragePermission();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                filePathCallback = uploadMsg;
                requestStoragePermission();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                filePathCallback = uploadMsg;
                requestStoragePermission();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Kept until the picker result arrives; returning true tells WebView that the app
                // will answer the callback.
                filePathCallbackLollipop = filePathCallback;
                requestStoragePermission();
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides from 70 percent on: progress 50 shows it and 85 hides it.
                if (newProgress >= 70) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
