/*
 * Builds the activity's view in code: after the base setup it creates one TextView showing a fixed
 * placeholder string and makes it the whole content view.
 */
package com.solrano.test;

import android.os.Handler;
import android.widget.TextView;

import com.solrano.common.activity.Activity;
import com.solrano.common.util.TimeUtils;

public class MainAct extends Activity { 
    
    @Override
    public void initView() {
        super.initView();
        String time=TimeUtils.getCurrentTime();
        TextView tv=new TextView(this);
        String text=time+"中国2s2";
        Handler handler=this.handler;
        tv.setText("sssssssssssss");
        
        setContentView(tv);
    }

}
