/*
 * Abstract base for the post-editing fragments: it keeps the host activity as an ArticleCallback
 * and the Article being edited. In onActivityCreated it restores the article from saved state,
 * then runs the subclass hooks initViews, loadData and bindListeners in that order. It saves the
 * article under the same key in onSaveInstanceState. submit checks the network and the subclass
 * checkInput before handing the article to the host.
 */
package com.solrano.sendtopic.post;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.solrano.common.util.ToastUtils;
import com.solrano.parts.StringResources;
import com.solrano.sendtopic.bean.Article;
import com.solrano.sendtopic.callback.ArticleCallback;
import com.solrano.sendtopic.face.AndroidUtil;
import com.solrano.sendtopic.face.PostLog;

public abstract class BaseFragment extends Fragment implements OnClickListener {
	/**
	 * 宿主Activity回调
	 */
	ArticleCallback host;
	/**
	 * 帖子属性
	 */
	public Article article;
	View rootView;

	public String tag = "BaseFragment";
	/**
	 * Starts at -1; subclasses compare it with 6 in loadData to decide whether to refill their own
	 * fields from the article.
	 */
	public int stage = -1;

	@Override
	public void onClick(View v) {
		System.out.println("click....................");
	}

	FragmentActivity activity;

	public abstract void initViews();

	public abstract void bindListeners();

	public abstract void loadData();

	public abstract boolean checkInput(boolean showAlert);

	/**
	 * Returns true when there is no network (after a toast) or when the article was passed to the
	 * host, false when checkInput fails or anything throws.
	 */
	public boolean submit() {
		boolean result = false;
		try {
			boolean isValid = AndroidUtil.isNetworkAvailable(activity);
			if (!isValid) {
				ToastUtils.showToast(activity, StringResources.tips_no_result_no_network);
				return true;
			}
			if (!checkInput(true))
				return false;
			host.onArticle(article);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return result;
		}
	}

	@Override
	public void onAttach(Activity activity) {
		try {
			// If the activity does not implement ArticleCallback, the cast exception is caught and
			// host stays null.
			host = (ArticleCallback) activity;
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The article comes back under the "article" key written in onSaveInstanceState; a failed
		// cast leaves the current article as it was.
		if (savedInstanceState != null) {
			try {
				Article a = (Article) savedInstanceState.getSerializable("article");
				System.out.println("onActivityCreated     a  " + a);
				article = a;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			// activity must be set before initViews, since subclasses use it there. loadData runs
			// only when an article exists because it reads article fields.
			activity = getActivity();
			initViews();
			if (article != null) {
				loadData();
			}
			bindListeners();
		} catch (Exception e) {
			e.printStackTrace();
			PostLog.logException(e);
		}

		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		System.out.println("onSaveInstanceState........................ ");
		outState.putSerializable("article", article);
		outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");

		super.onSaveInstanceState(outState);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		System.out.println(tag + "   onDestroy.......");
		super.onDestroy();
	}

}
