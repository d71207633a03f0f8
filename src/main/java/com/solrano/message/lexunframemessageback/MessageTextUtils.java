/*
 * Stateless helpers for raw message text that embeds faces as (img/)name(/img) markers. parseParts
 * splits the text into text and face parts, replaceImageTags rewrites rlyface markers as HTML img
 * tags, and parseGroupId pulls a numeric group id out of a description.
 */
package com.solrano.message.lexunframemessageback;

import com.solrano.message.lexunframemessageback.bean.MessagePartBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageTextUtils {
	/**
	 * 	
	 * @param content 消息的原始内容,表情为(img/)ymf_t.gif(/img)格式
	 */
	public static List<MessagePartBean> parseParts(String content){
		// content must not be null. <br/> is turned into a newline first, so text parts carry real
		// line breaks.
		String resemain=content.replace("<br/>", "\n");
		List<MessagePartBean> list=new ArrayList<MessagePartBean>();
		// Anchored at the start, this matches only when the remaining text begins with a complete
		// marker whose name has no "(".
		Pattern facelocalpattern=Pattern.compile("^\\(img/\\)([^\\(]+)\\(/img\\)",Pattern.CASE_INSENSITIVE);
		// Each pass removes a non-empty prefix, so the loop ends. Type 2 is a face name and type 1
		// is plain text.
		while(resemain.length()>0){
			MessagePartBean bean=new MessagePartBean();
			int index1=resemain.indexOf("(img/)");
			if(index1==0){
				Matcher mc=facelocalpattern.matcher(resemain);
				if(mc.find()){					
					resemain=resemain.substring(mc.end());
					bean.type=2;
					bean.content=mc.group(1);						
				}else{	
					// For an unmatched marker, the search for the next "(img/)" skips past this
					// one, so the loop cannot stall on it. "(img/)x(y" with no later marker
					// becomes one type 1 part.
					String preFaceString="(img/)";
					int blockBeginPosition=preFaceString.length();
					int index2=resemain.indexOf("(img/)",blockBeginPosition);
					bean.type=1;
					bean.content=resemain.substring(0,index2>0?index2:resemain.length());
					if(index2>0){
						resemain=resemain.substring(index2);
					}else {
						resemain="";
					}					
				}
			}else{
				String tempremain="";				
				// "hi(img/)a.gif(/img)" yields "hi" as type 1 here, then "a.gif" as type 2 on the
				// next pass.
				if(index1>0){
					tempremain=resemain.substring(0,index1);
					resemain=resemain.substring(index1);
				}else{
					tempremain=resemain;
					resemain="";
				}												
				bean.type=1;
				bean.content=tempremain;
			}
			list.add(bean);
		}
		return list;
	}
	/**
	 * 
	 * @param originalcontent 消息的原始内容,表情为(img/)rlyface/ymf_t_100.gif(/img)格式
	 */
	public static String  replaceImageTags(String originalcontent){
		// Only rlyface/ names are rewritten, and case-sensitively, unlike parseParts.
		// "(img/)rlyface/a.gif(/img)" becomes <img src="rlyface/a.gif" alt="." />.
		Pattern rlyfacelocalpattern=Pattern.compile("\\(img/\\)(rlyface/[^\\)]+)\\(/img\\)");		
		String aftercontent="<img src=\"$1\" alt=\".\" />";
		Matcher rlyfacematcher= rlyfacelocalpattern.matcher(originalcontent);
		return rlyfacematcher.replaceAll(aftercontent);			
	}
	/**
	 * 取最后一个"(群ID:数字)"中的群号,解析失败返回0
	 */
	public static int parseGroupId(String des){
		String searchString="\\(群ID:(\\d+)\\)";
		Pattern pattern=Pattern.compile(searchString);
		Matcher matcher=pattern.matcher(des);
		String groupId="";
		// The loop keeps the last match, so "(群ID:12) … (群ID:34)" yields 34.
		while(matcher.find()){
			groupId= matcher.group(1);
		}
		int id=0;
		// No match leaves "", and parseInt rejects it, as it rejects digits beyond int range; both
		// cases return 0.
		try{
			id=Integer.parseInt(groupId);
		}catch(Exception ex){
			
		}
		return id;
	}
}
