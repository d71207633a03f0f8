package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.FaceTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *返回JSON基本格式
{
    "faceList": [
        {
            "name": "面孔",
            "faceInfo": [
                {
                    "name": "呵呵",
                    "characters": "[e11]",
                    "fileName": "e11.gif"
                },
                {
                    "name": "嘻嘻",
                    "characters": "[e12]",
                    "fileName": "e12.gif"
                },
                {
                    "name": "哈哈",
                    "characters": "[e13]",
                    "fileName": "e13.gif"
                }
            ]
        },
        {
            "name": "卖萌",
            "faceInfo": [
                {
                    "name": "翻转大眼",
                    "characters": "[e31]",
                    "fileName": "e31.gif"
                },
                {
                    "name": "可爱哭",
                    "characters": "[e32]",
                    "fileName": "e32.gif"
                }
            ]
        }
    ]
}

</pre>
 */
public class FaceInfosJsonBean extends BasePageBean {

	private static final long serialVersionUID = 5742803691658803247L;
	/**
	 * 表情列表
	 */
	public List<FaceTypeBean> faceList= new ArrayList<FaceTypeBean>();// 表情列表
}
