/*
 * Drives the find-password and phone-binding screens through Robolectric, starting from the login
 * screen or the profile and going on to the code screen. askCode and typeCode fill in the two
 * screens that every flow shares. ShadowActivityStarted lets a test wait for a screen that opens
 * only after a background reply. Accounts, sent codes and saved passwords are read from and
 * checked against LoginStub's shared state. loggedOut does not clear that state, so each test adds
 * its own users.
 */
package com.solrano.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.common.config.AppConfig;
import com.solrano.parts.ViewIds;
import com.solrano.stubs.LoginStub;
import com.solrano.stubs.Stubs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Finding a lost password and binding a phone by a code sent to it; the service terms. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {
    @BeforeClass
    public static void servers() throws Exception {
        // Runs once before any test of the class.
        Stubs.start();
    }

    @Before
    public void loggedOut() throws Exception {
        // Every test starts logged out, with AppConfig and LoginHelper zeroed and a new
        // DatabaseManager; see LoginTests.reset.
        LoginTests.reset();
    }

    /** Types the phone on the first find-password screen and waits for the code screen it opens. */
    static FindBackPwdActivity askCode(FindBackPwd1Act first, String phone) throws Exception {
        ((EditText) first.findViewById(ViewIds.et_enter_pho_number)).setText(phone);
        first.findViewById(ViewIds.bt_get_a_code).performClick();
        // The code screen opens only after the request behind the button comes back, so the
        // started activity is polled rather than read at once.
        final ShadowActivityStarted started = new ShadowActivityStarted(first);
        LoginTests.waitFor(started);
        // The code screen is built from the exact intent that was started, so the phone it carries
        // reaches its fields.
        return LoginTests.build(FindBackPwdActivity.class, started.intent);
    }

    /**
     * Types the code and taps next without waiting, so callers wait for whatever the answer shows.
     */
    static void typeCode(FindBackPwdActivity codeScreen, String code) {
        ((EditText) codeScreen.findViewById(ViewIds.tv_enter_code)).setText(code);
        codeScreen.findViewById(ViewIds.next_one).performClick();
    }

    /** Waits until the screen has started another one. */
    static class ShadowActivityStarted implements Callable<Boolean> {
        final Activity from;
        Intent intent;

        ShadowActivityStarted(Activity from) {
            this.from = from;
        }

        public Boolean call() {
            // getNextStartedActivity removes the intent it returns, so each poll consumes one
            // start. intent keeps the latest poll's value, which is the started screen once call
            // returns true.
            intent = shadowOf(from).getNextStartedActivity();
            return intent != null;
        }
    }

    @Test
    public void aCodeSentToThePhoneResetsThePasswordOfTheChosenAccount() throws Exception {
        // Two accounts share one phone, so the code screen has to offer a choice; this first
        // account is only there to be passed over.
        LoginStub.addUser(0, "丙", "old-1", "13811110000");
        LoginStub.User chosen = LoginStub.addUser(0, "丁", "old-2", "13811110000");
        LoginAct login = LoginTests.openLogin();
        login.findViewById(ViewIds.ic_forget_ps).performClick();
        FindBackPwd1Act first = LoginTests.next(login, FindBackPwd1Act.class);
        final FindBackPwdActivity codeScreen = askCode(first, "13811110000");
        assertEquals("13811110000", codeScreen.phone);
        // The tip masks the phone: 13811110000 keeps its first five and last two digits, giving
        // 13811****00.
        assertTrue(((TextView) codeScreen.findViewById(ViewIds.tv_tips_code)).getText().toString().contains("13811****00"));

        // A wrong code brings up a dialog, and its button with id kown must be tapped before the
        // right code is typed.
        typeCode(codeScreen, "000000");
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        ShadowDialog.getLatestDialog().findViewById(ViewIds.kown).performClick();

        // LoginStub.sms maps each phone to the code sent to it.
        typeCode(codeScreen, LoginStub.sms.get("13811110000"));
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The account list appears on the code screen only once the code has been
                // accepted.
                return codeScreen.findViewById(ViewIds.id_list_user) != null;
            }
        });
        ListView accounts = (ListView) codeScreen.findViewById(ViewIds.id_list_user);
        // populateItems turns the adapter's rows into child views; without it getChildAt finds
        // none.
        shadowOf(accounts).populateItems();
        int row = 0;
        // Rows show the name followed by the userid in brackets. The chosen account's row is
        // searched for rather than assumed to be at a fixed position.
        while (!((TextView) accounts.getChildAt(row).findViewById(ViewIds.id_username)).getText().toString()
                .equals("丁(" + chosen.userid + ")")) {
            row++;
        }
        accounts.getChildAt(row).performClick();
        final NewPwdAct newPwd = LoginTests.next(codeScreen, NewPwdAct.class);
        ((EditText) newPwd.findViewById(ViewIds.et_new_pas)).setText("new-2");
        newPwd.findViewById(ViewIds.bt_ok).performClick();
        // After the new password is saved, the screen goes back to the login screen.
        ShadowActivityStarted back = new ShadowActivityStarted(newPwd);
        LoginTests.waitFor(back);
        assertEquals(LoginAct.class.getName(), back.intent.getComponent().getClassName());
        assertEquals("恭喜，密码设置成功！", ShadowToast.getTextOfLatestToast());
        // The chosen account's record in LoginStub now holds the new password.
        assertEquals("new-2", chosen.password);

        // Logging in with the new password shows it took effect.
        LoginTests.login(String.valueOf(chosen.userid), "new-2");
        assertEquals(chosen.userid, AppConfig.userId);
    }

    @Test
    public void aPhoneIsBoundFromTheProfile() throws Exception {
        // An empty phone leaves the account unbound.
        LoginStub.User user = LoginStub.addUser(0, "无手机", "pw-11", "");
        final UpdateUserinfoActivity profile = AccountTest.openProfile(user);
        assertEquals("未绑定", profile.phoneText.getText().toString());
        // Changing the password is refused with a toast while no phone is bound.
        profile.findViewById(ViewIds.solrano_login_btn_modify_password_id).performClick();
        assertEquals("请先绑定手机", ShadowToast.getTextOfLatestToast());

        profile.findViewById(ViewIds.solrano_login_btn_binding_phone_id).performClick();
        FindBackPwd1Act first = LoginTests.next(profile, FindBackPwd1Act.class);
        assertEquals("绑定手机", ((TextView) first.findViewById(ViewIds.title)).getText().toString());
        // The same code screen as in the password flow, here reached from the binding title.
        FindBackPwdActivity codeScreen = askCode(first, "13744445555");
        typeCode(codeScreen, LoginStub.sms.get("13744445555"));
        // Once the code is accepted, the code screen finishes itself. It is returned to the first
        // screen, which then finishes in turn, and that screen is returned to the profile.
        AccountTest.waitUntilFinished(codeScreen);
        AccountTest.returnTo(first, codeScreen);
        assertTrue(first.isFinishing());
        AccountTest.returnTo(profile, first);

        // Both the account's record and the profile's text show the new phone.
        assertEquals("13744445555", user.phone);
        assertEquals("13744445555", profile.phoneText.getText().toString());
        assertEquals("绑定手机号成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theServiceTermsShowTheirText() throws Exception {
        LoginAct login = LoginTests.openLogin();
        login.findViewById(ViewIds.ic_forget_ps).performClick();
        FindBackPwd1Act first = LoginTests.next(login, FindBackPwd1Act.class);
        // The link button on the first find-password screen opens the terms.
        first.findViewById(ViewIds.bt_link).performClick();
        ServiceTermsAct terms = LoginTests.next(first, ServiceTermsAct.class);
        assertTrue(((TextView) terms.findViewById(ViewIds.rule_tent)).getText().toString().startsWith("Terms of service"));
    }
}
