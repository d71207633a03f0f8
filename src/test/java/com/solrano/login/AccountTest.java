/*
 * Tests the profile screen and the screens it opens for nick, signature, password and avatar,
 * against the stubbed login and upload servers. Each test starts logged out and creates its own
 * stub user, and the upload manager is released afterwards. openProfile logs in, opens the profile
 * from the login screen and waits for the server's info to show. Child screens are built by
 * LoginTests.next and their results handed back with returnTo, since Robolectric does not route
 * results between separately built activities. Each change is then checked both on the stub's user
 * record and in the client's AppConfig, preferences and profile labels.
 */
package com.solrano.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.solrano.common.config.AppConfig;
import com.solrano.login.utils.PreferenceUtil;
import com.solrano.parts.ViewIds;
import com.solrano.socketuploadfile.UploadManager;
import com.solrano.stubs.LoginStub;
import com.solrano.stubs.Stubs;
import com.solrano.stubs.UploadStub;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/** The profile screen and the screens it opens: nick and signature, password, avatar. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @Before
    public void loggedOut() throws Exception {
        LoginTests.reset();
    }

    @After
    public void release() {
        UploadManager.release();
    }

    /** Logs the user in, opens the profile from the login screen and waits for the server's info. */
    static UpdateUserinfoActivity openProfile(LoginStub.User user) throws Exception {
        // Logging in first gives the login screen the user info entry tapped below.
        LoginTests.login(String.valueOf(user.userid), user.password);
        LoginAct login = LoginTests.openLogin();
        login.findViewById(ViewIds.id_userinfo).performClick();
        final UpdateUserinfoActivity profile = LoginTests.next(login, UpdateUserinfoActivity.class);
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The wait treats a filled password label as the sign that the server's info has
                // been shown.
                return profile.passwordText.getText().length() > 0;
            }
        });
        return profile;
    }

    /**
     * Screens finish only after their background request answers, so callers wait on this before
     * returning results.
     */
    static void waitUntilFinished(final Activity screen) throws Exception {
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return screen.isFinishing();
            }
        });
    }

    /** Hands the result of the screen that the caller started last back to the caller. */
    static void returnTo(Activity caller, Activity screen) {
        // receiveResult looks up the request by this intent, so the screen must have been built
        // from the intent the caller started.
        Intent started = screen.getIntent();
        shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void profileShowsTheServersInfoAndNickAndSignatureChangesReachIt() throws Exception {
        LoginStub.User user = LoginStub.addUser(0, "旧名", "pw-6", "13911112222");
        UpdateUserinfoActivity profile = openProfile(user);
        assertEquals("13911112222", profile.phoneText.getText().toString());
        assertEquals("已设置", profile.passwordText.getText().toString());
        assertEquals(String.valueOf(user.userid), ((TextView) profile.findViewById(ViewIds.id_number)).getText().toString());

        profile.findViewById(ViewIds.solrano_login_btn_modify_nickname_id).performClick();
        ModifyUserInfoAct nick = LoginTests.next(profile, ModifyUserInfoAct.class);
        ((EditText) nick.findViewById(ViewIds.solrano_enter_nickname_id)).setText("新名");
        nick.findViewById(ViewIds.mine_paper_change_nick_btn).performClick();
        waitUntilFinished(nick);
        returnTo(profile, nick);
        // The new nick must reach the stub, the profile label, AppConfig and saved preferences
        // alike.
        assertEquals("新名", user.nick);
        assertEquals("新名", profile.nickText.getText().toString());
        assertEquals("新名", AppConfig.nick);
        assertEquals("新名", PreferenceUtil.getString(profile, "nick", ""));

        profile.findViewById(ViewIds.solrano_login_btn_modify_signature_id).performClick();
        ModifyUserInfoAct sign = LoginTests.next(profile, ModifyUserInfoAct.class);
        sign.findViewById(ViewIds.mine_paper_change_sign_btn).performClick();
        // An empty signature is refused with a toast before any request is sent.
        assertEquals("请输入签名", ShadowToast.getTextOfLatestToast());
        ((EditText) sign.findViewById(ViewIds.mine_paper_change_sign_edit_text)).setText("天天向上");
        sign.findViewById(ViewIds.mine_paper_change_sign_btn).performClick();
        waitUntilFinished(sign);
        returnTo(profile, sign);
        assertEquals("天天向上", user.memo);
        assertEquals("天天向上", profile.signatureText.getText().toString());
    }

    @Test
    public void passwordChangeReachesTheServerAndRenewsTheToken() throws Exception {
        LoginStub.User user = LoginStub.addUser(0, "改密", "pw-7", "13922223333");
        UpdateUserinfoActivity profile = openProfile(user);
        // Kept to show below that a password change issues a new token.
        String oldToken = AppConfig.appType;

        profile.findViewById(ViewIds.solrano_login_btn_modify_password_id).performClick();
        UpdatePwdAct change = LoginTests.next(profile, UpdatePwdAct.class);
        ((EditText) change.findViewById(ViewIds.et_new_pas_old_id)).setText("pw-7");
        ((EditText) change.findViewById(ViewIds.et_new_pas_new_id)).setText("pw-8");
        ((EditText) change.findViewById(ViewIds.et_new_pas_repeat_id)).setText("pw-9");
        change.findViewById(ViewIds.bt_ok).performClick();
        // A repeat that differs from the new password is refused on the client.
        assertEquals("确认密码与新密码不一致", ShadowToast.getTextOfLatestToast());

        ((EditText) change.findViewById(ViewIds.et_new_pas_repeat_id)).setText("pw-8");
        change.findViewById(ViewIds.bt_ok).performClick();
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "恭喜，密码修改成功！".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals("pw-8", user.password);
        // The client switches to the token the server issued with the new password and saves it in
        // preferences.
        assertEquals(user.lxt, AppConfig.appType);
        assertTrue(!oldToken.equals(user.lxt));
        assertEquals(user.lxt, PreferenceUtil.getString(change, "lxt", ""));
        // The screen finishes after a delay, so one simulated second is idled first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(change.isFinishing());
    }

    @Test
    public void aPickedAndCroppedAvatarIsUploaded() throws Exception {
        // A mounted card is needed for the avatar screen to handle picked images.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LoginStub.User user = LoginStub.addUser(0, "换头像", "pw-10", "");
        UpdateUserinfoActivity profile = openProfile(user);

        profile.findViewById(ViewIds.user_headpic_iv).performClick();
        ModifyHeadIconActivity head = LoginTests.next(profile, ModifyHeadIconActivity.class);
        head.findViewById(ViewIds.solrano_pic_from_gallery_id).performClick();
        Intent pick = shadowOf(head).getNextStartedActivity();
        // The gallery pick comes first, then a crop of the picked image.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(head).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(head).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop asks for 150 px output, so the returned bitmap is 150 by 150 in the "data"
        // extra.
        assertEquals(150, crop.getIntExtra("outputX", 0));
        Bitmap face = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        face.eraseColor(0xff3366cc);
        shadowOf(head).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", face));
        // The avatar screen finishes as soon as the cropped bitmap arrives, before the upload
        // completes.
        assertTrue(head.isFinishing());

        returnTo(profile, head);
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "修改头像成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Keeps the last stored file of this user; if there is none, stored stays null and the
        // next assertion throws.
        UploadStub.StoredFile stored = null;
        for (UploadStub.StoredFile f : UploadStub.files.values()) {
            if (f.userid == user.userid) {
                stored = f;
            }
        }
        assertEquals("lxface.jpg", stored.filename);
        // After a successful upload the stored file's prevpath becomes the client's face in
        // AppConfig.
        assertEquals(stored.prevpath, AppConfig.userFace);
    }
}
