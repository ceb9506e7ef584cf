/*
 * Implemented by the screens; requestCode tells apart several requests that share one listener.
 */
package cn.com.imageselect.util.http;

/**
 * Receives, on the main thread, the reply text of a request or the reason it failed.
 */
public interface RequestCallbackListener {
    void doResult(String result, int requestCode);

    void onErr(String msg);
}
