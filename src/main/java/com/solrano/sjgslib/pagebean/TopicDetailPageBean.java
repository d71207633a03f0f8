/*
 * Groups everything a topic detail page shows into public fields: forum and topic beans, reply
 * floors, content parts, hidden parts, goods, prize logs, rewards, votes and extension entries,
 * plus int permission flags and counters. There are no methods, so fields are read and written
 * directly in any order. Unassigned references stay null and unassigned ints stay 0, so readers
 * must null-check each list before iterating.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.ActivityGoodsBean;
import com.solrano.sjgslib.bean.AdvVoteBean;
import com.solrano.sjgslib.bean.AdvVoteItemBean;
import com.solrano.sjgslib.bean.BestAnswerBean;
import com.solrano.sjgslib.bean.ForumBean;
import com.solrano.sjgslib.bean.PartContentBean;
import com.solrano.sjgslib.bean.RlyFloorBean;
import com.solrano.sjgslib.bean.SclubExBean;
import com.solrano.sjgslib.bean.TopicBean;
import com.solrano.sjgslib.bean.TopicExBean;
import com.solrano.sjgslib.bean.TopicLastUpdateTimeBean;
import com.solrano.sjgslib.bean.TopicPrizeLogBean;
import com.solrano.sjgslib.bean.TopicRewardBean;
import com.solrano.sjgslib.bean.TopicVoteBean;

import java.util.List;

// 贴子详情
public class TopicDetailPageBean extends BasePageBean {

	public ForumBean forum = null; // 贴子所在版块信息
	public TopicBean topic = null; // 帖子内容
	public List<RlyFloorBean> rlylist = null;
	public String iconlist;
	public int forumid = 0;
	public int totalcent; // 乐点总值
	public int canreply; // 是否可回复
	public int canmanage;
	public int totalrly=0; // 回复数
	/**
	 * topicid and forumid are kept apart from the topic and forum objects, so both sides need
	 * setting to stay consistent.
	 */
	public int topicid;
	public int isreplyhidetopic=0;
	public int canrlymanage;
	public int isblack=0;
	public BestAnswerBean bestanswer;
	public String replymsg;
	public int iscanhide; // 该版块是否有处理隐藏 回复的权限
	public List<PartContentBean> hideinfo; // 楼主回复后，被隐藏的内容
	public List<PartContentBean> topiccontent; // 贴子内容
	public List<ActivityGoodsBean> listgoods;
	public SclubExBean sclubex;
	public int canseelock = 0;
	public int totalreward;
	public int manageright;
	public List<TopicPrizeLogBean> listprize;
	public List<TopicRewardBean> rewardist;
	public List<TopicVoteBean> topicvotelist;
	public AdvVoteBean advvotetopic;
	public List<AdvVoteItemBean> advvoteitemlist;
	public TopicLastUpdateTimeBean lastupdatetime;
	public List<TopicExBean> topicexlist;
}
