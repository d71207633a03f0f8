package com.solrano.message.resource;

import java.io.File;

/**
 * 存储路径
 * 
 */
public class StoragePaths {

	/**
	 * 根目录
	 */
	public static final String rootDir = "solrano" + File.separator
			+ "public_msg_friend";

	/**
	 * 消息详情
	 */
	public static final String messageDetailDir = rootDir + File.separator
			+ "messagedetail";

	/**
	 * 发送
	 */
	public static final String sendDir = messageDetailDir + File.separator
			+ "send";

	/**
	 * 接收
	 */
	public static final String receiveDir = messageDetailDir + File.separator
			+ "receive";

	/**
	 * 录音
	 */
	public static final String sendRecordDir = sendDir + File.separator
			+ "record";

	/**
	 * 录音
	 */
	public static final String receiveRecordDir = receiveDir + File.separator
			+ "record";

	/**
	 * 图片
	 */
	public static final String photoDir = sendDir + File.separator + "photo";

	/**
	 * 视频
	 */
	public static final String videoDir = sendDir + File.separator + "video";

	/**
	 * 位置
	 */
	public static final String locationDir = sendDir + File.separator
			+ "location";

	/**
	 * 涂鸦
	 */
	public static final String doodleDir = sendDir + File.separator + "doodle";
}
