// Stand-in for OkGo's GET request: runs on a background thread through OkHttp, retries I/O
// failures OkGo.getRetryCount() more times and calls back on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;

import okhttp3.Request;

public class GetRequest<T> {
    private final String url;
    private Object tag;

    public GetRequest(String url) {
        this.url = url;
    }

    public GetRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void execute(FileCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Response<File> response;
            try {
                response = new Response<>(download(callback), null);
            } catch (Exception e) {
                response = new Response<>(null, e);
            }
            Response<File> result = response;
            // Only onSuccess or onError is called here, whereas OkGo also calls onStart,
            // downloadProgress and onFinish.
            main.post(() -> {
                if (result.getException() == null) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
            });
        }).start();
    }

    private File download(FileCallback callback) throws IOException {
        Request request = new Request.Builder().url(url).tag(tag).build();
        for (int tries = 0; ; tries++) {
            try (okhttp3.Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                return callback.convertResponse(response.body().byteStream());
            } catch (IOException e) {
                if (tries >= OkGo.getInstance().getRetryCount()) {
                    throw e;
                }
            }
        }
    }
}
