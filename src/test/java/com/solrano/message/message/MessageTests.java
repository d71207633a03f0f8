/*
 * Gives the message and chat-room tests a clean, signed-in setup and ways to wait on the message
 * service's threads. reset clears what earlier tests left behind, in this order: it stops every
 * service recorded since the last reset, polls all thread stacks until no background load is
 * running, and then nulls the static single-instance and database fields by reflection. reset
 * stops only the services recorded since the last reset, so running it before login and service
 * leaves just the current test's service alive. Both await methods poll a condition while idling
 * the main looper, so work that the service's threads post there gets delivered. Peer opens a raw
 * socket to the stub, and a daemon reader thread acknowledges each pushed line and queues it for
 * Peer.await.
 */
package com.solrano.message.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrano.login.utils.PreferenceUtil;
import com.solrano.message.frame.service.CSolranoCommService;
import com.solrano.message.lexunframeservice.control.DataPaths;
import com.solrano.message.record.AudioRecordManager;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.ViewIds;
import com.solrano.stubs.MessageStub;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * What the message and chat-room tests share: a signed-in user, the message service running in
 * this process and bound as the app binds it, another user talking to the stub by hand, and
 * waiting for the service's threads.
 */
public class MessageTests {
    /** Classes whose static single instances belong to one test's application. */
    private static final String[] SINGLETONS = {
            "com.solrano.message.lexunframeservice.control.MsgServiceControl",
            "com.solrano.message.lexunframeservice.control.MsgCallbackManager",
            "com.solrano.message.lexunframemessageback.dao.DatabaseManager",
            "com.solrano.message.lexunframemessageback.TaskExecutor",
            "com.solrano.message.lexunframemessageback.MessageManager",
            "com.solrano.message.lexunframemessageback.NotificationHelper",
            "com.solrano.message.lexunframemessageback.ChatroomApi",
            "com.solrano.message.frame.service.MessageDispatcher",
            "com.solrano.message.frame.service.LocationHelper",
            "com.solrano.message.frame.service.storage.DatabaseHelper",
            "com.solrano.message.record.AudioRecordManager",
            "com.solrano.message.launcher.CameraHolder",
            "com.solrano.message.session.SessionManager"};

    /** Background loads that set MessageUtils.loadState or write the friend database. */
    private static final String[] LOADS = {
            "com.solrano.message.util.DataLoadTask",
            "com.solrano.message.friendlib.network.FriendListTask",
            "com.solrano.message.friendlib.network.FriendSyncTask"};

    /** The message services the tests started, stopped by the next reset. */
    private static final List<CSolranoCommService> SERVICES = new ArrayList<CSolranoCommService>();

    /** Drops the single instances an earlier test's application left behind. */
    public static void reset() throws Exception {
        // An earlier test's service ends its threads and connection: left running, it opened its
        // databases with that test's application and so pointed DataPaths (the friend database's
        // folder too) back at that test's folder, in the middle of this test.
        for (CSolranoCommService s : SERVICES) {
            // Each stop can throw; an exception here ends reset early, leaving the remaining
            // services running and SERVICES not cleared.
            stop(s);
        }
        // Cleared so that the next reset does not stop these services a second time.
        SERVICES.clear();
        // An earlier test's loads are let end first, and loadState starts at 0 as in a new process:
        // a 1 left over makes the friend list load its friends a second time, at the same time.
        await("the earlier test's loads to end", new Callable<Boolean>() {
            // The condition holds only when no live thread has a frame from a LOADS class anywhere
            // in its stack; await rechecks it every 50 ms and fails reset with an AssertionError
            // after 20 s.
            public Boolean call() {
                for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
                    for (StackTraceElement frame : stack) {
                        // The exact class name is compared, so frames of inner or anonymous
                        // classes of those loads (named with a $ suffix) are not matched.
                        if (Arrays.asList(LOADS).contains(frame.getClassName())) {
                            return false;
                        }
                    }
                }
                return true;
            }
        });
        MessageUtils.loadState = 0;
        DataPaths.init(RuntimeEnvironment.getApplication()); // the ended loads set their own folder
        for (String name : SINGLETONS) {
            Class<?> c;
            try {
                // The names are looked up as strings, so a class that is not on the test classpath
                // is skipped and does not fail the reset.
                c = Class.forName(name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Only static, non-final reference fields are cleared, and only those typed as the
                // class itself or as an android.database type such as an SQLiteDatabase handle;
                // final fields cannot be set this way, primitives cannot hold null, and any other
                // static state is left as it is.
                if (Modifier.isStatic(m) && !Modifier.isFinal(m) && !f.getType().isPrimitive()
                        && (f.getType() == c || f.getType().getName().startsWith("android.database"))) {
                    f.setAccessible(true);
                    // setAccessible is needed because the field may be private, and the null
                    // receiver addresses the static field.
                    f.set(null, null);
                }
            }
        }
    }

    /**
     * Destroys the service; its heartbeat thread, woken, makes one more pass (reconnecting, then
     * reading the resend queue) before it sees the stop, and is given 2 s for it. Its network
     * receiver is registered again first: an earlier test's registrations are gone, and
     * unregistering it would throw before the socket and threads are stopped.
     */
    public static void stop(CSolranoCommService service) throws Exception {
        Field receiver = CSolranoCommService.class.getDeclaredField("networkReceiver");
        receiver.setAccessible(true);
        // An empty IntentFilter matches no broadcast, so this registration only gives the later
        // unregister something to remove.
        service.registerReceiver((BroadcastReceiver) receiver.get(service), new IntentFilter());
        service.onDestroy();
        // join waits at most 2000 ms and returns quietly if the thread is still alive, so stop
        // never blocks longer than that.
        if (service.plusThread != null) {
            service.plusThread.join(2000);
        }
    }

    /** Registers the user with the stub and saves the login the way the login screen does. */
    public static MessageStub.User login(int userid, String nick) {
        // The stub's user record supplies the lxt value that is saved alongside the id and nick.
        MessageStub.User u = MessageStub.user(userid, nick);
        Application app = RuntimeEnvironment.getApplication();
        // The id is stored as a decimal string, so 42 is saved as "42".
        PreferenceUtil.putString(app, "userid", String.valueOf(userid));
        PreferenceUtil.putString(app, "lxt", u.lxt);
        PreferenceUtil.putString(app, "nick", nick);
        return u;
    }

    /** Creates the message service and lets bindService reach it, as the system would. */
    public static CSolranoCommService service() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, CSolranoCommService.class);
        // create() runs only onCreate; onStartCommand is never called on this service.
        CSolranoCommService service = Robolectric.buildService(CSolranoCommService.class, intent).create().get();
        // Recorded here so that the next reset stops it even if the test fails before cleaning up.
        SERVICES.add(service);
        // onBind is called once, so every bindService to this component in the test receives that
        // same binder object.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CSolranoCommService.class),
                service.onBind(intent));
        return service;
    }

    /**
     * Signs in me, starts the service, opens the Messages entry and has other send me text; returns
     * the conversation list once it shows that conversation.
     */
    public static MessageConversationList conversationWith(int me, Peer other, String text) throws Exception {
        // The service is created and bound before the activity is built, so a bind made while the
        // activity sets up is answered with that binder.
        service();
        Intent intent = com.solrano.sjgs.StartTest.open("Messages");
        final MessageConversationList list = Robolectric.buildActivity(MessageConversationList.class, intent)
                .setup().get();
        // Copied into a final local because the anonymous Callable can capture only final
        // variables.
        final int uid = me;
        await("signed in to the message server", new Callable<Boolean>() {
            public Boolean call() {
                return MessageStub.online.containsKey(uid);
            }
        });
        // Sent only after the sign-in wait, so the message goes to a user the stub already has
        // online.
        other.message(me, text);
        await("the conversation listed", new Callable<Boolean>() {
            public Boolean call() {
                // This checks for exactly one entry; a list that already held another conversation
                // would never equal 1, and the wait would time out.
                return list.conversations.size() == 1;
            }
        });
        return list;
    }

    /** Runs the main looper until the condition holds (20 s at most). */
    public static void await(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // Idling first lets runnables posted by the service's threads run before the condition
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            // A null result counts as false, and an exception thrown by the condition ends the
            // wait at once.
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            // With 50 ms sleeps, the 20 s wall-clock limit allows roughly 400 passes.
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Holds a chat's talk button over a second of recorded voice; then the system cancels the press. */
    public static void cancelVoicePress(Activity chat) throws Exception {
        chat.findViewById(ViewIds.message_btn_record_id).performClick();
        View talk = chat.findViewById(ViewIds.message_record_press_id);
        // The press lands at (5, 5) inside the view, with the down time and event time both at 0.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Writes 1024 bytes to the path the recorder reports, so a non-empty file is there when
        // the press ends.
        FileOutputStream voice = new FileOutputStream(AudioRecordManager.getInstance(chat).getOutputPath());
        voice.write(new byte[1024]);
        voice.close();
        // Real time passes beyond one second between the down and the cancel, and the events' own
        // times (0 and 1200 ms) also span more than a second.
        Thread.sleep(1100);
        // ACTION_CANCEL rather than ACTION_UP, which is what the system sends when it takes a
        // gesture away.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 1200, MotionEvent.ACTION_CANCEL, 5, 5, 0));
    }

    /**
     * Another user's connection to the message stub, speaking the line protocol by hand: PLUS on
     * connect, feedback for every pushed line, and the lines it receives kept in order.
     */
    public static class Peer implements Closeable {
        final int userid;
        private final Socket socket;
        private final Writer out;
        /**
         * Filled by the reader thread with every non-feedback line and drained by await.
         */
        private final LinkedBlockingQueue<JsonObject> lines = new LinkedBlockingQueue<JsonObject>();
        /**
         * Volatile because the reader thread writes it while the test thread reads it through
         * ended().
         */
        private volatile boolean ended;

        public Peer(int userid) throws IOException {
            this.userid = userid;
            // Blocks until connected and throws IOException if the stub is not listening.
            socket = new Socket("msgservice.example", MessageStub.PORT);
            out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
            Thread reader = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(),
                                StandardCharsets.UTF_8));
                        for (String line; (line = in.readLine()) != null; ) {
                            // Lines that do not start with '{' are skipped without being
                            // acknowledged.
                            if (!line.startsWith("{")) {
                                continue;
                            }
                            JsonObject o = JsonParser.parseString(line).getAsJsonObject();
                            // Feedback lines are acknowledgements and are neither answered nor
                            // queued; every other line is acknowledged before it is queued, so the
                            // stub sees it delivered even when no test reads it.
                            if (!"feedback".equals(o.get("cmd").getAsString())) {
                                // A pkid of "abc" produces {"cmd":"feedback","pkid":"abc"}.
                                write("{\"cmd\":\"feedback\",\"pkid\":\"" + o.get("pkid").getAsString() + "\"}");
                                lines.add(o);
                            }
                        }
                    } catch (IOException e) {
                        // closed
                    }
                    // Reached at end of stream or on IOException, including when close() on this
                    // side makes readLine throw.
                    ended = true;
                }
            });
            // A daemon thread, so a reader whose peer was never closed does not keep the JVM
            // running.
            reader.setDaemon(true);
            reader.start();
            JsonObject plus = new JsonObject();
            plus.addProperty("message", "plus");
            // The wire line comes out as
            // {"cmd":"PLUS","userid":…,"jsonmessage":"{\"message\":\"plus\"}","pkid":…}.
            send("PLUS", plus);
        }

        /**
         * Synchronized because the reader thread (sending feedback) and the test thread (sending
         * commands) share one writer; each line ends in CRLF and is flushed at once.
         */
        synchronized void write(String line) {
            try {
                out.write(line + "\r\n");
                out.flush();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        public void send(String cmd, JsonObject body) {
            JsonObject o = new JsonObject();
            o.addProperty("cmd", cmd);
            o.addProperty("userid", userid);
            // The body travels as a JSON string inside the envelope, not as a nested object, so a
            // receiver must parse it a second time, as await does.
            o.addProperty("jsonmessage", body.toString());
            // A fresh random pkid for every line; it is the key the receiver's feedback echoes
            // back.
            o.addProperty("pkid", UUID.randomUUID().toString());
            write(o.toString());
        }

        /** Sends a chat message to another user, worded as the app's service words it. */
        public void message(int to, String text) {
            JsonObject m = new JsonObject();
            m.addProperty("message", text);
            m.addProperty("receiverid", to);
            m.addProperty("senderid", userid);
            m.addProperty("msgrid", 1);
            // Computed in long, so a recipient of 42 gives "4200000001"; an int product would
            // overflow for any recipient id of 22 or more, since 22 × 100000000 is above
            // 2147483647.
            m.addProperty("rnd", String.valueOf(to * 100000000L + 1));
            m.addProperty("groupid", 0);
            send("MESSAGE", m);
        }

        /** The body of the next received line with this command whose body contains text. */
        public JsonObject await(String cmd, String text) throws InterruptedException {
            long end = System.currentTimeMillis() + 20000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                // Lines that are polled but do not match are discarded rather than put back, so a
                // later await cannot find them.
                JsonObject o = lines.poll(50, TimeUnit.MILLISECONDS);
                if (o != null && cmd.equals(o.get("cmd").getAsString())
                        && o.get("jsonmessage").getAsString().contains(text)) {
                    return JsonParser.parseString(o.get("jsonmessage").getAsString()).getAsJsonObject();
                }
            }
            throw new AssertionError(userid + " received no " + cmd + " with " + text);
        }

        /** True once the server closed the connection. */
        public boolean ended() {
            return ended;
        }

        @Override
        public void close() throws IOException {
            // Closing the socket makes the reader's readLine throw, which ends the reader thread
            // and sets ended.
            socket.close();
        }
    }
}
