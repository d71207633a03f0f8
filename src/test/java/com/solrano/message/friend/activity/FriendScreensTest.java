/*
 * Robolectric tests of the Friends entry's secondary screens, run against the shared stub servers.
 * They cover a request gated by a question, the message-receiver and friend pickers, the memo
 * name, the signature, feedback and the first-run guide. They reuse FriendListActivityTest's open,
 * openWith, befriend and confirm. Each next screen is built from the intent the previous one
 * started, and the tests then check the stub's stored values or the screen's result intent.
 * Screens that show a delayed notice and close themselves are finished through awaitClosed, which
 * advances the main looper's clock while polling.
 */
package com.solrano.message.friend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.solrano.message.friendlib.bean.FriendBean;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.friendlib.dao.FriendDao;
import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.message.MessageLodingAct;
import com.solrano.message.message.MessageTests;
import com.solrano.parts.ViewIds;
import com.solrano.stubs.FriendStub;
import com.solrano.stubs.MessageStub;
import com.solrano.stubs.Stubs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The Friends entry's other screens: the verification answer, picking receivers and friends,
 * the memo name, the signature, feedback and the guide.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendScreensTest {
    /**
     * Starts the stub servers once for the whole class.
     */
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    /**
     * Before each test this calls MessageTests.reset, then closes the friend database singleton so
     * no handle carries over from an earlier test's application.
     */
    @Before
    public void fresh() throws Exception {
        MessageTests.reset();
        com.solrano.message.friendlib.cache.FriendDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
    }

    /**
     * Takes, and removes, the intent of the next activity started through the application; callers
     * build that activity from it.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lets the screen's delayed notice and close run. */
    static void later() {
        // Advances the main looper four seconds, running everything posted with a delay up to that
        // point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /** Waits for the server's answer, then lets the screen's notice pass until it closes. */
    static void awaitClosed(final Activity screen) throws Exception {
        // Each poll first advances the clock, so the notice shown after the server answers can
        // time out and the screen can finish; isFinishing then turns true.
        MessageTests.await("the screen closed", new Callable<Boolean>() {
            public Boolean call() {
                later();
                return screen.isFinishing();
            }
        });
    }

    /**
     * Hedda asks Ivo, whose requests must answer his question: the check screen shows it, and the
     * right answer sends the request.
     */
    @Test
    public void aRequestToAUserWithAQuestionIsSentWithTheAnswer() throws Exception {
        MessageStub.user(37002, "Ivo");
        // Ivo's profile on the friend stub carries a question and its answer, which sends the
        // request through the check screen.
        FriendStub.profile(37002).question = "Favourite colour?";
        FriendStub.profile(37002).answer = "teal";
        FriendListActivity list = FriendListActivityTest.open(37001, "Hedda");
        list.findViewById(ViewIds.friend_list_title_add_friend_button).performClick();
        final FriendAddListActivity adder = Robolectric.buildActivity(FriendAddListActivity.class, next()).setup().get();
        ((EditText) adder.findViewById(ViewIds.friend_list_searching_edit_text_frame)).setText("Ivo");
        adder.findViewById(ViewIds.friend_list_start_searching_friend_with_button_button).performClick();
        MessageTests.await("Ivo found", new Callable<Boolean>() {
            public Boolean call() {
                return adder.userList.size() == 1;
            }
        });
        ListView found = (ListView) adder.findViewById(ViewIds.friend_list_add_friend_listview);
        found.getAdapter().getView(0, null, found)
                .findViewById(ViewIds.friend_list_add_friend_item_cancel_black_button_layout).performClick();
        FriendListActivityTest.confirm();
        MessageTests.await("the check screen opened", new Callable<Boolean>() {
            public Boolean call() {
                // peek leaves the intent queued, so next() below still gets it. The class-name
                // check waits for the check screen itself rather than any screen.
                Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                return i != null && FriendCheckActivity.class.getName().equals(i.getComponent().getClassName());
            }
        });
        Intent intent = next();
        // friendId carries the asked user's id; 0 is the default if the extra is missing.
        assertEquals(37002, intent.getIntExtra("friendId", 0));
        FriendCheckActivity check = Robolectric.buildActivity(FriendCheckActivity.class, intent).setup().get();
        assertEquals("Favourite colour?", ((android.widget.TextView) check.findViewById(ViewIds.friend_check_question_text))
                .getText().toString());
        // The matching answer is typed before the answer button is pressed.
        check.answerEdit.setText("teal");
        check.findViewById(ViewIds.friend_check_answer_btn).performClick();
        MessageTests.await("the request sent", new Callable<Boolean>() {
            public Boolean call() {
                // Any recorded request from Hedda to Ivo counts, wherever it sits in the list.
                for (int[] r : FriendStub.requests) {
                    if (r[1] == 37001 && r[2] == 37002) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /** Opens the friend list with these friends loaded into the local store. */
    static FriendListActivity withFriends(int me, String nick, int... others) throws Exception {
        // Befriends each one on the server first; openWith then waits until the list shows exactly
        // as many friends as were given.
        for (int other : others) {
            FriendListActivityTest.befriend(me, other);
        }
        return FriendListActivityTest.openWith(me, nick, others.length);
    }

    /** Karl, writing a message, picks his friend Lena as its receiver on the pick screen. */
    @Test
    public void aPickedFriendIsReturnedAsTheMessagesReceiver() throws Exception {
        MessageStub.user(37012, "Lena");
        FriendListActivity list = withFriends(37011, "Karl", 37012);
        // startFriendSendMsg starts the pick screen from the list; its intent is taken and the
        // screen built.
        ActivityLauncher.startFriendSendMsg(list);
        Intent intent = next();
        final FriendSendMsgActivity pick = Robolectric.buildActivity(FriendSendMsgActivity.class, intent).setup().get();
        MessageTests.await("Lena listed", new Callable<Boolean>() {
            public Boolean call() {
                return pick.friendAdapter != null && pick.friendList.size() == 1;
            }
        });
        ListView rows = (ListView) pick.findViewById(ViewIds.friend_listView);
        // Tapping Lena's row checks her, and the add button then finishes the screen with the
        // picked list.
        pick.friendAdapter.getView(0, null, rows).findViewById(ViewIds.friend_list_item_layout).performClick();
        pick.findViewById(ViewIds.friend_send_message_add_btn_layout).performClick();
        ShadowActivity shadow = shadowOf(pick);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        @SuppressWarnings("unchecked")
        List<UserBean> receivers = (List<UserBean>) shadow.getResultIntent().getSerializableExtra("RECEIVERS");
        assertEquals(1, receivers.size());
        assertEquals(37012, receivers.get(0).friuserid);
    }

    /** Mara checks her friend Nils on the friend picker and confirms: he comes back as @37022. */
    @Test
    public void theFriendPickerReturnsTheCheckedFriend() throws Exception {
        MessageStub.user(37022, "Nils");
        FriendListActivity list = withFriends(37021, "Mara", 37022);
        // nothing in the app opens the picker; it is opened as a caller would, for its result
        final FriendListActivityNew pick = Robolectric.buildActivity(FriendListActivityNew.class,
                new Intent(list, FriendListActivityNew.class)).setup().get();
        MessageTests.await("Nils listed", new Callable<Boolean>() {
            public Boolean call() {
                return pick.friendAdapter != null && pick.friends.size() == 1;
            }
        });
        // A throwaway FrameLayout serves as the row's parent; the click only needs the row's view.
        pick.friendAdapter.getView(0, null, new android.widget.FrameLayout(pick)).findViewById(ViewIds.friend_list_item_layout).performClick();
        // On this screen the title's add button confirms the picks.
        pick.findViewById(ViewIds.friend_list_title_add_friend_button).performClick();
        ShadowActivity shadow = shadowOf(pick);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result is the picked ids as text, each preceded by @: one friend, 37022, gives
        // "@37022".
        assertEquals("@37022", shadow.getResultIntent().getStringExtra("userids"));
    }

    /** Olga gives her friend Pete the memo name "Petey": the server keeps it, and so does her list. */
    @Test
    public void aMemoNameIsSavedOnTheServerAndInTheList() throws Exception {
        MessageStub.user(37032, "Pete");
        FriendListActivity list = withFriends(37031, "Olga", 37032);
        // With one friend, row 0 is Pete. His item number, id and current memo name become the
        // screen's extras.
        FriendBean pete = (FriendBean) list.friends.get(0);
        // nothing in the app opens this screen; its extras are the ones it reads
        Intent intent = new Intent(list, FriendPaperChangeNoteActiviy.class);
        intent.putExtra("USER_ITEM_NO", pete.itemno);
        intent.putExtra("FRIEND_ID", pete.friuserid);
        intent.putExtra("USER_NOTE_NAME", pete.memonick);
        FriendPaperChangeNoteActiviy note = Robolectric.buildActivity(FriendPaperChangeNoteActiviy.class, intent)
                .setup().get();
        note.noteEdit.setText("Petey");
        note.findViewById(ViewIds.friend_paper_change_note_name_btn).performClick();
        // The first wait checks the stub's friend entry under Olga; the second reads the local
        // FriendDao copy fresh on every poll.
        MessageTests.await("the memo name saved", new Callable<Boolean>() {
            public Boolean call() {
                return "Petey".equals(FriendStub.friendsOf(37031).get(37032).memonick);
            }
        });
        MessageTests.await("the memo name in the list", new Callable<Boolean>() {
            public Boolean call() {
                List<UserBean> mine = new FriendDao(RuntimeEnvironment.getApplication()).getAllFriends(37031);
                return "Petey".equals(((FriendBean) mine.get(0)).memonick);
            }
        });
        // The screen is let close only after both values are confirmed.
        awaitClosed(note);
    }

    /** Quirin changes his signature: the server keeps the new one. */
    @Test
    public void aNewSignatureIsSaved() throws Exception {
        MessageTests.login(37041, "Quirin");
        // The signature starts as "old words" on the server and in SIGN_NAME, so a changed value
        // can only come from the edit.
        FriendStub.profile(37041).signname = "old words";
        FriendListActivity list = FriendListActivityTest.open(37041, "Quirin");
        Intent intent = new Intent(list, MinePaperChangeSignActiviy.class);
        intent.putExtra("USER_ID", 37041);
        intent.putExtra("SIGN_NAME", "old words");
        MinePaperChangeSignActiviy sign = Robolectric.buildActivity(MinePaperChangeSignActiviy.class, intent)
                .setup().get();
        sign.signEdit.setText("new words");
        sign.findViewById(ViewIds.mine_paper_change_sign_btn).performClick();
        MessageTests.await("the signature saved", new Callable<Boolean>() {
            public Boolean call() {
                return "new words".equals(FriendStub.profile(37041).signname);
            }
        });
        awaitClosed(sign);
    }

    /** Rosa sends feedback: the feedback page receives her text. */
    @Test
    public void feedbackReachesTheServer() throws Exception {
        FriendListActivityTest.open(37051, "Rosa");
        MineSuggestionActivity suggest = Robolectric.buildActivity(MineSuggestionActivity.class,
                com.solrano.sjgs.StartTest.open("Feedback")).setup().get();
        // The text is padded with spaces, and the check only asks that the stored feedback
        // contains the inner words. It therefore holds whether or not they are trimmed.
        suggest.contentEdit.setText("  More colours & bigger letters  ");
        suggest.findViewById(ViewIds.mine_set_suggestion_submit_btn).performClick();
        MessageTests.await("the feedback received", new Callable<Boolean>() {
            public Boolean call() {
                return FriendStub.feedback.contains("More colours & bigger letters");
            }
        });
        awaitClosed(suggest);
    }

    /**
     * The loading screen opens the guide on a first run; its last page shows the button to the
     * main screen, which closes the guide.
     */
    @Test
    public void theGuideOpensOnceAndItsLastPageLeadsOn() throws Exception {
        // Built without an intent. On a first run it starts the guide and finishes itself.
        MessageLodingAct loading = Robolectric.buildActivity(MessageLodingAct.class).setup().get();
        MessageTests.await("the guide opened", new Callable<Boolean>() {
            public Boolean call() {
                // peek keeps the intent queued for next() below.
                Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                return i != null && GuaidingActivity.class.getName().equals(i.getComponent().getClassName());
            }
        });
        assertTrue(loading.isFinishing());
        GuaidingActivity guide = Robolectric.buildActivity(GuaidingActivity.class, next()).setup().get();
        View toMain = guide.findViewById(ViewIds.guaiding_gallery_to_main_btn);
        // Clicking the fourth page's tag and then letting delayed work run must leave the to-main
        // button visible.
        guide.findViewById(ViewIds.guiding_gallery_img_tag_4).performClick();
        later();
        assertEquals(View.VISIBLE, toMain.getVisibility());
        // Pressing the to-main button closes the guide.
        toMain.performClick();
        assertTrue(guide.isFinishing());
    }
}
