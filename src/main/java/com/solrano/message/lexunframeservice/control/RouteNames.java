/*
 * Action prefixes that each end in a dot, so appending a package name p gives, for example,
 * conversationListPrefix + p. Each app therefore receives only the routes built with its own
 * package.
 */
package com.solrano.message.lexunframeservice.control;

/**
 * Intent action prefixes; the receiving app's package name is appended to each.
 */
public class RouteNames {
	public static final String conversationListPrefix = "com.android.solrano.pmsg.conversation.list.";
	public static final String topicDetailPrefix = "com.android.solrano.pmsg.topic.detail.";
	public static final String webViewOpenPrefix = "com.android.solrano.pmsg.webview.open.";
	public static final String specialPrefix = "com.android.solrano.pmsg.special.";
	public static final String topicReplyListPrefix = "com.android.solrano.pmsg.topic.reply.list.";
	public static final String personalPagePrefix = "com.android.solrano.pmsg.personal.page.";
}
