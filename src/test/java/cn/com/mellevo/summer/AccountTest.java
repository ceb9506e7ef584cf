/*
 * Drives the account screens through Robolectric against the stub server. It covers login,
 * registration, the account page, the real-name and guardian forms, profile edits, password
 * change, sign-out and cancellation, feedback, about and the user's comments. Most tests create an
 * account with login(), then either use it directly or reset Constants.user to log out and go
 * through the screens. Local checks show their toast at once and are asserted directly. Server
 * answers are awaited with waitFor or waitForToast until the main looper has handled the reply.
 */
package cn.com.mellevo.summer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.method.HideReturnsTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import cn.com.mellevo.summer.bean.UserBean;
import cn.com.mellevo.summer.ui.activity.AboutMeActivity;
import cn.com.mellevo.summer.ui.activity.AuthenticationActivity;
import cn.com.mellevo.summer.ui.activity.BindParentActivity;
import cn.com.mellevo.summer.ui.activity.CampActivity;
import cn.com.mellevo.summer.ui.activity.ClauseActivity;
import cn.com.mellevo.summer.ui.activity.FeedBackActvity;
import cn.com.mellevo.summer.ui.activity.HomeDetailsActivity;
import cn.com.mellevo.summer.ui.activity.MainActivity;
import cn.com.mellevo.summer.ui.activity.MatchListActivity;
import cn.com.mellevo.summer.ui.activity.MyCommentActivity;
import cn.com.mellevo.summer.ui.activity.MyDetailsActivity;
import cn.com.mellevo.summer.ui.activity.PassloadingActivity;
import cn.com.mellevo.summer.ui.activity.RegisterActivity;
import cn.com.mellevo.summer.ui.activity.SchoolActivity;
import cn.com.mellevo.summer.ui.activity.UpdatePassActivity;
import cn.com.mellevo.summer.util.Constants;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestBase {
    @Test
    public void loginRefusesBlankAndWrongPassword_showsPassword_remembersAndClears() throws Exception {
        // Creates an account with password "pw", then drops the user so the screen logs in from a
        // logged-out state.
        String account = login();
        Constants.user = new UserBean();
        PassloadingActivity loading = start(PassloadingActivity.class);
        click(loading, R.id.loading_load);
        // An empty account is refused before any request, so the toast is already there without
        // waiting.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(loading, R.id.loading_phone, account);
        type(loading, R.id.loading_pass, "wrong");
        click(loading, R.id.loading_load);
        // A wrong password needs the server's answer, so this waits for the toast.
        waitForToast("账号或密码错误");
        assertFalse(Constants.isLoging());

        ((CheckBox) loading.findViewById(R.id.loading_eyes)).setChecked(true);
        // Checking the eye box switches the password field to plain text.
        assertTrue(((EditText) loading.findViewById(R.id.loading_pass)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        ((CheckBox) loading.findViewById(R.id.loading_rember)).setChecked(true);
        // The remember box is checked before the successful login so that the pair gets stored.
        type(loading, R.id.loading_pass, "pw");
        click(loading, R.id.loading_load);
        waitFor(Constants::isLoging);
        assertEquals(account, Constants.user.getAccountNum());
        assertTrue(loading.isFinishing());

        PassloadingActivity again = start(PassloadingActivity.class);
        // A new login screen comes up with the remembered account and password filled in.
        assertEquals(account, text(again, R.id.loading_phone));
        assertEquals("pw", text(again, R.id.loading_pass));
        click(again, R.id.loading_phone_delete);
        click(again, R.id.loading_pass_delete);
        // Joined, the two texts are empty only if both delete buttons emptied their fields.
        assertEquals("", text(again, R.id.loading_phone) + text(again, R.id.loading_pass));
    }

    @Test
    public void registerRefusesMismatchAndTakenAccount_newAccountCanLogIn() throws Exception {
        String taken = login();
        PassloadingActivity loading = start(PassloadingActivity.class);
        click(loading, R.id.loading_register);
        RegisterActivity register = next(loading, RegisterActivity.class);
        type(register, R.id.register_account, taken);
        type(register, R.id.register_pass, "abc");
        type(register, R.id.register_confirm, "abd");
        click(register, R.id.register_post);
        // The mismatch is caught locally, before any request.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_confirm, "abc");
        click(register, R.id.register_post);
        // The account from login() already exists, so the server refuses it.
        waitForToast("该账号已注册");
        type(register, R.id.register_account, "new" + taken);
        click(register, R.id.register_post);
        waitForToast("注册成功");
        assertTrue(register.isFinishing());
        // Proves the new account exists by logging in directly with the password typed on the
        // screen.
        assertEquals("200", post(Constants.PASSLOADING, "accountNum", "new" + taken, "password", "abc").getString("code"));
    }

    @Test
    public void myPageSendsLoggedOutUserToLogin_thenShowsUserAndStatusAndOpensEntries() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_others);
        // The account page's views exist only once its fragment has been shown.
        waitFor(() -> main.findViewById(R.id.other_name) != null);
        assertEquals("点击登录", text(main, R.id.other_name));
        // Any entry but about sends a logged-out user to the login screen.
        click(main, R.id.other_comment);
        PassloadingActivity loading = next(main, PassloadingActivity.class);
        String account = login();
        Constants.user = new UserBean();
        type(loading, R.id.loading_phone, account);
        type(loading, R.id.loading_pass, "pw");
        click(loading, R.id.loading_load);
        // Logging in on the screen posts the event that refreshes the page. The status line comes
        // from the status request that follows, and a fresh account has done neither check.
        waitFor(() -> text(main, R.id.other_status).equals("未实名认证 | 未绑定监护人"));
        // The page shows the nickname, which for a fresh account equals its account name.
        assertEquals(account, text(main, R.id.other_name));

        // Pairs of a clicked view id and the screen it must start. other_head is not listed but
        // shares its target with other_name.
        Object[] entries = {R.id.other_name, MyDetailsActivity.class, R.id.other_comment, MyCommentActivity.class,
                R.id.other_match, MatchListActivity.class, R.id.other_school, SchoolActivity.class, R.id.other_camp, CampActivity.class,
                R.id.other_auth, AuthenticationActivity.class, R.id.other_parent, BindParentActivity.class,
                R.id.other_feedback, FeedBackActvity.class, R.id.other_about, AboutMeActivity.class};
        // i steps over the pairs. At i = 4, 6 and 8 the ids are match, school and camp, the only
        // entries that must carry type "1"; every other intent has no such extra.
        for (int i = 0; i < entries.length; i += 2) {
            click(main, (Integer) entries[i]);
            // Takes the intent off the queue, so each click is checked against the screen it
            // started.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) entries[i + 1]).getName(), intent.getComponent().getClassName());
            assertEquals(i >= 4 && i <= 8 ? "1" : null, intent.getStringExtra("type"));
        }
    }

    @Test
    public void realNameIsSentAfterConfirmAndMyPageShowsItVerified() throws Exception {
        // Logged in, with the status line already filled, so any later change comes from the form.
        MainActivity main = loggedInMyPage();
        AuthenticationActivity auth = start(AuthenticationActivity.class);
        type(auth, R.id.au_name, "张三");
        click(auth, R.id.au_post);
        // With a name but no ID number, the form is refused locally.
        assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.au_idcard, "110101201001011234");
        confirm(auth, R.id.au_post, "实名认证成功");
        // The page follows the form's success, so the first half of the status changes.
        waitFor(() -> text(main, R.id.other_status).startsWith("已实名认证"));
    }

    @Test
    public void guardianIsSentAfterConfirmAndMyPageShowsItBound() throws Exception {
        MainActivity main = loggedInMyPage();
        BindParentActivity bind = start(BindParentActivity.class);
        type(bind, R.id.bind_name, "张父");
        type(bind, R.id.bind_phone, "13800000000");
        type(bind, R.id.bind_idcard, "110101198001011234");
        click(bind, R.id.bind_post);
        // Every field except the guardian's relation is filled, so that field is the one reported.
        assertEquals("请输入监护人身份", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.bind_category, "父亲");
        confirm(bind, R.id.bind_post, "监护人绑定成功");
        // Only the second half of the status line is checked.
        waitFor(() -> text(main, R.id.other_status).endsWith("已绑定监护人"));
    }

    @Test
    public void profileSavesNicknameAndUploadsPickedHead() throws Exception {
        String account = login();
        MyDetailsActivity details = start(MyDetailsActivity.class);
        // A fresh account's nickname starts out equal to its account.
        assertEquals(account, text(details, R.id.my_account));
        assertEquals(account, text(details, R.id.my_name));
        type(details, R.id.my_name, "小明");
        // The title bar's edit button saves the nickname.
        click(details, R.id.tv_title_edit);
        waitForToast("保存成功");
        assertEquals("小明", Constants.user.getNickName());

        ImageView head = details.findViewById(R.id.my_head);
        // Kept to tell the uploaded picture apart from the one shown before.
        Drawable placeholder = head.getDrawable();
        assertNotNull(placeholder);
        click(details, R.id.my_head);
        Intent pick = shadowOf(details).getNextStartedActivity();
        // Tapping the head opens a content picker; the test answers it with a picture file from
        // the app's resources.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Drops earlier toasts so they cannot satisfy a later check.
        ShadowToast.reset();
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("src/main/res/mipmap-mdpi/ic_launcher.png"))));
        // The upload is done once the user's header URL points at the server's files.
        waitFor(() -> Constants.user.getHeaderUrl().startsWith(server.url() + "/files/"));
        waitFor(() -> head.getDrawable() instanceof BitmapDrawable && head.getDrawable() != placeholder);
        // Uploading the head must not undo the nickname saved earlier.
        assertEquals("小明", Constants.user.getNickName());
    }

    @Test
    public void passwordChangeRefusesWrongOldPassword_thenNewOneLogsIn() throws Exception {
        String account = login();
        MyDetailsActivity details = start(MyDetailsActivity.class);
        click(details, R.id.my_address_updatepass);
        UpdatePassActivity update = next(details, UpdatePassActivity.class);
        type(update, R.id.updatepass_old, "bad");
        type(update, R.id.updatepass_new, "pw2");
        type(update, R.id.updatepass_confirm, "pw2");
        click(update, R.id.updatepass_post);
        // A wrong old password is refused by the server, not locally.
        waitForToast("原密码错误");
        type(update, R.id.updatepass_old, "pw");
        click(update, R.id.updatepass_post);
        waitForToast("修改成功");
        assertTrue(update.isFinishing());
        // Logging in directly with the new password proves the change reached the server.
        assertEquals("200", post(Constants.PASSLOADING, "accountNum", account, "password", "pw2").getString("code"));
    }

    @Test
    public void signOutAndCancellationLogOutAfterConfirm_cancelledAccountCannotLogIn() throws Exception {
        MainActivity main = loggedInMyPage();
        MyDetailsActivity details = start(MyDetailsActivity.class);
        // Sign-out has no awaited toast; only the dialog and the closing screen are checked.
        confirm(details, R.id.my_signout, null);
        assertFalse(Constants.isLoging());
        assertTrue(details.isFinishing());
        // The page that is already shown follows the logout back to the login prompt.
        waitFor(() -> text(main, R.id.other_name).equals("点击登录"));

        String account = login();
        MyDetailsActivity again = start(MyDetailsActivity.class);
        // Cancellation is checked on a second, freshly logged-in account.
        confirm(again, R.id.my_salesaccount, "账号已注销");
        assertFalse(Constants.isLoging());
        // The cancelled account's login is refused with code "400".
        assertEquals("400", post(Constants.PASSLOADING, "accountNum", account, "password", "pw").getString("code"));
    }

    @Test
    public void feedbackRefusesBlankContentAndSendsRecord() throws Exception {
        login();
        FeedBackActvity feedback = start(FeedBackActvity.class);
        click(feedback, R.id.question_submit);
        // Empty feedback is refused locally, without waiting.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.question_content, "希望增加更多项目");
        type(feedback, R.id.question_qq, "12345");
        click(feedback, R.id.question_submit);
        waitForToast("感谢您的反馈");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShowsVersionAndOpensClause() throws Exception {
        AboutMeActivity about = start(AboutMeActivity.class);
        assertEquals("版本 1.0", text(about, R.id.version));
        click(about, R.id.about_yh);
        // The about_yh entry opens the clause screen with this title.
        assertEquals("考生管理办法", text(next(about, ClauseActivity.class), R.id.tv_title_name));
    }

    @Test
    public void myCommentsListTheCommentedNewsAndOpenThem() throws Exception {
        login();
        // Comments on article 2 directly as the logged-in user, so the list has exactly one row.
        post(Constants.COMMENTHOME, "articleId", "2", "content", "好", "userId", Constants.user.getId());
        MyCommentActivity comments = start(MyCommentActivity.class);
        waitFor(() -> count(comments, R.id.mycomment_gridview) == 1);
        row(comments, R.id.mycomment_gridview, 0).performClick();
        // The row passes the article id on as a string extra.
        assertEquals("2", next(comments, HomeDetailsActivity.class).getIntent().getStringExtra("id"));
    }

    /** Logs a user in and shows my page, which then follows the "loading" event. */
    static MainActivity loggedInMyPage() throws Exception {
        // Logged in directly, so the page starts out filled instead of following an event.
        login();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_others);
        // refresh() clears the status line, so non-empty text means the status reply has been
        // shown.
        waitFor(() -> main.findViewById(R.id.other_status) != null && !text(main, R.id.other_status).isEmpty());
        return main;
    }

    /** Clicks the button, confirms its dialog and waits for the toast and the screen to close. */
    static void confirm(Activity activity, int buttonId, String toast) throws Exception {
        click(activity, buttonId);
        // The button's dialog is the latest one; its dialog_confirm view is pressed directly.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        if (toast != null) {
            waitForToast(toast);
        }
        // Every confirmed action here ends by closing its screen.
        waitFor(activity::isFinishing);
    }
}
