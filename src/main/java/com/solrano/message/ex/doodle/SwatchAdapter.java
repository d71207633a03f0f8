/*
 * Renders color swatch cells from maps holding "color" and "position". The cell whose position
 * equals selectedPosition gets a highlight background, and every other cell is set transparent.
 */
package com.solrano.message.ex.doodle;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;

public class SwatchAdapter extends BaseAdapter{

	/**
	 * Starts at 1, the id both modes select by default in the activity.
	 */
	private int selectedPosition = 1;

	public ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();

	private Context context;

    public SwatchAdapter(Context context) {
		super();
		this.context = context;
	}
  
    /**
     * 设置选中的位置索引，以便列表在刷新后选中原来的色板
     * @param position 选中位置索引
     */
    public void setSelectedPosition(int position){
    	selectedPosition = position;
    }
	  
    @Override  
    public int getCount() {
        return items.size();  
    }  
  
    @Override  
    public Object getItem(int position) {
        return null;  
    }  
  
    @Override  
    public long getItemId(int position) {  
        return 0;  
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {  
        SwatchHolder tag;
        // Recycled cells keep their SwatchHolder as the view tag, so only new cells are inflated.
        if (null == convertView) {  
  
            convertView = LayoutInflater.from(context).inflate(LayoutRes.solrano_pmsg_doodle_swatches_item, null);
            tag = new SwatchHolder(this);  
  
            convertView.setTag(tag);  
        } else {  
            tag = (SwatchHolder) convertView.getTag();  
        }  
          
        tag.image = (ImageView) convertView.findViewById(ViewIds.ItemImage);
        // A color string that is not valid hex makes Color.parseColor throw
        // IllegalArgumentException.
        tag.image.setBackgroundColor(Color.parseColor("#"+items.get(position).get("color")));
        tag.position = (Integer) items.get(position).get("position");
        // 上色
        if(tag.position==selectedPosition){
        	convertView.findViewById(ViewIds.frame_layout).setBackgroundResource(DrawableResources.messager_bg_selectcolor_foc);	
        }else{
        	convertView.findViewById(ViewIds.frame_layout).setBackgroundResource(DrawableResources.transparent);
        }
        
        return convertView;
    }
  
}
