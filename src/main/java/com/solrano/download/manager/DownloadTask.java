/*
 * Downloads one URL into a file by splitting it into byte-range parts, fetching them with
 * DownloadThread workers on a shared executor, then joining the part files. The constructor loads
 * or creates the URL's FileInfo row and starts a TaskRunnable thread that calls start. For a new
 * file, prepareDownload learns the size and range support from a raw HEAD request, and createParts
 * stores the parts and their empty temp files. Saved parts are then reloaded and the unfinished
 * ones submitted. sendState reports to the UI handler with codes 1 running, 2 stopped, 4 finished
 * and 5 failed.
 */
package com.solrano.download.manager;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.solrano.download.manager.dao.DownloadDao;
import com.solrano.download.manager.model.FileInfo;
import com.solrano.download.manager.model.PartInfo;
import com.solrano.download.manager.model.Placeholder;
import com.solrano.download.manager.util.ButtonHelper;
import com.solrano.download.manager.util.UrlUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * <p>
 * 下载任务类，用于负责分配下载线程， 完成断点下载.每一个下载线程需要完成的任务由PartInfo
 * 对象指定。
 * </p>
 * 
 * 
 */
public class DownloadTask {

    public Application application;
    public Handler handler;
    public boolean hasError;
    // 下载链接
    public String url;
    // 任务信息
    public FileInfo taskInfo;
    // 下载状态
    public int status;
    public String rootDir;
    public int threadCount;

    public List<PartInfo> parts; // 各下载线程负责的分块

    public List<DownloadThread> threads;
    public int retryCount;
    /**
     * Expected file size in bytes; 0 or less means unknown, which prepareDownload treats as
     * failure.
     */
    public long totalSize = 0;
    // 当前下载文件大小
    public volatile long downloadedSize;

    final Object syncLock;
    public boolean debug;
    public boolean paused;
    public long speed;
    public int speedLimit;
    public long lastTime;
    public long currentTime;
    public long lastSize;
    /**
     * Set by requestFileSize; when false, createParts makes a single part.
     */
    public boolean supportsRange;
    public int bufferSize;
    /**
     * Static, so it is shared by all tasks and replaced each time a task is constructed.
     */
    public static Placeholder config;
    public ExecutorService executor;// 线程池
    public boolean isRunning;
    private final int blockSize;
    public String errorMessage;
    public boolean fileExists;
    final Lock lock;
    final DownloadDao database;

    public boolean isWifi;
    public boolean networkAvailable;
    public String networkType;
    public String networkExtra;
    public Context context;

    public DownloadTask(String rootDir, String rawUrl, Context context,
            Handler handler, ExecutorService executor, Application application,
            String nameSuggestion) {
        this.syncLock = new Object();
        this.blockSize = 1024 * 50;
        this.debug = false;
        this.paused = false;
        // 500 KB, that is 512000 bytes.
        this.speedLimit = 500 * 1024;
        this.hasError = false;
        this.retryCount = 0;
        // 200 KB, that is 204800 bytes.
        this.bufferSize = 200 * 1024;
        // Number of parts made when the server supports ranges.
        this.threadCount = 5;

        this.rootDir = rootDir;
        this.status = 1;
        this.url = decodeUrl(rawUrl);

        this.context = context;
        this.isRunning = true;
        this.handler = handler;
        DownloadTask.config = new Placeholder();
        this.executor = executor;
        this.application = application;
        this.threads = new ArrayList<DownloadThread>();
        this.parts = new ArrayList<PartInfo>();
        this.speed = 0;
        this.lastTime = System.currentTimeMillis();
        this.currentTime = System.currentTimeMillis();
        this.errorMessage = "";
        lock = new ReentrantLock();
        database = new DownloadDao();

        taskInfo = database.getFileByUrl(this.application, url);
        // A stored row with a file name counts as an existing download unless its state is 5
        // (failed); a failed row is set up again as new.
        fileExists = !UrlUtils.isBlank(taskInfo.fileName)
                && taskInfo.state != 5;

        // An existing record resumes straight away without writing a new row.
        if (fileExists)
            startWorker();
        else {

            taskInfo.fileId = 0;
            // No suggestion: the name comes from the raw URL. A suggestion with an extension is
            // used as it is; otherwise an extension is appended from the URL. lastPathSegment then
            // drops any directories, so "../x.apk" becomes "x.apk".
            taskInfo.fileName = lastPathSegment(UrlUtils.isBlank(nameSuggestion) ? UrlUtils
                    .getFileName(rawUrl) : (UrlUtils
                    .hasExtension(nameSuggestion) ? nameSuggestion : UrlUtils
                    .appendExtension(nameSuggestion, url)));
            taskInfo.url = url;
            taskInfo.downSize = 0;
            taskInfo.totalSize = 0;
            taskInfo.state = 1;
            taskInfo.savePath = this.rootDir;
            taskInfo.supportMulDown = 1;

            // The id is looked up again by URL; the row id returned by saveFile is used only when
            // that lookup gives 0.
            final long rowid = database.saveFile(this.application, taskInfo);
            taskInfo.fileId = database.lookupFileId(this.application,
                    taskInfo.url);
            if (taskInfo.fileId == 0)
                taskInfo.fileId = (int) rowid;

            // Runs start on its own thread, so construction returns before any network or
            // database work for the download happens.
            startWorker();
        }
    }

    // Read one line from the Input Stream.
    String readLine(InputStream is, int length)
            throws UnsupportedEncodingException {
        byte[] buf;
        List<Byte> aList = new ArrayList<Byte>();

        int i = 0;

        try {
            // If file length was not specified, return one line from
            // response.
            if (length == 0)
                while (true) {
                    // The line ends at '\n' or at the end of the stream.
                    int b = is.read();
                    if (b == -1)
                        break;
                    byte a = (byte) b;
                    aList.add(a);
                    i++;
                    if (a == '\n')
                        break;
                }
            else {
                // Read specified number of bytes.
                do {
                    byte a = (byte) is.read();
                    aList.add(a);
                    i++;
                } while (i < length);
            }
        } catch (Exception e) {
            // An I/O error ends reading, and the bytes gathered so far are still returned.
            e.printStackTrace();
        }

        // Copy resulting characters into a byte array.
        buf = new byte[aList.size()];
        for (i = 0; i < aList.size(); i++) {
            buf[i] = aList.get(i).byteValue();
        }
        aList.clear();

        // The line keeps its trailing \r\n, which requestFileSize uses to spot the blank line
        // ending the headers; an empty string means the stream ended.
        return new String(buf, "utf-8");
    }

    // Keep only the last path segment so the file stays in its folder.
    private String lastPathSegment(String name) {
        if (name == null)
            return null;
        // The cut is after whichever separator comes last: "dir/sub\a.apk" has '/' at 3 and '\' at
        // 7, giving "a.apk".
        String result = name.substring(Math.max(name.lastIndexOf('/'),
                name.lastIndexOf('\\')) + 1);
        // An empty name, ".", or ".." is replaced by a timestamp name, so the target can never be
        // the folder itself or its parent.
        if (result.length() == 0 || result.equals(".") || result.equals(".."))
            return generateFileName();
        return result;
    }

    // Run the task on a new thread.
    private void startWorker() {
        // A dedicated thread, not the executor; the executor only runs the part threads.
        final TaskRunnable worker = new TaskRunnable(this);
        final Thread th = new Thread(worker);
        th.start();
    }

    // Store the total size and create the parts, or mark the task as failed
    // when the size is unknown.
    private void prepareDownload() {
        // A failed HEAD (unknown host, timeout, unparsable number) is only printed and leaves
        // totalSize at 0, which leads into the failure branch below.
        try {
            requestFileSize();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Save the file size in the database.
        database.updateTotalSize(application, taskInfo.fileId, totalSize);
        // sendState(5) goes out before stop, because stop clears isRunning, after which sendState
        // passes only state 2. stop then writes state 2 to the row before discardFile runs.
        if (totalSize <= 0) {
            database.updateState(application, taskInfo.fileId, 5);
            sendState(5);
            stop();
            database.discardFile(application, taskInfo.fileId);
        } else {
            // Get fileid from database.
            taskInfo = database.getFileByUrl(application, url);

            // Create the parts for the download threads.
            createParts();
        }

    }

    // Ask the server for the file's size with a HEAD request. A reply that names a byte range
    // (Content-Range) or Accept-Ranges: bytes means the file can be fetched in parts; any status
    // other than 200 or 206 leaves the size unknown.
    private void requestFileSize() throws IOException {
        String host = getHost(url);
        // Plain socket to the host and the URL's port, 80 by default.
        Socket socket = new Socket(host, getPort(url));
        try {
            // Header reads fail after 60 seconds of silence.
            socket.setSoTimeout(60000);
            OutputStream out = socket.getOutputStream();
            InputStream ins = socket.getInputStream();
            // "Range: bytes=0-" asks for the whole file as a range, so a server that supports
            // ranges replies 206 with Content-Range.
            out.write(("HEAD " + ButtonHelper.encodePath(getUrlPath(url)) + " HTTP/1.1\r\n"
                    + "Host:" + host + "\r\n" + "Range: bytes=0-\r\n"
                    + "Connection: close\r\n\r\n").getBytes());
            out.flush();
            // The status line is split on spaces: "HTTP/1.1 206 Partial Content" gives "206" at
            // index 1.
            String[] status = readLine(ins, 0).split(" ");
            boolean ok = status.length > 1
                    && (status[1].equals("200") || status[1].equals("206"));
            String head;
            // Headers are read until the blank "\r\n" line or the end of the stream (empty
            // string). Lines without a colon are skipped.
            while ((head = readLine(ins, 0)).length() > 0 && !head.equals("\r\n")) {
                int colon = head.indexOf(':');
                if (colon < 0)
                    continue;
                String name = head.substring(0, colon).trim().toLowerCase();
                String value = head.substring(colon + 1).trim();
                if (name.equals("content-range")) {
                    supportsRange = true;
                    // The total follows the last '/': "bytes 0-1023/1024" gives 1024.
                    setTotalSize(Long.parseLong(value.substring(value.lastIndexOf('/') + 1)));
                } else if (name.equals("content-length") && totalSize <= 0) {
                    setTotalSize(Long.parseLong(value));
                } else if (name.equals("accept-ranges") && value.equalsIgnoreCase("bytes")) {
                    supportsRange = true;
                }
            }
            // A status other than 200 or 206 resets the size to 0, which prepareDownload treats as
            // failure.
            if (!ok)
                setTotalSize(0);
        } finally {
            socket.close();
        }
    }

    // Create thread area.
    private void createParts() {
        // Unit size of areas.
        long blockSize = totalSize / threadCount;
        // preName is fixed once, so every part gets the same temp folder.
        String fileName = generateFileName();
        String preName = fileName;
        int currentPart = threadCount;

        // Without range support the single part covers 0 to totalSize-1, and supportMulDown 0 is
        // stored for start to check later.
        if (!supportsRange) {
            currentPart = 1;
            database.updateSupportMulDown(application, taskInfo.fileId, 0);
        }

        for (int i = 0; i < currentPart; i++) {
            // With totalSize 1003 and 5 threads the block is 200: parts 0-199, 200-399 and so on,
            // with the last running 800-1002 (partTotal 203), so the last part absorbs the
            // remainder.
            long startPos = i * blockSize;
            long endPos = (i + 1) * blockSize - 1;

            PartInfo task = new PartInfo();
            if (i == currentPart - 1) {
                task.startPosition = startPos;
                task.endPosition = totalSize - 1;
                task.partTotal = totalSize - startPos;
            } else {
                task.startPosition = startPos;
                task.endPosition = endPos;
                task.partTotal = endPos - startPos + 1;
            }

            task.downSize = 0;
            task.fileId = taskInfo.fileId;
            task.isOk = 0;
            task.orderNum = i;
            task.partId = 0;

            // All parts share one temp folder named after a single timestamp. Each temp file name
            // is a fresh timestamp followed by the part's index, so parts made within one
            // millisecond still get files of their own.
            task.tempSavePath = rootDir + "temp/" + preName + "/";
            task.tempFileName = generateFileName() + "_" + i + ".tmp";
            // Parts are stored before their files exist; start reads them back with listParts.
            database.insertPart(application, task);

            File tempDir = new File(task.tempSavePath);
            if ((tempDir != null) && (!(tempDir.exists())))
                tempDir.mkdirs();

            File file = new File(task.tempSavePath + task.tempFileName);
            // A failure to create the file is logged only in debug mode.
            if (!file.exists())
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    if (debug) {
                        Log.e("lexundownlaod", e.toString());
                        e.printStackTrace();
                    }
                }
        }

    }

    // Run the thread pool and start download.
    private void startThreads() {
        // With no network, checkNetwork sends state 2 and clears isRunning, and no threads start.
        checkNetwork(context);
        if (!networkAvailable)
            return;

        isRunning = true;
        if (parts.size() != 0) {
            for (int i = 0; i < parts.size(); i++) {
                final PartInfo area = parts.get(i);
                // Parts already complete are skipped, so a resume only restarts unfinished parts.
                if (area.downSize < area.partTotal) {
                    DownloadThread downloadThread = new DownloadThread(this);
                    downloadThread.setDaemon(true);
                    downloadThread.taskInfo = taskInfo;
                    downloadThread.task = area;
                    downloadThread.logTag = "子线程:" + Integer.toString(i + 1);
                    threads.add(downloadThread);
                    if (debug)
                        Log.d("lx", "开始线程" + (i + 1));
                    executor.submit(downloadThread);
                } else {
                    if (debug)
                        Log.d("lx", "子线程:" + (i + 1) + "已经下载完毕");
                }
            }
            // State 1 is stored once all needed threads are submitted.
            database.updateState(application, taskInfo.fileId, 1);
        } else {
            // No stored parts is reported as finished (4).
            sendState(4);
        }
    }

    // Prepare the task and start the part threads.
    public void start() {
        // Only a new file asks the server for its size and creates parts.
        if (!fileExists) {
            prepareDownload();
            if (debug)
                Log.i("hwd", "本地文件不存在！去服务器请求");
        } else {
            if (debug)
                Log.i("hwd", "本地文件存在！");
        }

        // On the failure path taskInfo still holds the constructor's 0 for both sizes, so this
        // branch is taken; since stop already cleared isRunning, this state 4 is dropped.
        if (taskInfo.totalSize <= taskInfo.downSize)
            sendState(4);
        else {
            // Reload to catch state changes written since the task was built, such as a failure.
            taskInfo = database.getFileByUrl(application, url);
            if (taskInfo.state == 5) {
                sendState(5);
                return;
            }
            // Without range support and without progress, reset the stored
            // download size.
            if (fileExists && taskInfo.supportMulDown == 0
                    && taskInfo.downSize <= 0) {
                Log.v("lx", "不支持断点");
                database.resetDownSize(application, taskInfo.fileId);
                taskInfo = database.getFileByUrl(application, url);
            }

            if (debug) {
                Log.d("lx", Integer.toString(taskInfo.fileId));
                Log.d("lx", taskInfo.fileName);
                Log.d("lx", url);
            }

            // Parts and sizes come from the database, so a resumed task continues from its saved
            // progress.
            parts = database.listParts(application, taskInfo.fileId);
            totalSize = taskInfo.totalSize;
            downloadedSize = taskInfo.downSize;

            startThreads();
        }
    }

    // Send message to UI.
    public void sendState(int downState) {
        // Once stopped or paused, only state 2 (stopped) still reaches the handler.
        if (!isRunning && downState != 2) {
            Log.d("lx", "isRunning==false");
            return;
        }
        Message message = new Message();

        // Finished: reread the row and clamp the size, so a stored 1050 of 1000 bytes is reported
        // as 1000.
        if (downState == 4) {
            taskInfo = database.getFileByUrl(application, url);
            totalSize = taskInfo.totalSize;
            downloadedSize = taskInfo.downSize;
            // Download data correctly.
            if (downloadedSize > totalSize)
                downloadedSize = totalSize;
        }

        updateSpeed();

        message.getData().putInt("fileid", taskInfo.fileId);
        message.getData().putString("filurl", taskInfo.url);
        message.getData().putLong("totalsize", totalSize);
        message.getData().putLong("downsize", downloadedSize);
        message.getData().putLong("speed", speed);
        message.getData().putInt("downstate", downState);

        // Without a handler the state is computed but not delivered.
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    // Set total size of file.
    public void setTotalSize(long size) {
        totalSize = size;
    }

    /*
     * Check network status, it judges only whether the connection exists. If
     * the connection available, sets the network type, if Wi-Fi then sets Wi-Fi
     * as true.
     */
    public void checkNetwork(Context ctx) {
        if (ctx != null) {
            ConnectivityManager cm = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                networkAvailable = true;
                networkType = info.getTypeName();
                networkExtra = info.getExtraInfo();
                if (networkType != null) {
                    // The match ignores case, so a type name of "WIFI" sets isWifi.
                    if (networkType.toLowerCase().contains("wifi"))
                        isWifi = true;
                    else
                        isWifi = false;
                }
            } else {
                // With a null context nothing changes, so networkAvailable keeps its previous
                // value, false unless set before.
                sendState(2);
                isRunning = false;
                errorMessage = "没有网络链接";
            }
        }
    }

    // Delete directory and files that under the directory.
    public void deleteFolder(String filePath) {
        File file = new File(filePath);
        if (file.exists() && file.isDirectory()) {
            // An empty folder is deleted. Otherwise its contents are removed recursively and the
            // folder itself stays.
            if (file.listFiles().length == 0)
                file.delete();
            else {
                File[] files = file.listFiles();
                int n = file.listFiles().length;
                for (int i = 0; i < n; i++) {
                    if (files[i].isDirectory())
                        deleteFolder(files[i].getAbsolutePath());
                    files[i].delete();
                }
            }
        }
    }

    // Merge all sub file when all threads is finished.
    public void mergeParts(List<PartInfo> parts, String fileName)
            throws IOException {
        File file = new File(fileName);

        if (!file.exists())
            file.createNewFile();

        if (debug)
            Log.v("lx", "合并文件，start.....path." + fileName + "-- size:"
                    + file.length());
        // FileOutputStream truncates the file, so the merge writes from offset 0.
        FileChannel fout = new FileOutputStream(file).getChannel();

        // The loop reads the field parts in stored order; mergeFiles sets that field to the same
        // list it passes in.
        for (int i = 0; i < this.parts.size(); i++) {
            PartInfo cpart = this.parts.get(i);
            String cpart_path = cpart.tempSavePath + cpart.tempFileName;
            File part_file = new File(cpart_path);
            if (debug)
                Log.d("lx", "开始合并，cpart filesize: " + part_file.length()
                        + "   cpart path:" + cpart_path + "  ||  " + cpart.tempSavePath
                        + "   -tmp:  " + cpart.tempFileName);
            // A missing part file is skipped, so the output ends up shorter than totalSize.
            if (part_file.exists()) {
                Log.d("lx", "文件存在，开始合并");
                FileChannel fin = new FileInputStream(part_file).getChannel();
                fin.transferTo(0, fin.size(), fout);
                fin.close();

            } else {
                Log.d("lx", "文件不存在，不合并");
            }
        }

        fout.close();
        if (debug)
            Log.v("lx", "合并后文件， filesize: " + file.length());
    }

    // Get host name.
    public String getHost(String urlName) {
        try {
            String host = "";
            if (urlName != "") {
                urlName = urlName.replaceAll("(?i)http://", "");
                int index = urlName.indexOf("/", 0);
                // With no '/' after the host, or a '/' at index 0, the host stays empty.
                if (index > 0) {
                    host = urlName.substring(0, index);
                    if (host.indexOf(":") > 0)
                        host = host.substring(0, host.indexOf(":"));
                }
            }
            return host;
        } catch (Exception ex) {
            return "";
        }
    }

    /*
     * Terminate download tasks forcibly. Even if a laggy download requests are
     * blocked, it sends message to UI.
     */
    public void stop() {
        isRunning = false;
        // Interrupt all the threads in this task.
        for (int i = 0; i < threads.size(); i++) {
            DownloadThread thread = threads.get(i);
            if (thread != null) {
                try {
                    // Each thread is interrupted; an exception from interrupt is ignored.
                    thread.interrupt();
                } catch (Exception ex) {
                }
            }
        }

        // Update status in database.
        database.updateState(application, taskInfo.fileId, 2);
        // State 2 passes sendState even though isRunning is now false.
        sendState(2);
    }

    // Generate string of file name.
    public String generateFileName() {
        // A 17-digit timestamp down to milliseconds; the random suffix is not padded, so names run
        // from 18 to 20 digits.
        String fileName = new SimpleDateFormat("yyyyMMddHHmmssSSS")
                .format(new Date());
        // A random number below 1000 tells apart names made in the same millisecond.
        fileName += (int) (Math.random() * 1000);
        return fileName;
    }

    // Get path of URL request address.
    public String getUrlPath(String urlName) {
        String path = null;
        try {
            path = "";
            if (urlName != "") {
                urlName = urlName.replaceAll("(?i)http://", "");
                int index = urlName.indexOf("/", 0);
                if (index > 0) {
                    path = urlName.substring(index);
                }
            }
        } catch (Exception ex) {
        }

        return path;
    }

    // Get port. Defaults to 80.
    public int getPort(String urlName) {
        int port = 80;
        String host = "";
        try {
            if (!TextUtils.isEmpty(urlName)) {
                urlName = urlName.replaceAll("(?i)http://", "");
                int index = urlName.indexOf("/", 0);
                if (index > 0) {
                    host = urlName.substring(0, index);
                    if (host.indexOf(":") > 0)
                        port = Integer.valueOf(host.substring(host.indexOf(":") + 1));
                }
            }
        } catch (Exception ex) {
        }
        return port;
    }

    public void mergeFiles() {
        Log.d("lx", "000000000000000000000000000000000000000000000");
        BufferedOutputStream bos = null;
        // Row and parts are reloaded, so merging works from the stored state, not from the fields.
        taskInfo = database.getFileByUrl(application, url);
        parts = database.listParts(application, taskInfo.fileId);
        Log.d("lx", "开始合并文件");
        try {
            String destFilePathandName = taskInfo.savePath + taskInfo.fileName;
            Log.d("lx", "destFilePathandName:" + destFilePathandName);
            // Any earlier final file is deleted and recreated empty before the parts are joined.
            File rootFile = new File(taskInfo.savePath, taskInfo.fileName);
            if (rootFile.exists())
                rootFile.delete();
            rootFile.createNewFile();
            this.mergeParts(parts, destFilePathandName);
            String partemppath = "";
            for (int k = 0; k < parts.size(); k++) {
                PartInfo part = parts.get(k);
                String cpart_path = part.tempSavePath + part.tempFileName;
                partemppath = part.tempSavePath;
                File part_file = new File(cpart_path);
                // Part files are deleted one by one; a failed delete is only logged in debug mode.
                if (part_file.delete()) {
                    if (debug)
                        Log.d("lx", "tempfilePathname:" + cpart_path + " 删除成功");
                } else {
                    if (debug)
                        Log.d("lx", "tempfilePathname:" + cpart_path + " 删除失败");
                }
                partemppath = part.tempSavePath;
            }
            Log.d("lx", "partemppath:" + partemppath);
            // All parts share one temp folder (see createParts), so the last part's folder is the
            // one to remove.
            if (partemppath != "")
                deleteFolder(partemppath);
            // 更新数据库表数据
            database.archiveFile(application, taskInfo.fileId);
            database.updateState(application, taskInfo.fileId, 4);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Log.d("lx", "合并文件完成");
    }

    // Get source URL.
    public String decodeUrl(String encodedUrl) {
        if(TextUtils.isEmpty(encodedUrl)){
        	return "";
        }
        try {
            // Same '+' escaping as addTaskWithOptions; a malformed escape such as "%zz" throws,
            // and the input is returned unchanged.
            return URLDecoder.decode(encodedUrl.replace("+", "%2B"));
        } catch (IllegalArgumentException e) {
            return encodedUrl;
        }
    }

    // Calculate speed of download tasks.
    public void updateSpeed() {
        currentTime = System.currentTimeMillis();

        // Speed is refreshed at most about once a second. Elapsed seconds are truncated: 300000
        // new bytes over 1500 ms gives 1500/1000 = 1, so 300000 bytes per second.
        if ((lastTime != 0) && (currentTime - lastTime > 1000)) {
            speed = (downloadedSize - lastSize)
                    / ((currentTime - lastTime) / 1000);
            lastTime = currentTime;
            lastSize = downloadedSize;
        }
    }

    // Pause all thread of current download task.
    public void pause() {
        try {
            // Unlike stop, no thread is interrupted, no state is written and no message is sent;
            // only isRunning and each thread's finished flag change.
            this.isRunning = false;
            if (this.threads != null && this.threads.size() > 0) {
                for (DownloadThread dthread : this.threads) {
                    if (dthread != null)
                        dthread.finished = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
