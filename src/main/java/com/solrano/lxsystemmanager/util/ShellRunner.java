/*
 * Runs an external command and returns its standard output and standard error merged into one
 * string.
 */
package com.solrano.lxsystemmanager.util;

import java.io.File;
import java.io.InputStream;

public class ShellRunner {
    /**
     * Synchronized, so one instance runs one command at a time. A null workdirectory starts
     * nothing and returns an empty string. Any exception is printed, and whatever output was
     * collected so far is returned.
     */
    public synchronized String runCommand(String[] command, String workdirectory) {
        String result = "";
        try {
            ProcessBuilder pb = new ProcessBuilder(command);
            InputStream in = null;
            if (workdirectory != null) {
                // 设置工作目录
                pb.directory(new File(workdirectory));
                // 合并标准错误和标准输出
                pb.redirectErrorStream(true);
                // 启动一个新进程
                Process process = pb.start();
                // 读取进程标准输出流
                in = process.getInputStream();
                // Reads output in 1024-byte chunks until end of stream, decoding each chunk
                // separately with the platform charset.
                byte[] re = new byte[1024];
                int count;
                while ((count = in.read(re)) != -1) {
                    result = result + new String(re, 0, count);
                }
            }
            
            if (in != null) {
                // 关闭输入流
                in.close();
            }
        } catch (Exception ex) {
            // 出错处理
            ex.printStackTrace();
        }
        return result;
    }
}
