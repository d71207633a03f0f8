/*
 * Keeps one TCP socket to the message server open for the logged-in user, as a sticky service
 * driving four daemon threads built in onCreate: receive, send, heartbeat and connection check.
 * Each start intent from a client app goes through handleAppIntent, which records the app and, if
 * the service has no user yet, adopts that app's logged-in user and drops the current socket.
 * connectSocket opens the socket, queues a heartbeat and then a handshake on the shared message
 * queue, and wakes the receive and send threads. Threads pause on shared boolean flags and are
 * woken by notify on their own objects; shutdownThreads sets the flags and interrupts them.
 */
package com.solrano.message.frame.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;

import com.solrano.common.config.AppConfig;
import com.solrano.common.util.JsonUtils;
import com.solrano.message.frame.service.bean.MessageLocation;
import com.solrano.message.frame.service.bean.MessagePlus;
import com.solrano.message.frame.service.bean.QueueBean;
import com.solrano.message.frame.service.bean.SocketMessage;
import com.solrano.message.frame.service.storage.QueueTable;
import com.solrano.message.friendlib.receiver.FriendMessageReceiver;
import com.solrano.message.lexunframemessageback.ChatroomApi;
import com.solrano.message.lexunframemessageback.MessageManager;
import com.solrano.message.lexunframemessageback.NotificationHelper;
import com.solrano.message.lexunframemessageback.UploadManager;
import com.solrano.message.lexunframemessageback.bean.MessageUser;
import com.solrano.message.lexunframemessageback.bean.MsgAppBean;
import com.solrano.message.lexunframemessageback.bean.SessionBean;
import com.solrano.message.lexunframemessageback.bean.TopicPushBean;
import com.solrano.message.lexunframemessageback.dao.MsgAppSettingDao;
import com.solrano.message.lexunframemessageback.dao.SessionTable;
import com.solrano.message.lexunframemessageback.dao.TopicPushDao;
import com.solrano.message.lexunframeservice.control.IntentKeys;
import com.solrano.message.lexunframeservice.control.MsgCallbackManager;
import com.solrano.message.lexunframeservice.control.MsgServiceControl;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

// 通信服务：维护与服务器的socket连接，并管理接收、发送、心跳和连接检测线程
public class CSolranoCommService extends Service {

    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null before creation and
     * after destruction.
     */
    private static CSolranoCommService instance;// 全局对象
    Context context;
    /**
     * Both timestamps are static and are stamped only at the very end of onCreate, so they stay 0
     * if onCreate throws earlier.
     */
    static Long createdTime = (long) 0;
    private static Long startedTime = (long) 0;
    /**
     * Becomes true once the dispatcher is obtained in onCreate and false again in onDestroy; it is
     * static so other code can read it without an instance.
     */
    public static boolean serviceReady = false;

    @Override
    public IBinder onBind(Intent intent) {
        System.out.println("--绑定服务：CSolranoCommService--msgServiceConnectImpl:" + binder + "-action:" + intent.getAction());
        return binder;
    }
    /**
     * Created with the service object, so every bind returns this same binder.
     */
    private ServiceBinder binder = new ServiceBinder(this);

    public static CSolranoCommService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // The whole setup sits in one try, so an exception partway through leaves the later fields
        // (queue, caches, receiver) unset while the service keeps running.
        try {
            Log.i("CSolranoCommService", "onCreate");
            instance = this;
            context = CSolranoCommService.this.getApplicationContext();
            // Only below API 18 is the service promoted to foreground with a blank notification;
            // on later versions it runs as a plain started service.
            if (Build.VERSION.SDK_INT < 18) {
                startForegroundService();
            }
            checkNetworkState(context);
            dispatcher = MessageDispatcher.getInstance();
            serviceReady = true;
            controller = MsgCallbackManager.getInstance(context);
            LocationHelper.getInstance(context).addListener(new LocationCallback(this));

            location = new MessageLocation();
            lastLocation = new MessageLocation();

            handler = new Handler();

            //接收线程
            receiveThread = new ReceiveThread(this);
            receiveThread.setDaemon(true);
            receiveThread.start();

            //发送线程
            sendThread = new SendThread(this);
            sendThread.setDaemon(true);
            sendThread.start();


            Log.d("hwd","sThread = new SendThread();");

            // The queue is built around sendThread, so the send thread has to be created before
            // this line.
            messageQueue = new MessageQueue(sendThread);

            Log.d("hwd","mQueue = new MessageQueue(sThread);");

            //心跳线程
            plusThread = new HeartbeatThread(this);
            plusThread.setDaemon(true);
            plusThread.start();

            // 连接检测线程
            checkThread = new ConnectionCheckThread(this);
            checkThread.setDaemon(true);
            checkThread.start();

            messageCache = MessageManager.getInstance(context);
            chatroomCache = ChatroomApi.getInstance(context);
            friendCache = FriendMessageReceiver.getInstance(context);
            UploadManager.getInstance(context);
            // Arms the first idle timeout; onStart only re-arms it when no timeout message is
            // pending.
            scheduleTimeout();


            try {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                intentFilter.addAction(Intent.ACTION_SCREEN_ON);
                registerReceiver(networkReceiver, intentFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }

            userInfoStore = NotificationHelper.getInstance(context);
            // At this point userId is still -1; it gets a real value only after handleAppIntent
            // adopts a logged-in app's user.
            userInfoStore.setLoginId(userId);
            createdTime = System.currentTimeMillis();
            startedTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private Handler handler;


    @Override
    public void onDestroy() {
        // Releases callbacks first, then stops sockets and threads, then the sound pool, and only
        // then clears the ready flag and the static instance.
        MsgCallbackManager.getInstance(context).release();
        shutdownThreads();
        if (userInfoStore != null) {
            userInfoStore.releaseSoundPool();
        }
        serviceReady = false;
        instance = null;
        cancelTimeout();
        System.out.println("销毁服务：CSolranoCommService--");
    }

    @Override
    public void onStart(Intent intent, int startId) {
        try {
            Log.i("CSolranoCommService", "onStart");
            handleAppIntent(intent);
            scheduleTimeout();
            System.out.println("ontart-uid:" + userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The default onStartCommand forwards to onStart, so handleAppIntent runs for every start;
        // START_STICKY lets the system recreate the service after killing it, possibly with a null
        // intent, which handleAppIntent ignores.
        super.onStartCommand(intent, flags, startId);
        return START_STICKY;
    }

    public final String loginIdKey = "login_id";
    //userId
    public int userId = -1;
    // 接收线程
    public ReceiveThread receiveThread = null;
    //发送线程
    public SendThread sendThread = null;
    //心跳线程
    public HeartbeatThread plusThread = null;
    //连接检测线程
    public ConnectionCheckThread checkThread = null;
    // 通信socket
    public Socket socket;
    public String cachedString;

    // 重试错误次数
    private final int retryLimit = 5;
    Long pendingTime = (long) 0;
    // 最大错误次数
    private final int maxErrorCount = 2;

    // 保持连接线程休眠时间
    int keepAliveSeconds = 240;

    // 休眠次数
    int pollCount = 0;

    // 是否有未发送的消息
    Boolean hasQueuedMessages = false;

    // 网络状态
    public final int networkUnavailable = -1;
    /**
     * State codes: -1 means no active network, 0 unknown, 2 mobile, 3 Wi-Fi; connectSocket opens a
     * socket only for 2 or 3.
     */
    public final int networkMobile = 2;
    public final int networkWifi = 3;
    public final int networkUnknown = 0;
    /**
     * Starts as unknown until checkNetworkState runs in onCreate.
     */
    int networkState = networkUnknown;

    // 接收线程是否暂停
    public boolean receiveStopped = false;

    // 发送线程是否暂停
    public boolean sendStopped = false;

    // 心跳线程及连接检测线程是否暂停
    public boolean threadStopped = false;

    // 当前在线状态
    public boolean socketConnected = false;

    private PowerManager.WakeLock wakeLock = null;
    private WifiManager.WifiLock wifiLock = null;

    // 当前应用sid
    public int appSid;

    // 是否暂停
    public boolean isPaused = false;

    // 最后一次收到信息的时间
    Long lastAliveTime = (long) 0;

    // 最大session时间
    int sessionTimeoutSeconds = 21600;


    // 消息分发
    MessageDispatcher dispatcher = null;

    private MsgCallbackManager controller;

    // 发送消息队列
    MessageQueue messageQueue;

    // 消息缓存方法
    MessageManager messageCache = null;

    // 聊天室缓存方法
    ChatroomApi chatroomCache = null;

    // 好友缓存方法
    private FriendMessageReceiver friendCache = null;
    /**
     * location is the value sendLocation serializes.
     */
    MessageLocation location;
    private MessageLocation lastLocation;

    // 用户信息缓存方法
    NotificationHelper userInfoStore = null;

    private void handleAppIntent(Intent t) {
        if (t == null)
            return;
        try {
            String pn = "";
            int sid = 0;
            int uid = 0;
            String lxt = "";
            String nick = "";
            String userface = "";
            String appname = "";
            pn = t.getStringExtra(IntentKeys.packageNameKey);
            // An intent without a package name or a positive app id is ignored and nothing is
            // saved.
            if (TextUtils.isEmpty(pn))
                return;
            sid = t.getIntExtra(IntentKeys.appIdKey, 0);
            if (sid <= 0)
                return;
            uid = t.getIntExtra(IntentKeys.userIdKey, 0);
            lxt = t.getStringExtra(IntentKeys.lxtKey);
            // Missing or empty string extras are stored as empty strings rather than null.
            if (TextUtils.isEmpty(lxt)) {
                lxt = "";
            }
            nick = t.getStringExtra(IntentKeys.nickKey);
            if (TextUtils.isEmpty(nick)) {
                nick = "";
            }
            userface = t.getStringExtra(IntentKeys.userFaceKey);
            if (TextUtils.isEmpty(userface)) {
                userface = "";
            }
            appname = t.getStringExtra(IntentKeys.appNameKey);
            if (TextUtils.isEmpty(appname)) {
                appname = "";
            }

            MsgAppBean app = new MsgAppBean();
            app.apppackagename = pn;
            app.appname = appname;
            app.appsid = sid;
            app.appuid = uid;
            app.applxt = lxt;
            app.appislogin = app.judgeIsLogin();


            // The app is marked as the one in use only when it is logged in and the service has no
            // user yet.
            if (app.appislogin == 1 && userId <= 0) {
                app.isuseing = 1;
            } else {
                app.isuseing = 0;
            }
            app.isserviceprocess = app.judgeIsServiceProcess(context);
            app.pushontimestart = "00:00";
            app.pushontimeend = "00:00";
            app.lastusingtime = System.currentTimeMillis();
            try {
                // 保存当前登录用户的信息
                if (app.judgeIsLogin() == 1 && userId <= 0) {
                    userId = app.appuid;
                    appSid = app.appsid;
                    MessageUser user = new MessageUser();
                    user.mainuserid = uid;
                    user.userid = uid;
                    user.lxt = lxt;
                    user.nick = nick;
                    user.userface = userface;
                    MsgServiceControl.getInstance(context).saveUser(user);
                    try {
                        // Drops the connection opened for the previous identity; a failure here is
                        // only logged.
                        closeSocket();
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.log("CSolranoCommService.getUserid error:" + e.toString());
                    }
                    userInfoStore.setLoginId(userId);
                    // Wakes the heartbeat thread and clears threadStopped.
                    wakePlusThread();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The app record is saved whether or not its user was adopted.
            MsgAppSettingDao dao = new MsgAppSettingDao(context);
            dao.saveOrUpdate(app);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    // 更新AppBean正在使用状态字段
    synchronized void updateAppBean(MsgAppBean b) {
        try {
            // A null bean or one without a package name is ignored; the method is synchronized on
            // the service, so concurrent calls run one at a time.
            if (b == null) return;
            if (TextUtils.isEmpty(b.apppackagename)) return;
            MsgAppSettingDao dao = new MsgAppSettingDao(context);
            dao.setUsingApp(b);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 将推送主题写入"精彩推送"会话；onlyIfNew为true时已有会话则不更新
    private void updateTopicSession(TopicPushBean bean, boolean onlyIfNew) {
        boolean exists = false;
        SessionTable table = new SessionTable(context);
        // Every pushed topic shares one session, keyed by the current userId and the fixed peer id
        // 1234567890.
        SessionBean session = table.getSession(userId, 1234567890);
        if (session == null) {
            session = new SessionBean();
            session.isgroup = 0;
            session.msgcount = 0;
            session.msgtype = 0;
            session.objuserid = 1234567890;
            session.objusernick = "精彩推送";
            session.userid = userId;
            session.sid = bean.sid;
        } else {
            // With onlyIfNew an existing session is left untouched; otherwise its content is
            // replaced.
            if (onlyIfNew) {
                return;
            }
            exists = true;
        }
        session.content = bean.topictitle;
        session.msgrid = bean.id;
        // Each update pins the session and moves its time to now; exists tells addSession whether
        // the row was already there.
        session.istop = 1;
        session.updatetime = System.currentTimeMillis();
        table.addSession(session, exists);
    }

    // 保存推送主题，已存在或无效时返回false
    boolean handleTopicPush(TopicPushBean bean) {
        boolean saved = true;
        try {
            // A push counts as valid only when both sid and id are positive.
            if (bean != null && bean.sid > 0 && bean.id > 0) {
                TopicPushDao dao = new TopicPushDao(context);
                // Duplicates are detected by the (sid, id) pair, so the same push arriving twice
                // returns false the second time and leaves the session unchanged.
                if (!dao.exists(bean.sid, bean.id)) {
                    dao.saveTopicPush(bean);
                    updateTopicSession(bean, false);
                } else {
                    saved = false;
                }
            } else {
                saved = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // saved starts true, so an exception thrown by the DAO still yields true.
        return saved;
    }

    // 启动服务连接
    final void connectSocket() {

        // Does nothing while the flag says connected or when userId is below 10000.
        if (socketConnected || userId < 10000) {
            return;
        }

        SocketLogUtil.log("connectSocket:连接服务器");

        // Refreshes networkState before the checks below rely on it.
        checkNetworkState(context);

        try {
            SocketLogUtil.log("connectSocket:连接服务器，关闭原来的socket");
            // Any previous socket is closed first; exceptions are only logged.
            closeSocket();

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("CSolranoCommService.connectSocket error2:" + e.toString());
        }


        if (networkState == networkUnavailable) {
            Log.d("connectsocket", "network is unavailable");
            SocketLogUtil.log("connectSocket:连接服务器，NetWorkUnavailable,网络不存在，不连接");
            return;
        } else {
            // If closing failed and a socket is still held, no second socket is opened.
            if (socket != null) {
                return;
            }

            // Unknown state (0) also stops here, so only mobile or Wi-Fi reach the connect step.
            if (networkState != networkMobile && networkState != networkWifi) {
                return;
            }
        }

        // When AppConfig has no app type, it is filled from the stored user, but only if that
        // user's id matches the current userId.
        if (TextUtils.isEmpty(AppConfig.appType)) {
            if (userId > 0) {
                try {
                    MessageUser user;
                    user = MsgServiceControl.getInstance(context).getUser();
                    if (user != null && !TextUtils.isEmpty(user.lxt) && userId == user.userid) {
                        AppConfig.userId = user.userid;
                        AppConfig.appType = user.lxt;
                    }
                } catch (Exception e) {

                }

            }

        }
        // The address provider is reset after three consecutive failures or when more than 12
        // hours have passed since the last success. Because lastConnectTime starts at 0, the very
        // first attempt always resets.
        if (failCount >= maxReconnects || System.currentTimeMillis() - lastConnectTime > resetIntervalMillis) {
            SocketAddressProvider.reset();
        }
        SocketAddressProvider sap = SocketAddressProvider.getInstance(context);
        try {
            SocketLogUtil.log("connectSocket:连接服务器，正连接...");
            try {
                // The constructor blocks until connected or failed; each failure path below counts
                // toward failCount and returns with socket still null.
                socket = new Socket(sap.getHost(), sap.getPort());
            } catch (UnknownHostException e) {
                failCount++;
                socketConnected = false;
                e.printStackTrace();
                return;
            } catch (IOException e) {
                failCount++;
                socketConnected = false;
                e.printStackTrace();
                return;
            } catch (AssertionError ae) {
                failCount++;
                socketConnected = false;
                return;
            }
            SocketLogUtil.log("connectSocket:连接服务器，连接完成...");
            if (socket != null) {
                socket.setKeepAlive(true);
                socket.setTcpNoDelay(true);
                //记录连接状态
                socketConnected = true;
                // Success clears the failure count and stamps the time that drives the 12-hour
                // reset above.
                failCount = 0;
                lastConnectTime = System.currentTimeMillis();
                SocketLogUtil.log("connectSocket:连接服务器，连接成功");
                // The heartbeat is queued first, then after a one-second pause the handshake, so
                // the server sees them in that order.
                sendHeartbeat();

                try {
                    Thread.sleep(1000);
                } catch (Exception ex) {
                }
                sendHandshake();

                // Both wake calls also clear the receive and send stopped flags.
                wakeReceiveThread();
                wakeSendThread();
                Log.d("plusthread", "connect success!! 连接上服务器 = " + socketConnected);

                SocketLogUtil.log("connectSocket:连接服务器，连接成功ok");
            }

        } catch (Exception e) {
            failCount++;
            socketConnected = false;
            SocketLogUtil.log("connectSocket:连接服务器错误，失败isSocketConnected = false" + e.toString());
            e.printStackTrace();
            Log.d("plusthread", "connect failed!! isSocketConnected = " + socketConnected);
            LogUtil.log("CSolranoCommService.connectSocket error1:" + e.toString());
        }
    }

    final void sendHandshake() {
        // Uses the same userId floor as connectSocket.
        if (userId < 10000) {
            return;
        }
        // The payload is serialized twice: the MessagePlus becomes the jsonmessage string inside a
        // SocketMessage with cmd PLUS, and that wrapper becomes the queued text.
        MessagePlus mp = new MessagePlus();
        mp.message = "plus";

        SocketMessage sm = new SocketMessage();
        sm.cmd = "PLUS";
        sm.userid = userId;
        sm.jsonmessage = JsonUtils.toJson(mp);

        String msgText = JsonUtils.toJson(sm);

        messageQueue.enqueue(msgText);

        System.out.println("dev-发送握手包-uid:" + userId);
    }

    // 发送服务器连接保持信息
    final void sendHeartbeat() {
        // The heartbeat is the bare one-character string, with no JSON envelope.
        messageQueue.enqueue("a");
    }

    // 关闭服务器连接
    final void closeSocket() throws IOException {
        // Checks, then locks on the socket and checks again before closing; setting the field to
        // null makes connectSocket and isSocketConnected treat the service as having no socket.
        if (socket != null) {
            synchronized (socket) {
                if (socket != null) {
                    socket.close();
                }
                socket = null;
            }
        }

    }

    // 重发以前发送失败的消息
    final void resendQueuedMessages() {
        // Runs only while hasQueuedMessages is set; an empty result from the table clears it.
        if (this.hasQueuedMessages) {
            // 获取消息重试队列方法
            QueueTable table = new QueueTable(context);
            // The stored messages written more than 15 s ago are re-queued, and each one has its
            // retry count bumped.
            List<QueueBean> list = table.getPendingMessages(15);
            if (list == null || list.size() == 0) {
                this.hasQueuedMessages = false;
                return;
            }
            // mx tracks the highest retry count read before each message's count is bumped.
            int mx = 0;
            for (int i = 0; i < list.size(); i++) {
                QueueBean tmp = list.get(i);
                if (mx < tmp.retry) {
                    mx = tmp.retry;
                }
                messageQueue.enqueue(tmp.msg);
                table.updateRetry(tmp.pkid);
                Log.d("retry", tmp.msg);
            }
            // If that highest count is a multiple of 5, the connection is marked down so it is
            // rebuilt. Example: retries 3 and 5 give mx 5, which clears socketConnected; retries 3
            // and 4 give mx 4 and leave it alone. A maximum of 0 also satisfies the test.
            if (mx % 5 == 0) {
                socketConnected = false;
                SocketLogUtil.log("SendThread:有部分手机socket连上 消息发不出 重试5次还不行就重连 ,等待重新连接后再启动 isSocketConnected = false");
            }
        }
    }

    final void sendLocation() {
        SocketMessage sm = new SocketMessage();

        sm.cmd = "location";
        sm.userid = userId;
        // Serializes the current location object inside a SocketMessage with cmd location; the
        // text goes through MessageQueue.getInstance() rather than the messageQueue field.
        sm.jsonmessage = JsonUtils.toJson(location);

        String msgText = JsonUtils.toJson(sm);

        MessageQueue.getInstance().enqueue(msgText);
    }

    private final int timeoutMessageId = 888;
    /**
     * Receives the delayed timeout message that scheduleTimeout posts with timeoutMessageId.
     */
    private final ServiceHandler timeoutHandler = new ServiceHandler(this);
    /**
     * Cleared when a timeout is scheduled and set when it is cancelled.
     */
    boolean timeoutFired = false;

    // 停止超时时间
    private final long idleTimeout = 5 * 60000;

    Map<String, Integer> sessionIndex = new HashMap<>();


    private void cancelNotification() {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels the notification with id notificationId.
        nm.cancel(notificationId);
    }

    private void scheduleTimeout() {
        try {
            // A new timeout is posted only when none is pending, so repeated starts do not push
            // the deadline back. Example: starts at 0 s and 10 s still fire once, at 20 s.
            if (!timeoutHandler.hasMessages(timeoutMessageId)) {
                timeoutFired = false;
                timeoutHandler.removeMessages(timeoutMessageId);
                timeoutHandler.sendEmptyMessageDelayed(timeoutMessageId, 20 * 1000);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void cancelTimeout() {
        try {
            // Marks the timeout as done and removes any pending message, so none fires after
            // onDestroy.
            timeoutFired = true;
            timeoutHandler.removeMessages(timeoutMessageId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // 关闭服务实现程序
    public void shutdownThreads() {
        Log.i("CSolranoCommService", "onDestroy");
        cancelNotification();
        unregisterReceiver(networkReceiver);
        SocketLogUtil.log("stopserverice：停止服务！！！！！！！！！！！");
        try {
            if (socket != null) {
                try {

                    // Shutting both directions before closing makes a thread blocked on a read see
                    // end of stream.
                    socket.shutdownInput();
                    socket.shutdownOutput();
                    closeSocket();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (receiveThread != null) {
                try {
                    // Each stop flag is set before the interrupt, so a thread woken by the
                    // interrupt already sees it.
                    receiveStopped = true;
                    receiveThread.interrupt();
                } catch (Exception ex) {

                }
            }

            if (plusThread != null) {
                try {
                    threadStopped = true;
                    plusThread.interrupt();
                } catch (Exception ex) {

                }
            }

            if (sendThread != null) {
                try {
                    sendStopped = true;
                    sendThread.interrupt();
                } catch (Exception ex) {

                }
            }

            if (checkThread != null) {
                try {
                    // threadStopped is shared by the heartbeat and check threads, so setting it
                    // stops both.
                    threadStopped = true;
                    checkThread.interrupt();
                } catch (Exception ex) {

                }
            }

            SocketLogUtil.log("stop serverice");


        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("CSolranoCommService.onDestroy error2:" + e.toString());
        }

    }


    /**
     * Prefixes matched against the top activity's class name in isAllowedAppOnTop.
     */
    private String[] allowedPackages = new String[]{
            "com.android.solrano.message",
            "com.solrano.friend.activity",
            "com.solrano.message.mainframe",
            "com.solrano.lexunphoto"};


    /**
     * Synchronized so the field and the wake-up happen together; a usable network (mobile or
     * Wi-Fi) wakes the heartbeat thread.
     */
    public synchronized void setNetworkState(int value) {
        networkState = value;

        if (networkState == networkMobile || networkState == networkWifi) {
            wakePlusThread();
        }
    }

    // 监测手机网络状态
    public void checkNetworkState(Context context) {
        try {
            ConnectivityManager connManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connManager == null) {
                return;
            }
            // No active network at all means unavailable.
            if (connManager.getActiveNetworkInfo() == null) {
                setNetworkState(networkUnavailable);
            } else {
                NetworkInfo mobileInfo = connManager
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Mobile is checked first, so when both are available the state becomes mobile
                // (2). If there is an active network but neither type reports available, the state
                // is left as it was.
                if (mobileInfo != null && mobileInfo.isAvailable()) {
                    setNetworkState(networkMobile);
                } else {
                    NetworkInfo wifiInfo = connManager
                            .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    if (wifiInfo != null && wifiInfo.isAvailable()) {
                        setNetworkState(networkWifi);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while probing resets the state to unknown.
            setNetworkState(networkUnknown);
            LogUtil.log("CSolranoCommService.initNetWrokState error:" + e.toString());
        }
    }

    public void sendFeedback(SocketMessage msg){
        // The JSON is built by string concatenation, with pkid written as a quoted string value.
        String template = "{\"cmd\":\"feedback\",\"pkid\":\"" + msg.pkid + "\"}";
        messageQueue.enqueue(template);
    }

    // 通知接收线程
    protected void wakeReceiveThread() {
        if (receiveThread != null) {
            Log.d("receiveThread", "唤醒receiveThread");
            // notify requires holding the thread object's monitor and wakes one thread waiting on
            // it; the stopped flag is cleared afterwards even when the thread is null.
            synchronized (receiveThread) {
                receiveThread.notify();
            }
        }
        receiveStopped = false;
    }


    public boolean isAllowedAppOnTop(Context context) {
        // Matching uses startsWith on the class name, so com.solrano.friend.activity.ChatActivity
        // matches the com.solrano.friend.activity prefix; a null name gives false.
        String packageName = getTopActivityName(context);
        boolean flag = false;
        for (String package_name : allowedPackages) {
            if (package_name != null && packageName != null && packageName.startsWith(package_name)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    private String getTopActivityName(Context context) {
        if (context == null) {
            return "";
        }
        String topPackageName = null;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
            ComponentName topActivity = runningTaskInfos.get(0).topActivity;
            // Returns the top activity's full class name, not only its package; it is null when no
            // task is reported.
            topPackageName = topActivity.getClassName();
        }
        return topPackageName;
    }

    // 通知发送线程
    protected void wakeSendThread() {
        if (sendThread != null) {
            Log.d("SendThread", "唤醒SendThread");
            synchronized (sendThread) {
                sendThread.notify();
            }
        }
        sendStopped = false;
    }

    // 通知保持连接socket线程
    protected void wakePlusThread() {

        if (plusThread != null) {
            Log.d("plusThread", "唤醒plusThread");
            SocketLogUtil.log("notifyPlusThead,唤醒plusThread");
            synchronized (plusThread) {
                plusThread.notify();
            }
        }
        // Clearing threadStopped here also unpauses the connection check thread, which shares the
        // flag.
        threadStopped = false;
    }

    // 通知连接检测线程
    protected void wakeCheckThread() {

        if (checkThread != null) {
            Log.d("CheckThead", "唤醒CheckThead");
            SocketLogUtil.log("notifyCheckThead,唤醒CheckThead");
            synchronized (checkThread) {
                checkThread.notify();
            }
        }
        threadStopped = false;
    }


    /**
     * Reads the real socket state, separately from the socketConnected flag that connectSocket and
     * resendQueuedMessages maintain.
     */
    public boolean isSocketConnected() {

        try {

            if (socket != null) {
                synchronized (socket) {
                    if (socket != null && !socket.isClosed() && socket.isConnected()) {
                        return true;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    @Override
    public boolean onUnbind(Intent intent) {
        System.out.println("--解除绑定服务：CSolranoCommService");
        return super.onUnbind(intent);
    }


    /**
     * Consecutive failed connect attempts; reset to 0 on success and compared with maxReconnects.
     */
    private int failCount = 0;
    private long lastConnectTime = 0;// 上一次连接的时间
    public final int notificationId = 888;


    // 以前台服务方式运行
    private void startForegroundService() {
        try {
            // A blank notification flagged ongoing, not clearable and foreground, posted with id
            // 1.
            Notification notification = new Notification();
            notification.flags = Notification.FLAG_ONGOING_EVENT;
            notification.flags |= Notification.FLAG_NO_CLEAR;
            notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
            startForeground(1, notification);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * 12 × 60 × 60 × 1000 = 43,200,000 ms, that is 12 hours.
     */
    private final long resetIntervalMillis = 12 * 60 * 60 * 1000;// 重置服务器地址的时间间隔
    private final int maxReconnects = 3; // 连续连接失败次数上限

    public String getCurrentTimeString() {
        Time t = new Time();
        t.setToNow();
        return t.toString();
    }

    // 将待发送队列中的消息逐条作为发送失败通知出去
    public void flushPendingMessages() {
        // Drains the queue's own message collection, reporting each entry as a send failure; the
        // queue is empty afterwards.
        Queue<String> array = messageQueue.messages;
        if (array.isEmpty()) {
            return;
        }
        while (array.size() > 0) {
            String tmp = array.poll();
            dispatcher.notifyMessageSendError(tmp);
        }
    }

    /**
     * Holds the service reference and is registered in onCreate for connectivity changes and
     * screen-on.
     */
    private BroadcastReceiver networkReceiver = new NetworkChangeReceiver(this);


}
