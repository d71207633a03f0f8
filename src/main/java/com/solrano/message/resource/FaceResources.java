package com.solrano.message.resource;

import com.solrano.parts.DrawableResources;

/**
 * 表情获取
 * 
 */
public class FaceResources {

	public static int[] faceIds = { DrawableResources.face_01, DrawableResources.face_02,
			DrawableResources.face_03, DrawableResources.face_04, DrawableResources.face_05,
			DrawableResources.face_06, DrawableResources.face_07, DrawableResources.face_08,
			DrawableResources.face_09, DrawableResources.face_10, DrawableResources.face_11,
			DrawableResources.face_12, DrawableResources.face_13, DrawableResources.face_14,
			DrawableResources.face_15, DrawableResources.face_16, DrawableResources.face_17,
			DrawableResources.face_18, DrawableResources.face_19, DrawableResources.face_20,
			DrawableResources.face_21, DrawableResources.face_22, DrawableResources.face_23,
			DrawableResources.face_24, DrawableResources.face_25, DrawableResources.face_26,
			DrawableResources.messager_ico_delete_expression };

	// 必须与上边的faceIds顺序一致
	public static String[] faceTags = { "(img/)rlyface/01.gif(/img)",
			"(img/)rlyface/02.gif(/img)",
			"(img/)rlyface/03.gif(/img)",
			"(img/)rlyface/04.gif(/img)",
			"(img/)rlyface/05.gif(/img)",
			"(img/)rlyface/06.gif(/img)",
			"(img/)rlyface/07.gif(/img)",
			"(img/)rlyface/08.gif(/img)",
			"(img/)rlyface/09.gif(/img)",
			"(img/)rlyface/10.gif(/img)",
			"(img/)rlyface/11.gif(/img)",
			"(img/)rlyface/12.gif(/img)",
			"(img/)rlyface/13.gif(/img)",
			"(img/)rlyface/14.gif(/img)",
			"(img/)rlyface/15.gif(/img)",
			"(img/)rlyface/16.gif(/img)",
			"(img/)rlyface/17.gif(/img)",
			"(img/)rlyface/18.gif(/img)",
			"(img/)rlyface/19.gif(/img)",
			"(img/)rlyface/20.gif(/img)",
			"(img/)rlyface/21.gif(/img)",
			"(img/)rlyface/22.gif(/img)",
			"(img/)rlyface/23.gif(/img)",
			"(img/)rlyface/24.gif(/img)",
			"(img/)rlyface/25.gif(/img)",
			"(img/)rlyface/26.gif(/img)", "delete" };

	// 表情的编码
	public static String[] faceCodes = { "\\U0001F601", "f0asd01", "f00asd2",
			"fasd003", "f0gf04", "f00fg5", "f0gfdh06", "fhjgh007", "f0gh08",
			"ffgh009", "f010", "f011", "f012", "f013", "f014", "f015", "f016",
			"f017", "f05err18", "f045fd19", "f0234sdf20", "fsdfg021",
			"f0jjjh22", "f0hjh23" };

}
