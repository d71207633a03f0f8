/*
 * Hosts the system information screen: a header bar with tab buttons, a more popup and one
 * fragment area. onCreate builds the views, shows tab 2 and starts ToolService so the dynamic
 * fragment can later bind to it. showTab swaps the fragment, title and background and hides the
 * button for the shown tab. The header, popup and handler listener classes call back into this
 * activity's package-visible fields and methods: currentTab, morePopup, moreButton, mHandler and
 * systemInfoFragment.
 */
package com.solrano.lxsystemmanager.deviceinfor;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrano.lxsystemmanager.service.ToolService;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

public class SystemInforActivity extends FragmentActivity
{

    private TextView titleText;

    private View backButton, dynamicButton, dateButton, batteryButton, mainBackground;

    /**
     * Package-visible so SystemInforHandler can re-enable it after the popup closes.
     */
    View moreButton;


    /**
     * Created on first use in showTab and reused on later switches to tab 1.
     */
    private DynamicDisplayFragment dynamicFragment;

    com.solrano.lxsystemmanager.deviceinfo.SystemInfoFragment systemInfoFragment;

    /**
     * Built lazily by showMorePopup and kept for reuse.
     */
    PopupWindow morePopup;

    /**
     * Starts at 2 to match the showTab(2) call in initViews.
     */
    int currentTab = 2;

    /**
     * Shared with PopupDismissRunnable, which sends it message 1.
     */
    Handler mHandler = new SystemInforHandler(this);

    private View.OnClickListener headClickListener = new HeaderClickListener(this);
    private ProgressDialog progressdialog;


    private View.OnClickListener moreClickListener = new MorePopupClickListener(this);


    /**
     * showTab touches the title, background and tab buttons, so every one of them must be found
     * before the final showTab(2); that call has to stay last.
     */
    private void initViews()
    {
        mainBackground = findViewById(ViewIds.main_bg);

        titleText = (TextView)findViewById(ViewIds.include_head_nomal_title);

        backButton = findViewById(ViewIds.include_head_nomal_back);
        backButton.setOnClickListener(headClickListener);

        dynamicButton = findViewById(ViewIds.include_head_nomal_dynamic);
        dynamicButton.setOnClickListener(headClickListener);

        dateButton = findViewById(ViewIds.include_head_nomal_date);
        dateButton.setOnClickListener(headClickListener);

        batteryButton = findViewById(ViewIds.include_head_nomal_battery);
        batteryButton.setOnClickListener(headClickListener);

        moreButton = findViewById(ViewIds.include_head_nomal_more);
        moreButton.setOnClickListener(headClickListener);


        showTab(2);

    }

    /**
     * 切换标签页
     * 
     * @param id 下列值其中之一
     * 		    1	动态界面
     * 	
     * 			2	系统信息
     * 
     * 			3	耗电应用  
     */
    void showTab(int id)
    {

        Fragment fragment = null;
        String title = "";
        int bgResId = -1;

        FragmentManager manager = this.getSupportFragmentManager();
        FragmentTransaction tabTrack = manager.beginTransaction();

        switch (id)
        {
        case 1:
            bgResId = DrawableResources.dr_bg_dynamic_display;

            if (dynamicFragment == null)
            {
                dynamicFragment = new DynamicDisplayFragment();
            }

            fragment = dynamicFragment;

            title = "动态显示";

            break;

        // Case 3 leaves fragment null, so the check below skips the whole switch and nothing on
        // screen changes.
        case 3:
            bgResId = DrawableResources.dr_bg_power_consumption;

            title = "耗电应用";

            break;

        case 2:
            bgResId = DrawableResources.dr_bg_system_information;

            if (systemInfoFragment == null)
            {
                systemInfoFragment = new com.solrano.lxsystemmanager.deviceinfo.SystemInfoFragment();
            }

            fragment = systemInfoFragment;

            title = "系统信息";

            break;
        }

        if (fragment != null)
        {

            // replace removes whatever fragment the container held; commit schedules the change
            // rather than running it at once.
            tabTrack.replace(ViewIds.fragment_layout, fragment);
            tabTrack.commit();

            titleText.setText(title);

            mainBackground.setBackgroundResource(bgResId);

            // For example, id 1 hides dynamicButton and shows the date and battery buttons.
            updateButtonVisibility(id);
        }

    }
    /**
     * The popup is built once. Its outside-touch setting, combined with a background drawable,
     * lets a touch outside dismiss it. The more button is unclickable while the popup shows and is
     * re-enabled 100 ms after dismissal via PopupDismissListener.
     */
    void showMorePopup(View parent)
    {
        if (morePopup == null)
        {
            LayoutInflater inflater = LayoutInflater.from(this.getBaseContext());
            View popView = inflater.inflate(LayoutRes.system_information_more, null);

            popView.findViewById(ViewIds.sys_information_btn_refresh).setOnClickListener(moreClickListener);

            popView.findViewById(ViewIds.sys_information_btn_setup).setOnClickListener(moreClickListener);

            morePopup = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            morePopup.setOutsideTouchable(true);
            morePopup.setBackgroundDrawable(new BitmapDrawable());

            morePopup.setOnDismissListener(new PopupDismissListener(this));

        }

        moreButton.setClickable(false);

        morePopup.showAsDropDown(parent);
    }

    /**
     * Starting the service makes it exist apart from any binding; DynamicDisplayFragment binds
     * with flag 0, which does not create it.
     */
    private void startToolService()
    {
        Intent intent = new Intent(this, ToolService.class);
        startService(intent);
    }

    /**
     * Hides the header button for the shown tab and shows the other two; id 2, for example, hides
     * dateButton only.
     */
    private void updateButtonVisibility(int id)
    {
        dynamicButton.setVisibility(id == 1 ? View.GONE : View.VISIBLE);

        dateButton.setVisibility(id == 2 ? View.GONE : View.VISIBLE);

        batteryButton.setVisibility(id == 3 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_system_info);

        // The views are set up and the first tab shown before the service is started.
        initViews();

        startToolService();

    }

    @Override
    protected Dialog onCreateDialog(int id)
    {
        // Id 1 builds a progress dialog and keeps it in progressdialog; any other id gives no
        // dialog.
        switch (id)
        {
        case 1:
            progressdialog = new ProgressDialog(this);
            progressdialog.setMessage("请稍候...");
            return progressdialog;
        default:
            return null;
        }
    }

    @Override
    protected void onPause()
    {

        super.onPause();
    }

    @Override
    protected void onResume()
    {

        super.onResume();
    }

}
