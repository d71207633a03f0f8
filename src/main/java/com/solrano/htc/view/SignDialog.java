/*
 * Shows a monthly check-in dialog with consecutive and cumulative day counts, each with a
 * milestone badge, plus close, sign and optional detail buttons. onCreate inflates the layout,
 * then runs initViews, bindData and bindListeners in that order, because binding uses the views
 * that the first step looks up. The counts are read from SignPrefs under "sign_serial" and
 * "sign_total". Clicks go to the separate listener classes, which read context and callback from
 * this dialog. Any failure during creation dismisses the dialog.
 */
package com.solrano.htc.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.common.util.SignPrefs;
import com.solrano.htc.R;
import com.solrano.htc.bean.SignBean;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 签到弹出窗口
 */
public class SignDialog extends Dialog {
    private TextView titleText;
    private TextView serialText;
    private ImageView serialBadge1;
    private ImageView serialBadge2;
    private ImageView serialBadge3;
    private TextView totalText;
    private ImageView totalBadge1;
    private ImageView totalBadge2;
    private ImageView totalBadge3;
    private TextView messageText;
    private View messageLayout;
    private ImageButton closeButton;
    private Button signButton;
    private View detailButton;

    /**
     * context and callback are package-visible so the listener classes can read them at click
     * time; with a null callback, sign and close clicks do nothing.
     */
    Context context;
    SignCallback callback;

    public SignDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    // 初始化界面控件
    private void initViews() {
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        titleText = (TextView) findViewById(R.id.gsj_activity_sign_title_id);
        serialText = (TextView) findViewById(R.id.gsj_activity_sign_next_id);
        serialBadge1 = (ImageView) findViewById(R.id.gsj_activity_sign_yes_one_id);
        serialBadge2 = (ImageView) findViewById(R.id.gsj_activity_sign_yes_two_id);
        serialBadge3 = (ImageView) findViewById(R.id.gsj_activity_sign_yes_three_id);

        // Badges start hidden; the show methods only set badges visible, so a later lower count
        // leaves an earlier badge shown.
        serialBadge1.setVisibility(View.GONE);
        serialBadge2.setVisibility(View.GONE);
        serialBadge3.setVisibility(View.GONE);

        totalText = (TextView) findViewById(R.id.gsj_activity_sign_next_one);
        totalBadge1 = (ImageView) findViewById(R.id.gsj_activity_sign_yes_one);
        totalBadge2 = (ImageView) findViewById(R.id.gsj_activity_sign_yes_two);
        totalBadge3 = (ImageView) findViewById(R.id.gsj_activity_sign_yes_three);

        totalBadge1.setVisibility(View.GONE);
        totalBadge2.setVisibility(View.GONE);
        totalBadge3.setVisibility(View.GONE);

        messageText = (TextView) findViewById(R.id.gsj_activity_sign_text);
        messageLayout = findViewById(R.id.gsj_activity_sign_message_layout);

        detailButton = findViewById(R.id.gsj_activity_sign_detail_button);

        closeButton = (ImageButton) findViewById(R.id.gsj_activity_sign_close_id);
        signButton = (Button) findViewById(R.id.gsj_activity_sign_sign_id);
    }

    // 绑定数据
    private void bindData() {
        titleText.setText(currentMonth() + "月份签到奖励");
        // A count that was never stored defaults to 0, which shows no badge.
        int serial = SignPrefs.getInt(context, "sign_serial", 0);
        int total = SignPrefs.getInt(context, "sign_total", 0);

        serialText.setText("已连续签到" + serial + "天");
        totalText.setText("已累积签到" + total + "天");

        showSerialBadge(serial);
        showTotalBadge(total);
    }

    // 绑定监听
    private void bindListeners() {
        // Listeners are set once here; the detail button is bound separately by setDetailButton.
        closeButton.setOnClickListener(new CloseClickListener(this));
        signButton.setOnClickListener(new SignClickListener(this));
    }

    // 获取当前月份
    private int currentMonth() {
        GregorianCalendar g = new GregorianCalendar();
        // Calendar.MONTH is zero-based, so the first month yields 1 after adding one.
        return g.get(Calendar.MONTH) + 1;
    }

    // 设置连续签到天数
    public void setSerialDays(int days) {
        // Views are null until onCreate has run; calling this earlier changes no text.
        if (serialText != null)
            serialText.setText("已连续签到" + days + "天");

        showSerialBadge(days);
    }

    // 设置累积签到信息
    public void setTotalDays(int days) {
        if (totalText != null)
            totalText.setText("已累积签到" + days + "天");

        showTotalBadge(days);
    }

    // 保存签到数据
    public void saveProgress(int serial, int total) {
        // Writes only the stored counts; the displayed text and badges change through
        // setSerialDays and setTotalDays, or at the next creation.
        SignPrefs.putInt(context, "sign_serial", serial);
        SignPrefs.putInt(context, "sign_total", total);
    }

    // 绑定详情
    public void setDetailButton(SignBean bean) {
        // The button's starting visibility comes from the layout; this makes it visible and
        // replaces any earlier listener with one bound to this bean.
        if (detailButton != null) {
            detailButton.setVisibility(View.VISIBLE);
            detailButton.setOnClickListener(new DetailClickListener(this, bean));
        }
    }

    // 设置回调
    public void setCallback(SignCallback callback) {
        this.callback = callback;
    }

    // 显示消息
    public void showMessage(String message) {
        // The sign button is hidden even when message is null or the message views are missing.
        if (signButton != null)
            signButton.setVisibility(View.GONE);

        if (messageLayout != null && messageText != null && message != null) {
            messageLayout.setVisibility(View.VISIBLE);
            messageText.setText(message);
        }
    }

    // 显示连续签到标记
    public void showSerialBadge(int days) {
        // Thresholds: 7 to 14 days shows the first badge, 15 to 24 the second, and 25 or more the
        // third; for example 16 shows only the second, and below 7 shows none.
        if (days >= 7 && days < 15) {
            if (serialBadge1 != null) {
                serialBadge1.setVisibility(View.VISIBLE);
            }
        } else if (days >= 15 && days < 25) {
            if (serialBadge2 != null) {
                serialBadge2.setVisibility(View.VISIBLE);
            }
        } else if (days >= 25) {
            if (serialBadge2 != null) {
                serialBadge3.setVisibility(View.VISIBLE);
            }
        }
    }

    public void showTotalBadge(int days) {
        // Same thresholds as showSerialBadge, applied to the cumulative badges.
        if (days >= 7 && days < 15) {
            if (totalBadge1 != null) {
                totalBadge1.setVisibility(View.VISIBLE);
            }
        } else if (days >= 15 && days < 25) {
            if (totalBadge2 != null) {
                totalBadge2.setVisibility(View.VISIBLE);
            }
        } else if (days >= 25) {
            if (totalBadge3 != null) {
                totalBadge3.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from inflation, lookup or binding dismisses the dialog instead of leaving
        // it half built.
        try {
            setContentView(R.layout.gsj_activity_sign_page1);
            initViews();
            bindData();
            bindListeners();
        } catch (Exception ex) {
            dismiss();
            ex.printStackTrace();
        }
    }
}
