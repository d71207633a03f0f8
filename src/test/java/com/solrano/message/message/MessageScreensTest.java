/*
 * Drives the private-message screens under Robolectric against servers started once by
 * Stubs.start(), with MessageTests.reset() run before each test. Most tests begin in messages(),
 * which signs a user in, opens the conversation list, waits until MessageStub shows that user
 * online and then hands every queued service start to CSolranoCommService by hand. Screens are
 * then chained the way a user moves through them: a click queues an Intent, next() pops it from
 * the shadow application, and Robolectric builds the target activity from that Intent. Results
 * that arrive later are awaited with MessageTests.await polling a condition, and work posted to
 * the main thread is run by idling the main looper.
 */
package com.solrano.message.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrano.message.frame.service.CSolranoCommService;
import com.solrano.message.friend.activity.GuaidingActivity;
import com.solrano.message.launcher.MessageSettings;
import com.solrano.message.lexunframeservice.control.RouteNames;
import com.solrano.message.lexunframemessageback.bean.GroupSendMessageBean;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.bean.MessageUser;
import com.solrano.message.lexunframemessageback.dao.GroupMessageDao;
import com.solrano.message.lexunframemessageback.dao.MessageDao;
import com.solrano.message.lexunframemessageback.dao.MessageUserDao;
import com.solrano.message.lexunframemessageback.dao.TopicPushDao;
import com.solrano.message.view.AutoDismissDialog;
import com.solrano.parts.ViewIds;
import com.solrano.sjgs.StartTest;
import com.solrano.stubs.MessageStub;
import com.solrano.stubs.Stubs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

/** The private-message sub-screens, each reached the way the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {
    @BeforeClass
    public static void servers() throws Exception {
        // Runs once for the whole class, so every test talks to the same servers and relies on
        // fresh() to clear state between tests.
        Stubs.start();
    }

    @Before
    public void fresh() throws Exception {
        MessageTests.reset();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static Intent next() {
        // Pops the oldest activity start recorded by the shadow application and returns null once
        // none are queued, so each call gets the screen opened by the preceding click.
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Signs in, starts the service and opens the Messages entry once the user is online; the
     * service gets the start the screens asked for (this app's package and sid), as the system
     * would deliver it.
     */
    static MessageConversationList messages(final int me) throws Exception {
        MessageTests.login(me, "User" + me);
        CSolranoCommService service = MessageTests.service();
        MessageConversationList list = Robolectric.buildActivity(MessageConversationList.class,
                StartTest.open("Messages")).setup().get();
        // Waiting for the stub to mark the user online ensures the service starts issued during
        // sign-in have been queued before the loop below drains them.
        MessageTests.await("signed in", new Callable<Boolean>() {
            public Boolean call() {
                return MessageStub.online.containsKey(me);
            }
        });
        // Robolectric only records service starts, so each queued start is delivered to the one
        // service instance; the loop stops when getNextStartedService returns null.
        for (Intent start; (start = shadowOf(app()).getNextStartedService()) != null; ) {
            service.onStartCommand(start, 0, 1);
        }
        return list;
    }

    /** A topic the service fetches lands in the push conversation; opening it lists the topic, whose row opens it. */
    @Test
    public void pushedTopicsAreListedAndOpen() throws Exception {
        JsonObject topic = new JsonObject();
        topic.addProperty("id", 901);
        topic.addProperty("sid", 12);
        topic.addProperty("typeid", 1);
        topic.addProperty("topictitle", "Flash guide");
        topic.addProperty("content", "4321");
        // MessageStub.topicPushes is static and shared across tests, so the finally block below
        // removes this topic again.
        MessageStub.topicPushes.add(topic);
        try {
            messages(23091);
            // the service polls the topic pushes when its 20 s timer fires
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
            MessageTests.await("the topic stored", new Callable<Boolean>() {
                public Boolean call() {
                    return new TopicPushDao(app()).getTopicPushListBySid(12) != null;
                }
            });
            // A second list is built because the first was created before the topic was stored and
            // would not show the push conversation.
            final MessageConversationList list = Robolectric.buildActivity(MessageConversationList.class,
                    StartTest.open("Messages")).setup().get();
            MessageTests.await("the push conversation", new Callable<Boolean>() {
                public Boolean call() {
                    return list.conversations.size() == 1;
                }
            });
            assertEquals(1234567890, list.conversations.get(0).mSessionBean.objuserid);
            ListView view = (ListView) list.findViewById(ViewIds.message_listView_id);
            view.performItemClick(null, 1, 1);
            // The row click queued an activity start; building PushtopicListAct from it checks
            // that the topic list screen received the fetched topic.
            PushtopicListAct topics = Robolectric.buildActivity(PushtopicListAct.class, next()).setup().get();
            assertEquals("Flash guide", topics.topics.get(0).topictitle);
            ListView rows = (ListView) topics.findViewById(ViewIds.push_list);
            rows.performItemClick(null, 0, 0);
            Intent open = next();
            // The detail screen is reached by an action made of RouteNames.topicDetailPrefix plus
            // this app's package, and the topicid extra carries the topic's content value, 4321
            // here.
            assertEquals(RouteNames.topicDetailPrefix + app().getPackageName(), open.getAction());
            assertEquals(4321, open.getIntExtra("topicid", 0));
        } finally {
            MessageStub.topicPushes.remove(topic);
        }
    }

    /** The list's footer opens the blocked users; a user added there is refused, then let through with tips. */
    @Test
    public void blockedUsersAddedAndTheirPushOptionChanged() throws Exception {
        MessageStub.user(23102, "Rex");
        MessageConversationList list = messages(23101);
        list.unreceiveFooter.findViewById(ViewIds.message_add_unreceiver_view_id).performClick();
        // The Intent is kept so that a fresh blocked-users screen can be built from it later and
        // reload its list.
        Intent blockedList = next();
        MessageUnreceiveActivity blocked = Robolectric.buildActivity(MessageUnreceiveActivity.class, blockedList)
                .setup().get();
        blocked.findViewById(ViewIds.message_add_user_id).performClick();
        final MessageAddUnreceiveActivity add = Robolectric.buildActivity(MessageAddUnreceiveActivity.class, next())
                .setup().get();
        add.userIdInput.setText("23102");
        add.findViewById(ViewIds.message_add_new_id).performClick();
        // The add screen finishes once the server call succeeds, which is the signal that the user
        // was stored.
        MessageTests.await("the user refused", new Callable<Boolean>() {
            public Boolean call() {
                return add.isFinishing();
            }
        });
        // MessageStub keeps push settings per owner and per blocked user; after the add, the entry
        // for 23101 → 23102 must be 2.
        assertEquals(2, (int) MessageStub.pushSettings.get(23101).get(23102));
        // Rebuilding the screen from the same Intent makes it fetch the settings again, so the new
        // user shows as its single row.
        final MessageUnreceiveActivity again = Robolectric.buildActivity(MessageUnreceiveActivity.class, blockedList)
                .setup().get();
        MessageTests.await("the user listed", new Callable<Boolean>() {
            public Boolean call() {
                return again.pushSettings.size() == 1;
            }
        });
        ListView rows = (ListView) again.findViewById(ViewIds.message_listView_id);
        // getView with a null convertView inflates a fresh row for position 0, whose button opens
        // the dialog holding the tips option.
        View row = again.blockListAdapter.getView(0, null, rows);
        row.findViewById(ViewIds.message_unreceive_id).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.message_modify_tips_id).performClick();
        // The wait needs both the stored setting back at 0 and an AutoDismissDialog as the latest
        // dialog, so it passes only once the change is saved and confirmed to the user.
        MessageTests.await("the user received again", new Callable<Boolean>() {
            public Boolean call() {
                return MessageStub.pushSettings.get(23101).get(23102) == 0
                        && ShadowDialog.getLatestDialog() instanceof AutoDismissDialog;
            }
        });
    }

    /** A new message to two ids is a mass send; the title button shows its members, who can be cleared. */
    @Test
    public void massSendShowsItsMembersAndClears() throws Exception {
        MessageStub.user(23112, "Sam");
        MessageStub.user(23113, "Tia");
        final MessageDetailActivity chat = massSend(23111, "hello both");
        chat.findViewById(ViewIds.message_look_contact_id).performClick();
        final MessageGroupChatAct members = Robolectric.buildActivity(MessageGroupChatAct.class, next()).setup().get();
        // With me = 23111 the two receivers are 23112 and 23113, so the members adapter must hold
        // exactly those 2.
        assertEquals(2, members.sendGroupsAdapter.getCount());
        members.findViewById(ViewIds.message_btn_delete_messages_id).performClick();
        // Clearing asks for confirmation; the shared confirm() helper accepts the latest dialog.
        MessageConversationListTest.confirm();
        MessageTests.await("the mass send cleared", new Callable<Boolean>() {
            public Boolean call() {
                // Passes once no stored messages remain for the user under the group's id and the
                // chat has set pendingCheck.
                return new MessageDao(app()).queryMessageList(23111, members.groupChatId, 0).isEmpty()
                        && chat.pendingCheck;
            }
        });
    }

    /** Sends text from a new message to two ids and returns the chat once it is a mass send. */
    static MessageDetailActivity massSend(int me, String text) throws Exception {
        MessageConversationList list = messages(me);
        list.findViewById(ViewIds.solrano_pmsg_head_write_msg_btn_id).performClick();
        final MessageDetailActivity chat = Robolectric.buildActivity(MessageDetailActivity.class, next()).setup().get();
        // The receivers are the next two ids after the sender, comma separated: for me = 23121 the
        // box holds "23122,23123".
        chat.contactInput.setText((me + 1) + "," + (me + 2));
        // No real focus change happens here, so the focus-loss listener is called directly to make
        // the chat read the receiver box.
        chat.contactInput.getOnFocusChangeListener().onFocusChange(chat.contactInput, false);
        chat.editor.setText(text);
        chat.findViewById(ViewIds.message_btn_send_id).performClick();
        MessageTests.await("the mass send stored", new Callable<Boolean>() {
            public Boolean call() {
                // A negative receiverId marks the chat as a mass send, and a non-empty messageList
                // shows the text was stored.
                return chat.receiverId < 0 && !chat.messageList.isEmpty();
            }
        });
        return chat;
    }

    /** A picture picked in a new message before any receiver is entered is not sent; the receiver box stays. */
    @Test
    public void pictureBeforeAReceiverKeepsTheNewMessage() throws Exception {
        MessageConversationList list = messages(23171);
        list.findViewById(ViewIds.solrano_pmsg_head_write_msg_btn_id).performClick();
        MessageDetailActivity chat = Robolectric.buildActivity(MessageDetailActivity.class, next()).setup().get();
        MessageDetailActivityTest.pickPhoto(chat, "early.jpg", 40, 30);
        // Running posted main-thread work first lets any reaction to the picked photo happen
        // before the asserts check that the chat is still a new message.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chat.newMessage);
        assertEquals(View.VISIBLE, chat.contactInput.getVisibility());
    }

    /**
     * A mass send's row opens its status, one line per recipient; a recipient whose copy failed
     * gets a resend button, which a text copy only hides (text is not resent from here). A failed
     * line drawn into a refused line's row keeps none of the refusal text.
     */
    @Test
    public void massSendStatusAndResend() throws Exception {
        MessageStub.user(23122, "Uma");
        MessageStub.user(23123, "Vic");
        // The peer connects as user 23122 so the test can wait for Uma's copy to arrive; close()
        // in the finally block disconnects it.
        MessageTests.Peer uma = new MessageTests.Peer(23122);
        try {
            MessageDetailActivity chat = massSend(23121, "status check");
            uma.await("message", "status check");
            // The sent text is the last entry of messageList, and its rid is the key both the
            // status screen and GroupMessageDao use.
            final MessageBean sent = chat.messageList.get(chat.messageList.size() - 1);
            ListView rows = (ListView) chat.findViewById(ViewIds.message_listView_id);
            View row = chat.messageAdapter.getView(chat.messageList.size() - 1, null, rows);
            row.findViewById(ViewIds.message_detail_read_status).performClick();
            Intent status = next();
            assertEquals(sent.rid.intValue(), status.getIntExtra("MESSAGERID", -1));
            // Uma's copy failed to go out, as the service marks a line the socket could not write
            new GroupMessageDao(app()).updateSendState(sent.rid, 23122, -1, "");
            new GroupMessageDao(app()).updateSendState(sent.rid, 23123, -2, "");
            MessageGroupChatStatusAct screen = Robolectric.buildActivity(MessageGroupChatStatusAct.class, status)
                    .setup().get();
            assertEquals(2, screen.messageStatuses.size());
            // The order of the two status lines is not fixed, so the failed line's index is found
            // from its userid: 0 if Uma is first, otherwise 1, and the refused line is the other
            // one.
            int failed = screen.messageStatuses.get(0).userid == 23122 ? 0 : 1;
            ListView list = (ListView) screen.findViewById(ViewIds.message_list_see_send_status_id);
            View refusedRow = screen.statusAdapter.getView(1 - failed, null, list);
            // The refused row is drawn first and then passed as convertView for the failed line,
            // so the assert checks that a recycled row does not keep the refusal text.
            TextView failText = (TextView) screen.statusAdapter.getView(failed, refusedRow, list)
                    .findViewById(ViewIds.message_send_group_ico_fail);
            assertEquals("", failText.getText().toString());
            // A fresh row is inflated for the resend check so it does not depend on the recycled
            // row's state.
            View resend = screen.statusAdapter.getView(failed, null, list).findViewById(ViewIds.message_send_groups_resend_id);
            assertEquals(View.VISIBLE, resend.getVisibility());
            resend.performClick();
            // The copy here is text, so the click only hides the button and sends nothing.
            assertEquals(View.GONE, resend.getVisibility());
        } finally {
            uma.close();
        }
    }

    /** A picture sent in a chat opens full screen from its row. */
    @Test
    public void sentPictureOpensInTheViewer() throws Exception {
        MessageTests.Peer bob = new MessageTests.Peer(23132);
        try {
            MessageDetailActivity chat = MessageDetailActivityTest.openChat(23131, bob, "a photo please");
            MessageDetailActivityTest.pickPhoto(chat, "lake.jpg", 60, 40);
            // Waits until Bob receives a message whose content contains the picture marker, so the
            // picture row is the last entry.
            bob.await("message", "(img/)");
            int last = chat.messageList.size() - 1;
            ListView rows = (ListView) chat.findViewById(ViewIds.message_listView_id);
            chat.messageAdapter.getView(last, null, rows).findViewById(ViewIds.message_detail_body).performClick();
            Intent view = next();
            assertEquals(PictureActivity.class.getName(), view.getComponent().getClassName());
            PictureActivity viewer = Robolectric.buildActivity(PictureActivity.class, view).setup().get();
            ImageView image = (ImageView) viewer.findViewById(ViewIds.pictureImageView);
            Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
            // The photo was picked at 60×40, so a width of 60 shows the viewer loaded the sent
            // file rather than some other image.
            assertEquals(60, shown.getWidth());
        } finally {
            bob.close();
        }
    }

    /** The location button opens the map at the phone's fix; sending returns a snapshot that goes out as a location. */
    @Test
    public void pickedLocationIsSentWithItsSnapshot() throws Exception {
        MessageTests.Peer bob = new MessageTests.Peer(23142);
        try {
            MessageDetailActivity chat = MessageDetailActivityTest.openChat(23141, bob, "where are you");
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(31.25);
            here.setLongitude(121.5);
            // The last known GPS fix is set before the location button is pressed, so the map
            // opens at these coordinates.
            shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                    .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
            chat.findViewById(ViewIds.message_btn_attachment_id).performClick();
            chat.findViewById(ViewIds.viewpagerLayout).findViewById(ViewIds.message_upload_map).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The map is opened for a result, so the Intent is taken from the chat's shadow;
            // receiveResult below needs that same Intent to match the request.
            Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
            // Coordinates travel as integer micro-degrees: 31.25 × 1,000,000 = 31,250,000, and the
            // longitude 121.5 becomes 121,500,000.
            assertEquals(31250000, pick.getIntExtra("latitude", 0));
            LocationOverlayAct map = Robolectric.buildActivity(LocationOverlayAct.class, pick).setup().get();
            map.findViewById(ViewIds.location_send).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent result = shadowOf(map).getResultIntent();
            // The snapshot must be written to a non-empty file whose path comes back in map_path.
            assertTrue(new File(result.getStringExtra("map_path")).length() > 0);
            shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, result);
            JsonObject got = bob.await("message", "31250000");
            // The peer's message carries both coordinates: the latitude 31250000 it was waited on,
            // and the longitude after the three-bar separator.
            assertTrue(got.get("content").getAsString().contains("|||121500000"));
        } finally {
            bob.close();
        }
    }

    /** The settings entry flips the push switch it shows and opens the quiet-hours screen, whose start time is saved. */
    @Test
    public void settingsAndQuietHours() throws Exception {
        messages(23151);
        String pkg = app().getPackageName();
        MessageSettingActNew settings = Robolectric.buildActivity(MessageSettingActNew.class,
                StartTest.open("Message settings")).setup().get();
        int sound = MessageSettings.isWithShound(app(), pkg);
        settings.findViewById(ViewIds.luntan_set_xxts_btn_syts_id).performClick();
        // The sound setting reads 0 or 1, so one click must turn it into 1 − its old value,
        // whichever it started at.
        assertEquals(1 - sound, MessageSettings.isWithShound(app(), pkg));
        settings.findViewById(ViewIds.luntan_set_xxts_btn_szsjd_id).performClick();
        MessageRemindTimeSetAct quiet = Robolectric.buildActivity(MessageRemindTimeSetAct.class, next()).setup().get();
        // The switch is clicked only when it is off, so whatever state was saved earlier the
        // screen ends with it on and isPushAllDay must read 1.
        if (quiet.switchState == 0) {
            quiet.findViewById(ViewIds.cb_switch).performClick();
        }
        assertEquals(1, MessageSettings.isPushAllDay(app(), pkg));
        quiet.findViewById(ViewIds.message_voice_main).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The dialog's positive button saves 22:30 in 24-hour form, while the screen shows it in
        // 12-hour form as 10:30 PM.
        picker.updateTime(22, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("22:30", MessageSettings.getPushOnTimeStart(app(), pkg));
        assertEquals("10:30 PM", quiet.voiceTimeText.getText().toString());
    }

    /** About shows the app's version. */
    @Test
    public void aboutShowsTheVersion() throws Exception {
        MessageAboutAct about = Robolectric.buildActivity(MessageAboutAct.class, StartTest.open("About messages"))
                .setup().get();
        // The expected text is the versionName the package manager reports for this app, so the
        // assert does not depend on a fixed version.
        String version = app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionName;
        assertEquals(version, ((TextView) about.findViewById(ViewIds.message_version_id)).getText().toString());
    }

    /** A second account signed in from the add-account screen is kept under the main user. */
    @Test
    public void secondAccountIsAdded() throws Exception {
        messages(23161);
        final MessageAddNewUserActivity add = Robolectric.buildActivity(MessageAddNewUserActivity.class,
                StartTest.open("Add message account")).setup().get();
        add.userIdInput.setText("23162");
        add.passwordInput.setText("secret62");
        add.findViewById(ViewIds.message_add_new_id).performClick();
        // The add screen finishes only after the server accepts the account, which is when it is
        // stored under the main user.
        MessageTests.await("the account added", new Callable<Boolean>() {
            public Boolean call() {
                return add.isFinishing();
            }
        });
        List<MessageUser> related = new MessageUserDao(app()).getUsersByMainUserId(23161);
        // The newest related account is the last one returned, so it must be 23162.
        assertEquals(23162, related.get(related.size() - 1).userid);
    }

    /** The loading page waits, shows the guide on a first start and closes. */
    @Test
    public void loadingPageShowsTheGuideAndCloses() throws Exception {
        final MessageLodingAct loading = Robolectric.buildActivity(MessageLodingAct.class,
                StartTest.open("Messages loading")).setup().get();
        // The loading page closes by itself after its wait; the test polls isFinishing instead of
        // advancing a clock.
        MessageTests.await("the loading page closed", new Callable<Boolean>() {
            public Boolean call() {
                return loading.isFinishing();
            }
        });
        assertEquals(GuaidingActivity.class.getName(), next().getComponent().getClassName());
    }
}
