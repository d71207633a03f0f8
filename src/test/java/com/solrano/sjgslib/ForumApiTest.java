/*
 * Calls the forum library's API classes against the forum stub and checks the parsed page beans,
 * then the local draft and attachment tables. Each test signs in with a fresh random appType.
 * Setting appType to another value or to empty switches user or signs out until the next test
 * resets it. post puts a topic with attachment 5001 into a given forum, and later tests build on
 * it. errortype 0 means success; the tests also pin 1 for signed out, 2 for an unknown phone or
 * topic, and 4 for refused management or a missing endpoint.
 */
package com.solrano.sjgslib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.solrano.common.config.AppConfig;
import com.solrano.sjgslib.api.FaceInfoCache;
import com.solrano.sjgslib.api.ForumListApi;
import com.solrano.sjgslib.api.PhoneQueryApi;
import com.solrano.sjgslib.api.ReplyApi;
import com.solrano.sjgslib.api.ResourceTopicApi;
import com.solrano.sjgslib.api.SubmitApi;
import com.solrano.sjgslib.api.TopicManageApi;
import com.solrano.sjgslib.api.TopicService;
import com.solrano.sjgslib.api.UserInfoLoader;
import com.solrano.sjgslib.bean.ForumBean;
import com.solrano.sjgslib.bean.TopicAttachmentBean;
import com.solrano.sjgslib.bean.TopicDraftBean;
import com.solrano.sjgslib.cache.AttachmentDao;
import com.solrano.sjgslib.cache.PhonePPDao;
import com.solrano.sjgslib.cache.TopicDraftDao;
import com.solrano.sjgslib.pagebean.BasePageBean;
import com.solrano.sjgslib.pagebean.FaceInfosJsonBean;
import com.solrano.sjgslib.pagebean.ForumListPageBean;
import com.solrano.sjgslib.pagebean.HotPhonePPPageBean;
import com.solrano.sjgslib.pagebean.MyInfoPageBean;
import com.solrano.sjgslib.pagebean.PhoneTypeByUaPageBean;
import com.solrano.sjgslib.pagebean.PhoneUserPagebean;
import com.solrano.sjgslib.pagebean.RlyFloorPageBean;
import com.solrano.sjgslib.pagebean.TopicDetailPageBean;
import com.solrano.sjgslib.pagebean.TopicExPageBean;
import com.solrano.sjgslib.pagebean.TopicListPageBean;
import com.solrano.sjgslib.pagebean.TopicRlyListPageBean;
import com.solrano.sjgslib.pagebean.WriteRlyPageBean;
import com.solrano.sjgslib.pagebean.WriteTopicPageBean;
import com.solrano.stubs.ForumStub;
import com.solrano.stubs.Stubs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/** The forum library's API classes against the forum server stub, and its draft tables. */
@RunWith(RobolectricTestRunner.class)
public class ForumApiTest {
    Context context;

    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        AppConfig.appType = "lxt-" + UUID.randomUUID();
    }

    /** Posts a topic with one uploaded picture into the first forum of the list. */
    WriteTopicPageBean post(int forumid, String title) {
        // The content uses /// between lines, the same line break that SendHelper writes. The
        // comma-terminated fields describe a single attachment.
        return new TopicService(context).addTopicWithAttachments(forumid, 0, 1, title, "line 1///line 2",
                "5001,", "http://files.example/upload/5001/s_a.jpg,", "http://files.example/upload/5001/a.jpg,",
                "jpg,", "2048,", "a.jpg,", ",", "", "", "", "");
    }

    @Test
    public void phonesAreMatchedByUserAgentAndHotBrandsKeptInTheDatabase() {
        PhoneQueryApi api = new PhoneQueryApi(context);
        PhoneTypeByUaPageBean match = api.loadPhoneTypeByUa(0, "Mozilla/5.0 (Linux; U; Android 4.2; zh-cn; GT-I9500 Build/JDQ39)");
        // GT-I9500 in the user agent is matched to a known phone.
        assertEquals(0, match.errortype);
        assertEquals("Samsung Galaxy S4", match.phone.phonename);
        PhoneTypeByUaPageBean none = api.loadPhoneTypeByUa(0, "Mozilla/5.0 (Linux; Android 4.2; Unknown Phone)");
        // An unknown user agent gives errortype 2.
        assertEquals(2, none.errortype);

        HotPhonePPPageBean hot = api.loadHotPhonePP();
        assertEquals(3, hot.list.size());
        // Loading the hot brands also stores them: the DAO reads Xiaomi back from the database
        // under key 1.
        assertEquals("Xiaomi", new PhonePPDao(context).loadPhonePP(1).get(0).ppname);
    }

    @Test
    public void aPostedTopicIsListedDetailedAndCountedInItsForum() {
        ForumListPageBean forums = new ForumListApi(context).getForumList(1, 20, 0);
        // The last forum on the first page of 20 is used, and its topic count is compared before
        // and after posting.
        ForumBean last = forums.list.get(forums.list.size() - 1);
        WriteTopicPageBean written = post(last.forumid, "Hello forum");
        assertEquals(0, written.errortype);

        for (ForumBean f : new ForumListApi(context).getForumList(1, 20, 0).list) {
            if (f.forumid == last.forumid) {
                assertEquals(last.topiccount + 1, f.topiccount);
            }
        }
        TopicListPageBean list = new ResourceTopicApi(context).getTopicList(0, last.forumid, 0, 0, 0, 1, 20, 0);
        // The new topic is listed first in its forum.
        assertEquals(written.topic.topicid, list.topiclist.get(0).topicid);
        TopicDetailPageBean detail = new TopicService(context).getTopicDetail(written.topic.topicid, false);
        assertEquals("Hello forum", detail.topic.title);
        // The body comes back with its /// separators untouched.
        assertEquals("line 1///line 2", detail.topiccontent.get(0).msg);
        assertEquals("http://files.example/upload/5001/a.jpg", detail.topicexlist.get(0).actpath);
    }

    @Test
    public void repliesQuoteEachOtherAndNeedASignIn() {
        int forumid = new ForumListApi(context).getForumList(1, 1, 0).list.get(0).forumid;
        int topicid = post(forumid, "Replies").topic.topicid;
        ReplyApi api = new ReplyApi(context);
        WriteRlyPageBean first = api.writeReply(topicid, 0, "first", "", "", "", "", "", 0);
        // Passing the first reply's rlyid makes the second reply quote it.
        WriteRlyPageBean second = api.writeReply(topicid, first.rlyid, "second", "", "", "", "", "", 0);
        assertEquals(0, second.errortype);

        TopicRlyListPageBean list = api.loadTopicReplyList(topicid, 0, 1, 20, 0);
        assertEquals(2, list.total);
        // The second reply, at index 1, carries a floor of two entries, and loadReplyFloor on it
        // starts with the quoted first reply.
        assertEquals(2, list.rlylist.get(1).floor.size());
        RlyFloorPageBean floor = api.loadReplyFloor(topicid, second.rlyid);
        assertEquals("first", floor.floorlist.get(0).contentlist.get(0).msg);

        assertEquals(2, api.writeReply(999999, 0, "lost", "", "", "", "", "", 0).errortype);
        // An empty appType counts as signed out: the result is errortype 1 with the message 请先登录
        // (please sign in first).
        AppConfig.appType = "";
        WriteRlyPageBean anonymous = api.writeReply(topicid, 0, "who", "", "", "", "", "", 0);
        assertEquals(1, anonymous.errortype);
        assertEquals("请先登录", anonymous.msg);
    }

    @Test
    public void theAuthorManagesTheTopicsAttachmentsOverEncryptedParameters() {
        int forumid = new ForumListApi(context).getForumList(1, 1, 0).list.get(0).forumid;
        int topicid = post(forumid, "Managed").topic.topicid;
        TopicManageApi api = new TopicManageApi(context);
        TopicExPageBean ex = api.loadTopicManage(topicid);
        assertEquals(0, ex.errortype);
        assertEquals(5001, ex.topicexlist.get(0).exid);

        // Hiding sets ishide to 1, and managing then removes the attachment from the author's list
        // entirely.
        assertEquals(0, api.setReplyHidden(topicid, 5001, 1).errortype);
        assertEquals(1, api.loadTopicManage(topicid).topicexlist.get(0).ishide);
        assertEquals(0, api.manageTopicReply(topicid, 5001).errortype);
        assertEquals(0, api.loadTopicManage(topicid).topicexlist.size());

        // Another user may not manage the topic and gets errortype 4.
        AppConfig.appType = "lxt-someone-else";
        assertEquals(4, api.loadTopicManage(topicid).errortype);
    }

    @Test
    public void myInfoCountsMyPostsAndFacesAreCachedInAFile() {
        int forumid = new ForumListApi(context).getForumList(1, 1, 0).list.get(0).forumid;
        post(forumid, "Mine");
        MyInfoPageBean me = new UserInfoLoader(context).loadMyInfoByCid(0);
        assertEquals(0, me.errortype);
        // validcent is 5 for this fresh user after one post.
        assertEquals(5, me.info.validcent);
        assertEquals(me.info.userid, new UserInfoLoader(context).loadMyInfoByUid(me.info.userid).info.userid);

        FaceInfosJsonBean faces = new FaceInfoCache(context).loadFaceInfos();
        assertEquals(0, faces.errortype);
        assertEquals("默认", faces.faceList.get(0).name);
        // The face list is cached in the app's private files under this name.
        assertTrue(Arrays.asList(context.fileList()).contains("demo_sjgs_downdload_face.xml"));
    }

    @Test
    public void aManagersGroupMessageArrivesWholeWithItsAmpersandAndEquals() {
        int forumid = new ForumListApi(context).getForumList(1, 1, 0).list.get(0).forumid;
        // The current user is made a manager of the forum before sending.
        ForumStub.addManager(forumid, AppConfig.appType);
        // The & and = inside the message must survive the request's encoding and arrive exactly as
        // typed.
        assertEquals(0, new SubmitApi(context).submitContent(forumid, 1, "Q&A = today").errortype);
        List<String> sent = ForumStub.groupMessages.get(forumid);
        assertEquals("Q&A = today", sent.get(sent.size() - 1));
    }

    @Test
    public void anEndpointTheServerLacksGivesTheTransportErrortype() {
        // A call the stub does not serve ends as errortype 4, not as an exception.
        PhoneUserPagebean page = new TopicService(context).getPhoneUserPage(1, 0, 1, 20, 0, 0);
        assertEquals(4, page.errortype);
    }

    @Test
    public void draftsAndTheirAttachmentsAreKeptAndDeletedTogether() {
        TopicDraftDao drafts = new TopicDraftDao(context);
        TopicDraftBean draft = new TopicDraftBean();
        draft.userid = 77;
        draft.title = "Draft";
        long id = drafts.insertDraft(draft);
        TopicAttachmentBean a = new TopicAttachmentBean();
        a.title = "a.jpg";
        a.localurl = "/sdcard/a.jpg";
        AttachmentDao attachments = new AttachmentDao(context);
        // Attachments are saved against the draft's row id.
        assertTrue(attachments.saveAttachments(id, Arrays.asList(a)));

        assertEquals("Draft", drafts.getDraftList(77, 0).get(0).title);
        assertEquals("/sdcard/a.jpg", attachments.loadAttachments((int) id).get(0).localurl);
        // Deleting the draft removes its attachments too, and a second delete finds no row.
        assertEquals(1, drafts.deleteDraft(id));
        assertEquals(0, attachments.loadAttachments((int) id).size());
        assertEquals(0, drafts.deleteDraft(id));
    }

    @Test
    public void aDraftLoadedByIdAndSavedBackKeepsItsStatusAndTime() {
        TopicDraftDao drafts = new TopicDraftDao(context);
        TopicDraftBean draft = new TopicDraftBean();
        draft.userid = 78;
        draft.title = "Failed";
        draft.status = 2;
        long before = System.currentTimeMillis();
        // The bean never sets addtime, so the inserted row must supply a time no earlier than
        // before.
        TopicDraftBean loaded = drafts.getDraft((int) drafts.insertDraft(draft));
        assertTrue(loaded.addtime >= before);
        // Saving the loaded draft back must keep status 2 and the insert time, as the list read
        // below shows.
        assertTrue(drafts.updateDraft(loaded));

        TopicDraftBean saved = drafts.getDraftList(78, 0).get(0);
        assertEquals(2, saved.status);
        assertTrue(saved.addtime >= before);
    }
}
