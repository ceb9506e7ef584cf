/*
 * Tests HttpModel's request plumbing. A nested Reply stands in for the screen's callback and
 * records what doResult or onErr receives. The first test runs a camp-list request with null
 * arguments, then uploads two temporary files and reads the second returned URL back. The second
 * test points the static Constants.BASE_URL at a dead address, expects the failure to reach onErr,
 * and then checks a list screen shows the network toast and drops its progress dialog.
 */
package cn.com.mellevo.summer;

import android.app.Dialog;

import cn.com.mellevo.summer.ui.activity.MatchListActivity;
import cn.com.mellevo.summer.util.Constants;
import cn.com.mellevo.summer.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class PlumbingTest extends AppTestBase {
    /** Keeps what the last request handed back. */
    static class Reply implements RequestCallbackListener {
        /**
         * Null until doResult runs; the first test sets it back to null between requests so each
         * wait sees only the newer reply.
         */
        String result;
        String err;
        /**
         * Whatever request code the HttpModel call was given, so the test can check it comes back
         * unchanged (7 here).
         */
        int code;

        @Override
        public void doResult(String result, int requestCode) {
            this.result = result;
            code = requestCode;
        }

        @Override
        public void onErr(String msg) {
            err = msg;
        }
    }

    @Test
    public void formFieldsSkipNullValues_andSeveralPicturesUploadOneUrlEach() throws Exception {
        Reply reply = new Reply();
        // Two null arguments go with "1" and request code 7; the assertions below expect exactly
        // one camp back.
        new HttpModel(reply).getCampList(null, "1", null, 7);
        waitFor(() -> reply.result != null);
        assertEquals(7, reply.code);
        assertEquals("北京青少年足球夏令营", JSON.parseObject(reply.result).getJSONArray("data").getJSONObject(0).getString("title"));
        assertEquals(1, JSON.parseObject(reply.result).getJSONArray("data").size());

        File one = File.createTempFile("one", ".png");
        File two = File.createTempFile("two", ".png");
        Files.write(one.toPath(), "first".getBytes());
        Files.write(two.toPath(), "second".getBytes());
        // Cleared so the wait below ends on the upload reply, not on the camp list still held.
        reply.result = null;
        new HttpModel(reply).imgFile(Arrays.asList(one, two), 8);
        waitFor(() -> reply.result != null);
        JSONArray urls = JSON.parseObject(reply.result).getJSONArray("data");
        assertEquals(2, urls.size());
        // The second URL must serve the second file's bytes, so the URLs follow the order of the
        // list and each file gets its own.
        assertEquals("second", new Scanner(new URL(urls.getString(1)).openStream()).next());
    }

    @Test
    public void failedCallReachesOnErr_andAScreenShowsTheNetworkToast() throws Exception {
        // Port 1 on loopback normally has no listener, so the connection is refused. The
        // assignment to the static field lasts for later tests in the same JVM unless something
        // resets it.
        Constants.BASE_URL = "http://127.0.0.1:1";
        Reply reply = new Reply();
        new HttpModel(reply).getHomeList(9);
        waitFor(() -> reply.err != null);
        // A failed call must not also reach doResult.
        assertEquals(null, reply.result);

        start(MatchListActivity.class, "type", "0");
        // Taken right after start, so this is the dialog the screen opened for its own request.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitForToast("网络不给力哦");
        // The failure path has to dismiss the progress dialog as well as show the toast.
        assertFalse(progress.isShowing());
    }
}
