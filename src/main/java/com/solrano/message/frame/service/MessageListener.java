package com.solrano.message.frame.service;

// 消息接口
public interface MessageListener {
	 // 收到消息
	 void onMessageReceive(String message);
	 
	 // 发送成功
    void onMessageSend(String message);

    // 发送失败
    void onMessageSendError(String message);
}
