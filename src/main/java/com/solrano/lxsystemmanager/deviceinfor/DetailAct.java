/*
 * One layout serves three detail pages. onCreate picks a title and four label and value pairs by
 * the type extra, then writes them into the same four rows. CPU values come from CpuInfo, GPU
 * values only from extras the starter must supply, and phone values from SignPrefs, Build and
 * AppInfo. A type other than 1 or 2, or a missing extra, falls to the phone page.
 */
package com.solrano.lxsystemmanager.deviceinfor;

import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import com.solrano.common.app.AppInfo;
import com.solrano.common.util.SignPrefs;
import com.solrano.lxsystemmanager.BaseAct;
import com.solrano.lxsystemmanager.util.CpuInfo;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

/**
 * Four label and value rows about the item tapped on the system-info page: extra "type" 0 the
 * phone, 1 the CPU, 2 the GPU (its GL strings come as extras).
 */
public class DetailAct extends BaseAct
{
    /**
     * Both ids must exist in the current layout; otherwise findViewById gives null and setText
     * throws.
     */
    private void setRow(int labelId, int valueId, String label, String value)
    {
        ((TextView)findViewById(labelId)).setText(label);
        ((TextView)findViewById(valueId)).setText(value == null ? "" : value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.system_information_basic);
        initBackButton();
        String[] labels;
        String[] values;
        String title;
        switch (getIntent().getIntExtra("type", 0))
        {
        case 1:
            title = "CPU信息";
            labels = new String[] { "CPU型号", "当前频率", "最大频率", "调频策略" };
            values = new String[] { CpuInfo.getCpuModel(), CpuInfo.getCurrentCpuFreq(), CpuInfo.getMaxCpuFreq(),
                    CpuInfo.getCpuGovernor() };
            break;
        case 2:
            title = "GPU信息";
            labels = new String[] { "GPU型号", "GPU厂商", "OpenGL版本", "OpenGL扩展" };
            // An extra the starter left out gives null, which setRow shows as empty text.
            values = new String[] { getIntent().getStringExtra("GL_RENDERER"), getIntent().getStringExtra("GL_VENDOR"),
                    getIntent().getStringExtra("GL_VERSION"), getIntent().getStringExtra("GL_EXTENSIONS") };
            break;
        default:
            title = "手机信息";
            labels = new String[] { "手机名称", "手机型号", "安卓版本", "手机串号" };
            // Build.MODEL is the default for the saved phone name, so with nothing saved the first
            // two rows can show the same text.
            values = new String[] { SignPrefs.getString(this, "thisphoneName", Build.MODEL), Build.MODEL,
                    Build.VERSION.RELEASE, AppInfo.getImei() };
            break;
        }
        setHeaderTitle(title);
        ((TextView)findViewById(ViewIds.sys_information_title_id)).setText(title);
        // Rows are filled by index. Each array must hold at least four entries in the order of
        // these row ids, or the index access throws.
        setRow(ViewIds.sys_information_phone_name_id, ViewIds.sys_information_phone_name_text, labels[0], values[0]);
        setRow(ViewIds.sys_information_phone_type_id, ViewIds.sys_information_phone_type_text, labels[1], values[1]);
        setRow(ViewIds.sys_information_android_type_id, ViewIds.sys_information_android_type_text, labels[2], values[2]);
        setRow(ViewIds.sys_information_phone_chuanhao_id, ViewIds.sys_information_phone_chuanhao_text, labels[3], values[3]);
    }
}
