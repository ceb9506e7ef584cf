/*
 * Checks MainActivity's start sequence. With the internet permissions denied, MainActivity opens
 * LunchActivity, which must be finishing after three seconds of main-looper time. The test then
 * taps two bottom-bar tabs and waits for the matching fragment to appear in R.id.realtabcontent.
 * Finally it feeds a denied permission result directly to the activity and checks the warning
 * toast.
 */
package cn.com.mellevo.summer;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;

import cn.com.mellevo.summer.ui.activity.LunchActivity;
import cn.com.mellevo.summer.ui.activity.MainActivity;
import cn.com.mellevo.summer.ui.fragment.HomeFragment;
import cn.com.mellevo.summer.ui.fragment.MessageFragment;
import cn.com.mellevo.summer.ui.fragment.OtherFragment;
import cn.com.mellevo.summer.util.Constants;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {
    @Test
    public void startShowsSplashThenSwitchesTabsAndWarnsOfRefusedPermission() throws Exception {
        // Constants.internet is used as the permission array; the two-entry result array below
        // assumes it holds two permissions.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Constants.internet);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        LunchActivity lunch = next(main, LunchActivity.class);
        // Moves the main looper's clock three seconds ahead; the assertion holds only if the
        // splash's delayed finish fires within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(lunch.isFinishing());

        waitFor(() -> shown(main) instanceof HomeFragment);
        click(main, R.id.tab_message);
        waitFor(() -> shown(main) instanceof MessageFragment);
        click(main, R.id.tab_others);
        waitFor(() -> shown(main) instanceof OtherFragment);

        // Called directly, with no permission dialog involved; both results are DENIED to trigger
        // the warning path.
        main.onRequestPermissionsResult(123, Constants.internet,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("缺少必要权限,部分功能可能无法正常使用!", ShadowToast.getTextOfLatestToast());
        // Destroying the controller ends the activity's lifecycle before the next test runs.
        controller.destroy();
    }

    /**
     * Gives the fragment currently in the tab container, or null while none has been added.
     */
    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
    }
}
