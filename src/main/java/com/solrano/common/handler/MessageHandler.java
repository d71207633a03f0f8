package com.solrano.common.handler;

import android.os.Handler;

/***
 * 消息异步处理
 * 线程中有一个消息队列，线程通过这个Handler 将消息对象（Message） 或可执行对象（Runnable）加到消息队列
 * 
 * 
 * **/
public abstract class MessageHandler extends Handler{

}
