/*
 * Dialog that shows an image and a text hint and then closes itself. show() sizes the window from
 * the display width, centres it and posts a DismissDialogTask on a Handler after delayMillis,
 * which is 1000 ms unless setDelay changes it. A tap on the layout also dismisses it.
 * setDismissCallback installs a DialogDismissListener, which runs the callback once on dismissal.
 * setDelay only affects show() calls made after it.
 */
package com.solrano.message.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.StyleIds;
import com.solrano.parts.ViewIds;

public class AutoDismissDialog extends Dialog implements android.view.View.OnClickListener
{

    public AutoDismissDialog(Context context, float widthPercent, float heightPercent, int backgroundResId, String hintText)
    {
        super(context, StyleIds.message_my_black_dialog_layout_style);
        delayMillis = 1000L;
        handler = new Handler();
        dismissCallback = null;
        this.context = context;
        this.widthPercent = widthPercent;
        this.heightPercent = 0.0F;
        this.backgroundResId = backgroundResId;
        message = hintText;
    }

    protected void initViews()
    {
        layout = (LinearLayout)findViewById(ViewIds.friend_customer_blcak_dialog_layout);
        image = (ImageView)findViewById(ViewIds.friend_customer_black_dialog_img);
        textView = (TextView)findViewById(ViewIds.friend_customer_black_dialog_text_1);
        image.setAdjustViewBounds(true);

		try {
			// Loading a large background can run out of memory. If it does, the image keeps no
			// background and a garbage collection is requested.
			image.setBackgroundResource(backgroundResId);
		} catch (OutOfMemoryError e) {
			System.gc();
		}
    	textView.setText(message);
    }

	private LinearLayout layout;
	private ImageView image;
	private TextView textView;
	private float widthPercent;
	private float heightPercent;
	private int backgroundResId;
	private long delayMillis;
	private Handler handler;
	private Context context;
	public void setDelay(long millis) {
		delayMillis = millis;
	}

	DismissCallback dismissCallback;
	public void setDismissCallback(DismissCallback callback) {
		dismissCallback = callback;
		// A new listener is installed on every call, and that listener clears the callback once it
		// has fired.
		setOnDismissListener(new DialogDismissListener(this));
	}

	private String message;
    @Override
	public void dismiss() {
		super.dismiss();
	}

	public void onClick(View arg0) {
		dismiss();
	}

	protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.solrano_pmsg_friend_customer_dialog_black_no_btn);
        // initViews looks its views up by id, so the content view must be set before it runs.
        initViews();
        layout.setOnClickListener(this);
    }

    public void show()
    {
        super.show();
        WindowManager wm = (WindowManager)context.getSystemService("window");
        Display d = wm.getDefaultDisplay();
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Height changes only for a value in (0, 1]; any other value leaves the style's height.
        if(heightPercent > 0.0F && heightPercent <= 1.0F)
            lp.height = (int)((float)d.getWidth() * heightPercent);
        // Example: a 720 px wide display with widthPercent 0.8 gives (int)576.0, so 576.
        lp.width = (int)((float)d.getWidth() * widthPercent);
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);
        // The Handler belongs to the thread that built the dialog, so the dismiss runs there. Each
        // call to show() posts another task.
        handler.postDelayed(new DismissDialogTask(this), delayMillis);
    }

}
