/*
 * Robolectric tests for browsing and signing up against the stub server. They cover the news list
 * and its details with comments, the camp, school and match lists with their filters and detail
 * screens, and the signup form. They also cover the message tab and the user's own signup lists.
 * Data the screens need is put on the server first by direct posts. Each server reply is awaited
 * before asserting on lists, titles or the HTML handed to a WebView.
 */
package cn.com.mellevo.summer;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.view.inputmethod.EditorInfo;

import cn.com.mellevo.summer.ui.activity.CampActivity;
import cn.com.mellevo.summer.ui.activity.CampDetailsActivity;
import cn.com.mellevo.summer.ui.activity.HomeDetailsActivity;
import cn.com.mellevo.summer.ui.activity.MainActivity;
import cn.com.mellevo.summer.ui.activity.MatchDetailsActivity;
import cn.com.mellevo.summer.ui.activity.MatchListActivity;
import cn.com.mellevo.summer.ui.activity.PassloadingActivity;
import cn.com.mellevo.summer.ui.activity.SchoolActivity;
import cn.com.mellevo.summer.ui.activity.SchoolDetailsActivity;
import cn.com.mellevo.summer.ui.activity.SignupActivity;
import cn.com.mellevo.summer.ui.fragment.MessageFragment;
import cn.com.mellevo.summer.util.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrowseTest extends AppTestBase {
    @Test
    public void newsRowOpensDetailsWithTitleContentAndComments() throws Exception {
        login();
        // The comment is added before the screen opens, so the details list already holds it.
        post(Constants.COMMENTHOME, "articleId", "3", "content", "精彩", "userId", Constants.user.getId());
        MainActivity main = start(MainActivity.class);
        // The server's news list has three items.
        waitFor(() -> count(main, R.id.home_listview) == 3);
        row(main, R.id.home_listview, 2).performClick();
        HomeDetailsActivity details = next(main, HomeDetailsActivity.class);
        waitFor(() -> text(details, R.id.tv_title_name).equals("少儿游泳锦标赛赛后回顾"));
        // The content goes into the WebView through loadDataWithBaseURL, and Robolectric keeps the
        // last data passed to it.
        assertTrue(shadowOf((WebView) details.findViewById(R.id.homedetails_webview)).getLastLoadDataWithBaseURL().data.contains("完赛率100%。</p>"));
        waitFor(() -> count(details, R.id.homedetails_listview) > 0);
        // The comment posted above is expected as the last row.
        assertEquals("精彩", text(row(details, R.id.homedetails_listview, count(details, R.id.homedetails_listview) - 1), R.id.itemcomment_content));
    }

    @Test
    public void commentIsSentAndListReloads_blankRefused_loggedOutGoesToLogin() throws Exception {
        // Started logged out, with a string id extra.
        HomeDetailsActivity details = start(HomeDetailsActivity.class, "id", "2");
        waitFor(() -> text(details, R.id.tv_title_name).equals("足球等级考试报名开启"));
        EditText edit = details.findViewById(R.id.homedetails_edittext);
        // Whitespace alone counts as blank.
        edit.setText("  ");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        edit.setText("加油");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A logged-out send opens the login screen instead of posting.
        next(details, PassloadingActivity.class);

        login();
        int before = count(details, R.id.homedetails_listview);
        // The text is still in the field, so the same action sends it now that a user is set.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> count(details, R.id.homedetails_listview) == before + 1);
        // A comment that was sent empties the field.
        assertEquals("", edit.getText().toString());
    }

    @Test
    public void campFiltersNarrowAndClear_rowOpensDetails_signupSendsApplyCamp() throws Exception {
        login();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.home_camp);
        CampActivity camps = next(main, CampActivity.class);
        waitFor(() -> count(camps, R.id.camp_listview) == 3);
        // Item 1 of the address filter comes after the clear entry at 0. It leaves two camps and
        // shows its name on the button.
        pick(camps, R.id.camp_address, 1);
        waitFor(() -> count(camps, R.id.camp_listview) == 2);
        assertEquals("北京", text(camps, R.id.camp_address));
        pick(camps, R.id.camp_project, 3);
        waitFor(() -> count(camps, R.id.camp_listview) == 1);
        // Item 0 clears each filter, so the list is back to three and the button label returns to
        // its default.
        pick(camps, R.id.camp_address, 0);
        pick(camps, R.id.camp_project, 0);
        waitFor(() -> count(camps, R.id.camp_listview) == 3);
        assertEquals("地区选择", text(camps, R.id.camp_address));

        row(camps, R.id.camp_listview, 1).performClick();
        CampDetailsActivity details = next(camps, CampDetailsActivity.class);
        waitFor(() -> text(details, R.id.campdetails_title).equals("上海篮球训练夏令营"));
        // The arrangement arrives as HTML with colored day headings.
        assertTrue(shadowOf((WebView) details.findViewById(R.id.campdetails_arrange)).getLastLoadDataWithBaseURL().data.contains("color:#e53935\">第1-3天"));
        click(details, R.id.campdetails_post);
        // No grade is given, since a camp signup is sent without one.
        signUp(next(details, SignupActivity.class), null);
    }

    @Test
    public void schoolListFiltersAndSignupWithGradeSendsApplySchool() throws Exception {
        login();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.home_school);
        SchoolActivity schools = next(main, SchoolActivity.class);
        // The school list uses the same list view id as the camp list.
        waitFor(() -> count(schools, R.id.camp_listview) == 3);
        pick(schools, R.id.camp_address, 3);
        waitFor(() -> count(schools, R.id.camp_listview) == 1);
        row(schools, R.id.camp_listview, 0).performClick();
        SchoolDetailsActivity details = next(schools, SchoolDetailsActivity.class);
        waitFor(() -> text(details, R.id.schooldetails_title).equals("游泳"));
        click(details, R.id.schooldetails_post);
        SignupActivity signup = next(details, SignupActivity.class);
        // Here type is an int extra, unlike the string type that the account page passes to the
        // list screens.
        assertEquals(1, signup.getIntent().getIntExtra("type", -1));
        // A grade is required for a school signup, so signUp first checks that the form is refused
        // without one.
        signUp(signup, "二级");
    }

    @Test
    public void openMatchGoesToSignupAndClosedMatchIsRefused() throws Exception {
        login();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.home_match);
        MatchListActivity matches = next(main, MatchListActivity.class);
        waitFor(() -> count(matches, R.id.matchlist_listview) == 3);
        // The closed match shows its state in the row's button text.
        assertEquals("报名结束", text(row(matches, R.id.matchlist_listview, 2), R.id.item_matchPost));

        row(matches, R.id.matchlist_listview, 2).performClick();
        MatchDetailsActivity closed = next(matches, MatchDetailsActivity.class);
        waitFor(() -> text(closed, R.id.matchdetails_post).equals("报名结束"));
        click(closed, R.id.matchdetails_post);
        assertEquals("报名已结束", ShadowToast.getTextOfLatestToast());
        // Clicking a closed match starts no screen.
        assertEquals(null, shadowOf(closed).getNextStartedActivity());

        row(matches, R.id.matchlist_listview, 0).performClick();
        MatchDetailsActivity open = next(matches, MatchDetailsActivity.class);
        waitFor(() -> text(open, R.id.matchdetails_post).equals("立即报名"));
        assertTrue(shadowOf((WebView) open.findViewById(R.id.matchdetails_details)).getLastLoadDataWithBaseURL().data.contains("color:#1e88e5\">分组"));
        click(open, R.id.matchdetails_post);
        signUp(next(open, SignupActivity.class), null);
    }

    @Test
    public void signupRefusesBlankFields_serverRefusalsShowTheirMsg() throws Exception {
        login();
        // Started directly with an int type and id "3"; the server refuses this signup.
        SignupActivity signup = start(SignupActivity.class, "type", 2, "id", "3");
        type(signup, R.id.signup_name, "张三");
        click(signup, R.id.signup_post);
        assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());
        type(signup, R.id.signup_phone, "13800000000");
        type(signup, R.id.signup_idcard, "110101201001011234");
        click(signup, R.id.signup_post);
        waitForToast("报名已结束");
        // A refused signup keeps the form open.
        assertFalse(signup.isFinishing());

        CampDetailsActivity unknown = start(CampDetailsActivity.class, "id", "99");
        waitForToast("内容不存在");
        // An unknown id hides the whole content view after the toast.
        assertEquals(View.GONE, unknown.findViewById(R.id.campdetails_allview).getVisibility());
    }

    @Test
    public void signupAddsAMessageThatOpensItsDetails_andMySignupListsShowIt() throws Exception {
        login();
        // One application of each kind is posted for the user, so the message tab has three rows.
        post(Constants.CAMPAPPLY, "realName", "李四", "phoneNum", "1", "idCard", "1", "summerId", "3", "userId", Constants.user.getId());
        post(Constants.SCHOOLAPPLY, "realName", "李四", "phoneNum", "1", "idCard", "1", "schoolId", "2", "gradeNum", "一级", "userId", Constants.user.getId());
        post(Constants.MATCHLAPPLY, "realName", "李四", "phoneNum", "1", "idCard", "1", "competId", "2", "userId", Constants.user.getId());
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_message);
        // Waits both for the message fragment to replace the tab content and for its three rows.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent) instanceof MessageFragment
                && count(main, R.id.message_listview) == 3);
        assertEquals("青少年赛事", text(row(main, R.id.message_listview, 0), R.id.item_messagetitle));
        row(main, R.id.message_listview, 2).performClick();
        // The camp message opens camp details with the summerId posted above.
        assertEquals("3", next(main, CampDetailsActivity.class).getIntent().getStringExtra("id"));

        // With the string type "1", the lists show only the user's own signups, one each.
        CampActivity myCamps = start(CampActivity.class, "type", "1");
        waitFor(() -> count(myCamps, R.id.camp_listview) == 1);
        assertEquals("北京游泳夏令营", text(row(myCamps, R.id.camp_listview, 0), R.id.itemcamp_title));
        MatchListActivity myMatches = start(MatchListActivity.class, "type", "1");
        waitFor(() -> count(myMatches, R.id.matchlist_listview) == 1);
        SchoolActivity mySchools = start(SchoolActivity.class, "type", "1");
        waitFor(() -> count(mySchools, R.id.camp_listview) == 1);
    }

    /** Fills the signup form, sends it and checks that the server's answer closes it. */
    static void signUp(SignupActivity signup, String grade) throws Exception {
        // Filled with valid values, so only the grade check can refuse the form.
        type(signup, R.id.signup_name, "张三");
        type(signup, R.id.signup_phone, "13800000000");
        type(signup, R.id.signup_idcard, "110101201001011234");
        if (grade != null) {
            click(signup, R.id.signup_post);
            assertEquals("请输入报考级别", ShadowToast.getTextOfLatestToast());
            type(signup, R.id.signup_grade, grade);
        }
        click(signup, R.id.signup_post);
        waitForToast("报名成功");
        // The screen closes once the success toast has shown.
        assertTrue(signup.isFinishing());
    }
}
