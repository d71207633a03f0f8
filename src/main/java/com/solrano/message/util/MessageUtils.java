/*
 * Static helpers shared by the messaging screens, keeping some process-wide state in static
 * fields. They build VIEW intents for local files, picking the MIME type from the file extension;
 * show dialogs and a timed popup whose click and timeout callbacks live in the sibling listener
 * classes; test network, storage and foreground state; and look up installed packages and their
 * icons through a static cache. loadDataInBackground runs DataLoadTask on a new thread, and that
 * task reports progress through loadState. The dialog and popup methods touch views and create a
 * Handler, so they need a thread with a Looper, normally the UI thread.
 */
package com.solrano.message.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.frame.service.CSolranoCommService;
import com.solrano.message.lexunframeservice.control.MsgServiceControl;
import com.solrano.message.lexunframeservice.control.NamePrefixes;
import com.solrano.message.message.VideoPlay;
import com.solrano.message.record.AudioRecordManager;
import com.solrano.message.voice.VoicePlayer;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StyleIds;
import com.solrano.parts.ViewIds;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageUtils {
	/**
	 * Shared with PopupDismissListener and PopupTimeoutHandler, which set it back to null so that
	 * showLoadingPopup creates a fresh window next time.
	 */
	static PopupWindow popupWindow = null;
	/**
	 * Written by DataLoadTask from its worker thread: 0 while the friend list is loading, 1 once
	 * that load has finished or the task has failed.
	 */
	public static int loadState = 0;
	private static ProgressDialog progressDialog = null;
	/**
	 * Resolved once when the class loads, whether or not storage is mounted at that moment.
	 */
	public static final String externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
	/**
	 * Holds the last value returned by getCacheDirectory, which returns it unchanged when storage
	 * is unmounted and no context is given.
	 */
	private static String cacheDirPath = null;
	/**
	 * Prefixes that isSolranoAppForeground matches against the top activity's class name.
	 */
	public static String[] messagePackageNames = { "com.android.solrano.message", "com.solrano.friend.activity",
			"com.solrano.message.mainframe", "com.android.solrano.group", "com.android.solrano.message.ex.doodle",
			"com.android.solrano.message.ex.festivalsms" };
	/**
	 * Package-name to PackageInfo cache used by getPackageIcon; a failed lookup is stored as null,
	 * so that package is looked up again on every call.
	 */
	private static Map<String, PackageInfo> packageInfoCache = new HashMap<String, PackageInfo>();

	/**
	 * Retrieve the SOLRANO_SID value declared in the given activity's
	 * application-level meta-data.
	 */
	public static int getSid(Activity activity) {
		// Stays -1 when the package cannot be found; any other failure, such as a null metaData
		// bundle, gives 0, and a bundle without the key also yields 0 from getInt.
		int sid = -1;
		try {
			sid = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), 128).metaData
					.getInt("SOLRANO_SID");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			sid = 0;
		}
		System.out.println("获取了SID," + sid);
		return sid;
	}

	/**
	 * 根据手机的分辨率从 dip 的单位 转成为 px(像素)
	 */
	public static int dpToPx(Context appContext, float dp) {
		final float density = appContext.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
		// density 1.5 gives 15.5, cast to 15; 11 dp gives 17.0, which is 17.
		return (int) (dp * density + 0.5f);
	}

	public static Intent getFileIntent(String fileOrDirPath) {
		File file = new File(fileOrDirPath);
		// Missing paths and directories give null, so callers must check the result before
		// starting it.
		if (file == null || !file.exists() || file.isDirectory()) {
			return null;
		}
		Intent intent = null;
		// The extension is the text after the last dot, lowercased; a name with no dot yields the
		// whole name, so "README" becomes "readme" and falls through to the generic intent.
		String extFileName = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length())
				.toLowerCase();
		if (extFileName.equals("m4a") || extFileName.equals("mp3") || extFileName.equals("mid")
				|| extFileName.equals("xmf") || extFileName.equals("ogg") || extFileName.equals("wav")) {
			intent = getAudioIntent(fileOrDirPath);
		} else if (extFileName.equals("3gp") || extFileName.equals("mp4") || extFileName.equals("rmv")
				|| extFileName.equals("rmvb") || extFileName.equals("avi")) {
			intent = getAudioIntent(fileOrDirPath);
			intent.setDataAndType(intent.getData(), "video/*");
		} else if (extFileName.equals("jpg") || extFileName.equals("gif") || extFileName.equals("png")
				|| extFileName.equals("jpeg") || extFileName.equals("bmp")) {
			intent = getImageIntent(fileOrDirPath);
		} else if (extFileName.equals("apk")) {
			intent = getApkInstallIntent(fileOrDirPath);
		} else if (extFileName.equals("ppt")) {
			intent = getPptIntent(fileOrDirPath);
		} else if (extFileName.equals("xls")) {
			intent = getExcelIntent(fileOrDirPath);
		} else if (extFileName.equals("doc")) {
			intent = getWordIntent(fileOrDirPath);
		} else if (extFileName.equals("pdf")) {
			intent = getPdfIntent(fileOrDirPath);
		} else if (extFileName.equals("chm")) {
			intent = getChmIntent(fileOrDirPath);
		} else if (extFileName.equals("txt")) {
			intent = getTextFileIntent(fileOrDirPath, false);
		} else {
			intent = getAnyFileIntent(fileOrDirPath);
		}
		return intent;
	}

	public static Intent getTextFileIntent(String fileOrDirPath, boolean isUri) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.addCategory("android.intent.category.DEFAULT");
		intent.addFlags(268435456);
		// When isUri is true the argument is parsed as a ready URI string; when false it is
		// treated as a path and wrapped as a file URI.
		if (isUri)
			intent.setDataAndType(Uri.parse(fileOrDirPath), "text/plain");
		else
			intent.setDataAndType(Uri.fromFile(new File(fileOrDirPath)), "text/plain");
		return intent;
	}

	/**
	 * drawable转换成bitmap
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		Bitmap bitmap = null;
		try {
			if (drawable != null) {
				// Drawables that are not opaque get ARGB_8888 to keep alpha, while opaque ones use
				// the smaller RGB_565. A drawable with no intrinsic size reports -1, which makes
				// createBitmap throw, and the catch below then leaves the result null.
				Bitmap created = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
						drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
				Canvas canvas = new Canvas(created);
				// Bounds must match the bitmap before draw, otherwise the drawable paints into
				// whatever bounds it already had.
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				drawable.draw(canvas);
				bitmap = created;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 根据字节大小计算大小
	 */
	public static String formatFileSize(long size) {
		String fileSize = null;
		// Each branch divides as a float, appends "000" so that at least two decimals exist, and
		// cuts two characters after the dot, truncating rather than rounding: 1536 bytes gives
		// "1.5", then "1.5000", then "1.50KB"; 1,500,000 bytes gives 1.4305115 and "1.43MB".
		if (size >= 1073741824L) {
			int index1 = String.valueOf((float) size / 1073741824).indexOf(".");
			fileSize = String.valueOf((float) size / 1073741824) + "000";
			fileSize = fileSize.substring(0, index1 + 3);
			fileSize = fileSize + "GB";
		} else if (size >= 1048576L) {
			int index2 = String.valueOf((float) size / 1048576).indexOf(".");
			fileSize = String.valueOf((float) size / 1048576) + "000";
			fileSize = fileSize.substring(0, index2 + 3);
			fileSize = fileSize + "MB";
		} else if (size >= 1024L) {
			int index3 = String.valueOf((float) size / 1024).indexOf(".");
			fileSize = String.valueOf((float) size / 1024) + "000";
			fileSize = fileSize.substring(0, index3 + 3);
			fileSize = fileSize + "KB";
		} else if (size < 1024L) {
			// Below 1024 the byte count is printed whole, so 512 gives "512B"; negative sizes also
			// land here.
			fileSize = Long.toString(size) + "B";
		}
		return fileSize;
	}

	/**
	 * 时长(秒)显示为 分:秒, e.g. 75 as 01:15
	 */
	public static String formatDuration(int seconds) {
		// Negative input is clamped to 00:00, and minutes are not wrapped into hours, so 3725
		// seconds gives "62:05".
		if (seconds < 0) {
			seconds = 0;
		}
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	/**
	 * Pictures are fetched on their own (with auto-image on) only over WiFi.
	 */
	public static boolean shouldNotify(Context context) {
		return isWifiConnected(context);
	}

	/**
	 * The launcher icon's resource id of the installed app, 0 when it is not installed.
	 */
	public static int getAppSmallIconId(Context context, String packageName) {
		try {
			// Any lookup failure returns 0, not only a missing package, and so does an installed
			// app that declares no icon.
			return context.getPackageManager().getApplicationInfo(packageName, 0).icon;
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * The installed app's icon as a bitmap (getPackageIcon), null when it has none.
	 */
	public static Bitmap getAppLogo(Context context, String packageName) {
		return getPackageIcon(context, packageName);
	}

	public static void releaseMessageModule() {
		try {
			// Only dismisses the shared loading dialog; a failure is printed and swallowed so
			// teardown continues.
			LoadingDialog.dismissLoading();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void showLoadingPopup(final Activity activity, View locateView, final int resIconId,
			final String content) {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
		View view = inflater.inflate(LayoutRes.solrano_pmsg_tips_h2_operating, null);
		ImageView mImgIcon = (ImageView) view.findViewById(ViewIds.solrano_img_operating_id);
		TextView textView = (TextView) view.findViewById(ViewIds.solrano_text_operating_id);

		// A non-positive icon id leaves the layout's own icon in place, and null or blank content
		// keeps the layout's default text.
		if (resIconId > 0) {
			mImgIcon.setBackgroundResource(resIconId);
		}

		if (content != null && content.trim().length() > 0)
			textView.setText(content);

		// A window is built only when none is held; otherwise the existing one is reused, until
		// PopupDismissListener or the timeout handler clears the field.
		if (popupWindow == null) {
			popupWindow = new PopupWindow(view, -2, -2, true);
			popupWindow.setAnimationStyle(StyleIds.popuStyle);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		}

		// The listener is attached on every call, so a reused window also resets the shared field
		// when it is dismissed.
		popupWindow.setOnDismissListener(new PopupDismissListener());
		popupWindow.showAtLocation(locateView, 21, 0, 0);
		// The Handler binds to the calling thread's Looper; 2000 ms later PopupTimeoutHandler
		// dismisses the popup unless the activity is finishing.
		Handler handler = new Handler(new PopupTimeoutHandler(activity));
		handler.sendEmptyMessageDelayed(0, 2000L);
	}

	/**
	 * Each call starts a new thread, so calls in quick succession run loads concurrently and both
	 * write loadState.
	 */
	public static void loadDataInBackground(Context context, int userId) {
		(new Thread(new DataLoadTask(context, userId))).start();
	}

	/**
	 * Shows the LoadingDialog with the resolved string rather than a Toast; the id must name a
	 * string resource, because getString throws for any other kind.
	 */
	public static void showToastRes(Context context, int textOrIconResId, boolean isIconshow) {
		LoadingDialog.showLoading(context, context.getString(textOrIconResId), isIconshow);
	}

	public static void showMessageDialog(Context context, View.OnClickListener yesClickListener,
			View.OnClickListener noClickListener, String yesText, String noText, String txt, Spanned sp) {
		// A null context shows nothing and no listener ever runs.
		if (context != null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");

			View view = inflater.inflate(LayoutRes.solrano_pmsg_message_dialog, null);
			Dialog alertDialog = new Dialog(context, StyleIds.dialog);
			alertDialog.addContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			TextView contentText = (TextView) view.findViewById(ViewIds.message_content);
			if (txt != null)
				contentText.setText(txt);

			// When both txt and sp are given, the spanned text is set second and wins.
			if (sp != null)
				contentText.setText(sp);

			Button yesButton = (Button) view.findViewById(ViewIds.message_yes_id);

			if (yesButton != null) {
				if (noText != null) {
					yesButton.setText(yesText);
				}
				// DialogYesListener dismisses the dialog before forwarding to yesClickListener,
				// which may be null; the no button works the same way through DialogNoListener.
				yesButton.setOnClickListener(new DialogYesListener(alertDialog, yesClickListener));
			}

			Button noButton = (Button) view.findViewById(ViewIds.message_no_id);
			if (noButton != null) {
				if (noText != null) {
					noButton.setText(noText);
				}
				noButton.setOnClickListener(new DialogNoListener(alertDialog, noClickListener));
			}

			// Back or an outside tap also closes the dialog, and in that case neither click
			// listener is called.
			alertDialog.setCancelable(true);
			alertDialog.setCanceledOnTouchOutside(true);
			alertDialog.show();
			// The window's layout size is read after show() and written back explicitly.
			int dialogWidth = (alertDialog.getWindow().getAttributes()).width;
			int dialogHeight = (alertDialog.getWindow().getAttributes()).height;
			alertDialog.getWindow().setLayout(dialogWidth, dialogHeight);
		}
	}

	public static void showInputDialog(Context context, TextInputCallback callback, View.OnClickListener clickListener,
			int titleId, String positiveText, String negativeText, int maxLength, int hintId, String content) {
		if (context != null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
			View view = inflater.inflate(LayoutRes.solrano_pmsg_groups_change_et_tip, null);
			Dialog alertDialog = new Dialog(context, StyleIds.dialog);
			alertDialog.addContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			EditText editText = (EditText) view.findViewById(ViewIds.friend_list_customer_dialog_content);
			// The filter caps typed or pasted input at maxLength characters; setText below also
			// passes through it, so longer prefilled content is cut to that length.
			InputFilter[] filter = { new InputFilter.LengthFilter(maxLength) };
			editText.setFilters(filter);
			if (content != null && !TextUtils.isEmpty(content)) {
				editText.setText(content);
			}
			editText.setHint(hintId);
			CharSequence text = editText.getText();
			// Places the cursor after any prefilled text so that typing appends to it.
			if (text instanceof Spannable) {
				Spannable spanText = (Spannable) text;
				Selection.setSelection(spanText, text.length());
			}

			TextView textView = (TextView) view.findViewById(ViewIds.group_input_title_id);
			if (textView != null)
				textView.setText(titleId);

			Button yesButton = (Button) view.findViewById(ViewIds.friend_white_dialog_positive_btn);
			if (yesButton != null) {
				if (negativeText != null)
					yesButton.setText(positiveText);
				// Confirm goes through InputConfirmListener, which keeps the dialog open and calls
				// onEmptyInput when the field is empty.
				yesButton.setOnClickListener(new InputConfirmListener(editText, callback, alertDialog));
			}

			Button cancelButton = (Button) view.findViewById(ViewIds.friend_white_dialog_negative_btn);
			if (cancelButton != null) {
				if (negativeText != null) {
					cancelButton.setText(negativeText);
				}
				cancelButton.setOnClickListener(new InputCancelListener(alertDialog, clickListener));
			}

			// Back or an outside tap closes the dialog without calling either the callback or
			// clickListener.
			alertDialog.setCancelable(true);
			alertDialog.setCanceledOnTouchOutside(true);
			alertDialog.show();
			int dialogWidth = (alertDialog.getWindow().getAttributes()).width;
			int dialogHeight = (alertDialog.getWindow().getAttributes()).height;
			alertDialog.getWindow().setLayout(dialogWidth, dialogHeight);
		}
	}

	public static void showToast(Context context, String text) {
		showToastWithFlag(context, text, false);
	}

	public static void showToastWithFlag(Context context, String text, boolean isIconflag) {
		LoadingDialog.showLoading(context, text, isIconflag);
	}

	/**
	 * 播放视频
	 */
	public static void playVideo(String filePath, Context context) {
		// Recording is reset and voice playback stopped first, then VideoPlay starts with the path
		// in the "videopath" extra.
		AudioRecordManager.getInstance(context).reset();
		VoicePlayer.getInstance().stop();
		Intent intent = new Intent(context, VideoPlay.class);
		intent.putExtra("videopath", filePath);
		context.startActivity(intent);
	}

	/**
	 * 判断wifi连接是否正常
	 */
	public static boolean isWifiConnected(Context context) {
		NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
				.getActiveNetworkInfo();
		// Only the active network's type is compared with 1; its connected state is not checked,
		// and having no active network gives false.
		if (networkInfo != null) {
			return networkInfo.getType() == 1;
		}
		return false;
	}

	/**
	 * 打开网址
	 */
	public static void openUrl(Context context, String url) {
		if (url == null || context == null)
			return;

		// A failure to start the activity, such as no app accepting the URL, is printed and
		// ignored.
		try {
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
			intent.addFlags(268435456);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 判断SD存储卡是否可用
	 */
	public static boolean isExternalStorageMounted() {
		boolean state = false;
		try {
			// The state is compared with the literal "mounted", so read-only media count as not
			// mounted.
			state = Environment.getExternalStorageState().equals("mounted");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return state;
	}

	/**
	 * 判断网络是否可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean result = false;
		if (context == null) {
			return result;
		}
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService("connectivity");
			if (connectivityManager != null) {
				NetworkInfo info = connectivityManager.getActiveNetworkInfo();
				// Requires an active network that reports isConnected and is in state CONNECTED; a
				// network that is still connecting, or any exception, gives false.
				if (info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED) {
					result = true;
				}
			}
		} catch (Exception e) {
			;
		}
		return result;
	}

	public static Intent getApkInstallIntent(String fileName) {
		Intent intent = new Intent();
		intent.addFlags(268435456);
		intent.setAction("android.intent.action.VIEW");

		// The path becomes a file URI directly, without any existence check.
		Uri uri = Uri.fromFile(new File(fileName));
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		return intent;
	}

	/**
	 * 音乐，视频打开的Intent
	 */
	public static Intent getAudioIntent(String param) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.addFlags(67108864);
		intent.putExtra("oneshot", 0);
		intent.putExtra("configchange", 0);
		Uri uri = Uri.fromFile(new File(param));
		intent.setDataAndType(uri, "audio/*");
		return intent;
	}

	public static Intent getAnyFileIntent(String fileName) {
		Intent intent = new Intent();
		intent.addFlags(268435456);
		intent.setAction("android.intent.action.VIEW");

		Uri uri = Uri.fromFile(new File(fileName));
		intent.setDataAndType(uri, "*/*");
		return intent;
	}

	public static PackageInfo getInstalledPackageInfo(Context context, String packageName) {
		try {
			if (context == null || TextUtils.isEmpty(packageName)) {
				return null;
			} else {
				// Scans every installed package for an exact name match; a null context, an empty
				// name, no match or an exception all give null.
				List<PackageInfo> pis = context.getPackageManager().getInstalledPackages(0);
				for (int i = 0; i < pis.size(); i++) {
					PackageInfo info = pis.get(i);
					if (info != null && packageName.equals(info.packageName)) {
						return info;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static void cancelNotification(Context context) {
		if (context != null) {
			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService("notification");
			// Cancels only the notification with id 888, then clears the service control's package
			// data through the application context.
			notificationManager.cancel(888);
			MsgServiceControl control = MsgServiceControl.getInstance(context.getApplicationContext());
			control.clearPackageData();
		}
	}

	public static Map<String, PackageInfo> getInstalledPackageMap(Context context) {
		try {
			if (context == null) {
				return null;
			} else {
				Map<String, PackageInfo> pis = new HashMap<String, PackageInfo>();
				List<PackageInfo> packgeInfos = context.getPackageManager().getInstalledPackages(0);
				// Null comes back for a null context, an empty package list, or any exception or
				// out-of-memory error; otherwise each package is keyed by its name.
				if (packgeInfos != null && packgeInfos.size() > 0) {
					for (int i = 0; i < packgeInfos.size(); i++) {
						PackageInfo info = packgeInfos.get(i);
						if (info != null) {
							pis.put(info.packageName, info);
						}
					}
				} else {
					return null;
				}
				return pis;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Intent getImageIntent(String fileOrFolderPath) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.addCategory("android.intent.category.DEFAULT");
		intent.addFlags(268435456);
		intent.setDataAndType(Uri.fromFile(new File(fileOrFolderPath)), "image/*");
		return intent;
	}

	/**
	 * 根据包名获取图标
	 */
	public static Bitmap getPackageIcon(Context context, String packageName) {
		try {
			if (TextUtils.isEmpty(packageName)) {
				return null;
			} else {
				// A cache hit skips the package scan; a miss stores the result even when it is
				// null, and because get also returns null for that entry, a missing package is
				// scanned again on each call.
				PackageInfo packageInfo = packageInfoCache.get(packageName);
				if (packageInfo == null) {
					packageInfo = getInstalledPackageInfo(context, packageName);
					packageInfoCache.put(packageName, packageInfo);
				}
				// Only the PackageInfo is cached, so the icon is loaded and drawn into a new
				// bitmap on every call.
				Bitmap bitmap = (packageInfo == null) ? null : drawableToBitmap(packageInfo.applicationInfo
						.loadIcon(context.getPackageManager()));
				return bitmap;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 判断前台Activity是否属于乐讯消息相关的包
	 */
	public static boolean isSolranoAppForeground(Context context) {
		boolean isForeground = false;
		String topActivityClassName = getTopActivityClassName(context);
		int size = messagePackageNames.length;
		for (int i = 0; i < size; i++) {
			String packageName = messagePackageNames[i];
			// This is a prefix match on the top activity's class name, so any class under a listed
			// name counts; the empty string from a failed lookup matches none of them.
			if (packageName != null && topActivityClassName != null && topActivityClassName.startsWith(packageName)) {
				isForeground = true;
				break;
			}
		}
		return isForeground;
	}

	/**
	 * 根据名字获取资源ID
	 */
	public static int getDrawableIdByName(Context context, String faceName) {
		int id = 0;
		try {
			if (!TextUtils.isEmpty(faceName) && context != null) {
				// Dots are stripped before the prefix is added, so "smile.png" is looked up as the
				// prefix followed by "smilepng"; getIdentifier returns 0 when no such drawable
				// exists in this package.
				faceName = faceName.replace(".", "");
				faceName = NamePrefixes.faceDrawablePrefix + faceName;
				id = context.getResources().getIdentifier(faceName, "drawable", context.getPackageName());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return id;
	}

	/**
	 * 获取一个可用的存储目录：优先SD卡，否则使用应用的files目录
	 */
	public static String getCacheDirectory(Context context) {
		// External storage is chosen whenever it is mounted, otherwise the app's files directory;
		// with storage unmounted and a null context, the previous static value, possibly null, is
		// returned.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			cacheDirPath = externalStorageDir;
		} else {
			if (context != null) {
				cacheDirPath = context.getFilesDir().getAbsolutePath();
			}
		}
		return cacheDirPath;
	}

	/**
	 * 获取处于前台的Activity的类名
	 */
	private static String getTopActivityClassName(Context context) {
		String topActivityPkgName = "";
		try {
			ActivityManager manager = (ActivityManager) context.getSystemService("activity");
			// Only the top task is requested; the result is the top activity's class name, or ""
			// when the list is empty or a SecurityException is thrown.
			List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
			if (tasks != null && tasks.size() > 0) {
				ActivityManager.RunningTaskInfo runningTaskInfo = tasks.get(0);
				ComponentName topActivity = runningTaskInfo.topActivity;
				topActivityPkgName = topActivity.getClassName();
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return topActivityPkgName;
	}

	/**
	 * Like the Excel, CHM, PowerPoint and PDF builders below, this wraps the path as a file URI
	 * with a fixed MIME type without checking that the file exists; getFileIntent makes that check
	 * before choosing a builder.
	 */
	public static Intent getWordIntent(String fileOrFolderPath) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.addCategory("android.intent.category.DEFAULT");
		intent.addFlags(268435456);
		intent.setDataAndType(Uri.fromFile(new File(fileOrFolderPath)), "application/msword");
		return intent;

	}

	public static Intent getExcelIntent(String fileOrFolderPath) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.addCategory("android.intent.category.DEFAULT");
		intent.addFlags(268435456);
		intent.setDataAndType(Uri.fromFile(new File(fileOrFolderPath)), "application/vnd.ms-excel");
		return intent;
	}

	public static Intent getChmIntent(String fileOrFolderPath) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.addCategory("android.intent.category.DEFAULT");
		intent.addFlags(268435456);
		intent.setDataAndType(Uri.fromFile(new File(fileOrFolderPath)), "application/x-chm");
		return intent;
	}

	public static Intent getPptIntent(String fileOrFolderPath) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.addCategory("android.intent.category.DEFAULT");
		intent.addFlags(268435456);
		intent.setDataAndType(Uri.fromFile(new File(fileOrFolderPath)), "application/vnd.ms-powerpoint");
		return intent;

	}

	public static Intent getPdfIntent(String fileOrFolderPath) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.addCategory("android.intent.category.DEFAULT");
		intent.addFlags(268435456);

		intent.setDataAndType(Uri.fromFile(new File(fileOrFolderPath)), "application/pdf");
		return intent;
	}

	/**
	 * 返回通讯服务的就绪标志，参数未被使用
	 */
	public static boolean isCommServiceReady(Context context, String packageName) {
		return CSolranoCommService.serviceReady;
	}
}
