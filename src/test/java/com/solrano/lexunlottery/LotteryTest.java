/*
 * Tests the prize wheel under Robolectric against the lottery and login stubs: a draw and its
 * prize, redeeming it, a refused extra draw, reloading after login, and the record lists. Each
 * test signs in a new stub user and sets LotteryStub.DRAWS to 1. A test may swap in a single-prize
 * wheel with onlyPrize. restore destroys the wheel activity, puts back the prize list copied when
 * the test instance was created, and sets DRAWS to 3. Loading, drawing and redeeming finish
 * asynchronously, so tests wait on screen fields with LoginTests.waitFor.
 */
package com.solrano.lexunlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.clientaward.jsonbean.AwardJsonBean;
import com.solrano.clientaward.service.AwardApi;
import com.solrano.lexunlottery.view.CircleView;
import com.solrano.login.LoginTests;
import com.solrano.parts.ViewIds;
import com.solrano.sjgs.StartTest;
import com.solrano.stubs.LoginStub;
import com.solrano.stubs.LotteryStub;
import com.solrano.stubs.Stubs;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** The prize wheel from the home screen against the lottery stub: a draw, its prize, the records. */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {
    /**
     * Static so that each new test instance gets the next user id.
     */
    private static int nextUser = 31001;
    /**
     * Copied at construction, before any test changes the list, so restore can put the original
     * prizes back.
     */
    private final List<Object[]> prizes = new ArrayList<Object[]>(LotteryStub.prizes);
    /**
     * Kept so restore can pause, stop and destroy the activity.
     */
    private ActivityController<CircleActivity> wheel;
    private LoginStub.User user;

    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @Before
    public void signIn() throws Exception {
        LoginTests.reset();
        // nextUser++ is evaluated before the name, so user 31001 is named "lucky31002".
        user = LoginStub.addUser(nextUser++, "lucky" + nextUser, "pw123456", "");
        LoginTests.login(String.valueOf(user.userid), "pw123456");
        // One draw, so the button goes from 1 to 0 and a second tap is refused.
        LotteryStub.DRAWS = 1;
    }

    @After
    public void restore() {
        if (wheel != null) {
            wheel.pause().stop().destroy();
        }
        LotteryStub.prizes.clear();
        LotteryStub.prizes.addAll(prizes);
        LotteryStub.DRAWS = 3;
    }

    /** The wheel of only this prize (a second segment never drawn). */
    private static void onlyPrize(String name, int type) {
        LotteryStub.prizes.clear();
        LotteryStub.prizes.add(new Object[] {name, type, 1});
        LotteryStub.prizes.add(new Object[] {"谢谢参与", 8, 0});
    }

    private CircleActivity openWheel() throws Exception {
        Intent intent = StartTest.open("Lottery");
        wheel = Robolectric.buildActivity(CircleActivity.class, intent).setup();
        final CircleActivity screen = wheel.get();
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Also stops waiting if the screen finishes, so a failed load does not use up the
                // whole wait.
                return screen.spinning || screen.isFinishing();
            }
        });
        return screen;
    }

    /** Turns the wheel and waits for the tips dialog that shows the result. */
    private static void draw(final CircleActivity screen) throws Exception {
        screen.startButton.performClick();
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The dialog's contentView is set only once the spin ends and the result is shown.
                return screen.animTask != null && screen.animTask.contentView != null;
            }
        });
    }

    @Test
    public void theWheelDrawsShowsThePrizeAndRedeemsIt() throws Exception {
        onlyPrize("100乐币", 3);
        final CircleActivity screen = openWheel();
        assertEquals("开始抽奖(1次)", screen.startButton.getText().toString());
        draw(screen);
        TextView tips = (TextView) screen.animTask.contentView.findViewById(ViewIds.lottery_tips_id_content);
        assertEquals("100乐币", tips.getText().toString());
        assertEquals("开始抽奖(0次)", screen.startButton.getText().toString());
        // The same map is read again after redeeming, so the stub must update this entry in place
        // for status to become 1.
        final Map<String, Object> log = LotteryStub.logs.get(LotteryStub.logs.size() - 1);
        assertEquals(user.userid, log.get("userid"));

        screen.animTask.contentView.findViewById(ViewIds.lottery_btn_id_receive).performClick();
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Redeeming clears animTask, which marks the end of the request.
                return screen.animTask == null;
            }
        });
        assertEquals(1, log.get("status"));
        assertEquals("领取成功：100乐币", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSpentDrawCountIsRefused() throws Exception {
        onlyPrize("谢谢参与", 8);
        CircleActivity screen = openWheel();
        draw(screen);
        // Closes the result dialog without redeeming, so that the next tap meets the spent count.
        screen.animTask.contentView.findViewById(ViewIds.lottery_btn_id_closed).performClick();
        screen.startButton.performClick();
        assertEquals("请先获取抽奖机会！", ShadowToast.getTextOfLatestToast());
        // the server keeps count too
        AwardJsonBean again = AwardApi.getAward(9, "");
        assertEquals(0, again.result);
        assertEquals("您的抽奖次数已用完", again.msg);
    }

    /** Back from the login screen with a phone number the wheel loads again, in place of the old one. */
    @Test
    public void aReloadAfterLoginReplacesTheWheel() throws Exception {
        final CircleActivity screen = openWheel();
        final CircleView first = screen.spinTask;
        ViewGroup frame = (ViewGroup) first.getParent();
        // Delivers a login-screen result, request code 1111 with a phone extra, directly to the
        // activity.
        screen.onActivityResult(1111, Activity.RESULT_OK, new Intent().putExtra("phone", "13800000000"));
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return screen.spinTask != first;
            }
        });
        // The old wheel view must be detached and the new one placed in the same frame.
        assertNull(first.getParent());
        assertSame(frame, screen.spinTask.getParent());
    }

    @Test
    public void theRecordsListTheDrawAndTheWinners() throws Exception {
        onlyPrize("充值卡50元", 2);
        CircleActivity screen = openWheel();
        draw(screen);

        screen.findViewById(ViewIds.lottery_head_id_records).performClick();
        LotteryRecordActivity mine = LoginTests.next(screen, LotteryRecordActivity.class);
        assertEquals("充值卡50元", firstRowText(mine.refreshList.getRefreshableView()));

        screen.findViewById(com.solrano.parts.R.id.lottery_btn_awardlist).performClick();
        final AwardRecordActivity winners = LoginTests.next(screen, AwardRecordActivity.class);
        String row = firstRowText(winners.refreshList.getRefreshableView());
        // The winners row shows only the first three characters of the nick, followed by ***.
        assertTrue(row, row.startsWith("恭喜" + user.nick.substring(0, 3) + "***获得充值卡50元"));
        // The merchant adapter holds one entry per stub merchant.
        assertEquals(LotteryStub.merchants.size(), winners.merchantAdapter.getCount());
    }

    /** Waits for the list's first row and returns its content text. */
    private static String firstRowText(final ListView list) throws Exception {
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The count includes headers and footers, so it must exceed them before a real row
                // exists.
                return list.getAdapter().getCount() > list.getFooterViewsCount() + list.getHeaderViewsCount();
            }
        });
        // The first data row comes right after the header views.
        int first = list.getHeaderViewsCount();
        TextView text = (TextView) list.getAdapter().getView(first, null, list)
                .findViewById(ViewIds.lottery_item_text_id_content);
        return text.getText().toString();
    }
}
