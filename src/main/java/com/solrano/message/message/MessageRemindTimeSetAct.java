/*
 * Settings screen for quiet-hours reminders. A checkbox shows whether all-day do-not-disturb is
 * on, and two rows show the stored start and end times. Tapping a time row opens a
 * TimePickerDialog seeded from the stored "HH:mm" value. Stored strings go through parseTime into
 * a RemindTimeHolder and through formatTime into a 12-hour label. Each MessageSettings lookup is
 * keyed by the package name set in onCreate.
 */
package com.solrano.message.message;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solrano.message.launcher.MessageSettings;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

/**
 * 个人消息 提醒时间设置
 */
public class MessageRemindTimeSetAct extends MessageBaseActivity implements View.OnClickListener {
	// 应用包名
	String packageName = "";

	/**
	 * Dialog ids passed to showDialog and matched in onCreateDialog; only ids 1, 3 and 4 have a
	 * case there.
	 */
	private final int dialogTypeOne = 1;

	@SuppressWarnings("unused")
	private final int dialogTypeTwo = 2;

	private final int dialogTypeThree = 3;

	private final int dialogTypeFour = 4;

	// 返回
	private View backButton = null;

	CheckBox switchCheckBox = null;

	// 全天免打扰
	View closeAllDayView = null;

	// 声音时间选择
	View voiceView = null;

	// 震动时间选择
	View shakeView = null;

	// 分割线
	View lineView = null;

	TextView voiceTimeText = null;

	TextView shakeTimeText = null;

	// 开关状态
	int switchState = 0;

	/**
	 * 解析 HH:mm，格式不对时返回 null
	 */
	public RemindTimeHolder parseTime(String timeStr) {
		// Returns null unless the input splits on ':' into exactly two integers: "08:30" gives
		// hour 8, minute 30, "8" gives one part and yields null, and "ab:30" throws
		// NumberFormatException, which is caught and also yields null.
		RemindTimeHolder holder = null;

		if (timeStr != null && timeStr.length() >= 1) {
			String[] timearray = timeStr.split(":");
			if (timearray != null && timearray.length == 2) {
				holder = new RemindTimeHolder(this);

				try {
					holder.hour = Integer.parseInt(timearray[0]);

					holder.minute = Integer.parseInt(timearray[1]);
				} catch (Exception e) {
					e.printStackTrace();
					holder = null;
				}

			}
		}
		return holder;
	}

	/**
	 * 格式化时间为 hh:mm AM/PM
	 */
	public String formatTime(RemindTimeHolder holder) {
		// A null holder, such as from a failed parse, shows as midnight.
		String timeStr = "00:00 AM";

		if (holder == null) {
			return timeStr;
		}

		// Hours above 12 lose 12 and get PM: 13:05 becomes "01:05 PM". Noon stays "12:xx PM", and
		// hour 0 is printed as "00:xx AM", not 12.
		if (holder.hour > 12) {
			timeStr = String.format("%02d:%02d PM", holder.hour - 12, holder.minute);
		} else if (holder.hour == 12) {
			timeStr = String.format("%02d:%02d PM", holder.hour, holder.minute);
		} else {
			timeStr = String.format("%02d:%02d AM", holder.hour, holder.minute);
		}

		return timeStr;
	}

	/**
	 * 初始化View
	 */
	public void initViews() {

		backButton = findViewById(ViewIds.bt_back);

		backButton.setOnClickListener(MessageRemindTimeSetAct.this);

		switchCheckBox = (CheckBox) findViewById(ViewIds.cb_switch);

		// A state of 0 means all-day do-not-disturb is on, which checks the box.
		switchState = MessageSettings.isPushAllDay(getApplicationContext(), packageName);

		switchCheckBox.setChecked(switchState == 0 ? true : false);

		switchCheckBox.setOnClickListener(new RemindToggleListener(this));

		voiceView = findViewById(ViewIds.message_voice_main);
		voiceView.setOnClickListener(this);

		shakeView = findViewById(ViewIds.message_shake_main);
		shakeView.setOnClickListener(this);

		lineView = findViewById(ViewIds.message_line_1);

		closeAllDayView = findViewById(ViewIds.message_close_all_day_id);

		// When all-day mode is off, the time rows and the divider are shown instead of the all-day
		// notice; when it is on, they are hidden.
		if (switchState != 0) {
			closeAllDayView.setVisibility(View.GONE);

			voiceView.setVisibility(View.VISIBLE);
			shakeView.setVisibility(View.VISIBLE);

			lineView.setVisibility(View.VISIBLE);
		} else {
			closeAllDayView.setVisibility(View.VISIBLE);

			voiceView.setVisibility(View.GONE);
			shakeView.setVisibility(View.GONE);

			lineView.setVisibility(View.GONE);
		}

		voiceTimeText = (TextView) findViewById(ViewIds.message_voice_id);

		shakeTimeText = (TextView) findViewById(ViewIds.message_shake_id);

		// The start time goes on the voice row and the end time on the shake row; a setting that
		// will not parse is shown as "00:00 AM".
		try {
			voiceTimeText.setText(formatTime(parseTime(MessageSettings.getPushOnTimeStart(context,
					packageName))));

			shakeTimeText.setText(formatTime(parseTime(MessageSettings.getPushOnTimeEnd(context,
					packageName))));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();

		// Back closes the screen; each time row opens its own time picker through the managed
		// dialog ids.
		if (id == ViewIds.bt_back) {
			finish();
		} else if (id == ViewIds.message_voice_main) {
			showDialog(dialogTypeThree);

		} else if (id == ViewIds.message_shake_main) {
			showDialog(dialogTypeFour);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutRes.solrano_pmsg_message_remind_timeset_main);

		// The package name must be set before initViews, because every settings read is keyed by
		// it.
		packageName = getPackageName();
		initViews();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Called by the managed-dialog mechanism only the first time each id is shown; later
		// showDialog calls reuse the returned dialog, so it keeps the time it was seeded with.
		Dialog dialog = null;
		switch (id) {
			case dialogTypeOne:
				new RemindDateSetListener(MessageRemindTimeSetAct.this);
				break;
			case dialogTypeThree:
				// start time
				RemindStartTimeListener startTimelistener = new RemindStartTimeListener(this);

				RemindTimeHolder start_holder = parseTime(MessageSettings.getPushOnTimeStart(
						context, packageName));

				// A picker is built only if the stored time parses; otherwise null is returned and
				// no dialog is created. The final false selects the 12-hour picker.
				if (start_holder != null) {
					dialog = new TimePickerDialog(MessageRemindTimeSetAct.this,
							startTimelistener, start_holder.hour, start_holder.minute, false);
				}

				break;

			case dialogTypeFour:
				// end time
				RemindEndTimeListener endTimelistener = new RemindEndTimeListener(this);

				RemindTimeHolder end_holder = parseTime(MessageSettings.getPushOnTimeEnd(context,
						packageName));
				// Same as the start case, but seeded from the stored end time and reported to
				// RemindEndTimeListener.
				if (end_holder != null) {
					dialog = new TimePickerDialog(MessageRemindTimeSetAct.this,
							endTimelistener, end_holder.hour, end_holder.minute, false);
				}

				break;
		}

		return dialog;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
