/*
 * Exercises the message service end to end against the stub message server. In the application,
 * the service is created, bound and started by hand, then driven through MsgServiceControl. A
 * second connection on the same server plays BOB and sends and reads protocol lines directly.
 * World setup runs before each test: it re-registers users and reconnects either side if an
 * earlier test dropped it, and it waits until both are online. Results are observed through four
 * channels: the app's DAOs and tables, the server's per-user received, pending and unacked
 * records, the Events listener queue, and Robolectric shadows for notifications and started
 * services. Because the service and its singletons live for the whole JVM, tests share its state,
 * and each one cleans up or tolerates what earlier tests left.
 */
package com.solrano.message.frame.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.net.ConnectivityManager;
import android.location.LocationManager;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrano.common.config.AppConfig;
import com.solrano.common.util.JsonUtils;
import com.solrano.message.frame.service.bean.QueueBean;
import com.solrano.message.frame.service.storage.DatabaseHelper;
import com.solrano.message.frame.service.storage.QueueTable;
import com.solrano.message.lexunframemessageback.ChatroomApi;
import com.solrano.message.lexunframemessageback.GroupApi;
import com.solrano.message.lexunframemessageback.PushSettingApi;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.bean.GroupCreateJsonBean;
import com.solrano.message.lexunframemessageback.bean.GroupSendBean;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.bean.MessageUser;
import com.solrano.message.lexunframemessageback.dao.ChatroomMsgDao;
import com.solrano.message.lexunframemessageback.dao.GroupMessageDao;
import com.solrano.message.lexunframemessageback.dao.MessageDao;
import com.solrano.message.lexunframemessageback.dao.MessageUserDao;
import com.solrano.message.lexunframemessageback.dao.PushSettingDao;
import com.solrano.message.lexunframemessageback.dao.SessionTable;
import com.solrano.message.lexunframeservice.control.MessageEventListener;
import com.solrano.message.lexunframeservice.control.MsgServiceControl;
import com.solrano.message.message.MessageTests;
import com.solrano.stubs.MessageStub;
import com.solrano.stubs.Stubs;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The message service against the stub message server: Alice's app runs CSolranoCommService and
 * talks to it through MsgServiceControl; Bob is a second connection speaking the protocol by hand.
 * The service is started once (its threads and the message singletons live for the JVM).
 */
@RunWith(RobolectricTestRunner.class)
public class MessageServiceTest {
    /**
     * These user ids register with the stub server in world(). ALICE is the account the app under
     * test logs in as.
     */
    static final int ALICE = 20101;
    static final int BOB = 20102;
    static final int CAROL = 20103;
    static Context ctx;
    /**
     * The service, control and peer are static so one running service and one BOB connection serve
     * every test in the class.
     */
    static CSolranoCommService service;
    static MsgServiceControl control;
    static MessageTests.Peer bob;
    /**
     * The listener is registered once, so events from every test land in the same queue.
     */
    static final Events events = new Events();

    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    /** Leaves the message singletons unbound and the service's threads stopped for later test classes. */
    @AfterClass
    public static void stopService() throws Exception {
        MessageStub.silent = false; // queueRetryRules leaves the server silent
        // Shutdown only runs if world() ever built the service. The listener is detached before
        // the service stops.
        if (service != null) {
            control.removeEventListener(events);
            control.showKeyboardIfNeeded();
            MessageTests.stop(service);
            service = null;
        }
        if (bob != null) {
            bob.close();
            bob = null;
        }
    }

    @Before
    public void world() throws Exception {
        // Reset on every test so a test that failed while the server was silent does not leave the
        // next one without replies.
        MessageStub.silent = false;
        AppConfig.userId = ALICE;
        // The app type comes from the server's record for ALICE, so the messages the app sends
        // carry the type the stub expects.
        AppConfig.appType = MessageStub.user(ALICE, "Alice").lxt;
        AppConfig.nick = "Alice";
        MessageStub.user(BOB, "Bob");
        MessageStub.user(CAROL, "Carol");
        if (service == null) {
            // an earlier test class's application may still hold the message singletons
            MessageTests.reset();
            // what the system does for the app: create the service, hand out its binder, deliver
            // the start intent MsgServiceControl sent
            ctx = RuntimeEnvironment.getApplication();
            // Only create() is run here. onStartCommand is called later with the intent the
            // control actually sent.
            service = Robolectric.buildService(CSolranoCommService.class).create().get();
            // Any bind to CSolranoCommService now receives this service's binder directly, so
            // MsgServiceControl talks to the instance built above.
            shadowOf((Application) ctx).setComponentNameAndServiceForBindService(
                    new ComponentName(ctx, CSolranoCommService.class), service.onBind(new Intent()));
            control = MsgServiceControl.getInstance(ctx);
            control.setEventListener(events);
            // The sync request is what makes the control issue the start intent picked up just
            // below.
            control.requestSync();
            Intent start = shadowOf((Application) ctx).getNextStartedService();
            while (start.getStringExtra("packagename") == null) {
                // binding records the bind intent too
                start = shadowOf((Application) ctx).getNextStartedService();
            }
            assertEquals(ctx.getPackageName(), start.getStringExtra("packagename"));
            // The start intent is delivered by hand with start id 1, which is what begins the
            // connection to the stub server.
            service.onStartCommand(start, 0, 1);
        } else if (service.userId != ALICE) {
            // Another test can leave the service logged out (userId -1, for example after
            // loginElsewhereLogsOut); checkAndRefresh brings ALICE back.
            control.checkAndRefresh();
        }
        waitFor("Alice connected", new Callable<Boolean>() {
            public Boolean call() {
                // All three must hold: the service's flag, its live socket check, and the server
                // listing ALICE as online.
                return service.socketConnected && service.isSocketConnected() && MessageStub.online.containsKey(ALICE);
            }
        });
        // The peer is recreated only if it was never made or its connection has ended.
        if (bob == null || bob.ended()) {
            bob = new MessageTests.Peer(BOB);
        }
        waitFor("Bob connected", new Callable<Boolean>() {
            public Boolean call() {
                return MessageStub.online.containsKey(BOB);
            }
        });
    }

    /** A chat message is stored, sent, confirmed and delivered; the answer reaches Alice's listener, database and session, and she confirms and reads it. */
    @Test
    public void chatMessagesTravelBothWays() throws Exception {
        // The final argument 0 marks an ordinary one-to-one message. The returned row id is the
        // key used to look the row up later.
        final Long rid = control.sendMessageId(ALICE, BOB, "Bob", "hello bob", "", AppConfig.appType, "", 0);
        assertTrue(rid > 0);
        assertEquals(ALICE, bob.await("message", "hello bob").get("senderid").getAsInt());
        waitFor("sent and confirmed", new Callable<Boolean>() {
            public Boolean call() {
                // Sendstate 1 together with an empty queue for this text means the server's
                // feedback both marked the row sent and removed the queued line.
                return new MessageDao(ctx).getMessageByRid(rid.intValue()).sendstate == 1 && queued("hello bob") == 0;
            }
        });

        bob.message(ALICE, "hello alice");
        final MessageBean in = JsonUtils.fromJson(events.await("onMessage", "hello alice"), MessageBean.class);
        // An incoming message reaches the listener with sendstate 10, and objuserid names the
        // sender.
        assertEquals(10, in.sendstate);
        assertEquals(BOB, in.objuserid);
        List<MessageBean> talk = new MessageDao(ctx).getMessageList(ALICE, BOB, 0, 10, 0);
        assertEquals("hello alice", talk.get(talk.size() - 1).content);
        assertEquals("Bob", new SessionTable(ctx).getSession(ALICE, BOB).objusernick);
        waitFor("receipt confirmed", new Callable<Boolean>() {
            public Boolean call() {
                // The service must confirm receipt to the server with a MSGCONFIRM whose keyid is
                // the incoming message's msgid.
                return sent(ALICE, "MSGCONFIRM", "\"keyid\":\"" + in.msgid + "\"");
            }
        });

        // Marking the conversation read makes the service send a read command naming BOB as the
        // sender.
        control.setUnreadState(ALICE, BOB);
        waitFor("read receipt", new Callable<Boolean>() {
            public Boolean call() {
                return sent(ALICE, "read", "\"senderid\":" + BOB);
            }
        });
    }

    /** A line the server never acknowledged stays in t_queue; when the network changes the connection is renewed and the line, older than 15 s, sent again until its feedback removes it. */
    @Test
    public void unacknowledgedLineIsResentFromQueue() throws Exception {
        // The PLUS count is recorded before the test so that a later increase shows a fresh
        // connection was made, whatever earlier tests sent.
        final int plusBefore = count(ALICE, "PLUS");
        // While the server is silent it sends no feedback, so the line stays in t_queue.
        MessageStub.silent = true;
        control.sendMessageId(ALICE, BOB, "Bob", "are you there", "", AppConfig.appType, "", 0);
        waitFor("kept in t_queue", new Callable<Boolean>() {
            public Boolean call() {
                return queued("are you there") == 1;
            }
        });
        // the line counts as written 20 s ago, older than the 15 s the service waits
        DatabaseHelper.getInstance(ctx).getWritableDatabase().execSQL("update t_queue set writetime = writetime - 20000");
        MessageStub.silent = false;
        // The receiver is invoked directly with a connectivity broadcast, standing in for the
        // system delivering one.
        new NetworkChangeReceiver(service).onReceive(ctx, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        bob.await("message", "are you there");
        waitFor("acknowledged, connection renewed", new Callable<Boolean>() {
            public Boolean call() {
                // The queue emptying proves the resend was acknowledged. The rising PLUS count
                // proves the connection was renewed.
                return queued("are you there") == 0 && count(ALICE, "PLUS") > plusBefore;
            }
        });
    }

    /** Resending: only lines older than 15 s with fewer than 10 tries go back to the send queue, each try counted; a highest count that is a multiple of 5 drops the connection. */
    @Test
    public void queueRetryRules() throws Exception {
        // Silence keeps any resent line in the queue, so the retry counts can be read back
        // afterwards.
        MessageStub.silent = true;
        QueueTable table = new QueueTable(ctx);
        // Each line gets a unique pkid, so the three rows are distinct and can be matched exactly
        // by msg.
        String old = line("old"), tired = line("tired"), fresh = line("fresh");
        table.addMessage(old);
        table.addMessage(tired);
        table.addMessage(fresh);
        SQLiteDatabase db = DatabaseHelper.getInstance(ctx).getWritableDatabase();
        // Trace of the first pass: old is 60 s old with 3 tries and is resent (becoming 4). Tired
        // is 60 s old but already has 10 tries, so it is skipped. Fresh is under 15 s and is
        // untouched at 0. The highest counted try is 3, not a multiple of 5, so the connection
        // stays.
        db.execSQL("update t_queue set writetime = writetime - 60000, retry = 3 where msg = ?", new Object[]{old});
        db.execSQL("update t_queue set writetime = writetime - 60000, retry = 10 where msg = ?", new Object[]{tired});
        // The flag is set before each call, so resendQueuedMessages has queued work to act on.
        service.hasQueuedMessages = true;
        service.resendQueuedMessages();
        assertEquals(4, retry(old));
        // retry() also returns 10 when a row is absent from the pending list, so this holds
        // whether tired was skipped or filtered out.
        assertEquals(10, retry(tired));
        assertEquals(0, retry(fresh));
        assertTrue(service.socketConnected);

        // With old at 5, the highest count on this pass is 5, a multiple of 5. The line is resent
        // as 6 and the socket is dropped.
        db.execSQL("update t_queue set retry = 5 where msg = ?", new Object[]{old});
        service.hasQueuedMessages = true;
        service.resendQueuedMessages();
        assertEquals(6, retry(old));
        assertTrue(!service.socketConnected);
        // The rows are deleted so that later tests, which resend whatever is queued, do not send
        // these lines.
        db.execSQL("delete from t_queue where msg in (?, ?, ?)", new Object[]{old, tired, fresh});
    }

    /** A room message is echoed with the server's id (marking Alice's row sent) and fanned out to Bob; Bob's reaches Alice's listener and her room table. */
    @Test
    public void roomMessageEchoesAndFansOut() throws Exception {
        // ALICE has to be in room 1 before sending a room line; the result 1 is the success code.
        assertEquals(1, ChatroomApi.getInstance(ctx).enterRoom(1).result);
        MessageStub.rooms.get(1).members.add(BOB);
        // This sends "hi room" to room 1 as ALICE; the server echoes it back with its own rid.
        control.updateMessageState(ALICE, 1, "hi room");
        final JsonObject atBob = bob.await("roomchat", "hi room");
        assertEquals(ALICE, atBob.get("userid").getAsInt());
        waitFor("own row sent", new Callable<Boolean>() {
            public Boolean call() {
                ChatroomMsgBeanAttach row = new ChatroomMsgDao(ctx).getOneByAddition(atBob.get("addition").getAsString());
                // ALICE's stored row is found by the addition the server echoed. It must carry the
                // server's rid and sendstate 2.
                return row.rid == atBob.get("rid").getAsInt() && row.sendstate == 2;
            }
        });

        JsonObject chat = new JsonObject();
        chat.addProperty("userid", BOB);
        chat.addProperty("roomid", 1);
        chat.addProperty("content", "hi alice");
        // The addition is the sender's own tag for a line, the same field used above to match
        // ALICE's echo.
        chat.addProperty("addition", "42");
        bob.send("roomchat", chat);
        ChatroomMsgBeanAttach in = JsonUtils.fromJson(events.await("onRead", "hi alice"), ChatroomMsgBeanAttach.class);
        assertEquals(BOB, in.userid);
        // BOB's line carried no nick, so the stored nick "Bob" had to be filled in from the user
        // record.
        assertEquals("Bob", new ChatroomMsgDao(ctx).getOne(in.itemno).nick);
    }

    /** File messages go out wrapped by type once uploaded: audio with size and seconds, an image without the proxy prefix, a location; a wrapped message in is stored by its type. */
    @Test
    public void fileMessagesAreWrappedAndUnwrapped() throws Exception {
        // The audio message has type 2, size 2048 and 7 seconds. It only goes out once content is
        // set to the uploaded URL and checkMessage is called.
        MessageBean audio = control.sendFileMessage("", BOB, "Bob", ALICE, "", 2048, "", 0, 0, 7, 2, 0);
        audio.content = "http://files.example/a.amr";
        assertTrue(control.checkMessage(audio, AppConfig.appType));
        // The audio wrapper carries URL;size;seconds, which here is the URL, then 2048, then 7.
        bob.await("message", "(audio/)http://files.example/a.amr;2048;7(/audio)");

        MessageBean image = control.sendFileMessage("", BOB, "Bob", ALICE, "", 900, "", 0, 0, 0, 3, 0);
        image.content = "http://img.example/showimg/?u=http%3A%2F%2Ffiles.example%2Fb.jpg";
        assertTrue(control.checkMessage(image, AppConfig.appType));
        bob.await("message", "(img/)http://files.example/b.jpg(/img)");

        MessageBean place = control.sendFileMessage("", BOB, "Bob", ALICE, "", 0, "", 0, 0, 0, 5, 0);
        // A location is sent as type 5, with a place name and map image joined by "|||" and kept
        // verbatim inside the position wrapper.
        place.content = "Bund|||http://files.example/map.png";
        assertTrue(control.checkMessage(place, AppConfig.appType));
        bob.await("message", "(position/)Bund|||http://files.example/map.png(/position)");

        // Going the other way, the audio wrapper is unpacked into msgtype 2, the bare URL,
        // filesize 4096, and the seconds stored in keep4 as the string "9".
        bob.message(ALICE, "(audio/)http://files.example/c.amr;4096;9(/audio)");
        MessageBean in = JsonUtils.fromJson(events.await("onMessage", "c.amr"), MessageBean.class);
        assertEquals(2, in.msgtype);
        assertEquals("http://files.example/c.amr", in.content);
        assertEquals(4096, in.filesize);
        assertEquals("9", in.keep4);
    }

    /** A group-send list message goes to each member (kept by the server for one not connected), with a state row per member. */
    @Test
    public void groupSendReachesEachMember() throws Exception {
        List<GroupSendBean> members = new ArrayList<GroupSendBean>();
        for (int id : new int[]{BOB, CAROL}) {
            GroupSendBean m = new GroupSendBean();
            m.userid = id;
            m.nick = id == BOB ? "Bob" : "Carol";
            members.add(m);
        }
        // A group-send list is identified by a negative id, which also serves as the other party
        // in ALICE's message list.
        int list = control.sendGroupMessage(ALICE, members, "hi both", "", AppConfig.appType, "");
        assertTrue(list < 0);
        bob.await("message", "hi both");
        waitFor("kept for Carol", new Callable<Boolean>() {
            public Boolean call() {
                // CAROL has no connection, so the server holds the line in her pending list
                // instead of delivering it.
                List<String> waiting = MessageStub.pending.get(CAROL);
                return waiting != null && waiting.toString().contains("hi both");
            }
        });
        MessageBean sentOne = new MessageDao(ctx).getMessageList(ALICE, list, 0, 1, 0).get(0);
        // The list message's row id leads to one state row per member, two here.
        assertEquals(2, new GroupMessageDao(ctx).getMessageList(sentOne.rid.intValue()).size());
    }

    /** msgconfirm: -2 marks the message failed with the server's reason; 0 counts as sent. */
    @Test
    public void msgconfirmStates() throws Exception {
        // Sending to 777 with the final argument 1 makes the server answer -2. The service stores
        // that state and the server's reason in content2.
        final Long lost = control.sendMessageId(ALICE, 777, "", "into no group", "", AppConfig.appType, "", 1);
        waitFor("failed by the server", new Callable<Boolean>() {
            public Boolean call() {
                MessageBean m = new MessageDao(ctx).getMessageByRid(lost.intValue());
                return m.sendstate == -2 && "你不在这个群里".equals(m.content2);
            }
        });

        final Long rid = control.sendMessageId(ALICE, BOB, "Bob", "state zero", "", AppConfig.appType, "", 0);
        bob.await("message", "state zero");
        // The row is first forced to -1, so seeing 1 afterwards can only come from the confirm
        // below.
        new MessageDao(ctx).updateMsgState(rid, -1, BOB);
        JsonObject confirm = new JsonObject();
        // The keyid is the receiver id times 100000000 plus the row id. For example, BOB 20102 and
        // rid 5 give 2010200000005.
        confirm.addProperty("keyid", String.valueOf(BOB * 100000000L + rid));
        confirm.addProperty("state", 0);
        MessageStub.deliver(ALICE, MessageStub.command("msgconfirm", ALICE, confirm.toString()));
        waitFor("0 counted as sent", new Callable<Boolean>() {
            public Boolean call() {
                return new MessageDao(ctx).getMessageByRid(rid.intValue()).sendstate == 1;
            }
        });
    }

    /** Server commands reach the tables and listeners: userinfo names a new session, grouprefresh and relatedelete reach the listeners, pushstatechange the push settings. */
    @Test
    public void serverCommandsReachDaosAndListeners() throws Exception {
        // CAROL is sent to with an empty nick. The session only gets "Carol" once the server's
        // userinfo arrives.
        control.sendMessageId(ALICE, CAROL, "", "who are you", "", AppConfig.appType, "", 0);
        waitFor("session named by userinfo", new Callable<Boolean>() {
            public Boolean call() {
                return "Carol".equals(new SessionTable(ctx).getSession(ALICE, CAROL).objusernick);
            }
        });

        GroupCreateJsonBean team = GroupApi.createGroup("Team", String.valueOf(BOB));
        assertEquals(1, GroupApi.setReceiveSetting(team.groupid, 2, ctx).result);
        // The listener gets userid, setting and group name joined by spaces, here "20101 2 Team".
        assertEquals(ALICE + " 2 Team", events.await("onStateChanged", "Team"));

        MessageUser related = new MessageUser();
        related.userid = 30004;
        related.mainuserid = ALICE;
        new MessageUserDao(ctx).saveUser(related);
        // The relatedelete body names the main user and the related user separated by ";". The
        // service must tell the listener and remove 30004 from ALICE's related users.
        MessageStub.deliver(ALICE, MessageStub.command("relatedelete", ALICE, ALICE + ";30004"));
        assertTrue(events.await("onSync", "30004").contains("在别处登录"));
        assertEquals(0, new MessageUserDao(ctx).getUsersByMainUserId(ALICE).size());

        // The push setting is keyed by ALICE and sender 9, and it stores flag 1 from the body.
        MessageStub.deliver(ALICE, MessageStub.command("pushstatechange", ALICE, "uid:" + ALICE + ";pushsender:9;flag:1"));
        waitFor("push setting stored", new Callable<Boolean>() {
            public Boolean call() {
                return new PushSettingDao(ctx).getSetting(ALICE, 9) != null && new PushSettingDao(ctx).getSetting(ALICE, 9).flag == 1;
            }
        });
    }

    /** A received message raises the app's notification, but not while a chat screen has turned notifications off, nor from a user Alice refuses. */
    @Test
    public void receivedMessageIsNotified() throws Exception {
        final NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // Earlier tests may have raised the notification, so it is cleared first so that a null
        // below means nothing new was posted.
        nm.cancelAll();
        // a message's notification id is the app's sid (SOLRANO_SID)
        final int id = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
                android.content.pm.PackageManager.GET_META_DATA).metaData.getInt("SOLRANO_SID");
        // With notifications turned off, a received message must still reach the listener but must
        // post nothing.
        control.setNotifyEnabled(false);
        bob.message(ALICE, "quiet please");
        events.await("onMessage", "quiet please");
        waitFor("the message handled and acknowledged", new Callable<Boolean>() {
            public Boolean call() {
                // An empty unacked entry means ALICE confirmed the message, so handling is
                // complete before the absence of a notification is checked.
                return !MessageStub.unacked.containsValue(ALICE);
            }
        });
        assertNull(shadowOf(nm).getNotification(id));
        control.setNotifyEnabled(true);
        // a user Alice refuses (the blocked list's push flag 2) still reaches her, but raises no notification
        assertEquals(1, PushSettingApi.setPushSetting(BOB, 2, "Bob", ctx).result);
        try {
            bob.message(ALICE, "let me in");
            events.await("onMessage", "let me in");
            waitFor("the message handled and acknowledged", new Callable<Boolean>() {
                public Boolean call() {
                    return !MessageStub.unacked.containsValue(ALICE);
                }
            });
            assertNull(shadowOf(nm).getNotification(id));
        } finally {
            // BOB's push flag is put back to 0 even on failure, so later messages from BOB notify
            // again.
            PushSettingApi.setPushSetting(BOB, 0, "Bob", ctx);
        }
        bob.message(ALICE, "ring ring");
        events.await("onMessage", "ring ring");
        waitFor("notified", new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(nm).getNotification(id) != null;
            }
        });
        Notification n = shadowOf(nm).getNotification(id);
        // The ticker shows the message text, and the content intent is set so that tapping opens
        // the app.
        assertEquals("ring ring", n.tickerText.toString());
        assertNotNull(n.contentIntent);
    }

    /** A location fix through the Baidu stand-in is uploaded on the next heartbeat pass; the server answers with the users near by. */
    @Test
    public void locationIsUploaded() throws Exception {
        // BOB is placed a short distance from ALICE's fix, so the server's nearby answer includes
        // him.
        MessageStub.User b = MessageStub.users.get(BOB);
        b.latitude = 31.24;
        b.longitude = 121.49;
        b.located = true;
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setAccuracy(30);
        // The fix is injected as the GPS provider's last known location, and requestLocation reads
        // it from there.
        shadowOf((LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        assertTrue(LocationHelper.getInstance(ctx).requestLocation());
        waitFor("fix taken", new Callable<Boolean>() {
            public Boolean call() {
                // The service keeps the longitude as a string, so the comparison is with "121.47".
                return "121.47".equals(service.location.longitude);
            }
        });
        // The upload happens on the heartbeat pass, so that thread is woken instead of waiting for
        // its timer.
        service.wakePlusThread();
        // The nearby-users answer reaches the listener through onTyping and lists BOB.
        assertTrue(events.await("onTyping", "\"userid\":" + BOB).contains("Bob"));
        assertEquals(31.23, MessageStub.users.get(ALICE).latitude, 1e-9);
    }

    /** Logging in elsewhere: the server sends offline, the service logs the app out and the listener hears it. */
    @Test
    public void loginElsewhereLogsOut() throws Exception {
        // A second connection as ALICE makes the server send offline to the first one.
        MessageTests.Peer elsewhere = new MessageTests.Peer(ALICE);
        assertTrue(events.await("onNotice", "别处登录").length() > 0);
        waitFor("logged out", new Callable<Boolean>() {
            public Boolean call() {
                // The logout must clear both the service's userId, to -1, and the control's user,
                // to userid 0.
                return service.userId == -1 && control.getUser().userid == 0;
            }
        });
        // This test's second ALICE connection is closed; the next world() sees userId -1 and calls
        // checkAndRefresh to bring the service back.
        elsewhere.close();
    }

    // ------------------------------------------------------------------ helpers

    /** Polls (idling the main looper) until the condition holds, for up to 30 s. */
    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // Idling the main looper runs handlers the service has posted, which would otherwise
            // never run on Robolectric's paused main thread.
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            // The condition is polled every 50 ms until the 30 s deadline, after which an
            // AssertionError names what was awaited.
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting: " + what);
    }

    /** Lines in t_queue (any age, under 10 tries) that contain text. */
    static int queued(String text) {
        int n = 0;
        // Matching is by substring, so any queued line containing the text counts.
        for (QueueBean q : new QueueTable(ctx).getPendingMessages(-60)) {
            if (q.msg.contains(text)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Returns the try count of the pending row equal to msg. If no pending row matches, it returns
     * 10, the count at which a row stops being resent.
     */
    static int retry(String msg) {
        for (QueueBean q : new QueueTable(ctx).getPendingMessages(-60)) {
            if (q.msg.equals(msg)) {
                return q.retry;
            }
        }
        return 10;
    }

    static String line(String name) {
        // A read command with an empty body. The nanoTime suffix makes each pkid, and so each
        // line, unique.
        return "{\"cmd\":\"read\",\"userid\":" + ALICE + ",\"jsonmessage\":\"{}\",\"pkid\":\"" + name + System.nanoTime() + "\"}";
    }

    /** Whether the user sent the server a line with this command whose body contains text. */
    static boolean sent(int userid, String cmd, String text) {
        // Every line the server received from this user is parsed, and a match needs both the cmd
        // and a substring of the jsonmessage string.
        List<String> lines = MessageStub.received.get(userid);
        if (lines != null) {
            for (String l : lines) {
                JsonObject o = JsonParser.parseString(l).getAsJsonObject();
                if (cmd.equals(o.get("cmd").getAsString()) && o.get("jsonmessage").getAsString().contains(text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts every line from this user with this cmd, across the whole run, since the server's
     * record is not reset.
     */
    static int count(int userid, String cmd) {
        int n = 0;
        List<String> lines = MessageStub.received.get(userid);
        if (lines != null) {
            for (String l : lines) {
                if (cmd.equals(JsonParser.parseString(l).getAsJsonObject().get("cmd").getAsString())) {
                    n++;
                }
            }
        }
        return n;
    }

    /** Keeps each event the service hands to the app's listener. */
    static class Events implements MessageEventListener {
        /**
         * Each event is stored as a pair: the kind name, then its data as one string.
         */
        final LinkedBlockingQueue<String[]> all = new LinkedBlockingQueue<String[]>();

        /** The data of the next event of this kind containing text. */
        String await(String kind, String text) throws InterruptedException {
            // The search gives up after 20 s. Events taken off the queue while searching that do
            // not match are dropped, so an event skipped here cannot be awaited later.
            long end = System.currentTimeMillis() + 20000;
            for (long left; (left = end - System.currentTimeMillis()) > 0; ) {
                String[] e = all.poll(left, TimeUnit.MILLISECONDS);
                if (e != null && e[0].equals(kind) && e[1].contains(text)) {
                    return e[1];
                }
            }
            throw new AssertionError("no " + kind + " with " + text);
        }

        public void onStateChanged(int arg1, int arg2, String data) {
            // The two ints and the data are joined with spaces, so callers match on a single
            // string.
            all.add(new String[]{"onStateChanged", arg1 + " " + arg2 + " " + data});
        }

        public void onMessage(String data) {
            all.add(new String[]{"onMessage", data});
        }

        public void onRead(String data) {
            all.add(new String[]{"onRead", data});
        }

        public void onTyping(String data) {
            all.add(new String[]{"onTyping", data});
        }

        public void onNotice(String data) {
            all.add(new String[]{"onNotice", data});
        }

        public void onSync(String data) {
            all.add(new String[]{"onSync", data});
        }

        public void onDelete(String data) {
            all.add(new String[]{"onDelete", data});
        }

        public void onError(String data) {
            all.add(new String[]{"onError", data});
        }

        public void onAlert(String data) {
            all.add(new String[]{"onAlert", data});
        }
    }
}
