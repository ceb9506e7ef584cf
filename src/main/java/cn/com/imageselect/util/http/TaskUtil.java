/*
 * doRequest wraps each single file in a one-element list and defers to doImgRequest. doImgRequest
 * builds either a url-encoded form or a multipart form, posts it with a shared OkHttp client and
 * reports back through the listener. Every outcome is posted to the main looper, so the listener
 * methods may touch views. A non-success HTTP code counts as a failure, just like a network error.
 */
package cn.com.imageselect.util.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends POST requests: form fields, or multipart when files are given. The reply or the error
 * reaches the listener on the main thread with the caller's request code. Null values are left out.
 */
public class TaskUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * One listener receives every result of this instance; the request code passed with each call
     * is what tells them apart.
     */
    private final RequestCallbackListener listener;

    public TaskUtil(RequestCallbackListener listener) {
        this.listener = listener;
    }

    public void doRequest(String url, Map<?, ?> params, Map<String, File> files, int requestCode) {
        // Stays null when no files are given, so doImgRequest sends a plain form instead of
        // multipart.
        Map<String, List<File>> lists = null;
        if (files != null) {
            lists = new HashMap<>();
            for (Map.Entry<String, File> entry : files.entrySet()) {
                lists.put(entry.getKey(), Collections.singletonList(entry.getValue()));
            }
        }
        doImgRequest(url, params, lists, requestCode);
    }

    public void doImgRequest(String url, Map<?, ?> params, Map<String, List<File>> files, final int requestCode) {
        RequestBody body;
        // Only a null file map selects the form body; an empty map still produces a multipart body
        // with just the text fields.
        if (files == null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<?, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    // Keys and values go through String.valueOf, so an Integer 3 is sent as "3".
                    // Null values are skipped, so the field is absent rather than sent as the text
                    // "null".
                    form.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<?, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    multipart.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
            for (Map.Entry<String, List<File>> entry : files.entrySet()) {
                // A key with several files adds one part per file under the same name; for
                // example, "img" with two files gives two "img" parts.
                for (File file : entry.getValue()) {
                    multipart.addFormDataPart(entry.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                }
            }
            body = multipart.build();
        }
        CLIENT.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // getMessage may be null; String.valueOf turns that into the text "null", so onErr
                // never receives a null message.
                fail(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // A 4xx or 5xx reply reaches onErr as, for example, "HTTP 404", and its body
                    // is not read.
                    fail("HTTP " + response.code());
                    return;
                }
                // The body is read here on OkHttp's thread so the main thread never blocks on the
                // network; only the finished string is posted.
                final String result = response.body().string();
                HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.doResult(result, requestCode);
                    }
                });
            }
        });
    }

    private void fail(final String msg) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                listener.onErr(msg);
            }
        });
    }
}
