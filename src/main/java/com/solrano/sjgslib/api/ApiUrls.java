/*
 * Holds the HTTP addresses of a forum client's server pages as public static strings, most built
 * by appending a page path to one private base address. The initial values point at a default
 * server. setServer can replace the base with one of two other servers and then calls rebuildUrls,
 * which reassigns every base-derived field. That rebuild is needed because each field is a plain
 * string computed once, when the class is initialised, and would otherwise keep the old host.
 * Values a caller read or copied before the switch also keep the old host, so the server should be
 * chosen before any field is used.
 */
package com.solrano.sjgslib.api;

public class ApiUrls{
	
	private static String baseUrl="http://client.forum.example/bbs/";
	
	/**
	 * Static field initialisers run in textual order, so baseUrl must stay declared above these
	 * lines; moving it below them makes these references illegal forward references. Every field
	 * initialised from baseUrl here needs a matching line in rebuildUrls with the same suffix.
	 * Without one, the field keeps the default host after setServer while its neighbours move.
	 */
	public static String atChooseUrl = baseUrl +"atchoose.aspx";
	public static String bbsListByModelUrl = baseUrl +"bbs_listbymodel.aspx";
	public static String bbsListByBibleUrl = baseUrl +"bbs_listbybible.aspx";
	public static String bbsListByTypeUrl = baseUrl +"bbs_listbytype.aspx";
	public static String bbsListByScoreUrl = baseUrl +"bbs_listbyscore.aspx";
	public static String bbsListBySoftUrl = baseUrl +"bbs_listbysoft.aspx";
	public static String bbsListMyUrl = baseUrl +"bbs_listmy.aspx";
	public static String bbsListBySearchUrl = baseUrl +"bbs_listbysreach.aspx";
	public static String bbsListByZtUrl = baseUrl +"bbs_listbyzt.aspx";
	public static String resourceTopicListUrl = baseUrl +"resourcetopiclist.aspx";
	public static String bbsListMyScoreUrl = baseUrl +"bbs_listmyscore.aspx";
	public static String topAswScoreUrl = baseUrl +"topaswscore.aspx";
	public static String ztListUrl = baseUrl +"ztlist.aspx";
	public static String writeTextAppUrl = baseUrl +"writetextapp.aspx";
	public static String writeSclubAppUrl = baseUrl +"writesclubapp.aspx";
	public static String delTopicUrl = baseUrl +"deltopic.aspx";
	public static String informAppUrl = baseUrl +"informApp.aspx";
	public static String addFavUrl = baseUrl +"addfav.aspx";
	public static String delFavUrl = baseUrl +"delfav.aspx";
	public static String topicVoteUrl = baseUrl +"topicvote.aspx";
	public static String editTopicUrl = baseUrl +"edittopic.aspx";
	public static String writeRlyAppUrl = baseUrl +"writerlyapp.aspx";
	public static String rlyGiveScoreAppUrl = baseUrl +"rlygivescoreapp.aspx";
	public static String bbsDetailUrl = baseUrl +"bbs_detail.aspx";
	public static String rlyListUrl = baseUrl +"rlylist.aspx";
	public static String rlyListNewUrl = baseUrl +"rlylistnew.aspx";
	public static String rlyFloorUrl = baseUrl +"rlyfloor.aspx";
	public static String searchPhoeTypeUrl = baseUrl +"searchphoetype.aspx";
	public static String forumByUaUrl = baseUrl +"forumbyua.aspx";
	public static String searchForumUrl = baseUrl +"searchforum.aspx";
	public static String topForumUrl = baseUrl +"topforum.aspx";
	public static String hotPhonePpUrl = baseUrl +"hotphonepp.aspx";
	public static String topicResourcesTypeAllUrl = baseUrl +"topicresourcestypeall.aspx";
	public static String getEditContentUrl = baseUrl + "geteditcontent.aspx";
	public static String editContentUrl = baseUrl +"editcontent.aspx";
	public static String editTitleUrl = baseUrl +"edittitle.aspx";
	public static String editPriceUrl = baseUrl +"editprice.aspx";
	public static String phoneTypeListAllUrl = baseUrl +"phonetypelistall.aspx";
	public static String phoneTypeByUaUrl = baseUrl +"phonetypebyua.aspx";
	public static String sclubListByModelUrl = baseUrl +"sclub_listbymodel.aspx";
	public static String sclubSearchNearUrl = baseUrl +"sclub_searchnear.aspx";
	public static String sclubListMyUrl = baseUrl +"sclub_listmy.aspx";
	public static String chooseCateUrl = baseUrl +"choosecate.aspx";
	public static String sclubAreaUrl = baseUrl +"sclubarea.aspx";
	public static String searchClubUrl = baseUrl +"searchclub.aspx";	
	public static String myInfoUrl = baseUrl +"myinfo.aspx";
	public static String sclubLocationLogUrl = baseUrl + "sclublocationlog.aspx";
	public static String resourcePageUrl = baseUrl +"resourcepage.aspx";
	public static String resourceGoodUrl = baseUrl +"resourcegood.aspx";
	public static String resourceGoodByUserUrl = baseUrl +"resourcegoodbyuser.aspx";
	public static String resourceGoodByZtUrl = baseUrl +"resourcegoodbyzt.aspx";
	public static String resourceSearchUrl = baseUrl +"resourcesearch.aspx";
	public static String resourceGoodUserUrl = baseUrl +"resourcegooduser.aspx";
	public static String resourceZtUrl = baseUrl +"resourcezt.aspx";
	public static String rlyNoticeUrl = baseUrl +"rlynotice.aspx";
	public static String noticeCenterUrl = baseUrl +"noticecenter.aspx";
	public static String topicActivityLogUrl = baseUrl +"topicactivitylog.aspx";
	public static String writeRewardUrl = baseUrl +"writereward.aspx";
	public static String userFaceCateUrl = baseUrl +"userfacecate.aspx";
	public static String topicOperationUrl = baseUrl +"topicoperation.aspx";
	public static String topicManageUrl = baseUrl +"topicmanage.aspx";
	public static String topicEditUrl = baseUrl +"topicedit.aspx";
	public static String rlyManageUrl = baseUrl +"rlymanage.aspx";
	public static String checkUserPwdUrl = baseUrl +"checkuserpwd.aspx";
	public static String moveForumListUrl = baseUrl +"moveforumlist.aspx";
	public static String manBakListUrl = baseUrl +"man/bakList.aspx";
	public static String manBatchLogUrl = baseUrl +"man/batchlog.aspx";
	public static String manBlackListUrl = baseUrl +"man/blacklist.aspx";
	public static String manFootListUrl = baseUrl +"man/footlist.aspx";
	public static String manGroupSendMsgUrl = baseUrl +"man/groupsendmsg.aspx";
	public static String manInformListUrl = baseUrl +"man/informlist.aspx";
	public static String manLogListUrl = baseUrl +"man/loglist.aspx";
	public static String manManageUrl = baseUrl +"man/manage.aspx";
	public static String manManListUrl = baseUrl +"man/manlist.aspx";
	public static String manNoteListUrl = baseUrl +"man/notelist.aspx";
	public static String manTopicRecommendUrl = baseUrl +"man/topicrecommend.aspx";
	public static String manForumBursaryUrl = baseUrl + "man/Forumbursary.aspx";
	public static String manManageBursaryUrl = baseUrl + "man/managebursary.aspx";
	public static String sclubForumClientUrl = baseUrl + "sclubforumclient.aspx";
	public static String blackTopicListUrl = baseUrl + "blacktopiclist.aspx";
	public static String blackTopicRlyUrl = baseUrl + "blacktopicrly.aspx";
	
	//红包接口
	public static String redGiftActivityListUrl = "http://client.forum.example/redgift/redgiftactivitylist.aspx";
	/**
	 * These three red-gift addresses, including the one on the line above, are full literals
	 * rather than being built from baseUrl. rebuildUrls never reassigns them, so their host stays
	 * the same whichever server setServer selects.
	 */
	public static String redGiftActivityUrl = "http://client.forum.example/redgift/redgiftactivity.aspx";
	public static String redGiftStateUrl = "http://client.forum.example/redgift/redgiftstate.aspx";

	/**
	 * Although declared after the red-gift block, this field and bbsOnlineUrl are derived from
	 * baseUrl. They are therefore included, at the end, in rebuildUrls.
	 */
	public static String phonePlayerUrl = baseUrl + "phoneplayer.aspx";
	
	public static String bbsOnlineUrl = baseUrl + "bbsonline.aspx";
	
	//根据 baseUrl 重新生成接口地址
	private static void rebuildUrls(){
		// Private and only called from setServer, after baseUrl has been changed. It reassigns
		// each base-derived field in turn, using exactly the suffix its declaration uses. If a
		// suffix here differs from the initialiser, that endpoint will point at a different page
		// on the switched server than on the default one.
		atChooseUrl = baseUrl +"atchoose.aspx";
		bbsListByModelUrl = baseUrl +"bbs_listbymodel.aspx";
		bbsListByBibleUrl = baseUrl +"bbs_listbybible.aspx";
		bbsListByTypeUrl = baseUrl +"bbs_listbytype.aspx";
		bbsListByScoreUrl = baseUrl +"bbs_listbyscore.aspx";
		bbsListBySoftUrl = baseUrl +"bbs_listbysoft.aspx";
		bbsListMyUrl = baseUrl +"bbs_listmy.aspx";
		bbsListBySearchUrl = baseUrl +"bbs_listbysreach.aspx";
		bbsListByZtUrl = baseUrl +"bbs_listbyzt.aspx";
		resourceTopicListUrl = baseUrl +"resourcetopiclist.aspx";
		bbsListMyScoreUrl = baseUrl +"bbs_listmyscore.aspx";
		topAswScoreUrl = baseUrl +"topaswscore.aspx";
		ztListUrl = baseUrl +"ztlist.aspx";
		writeTextAppUrl = baseUrl +"writetextapp.aspx";
		writeSclubAppUrl = baseUrl +"writesclubapp.aspx";
		delTopicUrl = baseUrl +"deltopic.aspx";
		informAppUrl = baseUrl +"informApp.aspx";
		addFavUrl = baseUrl +"addfav.aspx";
		delFavUrl = baseUrl +"delfav.aspx";
		topicVoteUrl = baseUrl +"topicvote.aspx";
		editTopicUrl = baseUrl +"edittopic.aspx";
		writeRlyAppUrl = baseUrl +"writerlyapp.aspx";
		rlyGiveScoreAppUrl = baseUrl +"rlygivescoreapp.aspx";
		bbsDetailUrl = baseUrl +"bbs_detail.aspx";
		rlyListUrl = baseUrl +"rlylist.aspx";
		rlyListNewUrl = baseUrl +"rlylistnew.aspx";
		rlyFloorUrl = baseUrl +"rlyfloor.aspx";
		searchPhoeTypeUrl = baseUrl +"searchphoetype.aspx";
		forumByUaUrl = baseUrl +"forumbyua.aspx";
		searchForumUrl = baseUrl +"searchforum.aspx";
		topForumUrl = baseUrl +"topforum.aspx";
		hotPhonePpUrl = baseUrl +"hotphonepp.aspx";
		topicResourcesTypeAllUrl = baseUrl +"topicresourcestypeall.aspx";
		getEditContentUrl = baseUrl + "geteditcontent.aspx";
		editContentUrl = baseUrl +"editcontent.aspx";
		editTitleUrl = baseUrl +"edittitle.aspx";
		editPriceUrl = baseUrl +"editprice.aspx";
		phoneTypeListAllUrl = baseUrl +"phonetypelistall.aspx";
		phoneTypeByUaUrl = baseUrl +"phonetypebyua.aspx";
		sclubListByModelUrl = baseUrl +"sclub_listbymodel.aspx";
		sclubSearchNearUrl = baseUrl +"sclub_searchnear.aspx";
		sclubListMyUrl = baseUrl +"sclub_listmy.aspx";
		chooseCateUrl = baseUrl +"choosecate.aspx";
		sclubAreaUrl = baseUrl +"sclubarea.aspx";
		searchClubUrl = baseUrl +"searchclub.aspx";	
		myInfoUrl = baseUrl +"myinfo.aspx";
		sclubLocationLogUrl = baseUrl + "sclublocationlog.aspx";
		resourcePageUrl = baseUrl +"resourcepage.aspx";	
		resourceGoodUrl = baseUrl +"resourcegood.aspx";
		resourceGoodByUserUrl = baseUrl +"resourcegoodbyuser.aspx";
		resourceGoodByZtUrl = baseUrl +"resourcegoodbyzt.aspx";	
		resourceSearchUrl = baseUrl +"resourcesearch.aspx";
		resourceGoodUserUrl = baseUrl +"resourcegooduser.aspx";	
		resourceZtUrl = baseUrl +"resourcezt.aspx";
		rlyNoticeUrl = baseUrl +"rlynotice.aspx";
		noticeCenterUrl = baseUrl +"noticecenter.aspx";
		topicActivityLogUrl = baseUrl +"topicactivitylog.aspx";
		writeRewardUrl = baseUrl +"writereward.aspx";
		userFaceCateUrl = baseUrl +"userfacecate.aspx";
		topicOperationUrl = baseUrl +"topicoperation.aspx";
		topicManageUrl = baseUrl +"topicmanage.aspx";
		topicEditUrl = baseUrl +"topicedit.aspx";
		rlyManageUrl = baseUrl +"rlymanage.aspx";
		checkUserPwdUrl = baseUrl +"checkuserpwd.aspx";
		moveForumListUrl = baseUrl +"moveforumlist.aspx";
		// Same "man/" subdirectory rule as in the declarations: the segment is part of the suffix,
		// not of baseUrl, so it follows whichever base is current.
		manBakListUrl = baseUrl +"man/bakList.aspx";
		manBatchLogUrl = baseUrl +"man/batchlog.aspx";
		manBlackListUrl = baseUrl +"man/blacklist.aspx";
		manFootListUrl = baseUrl +"man/footlist.aspx";
		manGroupSendMsgUrl = baseUrl +"man/groupsendmsg.aspx";
		manInformListUrl = baseUrl +"man/informlist.aspx";
		manLogListUrl = baseUrl +"man/loglist.aspx";
		manManageUrl = baseUrl +"man/manage.aspx";
		manManListUrl = baseUrl +"man/manlist.aspx";
		manNoteListUrl = baseUrl +"man/notelist.aspx";
		manTopicRecommendUrl = baseUrl +"man/topicrecommend.aspx";
		manForumBursaryUrl = baseUrl + "man/Forumbursary.aspx";
		manManageBursaryUrl = baseUrl + "man/managebursary.aspx";
		sclubForumClientUrl = baseUrl + "sclubforumclient.aspx";
		blackTopicListUrl = baseUrl + "blacktopiclist.aspx";
		blackTopicRlyUrl = baseUrl + "blacktopicrly.aspx";
		phonePlayerUrl = baseUrl + "phoneplayer.aspx";
		// The last reassignment. The red-gift fields are deliberately not in this list, which is
		// why they never follow a server switch.
		bbsOnlineUrl = baseUrl + "bbsonline.aspx";		
	}
	
	/**
	 * 设置服务器
	 * @param serverId
	 */
	public static void setServer(int serverId){
		switch (serverId) {
		case 0:
			baseUrl = "http://test.forum.example/upload/";
			// Must come after the assignment above. Calling rebuildUrls first would regenerate
			// every field from the previous base and leave them all on the old host.
			rebuildUrls();
			break;
		case 2:
			baseUrl = "http://client2.forum.example/";
			// Same ordering rule as for id 0: the base is replaced first, then every derived field
			// is rebuilt from it.
			rebuildUrls();
			break;
		// Unknown ids leave both baseUrl and all derived fields exactly as they were. No error is
		// raised, so a caller cannot tell from this method whether the switch took effect.
		default:
			break;
		}
	}
	
}
