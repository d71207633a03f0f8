package com.solrano.sjgslib.bean;

import java.io.Serializable;

/**
 * Draft of a topic post; string fields start as empty strings so an unset draft never carries null
 * text.
 */
public class TopicDraftBean implements Serializable {
    private static final long serialVersionUID = 7293900108968823777L;

    public int classid;// 资源分类类=尝鲜专区类型
    public int id;// 表主键
    /**
     * Zero marks a new post; a nonzero value names the existing topic being edited.
     */
    public int topicid = 0;// 编辑时传0，修改时传相应的主题ID
    public int forumid;// 论坛编号
    public String forumname = "";// 论坛名称
    public int userid;// 用户编号
    public String title = "";// 主题帖名称
    public String content = "";// 主题帖内容
    public String hideContent = "";// 悬赏回复时需要隐藏的内容
    public String voteContent = "";// 投票内容
    public long addtime;// 添加时间
    public int writetype;// 发帖类型
    public int cid;// 发帖来源
    public int status;// 状态值
    public int thanksuid;// 勋章编号
    public int score;// 草稿时表示悬赏分
    public int lxstone;// 草稿保存时表示石头
    public int rlyscore;// 草稿保存时表示转为真实回复积分
    public int actscore;// 活跃基数
    public int votescore;// 投票分数
    public int votenums;// 投票总数
    public String remark = "";// 备注
}
