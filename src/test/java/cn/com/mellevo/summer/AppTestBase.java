/*
 * Shared base for the Robolectric tests. It starts one stub server, points the app at it, logs out
 * before every test and grants the storage permissions. The static helpers start screens, follow
 * the screens they open, type and click, read texts and list rows, pick from filter dialogs, post
 * forms straight to the server and create logged-in accounts. waitFor is how asynchronous replies
 * get handled: it idles the main looper until a condition holds or five seconds pass.
 */
package cn.com.mellevo.summer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.com.mellevo.summer.bean.UserBean;
import cn.com.mellevo.summer.util.Constants;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import stub.StubServer;

/** Runs each test against one stub backend and starts it logged out. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static, so one server serves every test in the same JVM and keeps its data between them;
     * login() keeps accounts unique despite that.
     */
    static StubServer server;
    static int accounts;

    @Before
    public void pointAtStub() {
        // Started lazily by the first test.
        if (server == null) {
            server = StubServer.start();
        }
        // Set every time, since BASE_URL is a plain static field that any test may change.
        Constants.BASE_URL = server.url();
        Constants.user = new UserBean();
        // Granted up front so that screens find the storage permissions already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constants.internet);
    }

    /** Lets replies from the backend reach the main thread until the condition holds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Checks the condition first and fails once past the deadline. Otherwise it runs the
        // posted main-thread work and sleeps 10 ms before checking again.
        for (long end = System.currentTimeMillis() + 5000; !condition.call(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Posts a form to the stub directly, for a test's setup. */
    static JSONObject post(String path, String... fields) throws Exception {
        // setDoOutput makes the connection send a POST body.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            // Names go as they are and values are URL-encoded; for example, ("a", "x y", "b", "1")
            // gives "a=x+y&b=1". Fields must come in pairs.
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        // The \\A delimiter makes the whole reply one token, so an empty reply makes next() throw.
        return JSON.parseObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
    }

    /** Registers a fresh account at the stub and logs it in, as a finished login would. */
    static String login() throws Exception {
        // A counter plus nanoTime, so reruns against a server that still holds earlier accounts do
        // not collide.
        String account = "user" + (++accounts) + "x" + System.nanoTime();
        post(Constants.PASSREGISTER, "accountNum", account, "password", "pw");
        // Sets Constants.user from the login reply without posting any event, so only screens
        // built afterwards show the user.
        Constants.user = post(Constants.PASSLOADING, "accountNum", account, "password", "pw").getObject("data", UserBean.class);
        return account;
    }

    /** Creates and shows the screen with the given extras (name, value, ...). */
    static <T extends Activity> T start(Class<T> cls, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            // Integer values become int extras and everything else is cast to String, so any other
            // type fails with ClassCastException.
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Starts made during setup are cleared, so next() sees only what the test triggers.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /** The activity the given one started last (a permission request passed over), created and shown; it must be of the given class. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Skips queued intents that have no component. With none left, the call returns null and
        // this line throws.
        while (intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // A new instance built from that intent, which is how the test gets hold of the screen.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks, then idles so that ButterKnife's debounce lets the next click through. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row pos of the list, as its adapter makes it for the screen. */
    static View row(Activity activity, int listId, int pos) {
        AdapterView<?> list = activity.findViewById(listId);
        // A fresh view built with no convertView, so clicking it reaches only listeners set on the
        // row itself.
        return list.getAdapter().getView(pos, null, list);
    }

    static int count(Activity activity, int listId) {
        return ((AdapterView<?>) activity.findViewById(listId)).getCount();
    }

    /** Opens a filter dialog once its names have come, and picks entry item (0 is the clear entry). */
    static void pick(Activity activity, int filterId, int item) throws Exception {
        // Each try clicks the filter and checks that the dialog holds more than the clear entry. A
        // dialog without the loaded names is dismissed so that dialogs do not pile up.
        waitFor(() -> {
            click(activity, filterId);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            boolean loaded = shadowOf(dialog).getItems().length > 1;
            if (!loaded) {
                dialog.dismiss();
            }
            return loaded;
        });
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    static String text(Activity activity, int id) {
        // Searching from the decor view also finds views inside fragments.
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
