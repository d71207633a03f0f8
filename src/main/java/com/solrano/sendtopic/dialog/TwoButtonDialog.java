/*
 * Frameless, translucent confirm dialog with a message, left and right buttons and a close
 * control. setParams stores both listeners and all three texts. After onCreateView inflates the
 * layout, onActivityCreated sets the dialog field and wires the views. Left and right clicks
 * dismiss the dialog and then call the matching listener; the close control only dismisses.
 */
package com.solrano.sendtopic.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

public class TwoButtonDialog extends DialogFragment {
	 View rootView;
	 public View.OnClickListener leftListener;
	 public View.OnClickListener rightListener;
	 public String leftText;
	 public String rightText;
	 public String contentText;
	 /**
	  * Set to this in onActivityCreated; the click listeners dismiss through it.
	  */
	 DialogFragment dialog;
	 
	 private void initEvent(){
		 System.out.println(" initEvent....   ");
		 
		 TextView tipstx = (TextView)rootView.findViewById(ViewIds.ace_post_dialog_content_id);
		 // Unlike OneButtonDialog, an empty string is still applied here; only null keeps the
		 // layout's text.
		 if( contentText != null ){
			 tipstx.setText( contentText );
		 }
		 
		 Button leftBtn = (Button)rootView.findViewById(ViewIds.ace_post_tips_btn_left_id);
		 if( leftBtn != null ){
			 if( leftText != null ){
				 leftBtn.setText( leftText );
			 }
			 leftBtn.setOnClickListener( new LeftClickListener(this) );
			 
		 }
		 
		 Button rightBtn = (Button)rootView.findViewById(ViewIds.ace_post_tips_btn_right_id);
		 if( rightBtn != null ){
			 if( rightText != null ){
				 rightBtn.setText( rightText );
			 }
			 rightBtn.setOnClickListener( new RightClickListener(this) );
			 
		 }
		 // The close view is used without a null check, so the layout must provide it.
		 rootView.findViewById(ViewIds.tips_bt_closed_tips).setOnClickListener( new CloseClickListener(this) );
	 }

	 
	 /**
	  * Call before the dialog is shown; values set after onActivityCreated are not applied to the
	  * views.
	  */
	 public TwoButtonDialog setParams( View.OnClickListener leftL , 
			 View.OnClickListener rightL ,  
			 String leftT ,
			 String rightT ,
			 String contextT 
			 ){
		 this.leftListener = leftL;
		 this.rightListener = rightL;
		 this.leftText = leftT;
		 this.rightText = rightT;
		 this.contentText = contextT;
		 return this;
	 }
	

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		System.out.println( "onActivityCreated.." );
		this.dialog = this;
		initEvent();
		
		super.onActivityCreated( savedInstanceState );
	}


	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);
		setStyle( STYLE_NO_FRAME , android.R.style.Theme_Translucent_NoTitleBar );
	}
	
	@Override
	public View onCreateView( LayoutInflater inflater  , ViewGroup container  , Bundle savedInstanceState) {
		System.out.println( "onCreateView.." );
		rootView = inflater.inflate( LayoutRes.tips_two_btn_normal0 , container , false);
		return rootView;
	}
}
