/*
 * Holds static state shared by every screen: the backend root, the endpoint paths, the logged-in
 * user and the permission list. It also has helpers that check login and permissions and start
 * activities. Request URLs are built by joining BASE_URL with one of the paths, as the tests' own
 * direct posts do. The whole app reads login state through isLoging, so replacing user changes it
 * everywhere at once.
 */
package cn.com.mellevo.summer.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import cn.com.mellevo.summer.bean.UserBean;

/**
 * The server address, its endpoints, the logged-in user and small helpers shared by the screens.
 */
public class Constants {
    /**
     * The backend's root; not final, so a start script or a test can point it at another server.
     */
    public static String BASE_URL = "http://127.0.0.1:8080";

    /**
     * Paths relative to BASE_URL. Each starts with a slash, so the root is kept without a trailing
     * one, as in its value above.
     */
    public static final String IMGFILE = "/app/imgFile";
    public static final String USERINFORMATION = "/app/userInformation";
    public static final String RECORD = "/app/record";
    public static final String PASSLOADING = "/app/passLoading";
    public static final String PASSREGISTER = "/app/passRegister";
    public static final String UPDATEPASS = "/app/updatePass";
    public static final String CANCELLATION = "/app/cancellation";
    public static final String HOMELIST = "/app/homeList";
    public static final String HOMEDETAILS = "/app/homeDetails";
    public static final String COMMENTHOME = "/app/addComment";
    public static final String COMMENTLIST = "/app/commentList";
    public static final String CAMPLIST = "/app/campList";
    public static final String ADDRESSLIST = "/app/addressList";
    public static final String PROJECTLIST = "/app/projectList";
    public static final String CAMPDETAILS = "/app/campDetails";
    public static final String CAMPAPPLY = "/app/applyCamp";
    public static final String SCHOOLLIST = "/app/schoolList";
    public static final String SCHOOLDETAILS = "/app/schoolDetails";
    public static final String SCHOOLAPPLY = "/app/applySchool";
    public static final String MATCHLIST = "/app/matchList";
    public static final String MATCHDETAILS = "/app/matchDetails";
    public static final String MATCHLAPPLY = "/app/applyMatch";
    public static final String MESSAGE = "/app/message";
    public static final String APPLYLIST = "/app/applyList";
    public static final String USERSTATUS = "/app/userStatus";
    public static final String REALAUTH = "/app/realAuth";
    public static final String BINDPARENT = "/app/bindParent";

    /**
     * The logged-in user; never null, a logged-out user has a null id.
     */
    public static UserBean user = new UserBean();

    /**
     * The permissions the app asks for at start.
     */
    public static String[] internet = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Logged in exactly when the user has an id. Replacing user with a new UserBean is how the
     * tests log out.
     */
    public static boolean isLoging() {
        return user.getId() != null;
    }

    /**
     * Asks for those of the permissions not granted yet; the answer comes back with code 123.
     */
    public static void getPermission(String[] permissions, Activity activity) {
        // Stops at the first permission not yet granted and asks for the whole array in one
        // request. When all are already granted, nothing is asked.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, 123);
                return;
            }
        }
    }

    /**
     * Only the write permission is checked; the read permission in the list is not.
     */
    public static boolean getExternal(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Starts the screen with no extras. In the shown uses, context is the caller's activity.
     */
    public static void goIntent(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * Adds one string extra, which the target reads with getStringExtra; the tests check "type"
     * this way.
     */
    public static void goIntent(Context context, Class<?> cls, String key, String value) {
        context.startActivity(new Intent(context, cls).putExtra(key, value));
    }
}
