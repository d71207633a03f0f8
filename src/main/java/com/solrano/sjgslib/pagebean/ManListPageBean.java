package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.ExpertBean;
import com.solrano.sjgslib.bean.ForumManagerBean;
import com.solrano.sjgslib.bean.Statphone;

import java.util.List;

public class ManListPageBean extends BasePageBean {

	/**
	 * 提示过一次，提示完不再提醒。 false false 1 2 true true
	 */
	public String hot;
	/**
	 * Either 15 once ten repeated posts are reached, or 0.
	 */
	public int repeat; // 重复发帖的量 达到10贴，这个字段=15，否则则为0
	public int canmanage;// 是否是版主，依据发帖论坛来判断

	/**
	 * "fid": 1,//论坛编号 "maxContinuousThreadCount": 0,//连续灌水最大允许贴子数，如果为0则无此限制
	 * "maxContinuousPostCount": 0,//连续灌水最大允许回帖数，如果为0则无此限制
	 * "maxContinuousTime": 0,//连续灌水最大间隔时间，如果为0则无此限制 "banUserTime":
	 * 0,//封杀时间,单位秒
	 */
	public Statphone statphone;

	public List<ExpertBean> Listexperts;

	/**
	 * 排序是按照认证-灌水-关注关系
	 */
	public List<ForumManagerBean> managelist;
	/**
	 * 吧务折合排序
	 */
	public List<ForumManagerBean> managelist2;
    /**
     * Zero means posts made only of faces are refused in this forum.
     */
    public int pureface;// 0：此论坛不支持纯表情发帖，非零：此论坛支持纯表情发帖
}
