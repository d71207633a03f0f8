/*
 * Frameless, translucent dialog fragment with a message, one dismiss button and a help link.
 * Callers set the texts with setParams before showing it. onCreateView inflates the layout, and
 * onActivityCreated stores the fragment in the dialog field and wires the views, so texts set
 * later are not shown. The button dismisses the dialog; the help link opens a web view activity.
 */
package com.solrano.sendtopic.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.webview.WebViewAct;

public class OneButtonDialog extends DialogFragment {
	 View rootView;
	 public String leftText;
	 public String contentText;
	 /**
	  * Set to this in onActivityCreated; the click listeners dismiss through it and do nothing
	  * while it is null.
	  */
	 DialogFragment dialog;
	
	private void initEvent(){
		 System.out.println(" initEvent....   ");
		 TextView tipstx = (TextView)rootView.findViewById(ViewIds.ace_post_dialog_content_id);
		 // A null or empty text keeps the message from the layout; the same rule applies to the
		 // button label.
		 if(!TextUtils.isEmpty( contentText )){
			 tipstx.setText( contentText );
		 }
		 
		 Button leftBtn = (Button)rootView.findViewById(ViewIds.ace_post_tips_btn_left_id);
		 if( leftBtn != null ){
			 if(!TextUtils.isEmpty( leftText )){
				 leftBtn.setText( leftText );
			 }
			 leftBtn.setOnClickListener( new OneButtonClickListener(this) );
			 
		 }
		 
		 rootView.findViewById(ViewIds.phone_ace_text_link_help_id)
				 .setOnClickListener(  new HelpClickListener(this) );
	}
	 /**
	  * Needs an attached activity, since getActivity supplies both the intent's context and the
	  * starter.
	  */
	 final void openHelp(){
		Intent i = new Intent( getActivity() , WebViewAct.class );
		i.putExtra("url" , "http://help.example/topicvideohelp.aspx?&ForumId=18423" );
		getActivity().startActivity(i);
		
	}
	 
	 public OneButtonDialog setParams( 
			 String leftT  ,
			 String contextT 
			 ){
		 this.leftText = leftT;
		 this.contentText = contextT;
		 return this;
	 }
	

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		System.out.println( "onActivityCreated.." );
		this.dialog = this;
		initEvent();
		super.onActivityCreated(savedInstanceState);
	}


	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);
		setStyle( STYLE_NO_FRAME , android.R.style.Theme_Translucent_NoTitleBar );
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater  , ViewGroup container  , Bundle savedInstanceState) {
		System.out.println( "onCreateView.." );
		rootView = inflater.inflate( LayoutRes.tips_one_btn_normal , container , false);
		return rootView;
	}
}
