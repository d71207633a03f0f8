/*
 * Frameless, translucent dialog offering gallery, camera and cancel choices. Callers chain
 * setListeners and setTexts before showing it. onCreateView inflates the layout and keeps the
 * three buttons. onActivityCreated then sets the dialog field, attaches the click listeners and
 * applies the texts. Gallery and camera clicks dismiss the dialog and then call the caller's
 * listener; cancel only dismisses.
 */
package com.solrano.sendtopic.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

public class ThreeButtonDialog extends DialogFragment {
	 View rootView;
	 public View.OnClickListener cameraListener;
	 public View.OnClickListener galleryListener;
	 /**
	  * Self-reference set in onActivityCreated; the click listeners dismiss through it.
	  */
	 DialogFragment dialog;
	 /**
	  * Empty by default, which initTexts treats as keeping the layout's label.
	  */
	 String galleryText = "";
	 String cameraText = "";
	 String cancelText = "" ;
	 
	 Button galleryButton;
	 Button cameraButton;
	 Button cancelButton;
	 private void initTexts(){
		 // If a button is missing, the exception is caught and logged, and the labels after it
		 // keep their layout text.
		 try{
			 if(!TextUtils.isEmpty( galleryText)){
				 galleryButton.setText(galleryText);
			 }
			 if(!TextUtils.isEmpty( cameraText )){
				 cameraButton.setText(cameraText);
			 }
			 if(!TextUtils.isEmpty( cancelText )){
				 cancelButton.setText(cancelText);
			 }
		 }catch(Exception e ){
			 e.printStackTrace();
		 }
	 }
	 
	 private void initEvent(){
		 System.out.println(" initEvent....   ");
		 Button leftBtn = (Button)rootView.findViewById(ViewIds.pic_from_gallery_id);
		 if( leftBtn != null ){
			 leftBtn.setOnClickListener( new GalleryClickListener(this) );
		 }
		 
		 Button rightBtn = (Button)rootView.findViewById(ViewIds.camera_from_camera_id);
		 if( rightBtn != null ){
			 rightBtn.setOnClickListener( new CameraClickListener(this) );
		 }
		 
		// Unlike the other two buttons, this view is used without a null check, so the layout must
		// contain it.
		final View cancelView =  rootView.findViewById(ViewIds.solrano_ben_jumped_cancel_id);
		cancelView.setOnClickListener( new CancelClickListener(this) );
	 }

	 
	 /**
	  * Either listener may be null; that button then only dismisses the dialog.
	  */
	 public ThreeButtonDialog setListeners( View.OnClickListener cameraL , 
			 View.OnClickListener galleryL   
			 ){
		 this.cameraListener = cameraL;
		 this.galleryListener = galleryL;
		 return this;
	 }
	 
	 public ThreeButtonDialog setTexts(String gText, String cText, String canText  ){
		 try{
			 this.galleryText = gText ;
			 this.cameraText = cText;
			 this.cancelText = canText ;
		 }catch( Exception e ){
			e.printStackTrace();
		 }
		 return this;
	 }
	

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		System.out.println( "onActivityCreated.." );
		this.dialog = this;
		initEvent();
		// Texts are applied after the listeners; both steps rely on the views found in
		// onCreateView.
		initTexts();
		super.onActivityCreated(savedInstanceState);
	}

	
	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);
		setStyle( STYLE_NO_FRAME , android.R.style.Theme_Translucent_NoTitleBar );
	}
	
	@Override
	public View onCreateView( LayoutInflater inflater  , ViewGroup container  , Bundle savedInstanceState) {
		System.out.println( "onCreateView.." );
		rootView = inflater.inflate( LayoutRes.post_post_res , container , false);
		
		//view ref
		galleryButton = (Button)rootView.findViewById(ViewIds.pic_from_gallery_id);
		cameraButton = (Button)rootView.findViewById(ViewIds.camera_from_camera_id);
		cancelButton = (Button)rootView.findViewById(ViewIds.solrano_ben_jumped_cancel_id);
		return rootView;
	}
}
