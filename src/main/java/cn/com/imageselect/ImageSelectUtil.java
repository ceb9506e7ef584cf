/*
 * Fetches picture bytes with one shared OkHttp client on OkHttp's background threads and decodes
 * them there. The bitmap is then handed to a main-looper handler, because views may only be
 * touched on the UI thread. A failed request, a non-success code and bytes that do not decode all
 * leave the view as it was.
 */
package cn.com.imageselect;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads pictures from their URLs into image views.
 */
public class ImageSelectUtil {
    /**
     * One client serves every load, so connections and threads are shared across calls.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Fetches the picture in the background and shows it in the view; an empty URL does nothing.
     */
    public static void showImg(final ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the whole body also releases the response. decodeByteArray returns null
                // for bytes that are not an image, and the null check below turns that into no
                // change.
                byte[] bytes = response.body().bytes();
                final Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
                if (bitmap != null) {
                    // Posted to the main looper because setImageBitmap must run on the UI thread,
                    // while this callback runs on an OkHttp thread.
                    HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        });
    }
}
