/*
 * Builds an app list widget as child views instead of one root view. init stores the entity's
 * sub-list and creates childViews. bindData then inflates one row layout per entry and fills in
 * the icon, title, score and download count. It gives each install button an AppItemClickListener
 * holding this widget and the row's index.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;
import com.solrano.phoneacespecial.databean.WidgetsSubEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one row view per sub-entry of the entity, each with icon, name, score, download count and
 * an install button.
 */
public class DownloadCountAppListWidget extends BaseItem {
	
	private View itemView;
	private ImageView iconView;
	private TextView nameView;
	private TextView scoreView;
	private TextView downloadView;
	private Button installButton;
	
	List<WidgetsSubEntity> subItems;
	
	public DownloadCountAppListWidget(Context context, WidgetsEntity widgetsEntity,
			List<ImageBean> imageBeans) {
		super(context, widgetsEntity, imageBeans);
	}
	
	@Override
	public void init(){
		super.init();
		
		// Read before the child list is created and bindData runs; bindData depends on this field
		// already being set.
		subItems = entity.widgetssublist;
		
		this.childViews = new ArrayList<View>();
		
		bindData();
	}
	
	@Override
	public void bindData(){
		super.bindData();
		
		// A null or empty sub-list adds no rows and skips bindListeners entirely.
		if(this.subItems!= null && this.subItems.size() > 0){
			for(int i = 0; i < subItems.size(); i++){
				// The view fields are overwritten on each pass, so after the loop they refer only
				// to the last row.
				itemView = inflater.inflate(LayoutRes.lx_special_item_zyfl_75, null);
				
				iconView = (ImageView)itemView.findViewById(ViewIds.lx_special_item_ios_recommend_log_left);
				nameView = (TextView)itemView.findViewById(ViewIds.lx_special_item_app_name_left);
				scoreView = (TextView)itemView.findViewById(ViewIds.lx_special_item_pingfen_left);
				downloadView = (TextView)itemView.findViewById(ViewIds.lx_special_item_text_down_left);
				installButton = (Button)itemView.findViewById(ViewIds.lx_special_item_4_btn_install_id);
			
				addImage(iconView, subItems.get(i).picpath);
				installButton.setText(subItems.get(i).button1title);
				nameView.setText(subItems.get(i).texttitle);
				// The + "" makes the score a String, so setText never takes the int overload that
				// treats its argument as a resource ID.
				scoreView.setText(subItems.get(i).score + "");
				// e.g. downloads 1200 shows "下载： 1200次".
				downloadView.setText("下载： " + subItems.get(i).downloads + "次");
				
				// The listener keeps the index, not the entry, so it reads subItems at click time.
				installButton.setOnClickListener(new AppItemClickListener(this, i));
				
				// Rows are appended in sub-list order; the page callback adds a non-null
				// childViews list in that same order.
				childViews.add(itemView);
			}
			
			// Runs once after all rows are built; here it only calls the base version.
			bindListeners();
		}
	}
	
	@Override
	public void bindListeners(){
		super.bindListeners();
	}
}
