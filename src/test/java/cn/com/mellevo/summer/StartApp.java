/*
 * Starts MainActivity under Robolectric against the in-process StubServer. It waits until the home
 * list fills, then prints each bottom-bar tab label and each news item's title and creation time.
 * It asserts nothing.
 */
package cn.com.mellevo.summer;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.mellevo.summer.bean.HomeBean;
import cn.com.mellevo.summer.ui.activity.MainActivity;
import cn.com.mellevo.summer.util.Constants;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** The start example (README): the app against the stub backend, printing its home tab. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Set before the activity is built so that its requests go to the stub server.
        Constants.BASE_URL = StubServer.start().url();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.home_listview);
        // Runs at most 500 rounds of idling the main looper 10 ms and sleeping 10 ms, about 5 s in
        // all; on timeout the loop ends and no news lines are printed.
        for (int i = 0; i < 500 && list.getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        ViewGroup tabs = main.findViewById(R.id.bottomBar);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // The cast assumes every child of the bar is a TextView.
            System.out.println("tab: " + ((TextView) tabs.getChildAt(i)).getText());
        }
        for (int i = 0; i < list.getCount(); i++) {
            // The list's items must be HomeBean objects; any other type throws ClassCastException
            // here.
            HomeBean bean = (HomeBean) list.getItemAtPosition(i);
            System.out.println("news: " + bean.getTitle() + "  " + bean.getCreateTime());
        }
    }
}
