/*
 * Builds SQLite table definitions as strings. Each static method appends a table name and column
 * fragments to a StringBuffer and returns one create table if not exists statement; nothing here
 * executes it. Because of the if not exists clause, running a statement against a database that
 * already has the table changes nothing. As a result, editing a column list here does not alter a
 * table that already exists on a device. The methods share no state and can be called in any
 * order.
 */
package com.solrano.sjgslib.cache;

public class SqlSchemas {
	
	//数据库表: 话题素材类型
	public static String topicResourcesTypeTableSql() {
		StringBuffer sb = new StringBuffer();
		// Every column fragment except the last ends with a comma, and the closing parenthesis is
		// appended separately afterwards. A column added at the end therefore needs a comma on the
		// fragment before it, or the statement fails to parse. SQLite column names ignore case, so
		// addtime here and AddTime elsewhere refer to the same column name in queries.
		sb.append("create table if not exists ")
			.append("t_topic_resources_type").append("(")
			.append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
			.append("typeid").append(" INTEGER,")
			.append("typename").append(" VARCHAR(64),")
			.append("shortname").append(" VARCHAR(64),")
			.append("classid").append(" INTEGER,") //话题类型id
			.append("flag").append(" INTEGER,") //素材来源(是否官方)
			.append("addtime").append(" BIGINT");
		sb.append(")");
		return sb.toString();
	}

	// 数据库表: 手机机型
	public static String phoneTypeTableSql() {
		StringBuffer sb = new StringBuffer();
		// Traced, this yields create table if not exists t_phonetype(_id INTEGER PRIMARY KEY
		// AUTOINCREMENT,pid INTEGER,...,addtime BIGINT). No spaces are added after the table name
		// or the commas, and SQLite accepts that.
		sb.append("create table if not exists ")
				.append("t_phonetype")
				.append("(")
				.append("_id")
				.append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
				.append("pid").append(" INTEGER,")
				.append("phonename").append(" VARCHAR(64),")
				.append("ppid").append(" INTEGER,")
				.append("ppname").append(" VARCHAR(64),")
				.append("sptid").append(" INTEGER,")
				.append("forumid").append(" INTEGER,")
				.append("searchkey").append(" VARCHAR(200),")
				.append("addtime").append(" BIGINT");
		sb.append(")");
		return sb.toString();
	}

	//  数据库表:  热门机型品牌
	public static String hotPhonePpTableSql() {
		StringBuffer sb = new StringBuffer();
		// With AUTOINCREMENT, SQLite never reuses an _id from a deleted row; new rows always get a
		// value above any id used before in the table.
		sb.append("create table if not exists ")
				.append("t_hotphonepp")
				.append("(")
				.append("_id")
				.append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
				.append("ppid").append(" INTEGER,")
				.append("ppname").append(" VARCHAR(64),")
				.append("seqno").append(" INTEGER,")
				.append("ppforumid").append(" INTEGER,")
				.append("addtime").append(" BIGINT");
		sb.append(")");
		return sb.toString();
	}
	
	// 数据库表:  话题草稿箱
	public static String topicDraftTableSql() {
		StringBuffer sb = new StringBuffer();
		// SQLite does not enforce VARCHAR lengths. Content VARCHAR(1000) only gives the column
		// text affinity and still stores a longer string in full, and BIGINT columns get integer
		// affinity.
		sb.append("create table if not exists ")
				.append("t_topicdraft")
				.append("(")
				.append("_id")
				.append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
				.append("UserID").append(" INTEGER,")
				.append("ForumID").append(" INTEGER,")
				.append("ForumName").append(" VARCHAR(200),")
				.append("Title").append(" VARCHAR(200),")
				.append("Content").append(" VARCHAR(1000),")
				.append("cid").append(" INTEGER,")
				.append("ClassID").append(" INTEGER,")
				.append("status").append(" INTEGER,")
				.append("AddTime").append(" BIGINT");
		
		sb.append(")");
		return sb.toString();
	}

	// 数据库表:  新版(兼容话题区分贴吧)话题草稿箱
	public static String topicDraftNewTableSql() {
		StringBuffer sb = new StringBuffer();
		// This creates a separate table, t_topicdraft_new, next to t_topicdraft. The statement
		// copies no rows between them, so both definitions can exist in one database at once.
		sb.append("create table if not exists ")
				.append("t_topicdraft_new")
				.append("(")
				.append("_id")
				.append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
				.append("topicId").append(" INTEGER,")
				.append("UserID").append(" INTEGER,")
				.append("ForumID").append(" INTEGER,")
				.append("ForumName").append(" VARCHAR(200),")// 版块名/	,	贴吧名(用逗号分割)
				.append("writetype").append(" INTEGER,")// 草稿箱写作类型:0=话题，1=专题
				.append("cid").append(" INTEGER,")// 专题分类ID
				.append("ClassID").append(" INTEGER,")	// 话题类型
				.append("score").append(" INTEGER,")	// 该话题已赠送的总积分
				.append("rlyscore").append(" INTEGER,")	// 回复送分
				.append("Title").append(" VARCHAR(200),")// 标题
				.append("Content").append(" VARCHAR(1000),")	// 内容
				.append("thanksuid").append(" INTEGER,") //	回复感谢uid 
				.append("hideContent").append(" VARCHAR(1000),") //隐藏内容	
				.append("voteContent").append(" VARCHAR(1000),")//	投票内容	
				.append("votescore").append(" INTEGER,") // 投票积分	
				.append("votenums").append(" INTEGER,") //投票个数	
				.append("remark").append(" VARCHAR(512),") //备注
				.append("status").append(" INTEGER,")// 0=草稿,1=发布成功
				.append("AddTime").append(" BIGINT");
		
		sb.append(")");
		return sb.toString();
	}
	
	
	// 数据库表:  草稿箱 附件表 
	public static String attachmentTableSql() {
		StringBuffer sb = new StringBuffer();
		// Draftid is a plain INTEGER with no foreign key clause. SQLite therefore neither checks
		// that the draft exists nor removes attachment rows when a draft is deleted.
		sb.append("create table if not exists ")
				.append("t_attachment")
				.append("(")
				.append("_id")
				.append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
				.append("Draftid").append(" INTEGER,")//草稿ID	
				.append("Title").append(" VARCHAR(200),")//	视频标题	
				.append("Localurl").append(" VARCHAR(200),")//	本地资源地址	
				.append("Httpurl").append(" VARCHAR(200),")//	网络资源地址	
				.append("exrid").append(" INTEGER,")//	扩展附件Id	
				.append("Httpprevurl").append(" VARCHAR(200),")//	http网络缩略图路径	
				.append("exfiletype").append(" VARCHAR(200),")
				.append("FileSize").append(" INTEGER,")//	文件大小	
				.append("Uploadsize").append(" INTEGER,")//	已上传文件大小	
				.append("Status").append(" INTEGER,")//	上传状态{0=未上传，1=上传失败，2=上传中，3=上传成功}	
				.append("Isshow").append(" INTEGER,")//	是否已显示	
				.append("AddTime").append(" BIGINT");
		
		sb.append(")");
		return sb.toString();
	}

	// 数据库表: 话题网络地址列表
	// 话题草稿箱：网络Url资源
	public static String netUrlResTableSql() {
		StringBuffer sb = new StringBuffer();
		// Like t_attachment, this table links to a draft only through the unchecked Draftid value,
		// so several URL rows may point to the same draft.
		sb.append("create table if not exists ")
				.append("t_neturlres")
				.append("(")
				.append("_id")
				.append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
				.append("Draftid").append(" INTEGER,")//草稿id	
				.append("Title").append(" VARCHAR(200),")//视频标题	
				.append("Httpurl").append(" VARCHAR(200),")//网络资源地址	
				.append("AddTime").append(" BIGINT");
		
		sb.append(")");
		return sb.toString();
	}

	// 数据库表: 话题回复数
	public static String rlyCountTableSql() {
		StringBuffer sb = new StringBuffer();
		// TopicID INTEGER PRIMARY KEY makes the topic id the rowid itself, unlike the _id column
		// of every other table in this class. That allows one row per topic: a plain insert with
		// an existing TopicID fails with a constraint error.
		sb.append("create table if not exists ")
				.append("t_rlycount")
				.append("(")
				.append("TopicID")
				.append(" INTEGER PRIMARY KEY,")
				.append("rlycount").append(" BIGINT");
		
		sb.append(")");
		return sb.toString();
	}

	// 数据库表: 话题类型表
	public static String sclubCateTableSql() {
		StringBuffer sb = new StringBuffer();
		// The category id lives in cateid, separate from the generated _id, and nothing marks it
		// unique. The same cateid can therefore be stored more than once.
		sb.append("create table if not exists ")
				.append("t_sclubcate")
				.append("(")
				.append("_id")
				.append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
				.append("cateid").append(" INTEGER,")
				.append("name").append(" VARCHAR(200),")
				.append("AddTime").append(" BIGINT");
		
		sb.append(")");
		return sb.toString();
	}

	// 数据库表: 专题公告表
	public static String sclubAreaTableSql() {
		StringBuffer sb = new StringBuffer();
		// areaid, clubid and forumid are ordinary columns with no uniqueness or foreign key, so
		// the schema leaves it to callers to avoid duplicate or dangling links.
		sb.append("create table if not exists ")
				.append("t_sclubarea")
				.append("(")
				.append("_id")
				.append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
				.append("areaid").append(" INTEGER,")
				.append("areaname").append(" VARCHAR(200),")
				.append("clubid").append(" INTEGER,")
				.append("forumid").append(" INTEGER,")
				.append("AddTime").append(" BIGINT");
		
		sb.append(")");
		return sb.toString();
	}

	// 数据库表:  搜索历史记录表
	public static String searchRecordTableSql() {
		StringBuffer sb = new StringBuffer();
		// The flag column here is VARCHAR, while t_topic_resources_type declares flag as INTEGER,
		// so the same column name holds different types in different tables.
		sb.append("create table if not exists ")
				.append("t_searchrecord")
				.append("(")
				.append("_id")
				.append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
				.append("keyword").append(" VARCHAR(200),")
				.append("searchtype").append(" INTEGER,")
				.append("times").append(" INTEGER,")
				.append("flag").append(" VARCHAR(200),")
				.append("AddTime").append(" BIGINT");
		
		sb.append(")");
		return sb.toString();
	}

	// 数据库表:    论坛表
	public static String forumTableSql() {
		StringBuffer sb = new StringBuffer();
		// These column names must match the ContentValues keys and getColumnIndex names used by
		// ForumDao. cachetag is the value ForumDao filters on, equal to 1, and AddTime holds the
		// millisecond time ForumDao writes and sorts by.
		sb.append("create table if not exists ").append("t_forum").append("(")
				.append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
				.append("forumid").append(" INTEGER,")
				.append("forumname").append(" VARCHAR(200),")
				.append("tableid").append(" INTEGER,") // 分表id
				.append("topiccount").append(" INTEGER,") // 话题数
				.append("forumtype").append(" INTEGER,") // 版块类型
				.append("referid").append(" INTEGER,") // 默认分类id
				.append("parent_forumId").append(" INTEGER,") // 父级id
				.append("remark").append(" VARCHAR(200),")
				.append("isopen").append(" INTEGER,")
				.append("sptid").append(" INTEGER,")
				.append("tptid").append(" INTEGER,")
				.append("yptid").append(" INTEGER,")
				.append("online").append(" INTEGER,")
				.append("cachetag").append(" INTEGER,")
				.append("AddTime").append(" BIGINT");

		sb.append(")");
		return sb.toString();
	}

	// 数据库表:  话题投票记录
	public static String topicVoteTableSql() {
		StringBuffer sb = new StringBuffer();
		// No unique constraint covers TopicID and userid together. The schema therefore accepts
		// several rows for the same user and topic.
		sb.append("create table if not exists ").append("t_topic_vote").append("(")
				.append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
				.append("TopicID").append(" INTEGER,")
				.append("userid").append(" INTEGER,")
				.append("itemid").append(" INTEGER,")
				.append("AddTime").append(" BIGINT");
		sb.append(")");
		return sb.toString();
	}

	// 数据库表:  话题表
	public static String topicTableSql() {
		StringBuffer sb = new StringBuffer();
		// lat, lng and distance are REAL columns that store floating-point values. credate,
		// rlydate and AddTime are BIGINT, which SQLite treats as integer affinity. This table also
		// carries cachetag, like t_forum.
		sb.append("create table if not exists ").append("t_topic").append("(")
				.append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
				.append("topicid").append(" INTEGER,")
				.append("userid").append(" INTEGER,")
				.append("nick").append(" VARCHAR(64),")
				.append("forumid").append(" INTEGER,")
				.append("forumname").append(" VARCHAR(200),")
				.append("title").append(" VARCHAR(200),")
				.append("credate").append(" BIGINT,")
				.append("istop").append(" INTEGER,") // 是否置顶
				.append("isgood").append(" INTEGER,") // 是否精华
				.append("prevpath").append(" VARCHAR(200),")
				.append("state").append(" INTEGER,")
				.append("topictype").append(" INTEGER,")
				.append("rlydate").append(" BIGINT,")
				.append("readtotal").append(" INTEGER,")
				.append("rlycount").append(" INTEGER,")
				.append("isFoot").append(" INTEGER,")
				.append("rank").append(" INTEGER,")
				.append("pid").append(" INTEGER,")
				.append("fromapp").append(" INTEGER,")
				.append("score").append(" INTEGER,")
				.append("tstate").append(" INTEGER,")
				.append("cid").append(" INTEGER,")
				.append("classid").append(" INTEGER,")
				.append("reason").append(" VARCHAR(200),")
				.append("freescore").append(" INTEGER,")
				.append("rlyuserid").append(" INTEGER,")
				.append("rlynick").append(" VARCHAR(64),")
				.append("headimg").append(" VARCHAR(200),")
				.append("descrip").append(" VARCHAR(200),")
				.append("actscore").append(" INTEGER,")
				.append("lat").append(" REAL,")
				.append("lng").append(" REAL,")
				.append("addr").append(" VARCHAR(200),")
				.append("distance").append(" REAL,")
				.append("cachetag").append(" INTEGER,")
				.append("AddTime").append(" BIGINT");
		sb.append(")");
		return sb.toString();
	}

	// 数据库表： 素材资源页面
	public static String resourcePageTableSql() {
		StringBuffer sb = new StringBuffer();
		// Each name and type is split across its own append call here. The resulting string has
		// the same form as the methods that append them in pairs.
		sb.append("create table if not exists ")
				.append("t_resource_page")
				.append("(")
				.append("_id")
				.append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
				.append("TypeID")
				.append(" INTEGER,")
				.append("param")
				.append(" INTEGER,")
				.append("icon")
				.append(" VARCHAR(250),")
				.append("name")
				.append(" VARCHAR(200),")
				.append("AddTime")
				.append(" BIGINT");
		
		sb.append(")");
		return sb.toString();
	}

}
