/*
 * Downloads one byte range (a part) of a file with a hand-built HTTP GET and a Range header, and
 * writes it into that part's own temp file, making up to three attempts. Progress is shared with
 * the owning DownloadTask: for each chunk the thread updates the part's downSize, the database row
 * and the shared downloadedSize, under manager.lock when one is set. When the shared total reaches
 * totalSize, the first thread to notice merges the parts under syncLock. It reports through
 * manager.sendState with codes 1, 2, 4 and 22. Callers must assign task and taskInfo before
 * start().
 */
package com.solrano.download.manager;

import android.util.Log;

import com.solrano.download.manager.model.FileInfo;
import com.solrano.download.manager.model.PartInfo;
import com.solrano.download.manager.util.ButtonHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.Socket;
import java.net.UnknownHostException;

public class DownloadThread extends Thread {
        /**
         * Shared per-download state: url, counters, lock, database and the running flag, read and
         * written by every part's thread.
         */
        final DownloadTask manager;
        /**
         * task and taskInfo are public and the constructor does not set them; run() reads task in
         * its first step, so both must be assigned before start().
         */
        public PartInfo task;
        public FileInfo taskInfo;
        String label = "";
        /**
         * Prefixes this thread's log lines; when it contains "1", the request and the response
         * headers are logged even if manager.debug is off.
         */
        public String logTag = "";
        /**
         * Becomes true once the part's bytes are all written, which ends the attempt loop.
         */
        boolean finished = false;// 此子线程是否完成？

        /**
         * Counts attempts; the loop allows three. A break leaves the loop at once, whatever
         * attempts remain.
         */
        private int tryCount = 0;// 重新尝试次数

        public DownloadThread(DownloadTask manager) {
            this.manager = manager;
        }

        @Override
        public void run() {
            // One pass is one attempt. The catch blocks below do not break, so a failed attempt
            // leads to another pass until tryCount reaches 3, while each break ends every attempt.
            while (!finished && tryCount < 3) {
                tryCount++;
                if (manager.debug)
                    Log.d("lx", "开始子线程" + logTag + "--try_num:" + tryCount);
                if (manager.debug)
                    Log.d("lx",
                            "文件位置" + logTag + task.startPosition + "-" + task.endPosition + "/"
                                    + task.downSize + "-" + task.partTotal);
                // start holds the part's endPosition and end holds its startPosition; the Range
                // header puts end first, so the request runs from the part's start, moved past
                // finished bytes, to its end position.
                long start = task.endPosition;// 结束的位置
                long end = task.startPosition;// 开始的位置
                // Offsets are relative to this part's own temp file, not to the whole file, so
                // writing begins at 0 for a fresh part.
                long currentPosition = task.downSize; // 本部分已经下载的大小，也是写入的位置
                String saveDir = task.tempSavePath + task.tempFileName;// 保存在一个自定义文件夹；
                if (manager.debug)
                    Log.d("lx", "开始子线程 的 保存 localPath" + saveDir);
                File saveTo = new File(saveDir);
                // 1.判断文件是否存在
                if (!saveTo.exists()) {
                    try {
                        saveTo.createNewFile();// 之前没有下载则创建文件
                        // A missing temp file means earlier bytes are lost. The part's size is
                        // reset in the database, its old count is taken off the shared total and
                        // writing restarts at 0; e.g. downSize 3000 lowers downloadedSize by 3000.
                        manager.database.resetPartDownSize(manager.application,
                                taskInfo.fileId, task.partId);
                        manager.downloadedSize -= task.downSize;
                        task.downSize = 0;
                        currentPosition = 0;
                    } catch (IOException e1) {
                        // Failing to create the file ends all attempts without sending a state.
                        break;
                    }
                }
                // 断点续传，从已下载的位置开始请求
                if (task.downSize > 0)
                    end = task.startPosition + task.downSize;
                // Resume example: startPosition 1000, endPosition 1999 and downSize 500 give end
                // 1500, so the request is bytes=1500-1999 and the first write lands at file offset
                // 500.
                RandomAccessFile partOutput;
                // 2.使用RandomAccessFile,从指定位置writer
                try {
                    // Mode "rwd" writes each content update synchronously to storage.
                    partOutput = new RandomAccessFile(saveTo, "rwd");
                } catch (FileNotFoundException e1) {
                    break;
                }
                // Stop check before connecting: reports state 2 and ends all attempts.
                if (!manager.isRunning) {
                    manager.sendState(2);
                    break;
                }
                // Records whether this thread holds manager.lock inside the read loop, so finally
                // releases only a lock it actually took there.
                boolean locked = false;
                try {
                    // sleep can throw InterruptedException, which the matching catch below
                    // handles.
                    sleep(10);
                    // 3.获取http的GET请求
                    String uri = manager.getHost(manager.url);
                    String path = manager.getUrlPath(manager.url);
                    int port = manager.getPort(manager.url);
                    path = ButtonHelper.encodePath(path);
                    Socket socket = new Socket(uri, port);
                    System.out.println("host:" + uri);
                    System.out.println("port:" + port);
                    // A read that blocks for more than 60 seconds throws SocketTimeoutException,
                    // an IOException, so the attempt fails into the IOException catch and may be
                    // retried.
                    socket.setSoTimeout(60000);
                    OutputStream out = socket.getOutputStream();
                    InputStream ins = socket.getInputStream();
                    StringBuffer sb = new StringBuffer();
                    sb.append("GET" + " " + path
                            + " HTTP/1.1\r\n");
                    sb.append("Host:" + uri + "\r\n");
                    sb.append("Accept: :*/* \r\n");
                    sb.append("Accept-Language: zh-cn\r\n");
                    sb.append("Connection: Keep-Alive\r\n");
                    // HTTP ranges include both ends: bytes=1500-1999 asks for 1999 - 1500 + 1 =
                    // 500 bytes.
                    sb.append("Range: bytes=" + end + "-" + start + "\r\n");
                    sb.append("\r\n");
                    out.write(sb.toString().getBytes());
                    out.flush();
                    if (logTag.contains("1")) {
                        Log.d("lx", logTag + "http请求:" + sb.toString());
                    }
                    // 4.获取返回的内容，写入数据
                    int fileId = taskInfo.fileId;
                    byte[] buff = new byte[1024 * 50];// 每次读取的缓冲区 50KB
                    int len = -1;// 每次下载的数量
                    String head = null;
                    head = manager.readLine(ins, 0);
                    // The second space-separated token is the status code, e.g. "HTTP/1.1 206
                    // Partial Content" gives "206".
                    String[] statusLine = head.trim().split(" ");
                    // A 200 reply carries the whole file, which is right only when the whole file
                    // was asked for (one part, from byte 0).
                    if (statusLine.length < 2 || !(statusLine[1].equals("206")
                            || statusLine[1].equals("200") && end == 0 && start == manager.totalSize - 1)) {
                        // Example: with totalSize 5000, a single part 0-4999 accepts 200, but a
                        // part 2500-4999 needs 206. The IOException thrown here goes to the catch
                        // below, which reports state 22 and lets the loop retry.
                        socket.close();
                        partOutput.close();
                        throw new IOException("unexpected response: " + head.trim());
                    }
                    // Header lines are skipped until the blank CRLF line (or the end of the
                    // stream). The body starts right after it.
                    while (true) {
                        head = manager.readLine(ins, 0);
                        if (logTag.contains("1")) {
                            Log.d("lx", logTag + "http响应头:" + head);
                        }
                        if (head.equals("\r\n") || head.length() == 0) {
                            break;
                        }
                    }

                    // Each read returns up to 51200 bytes; -1 at the end of the stream ends the
                    // loop.
                    while ((len = ins.read(buff)) > 0) {
                        if (!manager.isRunning) {
                            break;
                        }
                        // The lock is taken for each chunk, so the file write and the shared
                        // counter updates happen under it when it is set; with no lock they run
                        // unguarded.
                        if (manager.lock != null) {
                            manager.lock.lock();
                            locked = true;
                        }
                        // Seeking before every write places the chunk at currentPosition, the
                        // part's own offset.
                        partOutput.seek(currentPosition);
                        partOutput.write(buff, 0, len);
                        // 写入数据库，当前的位置
                        currentPosition += len;
                        // downSize, the database row and downloadedSize each grow by len, and the
                        // next attempt computes its Range start from downSize.
                        task.downSize = currentPosition;

                        manager.database.addDownSize(manager.application, fileId,
                                task.partId, len);
                        manager.downloadedSize += len;
                        end += len;
                        if (manager.debug)
                            Log.d("lx", logTag + "已经完成：" + currentPosition + "所有:"
                                    + task.partTotal + "  /all:" + manager.downloadedSize
                                    + " of " + manager.totalSize);
                        if (manager.downloadedSize > manager.totalSize) {
                            // Logged whether or not debug is on, only when the shared total has
                            // passed totalSize.
                            Log.d("lx", "partlen:" + partOutput.length());
                            Log.d("lx", "partDownSize:" + currentPosition);
                            Log.d("lx", "part.partTotal:" + task.partTotal);
                        }

                        // retryCount counts bytes since the last progress report. With speedLimit
                        // 100000 and 51200-byte chunks, the second chunk brings it to 102400,
                        // which is above the limit, so it resets to 0 and state 1 is sent.
                        manager.retryCount += len;
                        if (manager.retryCount > manager.speedLimit) {
                            manager.retryCount = 0;
                            manager.sendState(1);
                        }
                        // The lock is released before either break below, so the other parts'
                        // threads can go on writing.
                        if (manager.lock != null) {
                            manager.lock.unlock();
                            locked = false;
                        }
                        if (manager.isRunning) {
                            // Only an exact match with partTotal stops the loop early; the part is
                            // then finished and reading stops even if the connection has more
                            // data.
                            if (currentPosition == task.partTotal) {

                                finished = true;// 本部分下载完成
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    partOutput.close();
                    if (manager.isRunning) {
                        if (manager.lock != null) {
                            manager.lock.lock();
                        }

                        try {
                            // Reached after the stream ends or the loop breaks; the part is marked
                            // done in the database only if its bytes reached partTotal.
                            if (currentPosition >= task.partTotal) {
                                manager.database.markPartDone(manager.application,
                                        task.partId);
                                Log.d("lx", logTag + "已经完成本部分下载");
                                finished = true;

                            }
                            // downloadedSize is shared by all parts, so whichever thread sees it
                            // reach totalSize tries the merge.
                            if (manager.downloadedSize >= manager.totalSize) {
                                Log.d("lx", "所有内容下载完毕000");
                                // syncLock plus the hasError check-and-set let only the first
                                // thread that gets here call mergeFiles and send state 4; later
                                // threads find hasError already true.
                                synchronized (manager.syncLock) {
                                    if (!manager.hasError) {
                                        manager.hasError = true;
                                        manager.mergeFiles();
                                        if (manager.debug)
                                            Log.d("lx", "所有内容下载完毕");
                                        manager.sendState(4);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A failure while marking the part or merging reports state 22; the
                            // finally below still releases the lock.
                            manager.sendState(22);
                            e.printStackTrace();
                        } finally {
                            if (manager.lock != null) {
                                manager.lock.unlock();
                            }
                        }
                    } else {
                        // The task was stopped during the transfer, so state 2 is reported.
                        manager.sendState(2);
                    }
                    ins.close();
                    out.close();
                    socket.close();

                } catch (UnknownHostException e) {
                    // While still running, a failed attempt reports state 22 and sets database
                    // state 2; a stopped task fails without reporting. No break follows, so the
                    // loop tries again while attempts remain.
                    if (manager.isRunning) {
                        manager.sendState(22);
                        manager.database.updateState(
                                manager.application,
                                manager.taskInfo.fileId,
                                2);
                    }
                    e.printStackTrace();
                } catch (IOException e) {
                    if (manager.isRunning) {
                        manager.sendState(22);
                        manager.database.updateState(
                                manager.application,
                                manager.taskInfo.fileId,
                                2);
                    }
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    // Handled like the I/O failures above, plus debug logging.
                    if (manager.isRunning) {
                        manager.sendState(22);
                        manager.database.updateState(
                                manager.application,
                                manager.taskInfo.fileId,
                                2);
                    }
                    if (manager.debug) {
                        Log.d("error", e.toString());
                        Log.d("error", "线程终止！！！！");
                    }
                } finally {
                    // Releases the lock if an exception struck between lock and unlock inside the
                    // read loop.
                    if (locked && manager.lock != null) {
                        manager.lock.unlock();
                    }
                    // Runs after every attempt, including one that is followed by a retry, so the
                    // thread leaves manager.threads as soon as its first attempt ends.
                    manager.threads.remove(this);
                }
                if (manager.debug)
                    Log.d("lx", "子线程" + logTag);
                if (manager.debug)
                    Log.d("lx",
                            "子线程" + logTag + task.startPosition + "-" + task.endPosition + "/"
                                    + task.downSize + "-" + task.partTotal + "结束！");
            }
        }
    }
