/*
 * Feeds a filter list on the ROM list screen. Each adapter instance serves one of four filter
 * kinds, chosen by the type code given to the constructor. The constructor copies the matching
 * list out of the RomList, or builds the fixed sort list. getCount reports that list's size.
 * getView fills each row's label and shows the indicator only on the row whose position equals the
 * selection that RomListAct.tabCounters holds for this type.
 */
package com.solrano.romload.information.lxtc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.romload.information.framework.bean.ClassType;
import com.solrano.romload.information.framework.bean.FromUrlInfo;
import com.solrano.romload.information.framework.bean.RomList;
import com.solrano.romload.information.framework.bean.SortInfo;
import com.solrano.romload.information.framework.bean.SystemVersions;
import com.solrano.romload.information.lxtc.view.RomListAct;

import java.util.ArrayList;
import java.util.List;

/**
 * rom列表过滤项
 */

public class FilterAdapter extends BaseListAdapter{
	/**
	 * initData sets only the list that matches type; the other three stay null, and getCount and
	 * getView treat a null list as empty.
	 */
	private List<ClassType> classList;
	private List<SystemVersions> sysvList;
	private List<SortInfo> sortList;
	private List<FromUrlInfo> fromUrlList;
	private Context context;
	private RomList romList;
	private int type;
	private LayoutInflater inflater;

	/**
	 * @param type 类型，1：roms分类，2：系统版本，3：排序，4：来源
	 * @param list 数据
	 */
	public FilterAdapter(int type,RomList list,Context context) {
		this.context = context;
		this.type = type;
		this.romList = list;
		inflater = LayoutInflater.from(context);
		// initData must run after romList is assigned, because types 1, 2 and 4 read from it; a
		// null list with one of those types throws NullPointerException.
		initData(type);
	}
	
	private void initData(int type){
		switch (type) {
		case 1:
			classList = romList.classlist;
			break;
		case 2:
			sysvList = romList.sysvslist;
			break;
		case 3:
			// Sort options are built here rather than taken from romList: ids 1, 2 and 7 in that
			// order, so row position 2 maps to SortId 7.
			sortList = new ArrayList<SortInfo>();
			SortInfo info1 = new SortInfo();
			info1.SortId = 1;
			info1.SortName = "最新";
			SortInfo info2 = new SortInfo();
			info2.SortId = 2;
			info2.SortName = "最热";
			SortInfo info3 = new SortInfo();
			info3.SortId = 7;
			info3.SortName = "评分";
			sortList.add(info1);
			sortList.add(info2);
			sortList.add(info3);
			break;
		case 4:
			fromUrlList = romList.fromurllist;
			break;
		// Any other type leaves every list null, so getCount returns 0 and no rows are drawn.
		default:
			break;
		}
	}

	@Override
	public int getCount() {
		// Each branch needs both a non-empty list and the matching type. For example, type 3 with
		// its three sort entries returns 3, while type 2 with a null or empty sysvList returns 0.
		return ((classList!=null&&classList.size()>0) && type==1) ? classList.size() : 
			   ((sysvList!=null&&sysvList.size()>0))&&type==2?sysvList.size():
			   ((sortList!=null&&sortList.size()>0))&&type==3?sortList.size():
			   ((fromUrlList!=null&&fromUrlList.size()>0))&&type==4?fromUrlList.size():0;
	}

	@Override
	public Object getItem(int position) {
		// The boxed position is returned, not the list element.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FilterHolder holder;
		// A row is inflated only when no convertView is given, and its two views are cached in a
		// FilterHolder tag, so recycled rows skip findViewById.
		if(convertView==null){
			holder = new FilterHolder(this);
			convertView = inflater.inflate(LayoutRes.lexunrom_romresource_tab_list_item, null);
			holder.label = (TextView) convertView.findViewById(ViewIds.lexunrom_romresource_tv_sort);
			holder.indicator = (ImageView)convertView.findViewById(ViewIds.lexunrom_romresource_tab_list_item_img_id);
			convertView.setTag(holder);
		}else{
			holder = (FilterHolder)convertView.getTag();
		}
		
		switch (type) {
		case 1:
			if(classList!=null&&classList.size()>0){
				holder.label.setText(classList.get(position).classname);
				// The indicator is set in both directions because a recycled row may still show it
				// from an earlier position; the other three cases follow the same rule.
				if(position==RomListAct.tabCounters.get(1)){
					holder.indicator.setVisibility(View.VISIBLE);
				}else{
					holder.indicator.setVisibility(View.GONE);
				}
			}
			break;
		case 2:
			if(sysvList!=null&&sysvList.size()>0){
				holder.label.setText(sysvList.get(position).sysvsname);
				if(position==RomListAct.tabCounters.get(2)){
					holder.indicator.setVisibility(View.VISIBLE);
				}else{
					holder.indicator.setVisibility(View.GONE);
				}
			}
			break;
		case 3:
			if(sortList!=null&&sortList.size()>0){
				holder.label.setText(sortList.get(position).SortName);
				if(position==RomListAct.tabCounters.get(3)){
					holder.indicator.setVisibility(View.VISIBLE);
				}else{
					holder.indicator.setVisibility(View.GONE);
				}
			}
			break;
		case 4:
			if(fromUrlList!=null&&fromUrlList.size()>0){
				// An entry whose rid is 0 shows the fixed label 全部 instead of its fromurl text.
				if(fromUrlList.get(position).rid==0){
					holder.label.setText("全部");	
				}else{
					holder.label.setText(fromUrlList.get(position).fromurl);
				}
				
				if(position==RomListAct.tabCounters.get(4)){
					holder.indicator.setVisibility(View.VISIBLE);
				}else{
					holder.indicator.setVisibility(View.GONE);
				}
			}
			break;
		default:
			break;
		}
		
		return convertView;
	}

}
