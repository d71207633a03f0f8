/*
 * Persists and restores topic drafts, each made of a draft row plus two attachment lists: local
 * attachments and network URL resources. It stores them through TopicDraftDao and AttachmentDao.
 * loadArticle builds an Article from the draft and both lists by draft id. saveArticle inserts a
 * new draft with its lists, or hands off to updateArticle, which rewrites both lists only after
 * the draft row update succeeds. Every method creates its own DAO instances from the context.
 */
package com.solrano.sendtopic.article;

import android.content.Context;

import com.solrano.common.config.AppConfig;
import com.solrano.sendtopic.bean.Article;
import com.solrano.sjgslib.cache.AttachmentDao;
import com.solrano.sjgslib.cache.TopicDraftDao;
import com.solrano.sjgslib.bean.TopicAttachmentBean;
import com.solrano.sjgslib.bean.TopicDraftBean;

import java.util.ArrayList;
import java.util.List;

public class ArticleManager {

	private Context context;

	public ArticleManager(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Counts drafts for AppConfig.userId, passing 0 through unchanged; a null list or any
	 * exception both yield 0.
	 */
	public static int countDrafts(Context ctx) {
		int count = 0;
		try {
			TopicDraftDao dao = new TopicDraftDao(ctx);
			List<TopicDraftBean> list = dao.getDraftList(
					AppConfig.userId, 0);
			if (list != null)
				count = list.size();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}

	/**
	 * 获取Article对象
	 * 
	 * @param draftId
	 * @return
	 */
	public static Article loadArticle(Context ctx, int draftId) {
		Article result = new Article();
		TopicDraftDao dao = new TopicDraftDao(ctx);
		TopicDraftBean bean = dao.getDraft(draftId);
		result.topicBean = bean;

		AttachmentDao attabiao = new AttachmentDao(ctx);
		List<TopicAttachmentBean> attas = attabiao.loadAttachments(draftId);
		if (attas != null) {
			for (TopicAttachmentBean a : attas) {
				result.add(a);
			}
		}

		List<TopicAttachmentBean> neturls = attabiao.loadNetUrlRes(draftId);
		if (neturls != null)
			result.neturlList.addAll(neturls);
		return result;
	}

	/**
	 * 保存草稿对象到数据库
	 * 
	 * @param article
	 *            草稿不存在时新添，否则update
	 */
	public void saveArticle(Article article) {
		if (article == null)
			return;

		TopicDraftDao dao = new TopicDraftDao(context);
		// A null topicBean, or an id with no stored row, takes the insert path; otherwise
		// updateArticle replaces the row and its lists.
		if (article.topicBean == null || !dao.draftExists(article.topicBean.id)) {

			// insert
			long id = dao.insertDraft(article.topicBean);

			// Writes the new row id back so that later updates and deletes on this Article address
			// the stored row.
			if (article.topicBean != null)
				article.topicBean.id = (int) id;
			List<TopicAttachmentBean> attas = new ArrayList<TopicAttachmentBean>();
			attas.addAll(article.adjunctList);

			AttachmentDao attabiao = new AttachmentDao(context);
			// 插入话题附件
			attabiao.saveAttachments(id, attas);
            System.out.println("add new article -->"+(article.topicBean != null ? article.topicBean.title : null)+"  id: "+id);
			// Clears any network resources already stored under the new id before the list is
			// saved.
			attabiao.deleteNetUrlResByDraftId(id);
			// The same temporary list is reused: it is emptied, then filled with neturlList.
			attas.clear();
			attas.addAll(article.neturlList);
			// 插入网络资源
			attabiao.saveNetUrlRes(id, attas);

		} else {
			updateArticle(article);
		}
	}

	public void saveAttachment(TopicAttachmentBean tbean) {
		AttachmentDao attabiao = new AttachmentDao(context);
		attabiao.updateAttachment(tbean);
	}

	public void updateArticle(Article article) {

		TopicDraftDao dao = new TopicDraftDao(context);
		// update
		boolean a = dao.updateDraft(article.topicBean);

		// Attachments and network resources are replaced only when updateDraft reports success; on
		// false, both stored lists stay as they were.
		if (a) {
			AttachmentDao attabiao = new AttachmentDao(context);
			int id = article.topicBean.id;
			// Deleting before saving makes the stored attachments match adjunctList exactly,
			// including removed entries.
			attabiao.deleteByDraftId(id);
			List<TopicAttachmentBean> attas = new ArrayList<TopicAttachmentBean>();
			attas.addAll(article.adjunctList);
			// 保存话题附件
			attabiao.saveAttachments(id, attas);

			attabiao.deleteNetUrlResByDraftId(id);
			attas.clear();
			attas.addAll(article.neturlList);
			// 保存网络资源
			attabiao.saveNetUrlRes(id, attas);
		}
	}

	/***
	 * 仅更新草稿实体表中的草稿，不处理附属信息
	 * @param article
	 */
	public void removeDraft(Article article) {
		TopicDraftDao dao = new TopicDraftDao(context);
		// update
		dao.updateDraft(article.topicBean);
	}

	/**
	 * 删除草稿
	 * 
	 * @param article
	 */
	public void deleteArticle(Article article) {
		try {
			TopicDraftDao dao = new TopicDraftDao(context);
			// Only the draft row is deleted here. Any exception, such as from a null topicBean, is
			// printed and swallowed.
			int flag=dao.deleteDraft(article.topicBean.id);
            System.out.println("ADO:  del  id:"+article.topicBean.id+"  del flg:"+flag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
