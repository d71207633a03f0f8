package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.BatchLogBean;

import java.util.List;

/**
 * 咱列表处理错误解述
[
  {
    "ForumName": "零碎软件园论坛",//论坛名称
    "Errortxt": "您不是“零碎软件园论坛”的管理团队。",//错误解述
    "RtnCode": 102,//错误编码
    "RtnTxt": "失败"//错误类型
  },
  {
    "ForumName": "零碎软件园论坛",
    "Errortxt": "您不是“零碎软件园论坛”的管理团队。",
    "RtnCode": 102,
    "RtnTxt": "失败"
  }
]
 */
public class BatchLogPageBean extends BasePageBean{
	/**
	 * One entry per item in a batch operation, each with its own error text and code.
	 */
	public List<BatchLogBean> listlog; // 操作记录
}
