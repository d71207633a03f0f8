/*
 * These tests call the message API classes directly against the stub servers, then read the local
 * DAO tables to check what each call stored. Before every test the signed-in user becomes Dan
 * through `as`, which writes the static `AppConfig` fields from a stub user. Tests switch users
 * mid-way with `as` to act as another client. Several tests add entries to the static
 * `MessageStub` collections (rooms, topic pushes, reply counts) before calling the API.
 */
package com.solrano.message.lexunframemessageback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;
import com.solrano.common.config.AppConfig;
import com.solrano.message.frame.service.ChosenDataSync;
import com.solrano.message.lexunframemessageback.bean.BaseJsonBean;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.bean.GroupCreateJsonBean;
import com.solrano.message.lexunframemessageback.bean.GroupNoticeJsonBean;
import com.solrano.message.lexunframemessageback.bean.LoginJsonBean;
import com.solrano.message.lexunframemessageback.bean.MessageUser;
import com.solrano.message.lexunframemessageback.bean.TopicPushJsonBean;
import com.solrano.message.lexunframemessageback.bean.TopicReplyMsgJsonBean;
import com.solrano.message.lexunframemessageback.dao.CategoryTable;
import com.solrano.message.lexunframemessageback.dao.ChatroomTable;
import com.solrano.message.lexunframemessageback.dao.GroupDao;
import com.solrano.message.lexunframemessageback.dao.GroupUserDao;
import com.solrano.message.lexunframemessageback.dao.MessageUserDao;
import com.solrano.message.lexunframemessageback.dao.NoteDao;
import com.solrano.message.lexunframemessageback.dao.PushSettingDao;
import com.solrano.stubs.MessageStub;
import com.solrano.stubs.Stubs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The message HTTP APIs against the stub servers: each family parses the reply and keeps it in its tables. */
@RunWith(RobolectricTestRunner.class)
public class MessageApiTest {
    /**
     * Fixed ids for the two main users: Dan is the signed-in user, and Erin appears only as an
     * invited member and a message author.
     */
    static final int DAN = 21001;
    static final int ERIN = 21002;
    Context ctx;

    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @Before
    public void signIn() {
        ctx = RuntimeEnvironment.getApplication();
        as(DAN, "Dan");
    }

    static void as(int userid, String nick) {
        AppConfig.userId = userid;
        // `appType` takes the `lxt` of the stub user returned by `MessageStub.user`, so switching
        // users changes both statics together.
        AppConfig.appType = MessageStub.user(userid, nick).lxt;
    }

    /** Chat rooms: the list is stored, a full room refuses to be entered, history comes with its tags read. */
    @Test
    public void chatroomApi() {
        ChatroomApi api = new ChatroomApi(ctx);
        // Across these APIs, result 1 is success and 0 is refusal, as the full room, the owner's
        // exit and the wrong password show below.
        assertEquals(1, api.loadChatroomList().result);
        assertEquals("刷机交流", new ChatroomTable(ctx).getChatroom(2).roomname);

        // Two extra members in stub room 2 are enough for `enterRoom(2)` to be refused with result
        // 0 and the room-full message.
        MessageStub.rooms.get(2).members.add(1);
        MessageStub.rooms.get(2).members.add(2);
        BaseJsonBean full = api.enterRoom(2);
        assertEquals(0, full.result);
        assertEquals("聊天室人数已满", full.msg);

        JsonObject picture = new JsonObject();
        picture.addProperty("rid", 9001);
        picture.addProperty("roomid", 1);
        picture.addProperty("userid", ERIN);
        // The URL is wrapped in `(img/)` … `(/img)` tags, and after loading, the message has
        // `msgtype` 3 and the bare URL as its content.
        picture.addProperty("content", "(img/)http://files.example/p.jpg(/img)");
        // `addition` marks this message so the loop can find it among room 1's other messages.
        picture.addProperty("addition", "history-1");
        MessageStub.rooms.get(1).messages.add(picture);
        ChatroomMsgBeanAttach got = null;
        for (ChatroomMsgBeanAttach m : api.loadMessages(1, 0, 20)) {
            if ("history-1".equals(m.addition)) {
                got = m;
            }
        }
        assertEquals(3, got.msgtype);
        assertEquals("http://files.example/p.jpg", got.content);
        assertTrue(got.itemno > 0);
    }

    /** Groups: created and listed into the tables; a join request is agreed by the owner; the owner may not leave. */
    @Test
    public void groupApi() {
        // Members are passed as a string of user ids; here Erin's id alone.
        GroupCreateJsonBean created = GroupApi.createGroup("Hikers", String.valueOf(ERIN));
        int gid = created.groupid;
        assertEquals(1, GroupApi.loadUserGroups(DAN, ctx).result);
        assertEquals("Hikers", new GroupDao(ctx).getGroup(gid).groupname);
        // The enter type is set to 1 before Gus asks to join, and the request is then answered as
        // a notice by the owner.
        assertEquals(1, GroupApi.setGroupEnterType(gid, 1, ctx).result);

        // Gus sends the join request, then the test switches back to Dan, the owner, to read and
        // agree to it.
        as(30005, "Gus");
        BaseJsonBean asked = GroupApi.joinGroup(gid, "let me in");
        assertEquals(1, asked.result);
        as(DAN, "Dan");
        GroupNoticeJsonBean notices = GroupApi.fetchGroupNotices(gid, 1, 10, 0);
        assertEquals("let me in", notices.list.get(0).msg);
        // Agreeing (deal value 1) to the notice's `rid` adds Gus, so the detail lists three users:
        // Dan, Erin and Gus. The same three are stored in `GroupUserDao`.
        assertEquals(1, GroupApi.dealNotice(gid, notices.list.get(0).rid, 1).result);
        assertEquals(3, GroupApi.loadGroupDetail(gid, ctx).userlist.size());
        assertEquals(3, new GroupUserDao(ctx).listByGroup(gid).size());

        // Dan owns the group, so leaving is refused with result 0 and the group stays in the local
        // table.
        BaseJsonBean exit = GroupApi.exitGroup(gid, ctx);
        assertEquals(0, exit.result);
        assertNotNull(new GroupDao(ctx).getGroup(gid));
    }

    /** Push settings: a change is kept locally; the list replaces the user's stored settings. */
    @Test
    public void pushSettingApi() {
        assertEquals(1, PushSettingApi.setPushSetting(2, 1, "Dan", ctx).result);
        assertEquals(1, new PushSettingDao(ctx).getSetting(DAN, 2).flag);
        // A row for type 7 is written only locally, and loading the server's one-entry list
        // removes it, which shows the list replaces Dan's stored settings.
        new PushSettingDao(ctx).upsertSetting(DAN, 7, 1, "stale");
        assertEquals(1, PushSettingApi.loadPushSettings(DAN, ctx).list.size());
        assertNull(new PushSettingDao(ctx).getSetting(DAN, 7));
    }

    /** Topic pushes: the contents of the asked sids only; the reply count of the user's token. */
    @Test
    public void topicPushApi() {
        JsonObject rom = new JsonObject();
        rom.addProperty("id", 5);
        rom.addProperty("sid", 1);
        rom.addProperty("typeid", 1);
        rom.addProperty("topictitle", "New ROM");
        rom.addProperty("content", "12345");
        // `deepCopy` keeps `rom` unchanged when `other` gets sid 9. Since 9 is not among the asked
        // sids "1,2", only `rom` comes back.
        JsonObject other = rom.deepCopy();
        other.addProperty("sid", 9);
        MessageStub.topicPushes.add(rom);
        MessageStub.topicPushes.add(other);
        TopicPushJsonBean pushes = TopicPushApi.pushTopicContent("1,2");
        assertEquals(1, pushes.topicnoticlist.size());
        assertEquals("New ROM", pushes.topicnoticlist.get(0).topictitle);

        // Reply counts are keyed by the user's `appType` token, so this count of 3 is returned for
        // the token passed below.
        MessageStub.replyCounts.put(AppConfig.appType, 3);
        TopicReplyMsgJsonBean counts = TopicPushApi.pushTopicCounter("1", AppConfig.appType);
        assertEquals(3, counts.replynoticelist.get(0).noticecount);
    }

    /** Related accounts: a login keeps the account under the main user, a wrong password is refused, a sync rebuilds the list. */
    @Test
    public void accountSync() {
        AccountSyncManager sync = new AccountSyncManager(ctx);
        // Frank is logged in as an account related to Dan. The reply carries a non-empty `lxt`,
        // and a wrong password gives result 0.
        LoginJsonBean frank = sync.login("frank", "pw1", DAN);
        assertEquals(1, frank.result);
        assertTrue(frank.lxt.length() > 0);
        assertEquals(0, sync.login("frank", "nope", DAN).result);

        // Local rows are deleted first, so the single related user found afterwards can only come
        // from `syncRelateUsers` rebuilding the list from the server.
        new MessageUserDao(ctx).deleteByMainUserId(DAN);
        sync.syncRelateUsers(DAN);
        List<MessageUser> related = new MessageUserDao(ctx).getUsersByMainUserId(DAN);
        assertEquals(1, related.size());
        assertEquals(frank.userid, related.get(0).userid);
    }

    /** Festival templates: categories and their notes are copied into t_category and t_note. */
    @Test
    public void chosenTemplatesSync() {
        ChosenDataSync.syncChosen(ctx);
        // The stub serves two categories. The note checked is the first one stored for category id
        // 2.
        assertEquals(2, new CategoryTable(ctx).getAllCategories().size());
        assertEquals("月圆人团圆，中秋快乐！", new NoteDao(ctx).getNotesByCid(2).get(0).msg);
    }
}
