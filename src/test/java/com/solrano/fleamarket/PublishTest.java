/*
 * Publishes a flea market item with two photo files through the application's PublishUploader,
 * then checks the upload and forum records. The uploader first sends the photos, then posts the
 * topic with one exlist entry per photo. The test waits until isUploading is false, reads the
 * result, and checks the stored topic and files. UploadManager is released before and after each
 * test.
 */
package com.solrano.fleamarket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.solrano.common.app.LXApplication;
import com.solrano.common.config.AppConfig;
import com.solrano.fleamarket.bean.PublishInfo;
import com.solrano.fleamarket.bean.UploadPhotoInfo;
import com.solrano.fleamarket.upload.PublishUploader;
import com.solrano.login.LoginTests;
import com.solrano.sjgslib.pagebean.WriteTopicPageBean;
import com.solrano.socketuploadfile.UploadManager;
import com.solrano.stubs.ForumStub;
import com.solrano.stubs.Stubs;
import com.solrano.stubs.UploadStub;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Callable;

/** The flea market's publish: the application's uploader sends the photos, then posts the item. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    /**
     * Running on both sides leaves no upload session from this test for the next one.
     */
    @Before
    @After
    public void release() {
        UploadManager.release();
    }

    /**
     * Writes size seeded random bytes to file and returns them, so the test can compare them with
     * what was stored.
     */
    private static byte[] photo(File file, int size) throws Exception {
        byte[] bytes = new byte[size];
        new Random(size).nextBytes(bytes);
        FileOutputStream out = new FileOutputStream(file);
        out.write(bytes);
        out.close();
        return bytes;
    }

    @Test
    public void aPublishedItemUploadsItsPhotosAndPostsThem() throws Exception {
        // A new appType on each run keeps this run's requests separate from earlier ones.
        AppConfig.appType = "seller-" + UUID.randomUUID();
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        byte[] first = photo(new File(dir, "front.jpg"), 200 * 1000);
        byte[] second = photo(new File(dir, "back.png"), 50 * 1000);
        List<UploadPhotoInfo> photos = new ArrayList<UploadPhotoInfo>();
        photos.add(new UploadPhotoInfo(1, new File(dir, "front.jpg").getPath(), null));
        photos.add(new UploadPhotoInfo(1, new File(dir, "back.png").getPath(), null));
        PublishInfo item = new PublishInfo();
        item.userid = 33316;
        // Uses the first forum id that ForumStub knows.
        item.forumid = ForumStub.forums.keySet().iterator().next();
        item.title = "九成新手机";
        item.content = "价格面议";

        final PublishUploader uploader = LXApplication.getInstance().fleaMarketManager;
        // The application's fleaMarketManager must be the same object that getInstance returns.
        assertSame(PublishUploader.getInstance(RuntimeEnvironment.getApplication()), uploader);
        uploader.publish(item, photos);
        // publish returns at once. The work ends when isUploading turns false.
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !uploader.isUploading();
            }
        });

        WriteTopicPageBean result = uploader.getResult();
        // errortype 0 means success. If it is not 0, result.msg becomes the failure message.
        assertEquals(result.msg, 0, result.errortype);
        ForumStub.Topic topic = ForumStub.topics.get(result.topic.topicid);
        assertEquals("九成新手机", topic.bean.get("title"));
        assertEquals(2, topic.exlist.size());
        byte[][] sent = {first, second};
        String[] ext = {"jpg", "png"};
        // exlist keeps the order of the photos list. Each entry's type comes from the file
        // extension, and actpath must point to a stored file with the same bytes and the
        // publisher's userid.
        for (int i = 0; i < 2; i++) {
            Map<String, Object> ex = topic.exlist.get(i);
            assertEquals(ext[i], ex.get("exfiletype"));
            assertEquals("附近跳蚤", ex.get("title"));
            UploadStub.StoredFile stored = stored((String) ex.get("actpath"));
            assertArrayEquals(sent[i], stored.data);
            assertEquals(33316, stored.userid);
        }
    }

    /**
     * Searches the stored files in order for a matching actpath. If none matches, it throws an
     * AssertionError, so a missing upload fails the test.
     */
    private static UploadStub.StoredFile stored(String actpath) {
        for (UploadStub.StoredFile file : UploadStub.files.values()) {
            if (actpath.equals(file.actpath)) {
                return file;
            }
        }
        throw new AssertionError("not uploaded: " + actpath);
    }
}
