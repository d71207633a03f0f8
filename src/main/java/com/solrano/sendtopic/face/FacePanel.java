/*
 * Builds and drives the emoji panel for a text input: it inflates the panel views, assembles face
 * categories (a built-in classic set from parallel flag and drawable arrays, then further ones
 * handed to a FaceDownloader), and shows the chosen category as pages of grids. Package-private
 * fields such as currentType, currentPage, inputText and typeAdapter are shared with the listener
 * classes, which call back into showPage, insertFace, sendKey and showDownloadStatus. Text is
 * converted both ways: picking a face inserts its flag code covered by an ImageSpan, and
 * toFaceSpannable scans a message for flag codes and swaps known ones for images. The constructor
 * runs init, bindInput attaches the EditText, and release unregisters the receiver and drops
 * references.
 */
package com.solrano.sendtopic.face;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.lexunspecalwindow.customerview.AnimLinearlayout;
import com.solrano.parts.DimenResourceIds;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.ViewIds;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.sendtopic.adapter.FaceAdapter;
import com.solrano.sendtopic.adapter.FaceSelectListener;
import com.solrano.sendtopic.adapter.FaceTypeAdapter;
import com.solrano.sendtopic.adapter.FaceTypeSelectListener;
import com.solrano.sendtopic.cache.ImageLoader;
import com.solrano.sendtopic.task.FaceDownloader;
import com.solrano.sendtopic.view.HorizontalListView;
import com.solrano.sendtopic.view.MyImgScroll;
import com.solrano.sjgslib.bean.FaceBean;
import com.solrano.sjgslib.bean.FaceTypeBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情面板 ...
 * 
 */
public class FacePanel {
	private View rootView;// 表情面板
	/**
	 * Set only through bindInput; insertFace, sendKey and InsertFaceListener do nothing while it
	 * is null.
	 */
	EditText inputText;// 录入框

	HorizontalListView typeList; // 表情类型列表
	FaceTypeAdapter typeAdapter;

	private MyImgScroll faceScroll;
	private LinearLayout pageIndicator;

	private FaceSelectListener faceClickListener;// 表情选择监听
	private FaceTypeSelectListener pageChangeListener;

	private View moreButton;
	private View gapLine;
	private View noDownloadLayout;
	ImageView noDownloadImage;
	private TextView noDownloadName;
	private TextView noDownloadButton;

	/**
	 * Index 0 is the classic category once buildFaceTypes has run; showPage and the type list both
	 * index into this list.
	 */
	List<FaceTypeBean> faceTypes;// 表情类别列表
	/**
	 * Holds the raw index passed to showPage, before clamping; NextPageClickListener adds one to
	 * it.
	 */
	int currentPage;
	/**
	 * The category showPage last displayed; DownloadClickListener and showDownloadStatus read and
	 * update its download status.
	 */
	FaceTypeBean currentType;
	Context context;
	Activity activity;

	/**
	 * Lazily filled by getFaceBeans with one bean per classic flag, used for lookups when decoding
	 * text.
	 */
	private Map<String, FaceBean> faceBeans;
	private ImageLoader faceImageLoader;
	private LayoutInflater inflater;

	private FaceDownloadReceiver faceReceiver;

	private AnimLinearlayout animLayout;

	private boolean enabled = true;

	private float offsetX = 0f;

	private List<ImageView> pageDots = null;

	/**
	 * Keeps both the application context, used for resources, the receiver and preferences, and
	 * the Activity, used for inflating views and adapters.
	 */
	public FacePanel(Activity context) {
		this.context = context.getApplicationContext();
		this.activity = context;

		this.faceImageLoader = ImageLoader.getInstance(context
				.getApplicationContext());
		this.inflater = LayoutInflater.from(context);
		this.faceReceiver = new FaceDownloadReceiver(this);

		// Called here only to create the faces directory early; the result is cached in the static
		// field.
		getFacesDir(this.context);

		init();
	}

	/**
	 * Shared by all panels; an empty value means the path has not been computed yet.
	 */
	static String facesDir = "";

	public static String getFacesDir(Context context) {
		// Computed once per process: later calls return the cached path even for a different
		// context.
		if (TextUtils.isEmpty(facesDir)) {
			facesDir = AndroidUtil.getStoragePath(context) + File.separator
					+ "solrano" + File.separator + "sjgs" + File.separator
					+ "faces";
			if (!TextUtils.isEmpty(facesDir))
				new File(facesDir).mkdirs();
		}
		return facesDir;
	}

	/**
	 * 在光标处插入表情
	 * 
	 * @param bean
	 */
	void insertFace(FaceBean bean) {
		try {
			if (inputText != null && bean != null
					&& !TextUtils.isEmpty(bean.flag)) {
				SpannableString span = buildFaceSpan(bean);
				if (span != null) {
					Editable text = inputText.getText();
					// getSelectionStart returns -1 when the field has no cursor, in which case the
					// face is appended at the end.
					int start = inputText.getSelectionStart();
					if (start < 0) {
						start = inputText.getText().length();
						if (start < 0)
							start = 0;
					}
					text.insert(start, span);
					// Writing the edited text back resets the selection, so the cursor is placed
					// again below; for example start 3 with a six-character flag such as BQ1001
					// leaves the cursor at 9.
					inputText.setText(text);
					int end = start + span.length();
					inputText.setSelection(end >= 0 ? end : 0);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 根据表情对象生成表情内容
	 * 
	 * @param bean
	 * @return
	 */
	private SpannableString buildFaceSpan(FaceBean bean) {
		SpannableString faceSpan = null;
		try {
			if (!TextUtils.isEmpty(bean.flag)) {
				Bitmap bitmap;
				// Type 1 beans come from drawable resources; type 2 beans come from a file that
				// must exist on disk, otherwise no span is built and insertFace inserts nothing.
				if (bean.type == 1) {
					if (faceImageLoader != null)
						bitmap = faceImageLoader.loadResourceBitmap(bean.resId);
					else
						bitmap = BitmapFactory.decodeResource(
								context.getResources(), bean.resId);
				} else if (bean.type == 2 && !TextUtils.isEmpty(bean.path)
						&& new File(bean.path).exists()
						&& faceImageLoader != null) {
					bitmap = faceImageLoader.loadSampledBitmap(bean.path, 0, 0);
				} else {
					bitmap = null;
				}

				if (bitmap != null) {
					// Bounds are set to the image's own size so the span is drawn at full size;
					// the span covers exactly the flag text, so the stored text stays the flag
					// code while the field shows the picture.
					ImageSpan span = new ImageSpan(context, bitmap);
					Drawable draw = span.getDrawable();
					if (draw != null)
						draw.setBounds(0, 0, draw.getIntrinsicWidth(),
								draw.getIntrinsicHeight());

					faceSpan = new SpannableString(bean.flag);
					faceSpan.setSpan(span, 0, bean.flag.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} catch (OutOfMemoryError er) {
			er.printStackTrace();
		}
		return faceSpan;
	}

	/**
	 * 展示表情组
	 * 
	 * @param page
	 */
	void showPage(int page) {
		try {
			// currentPage keeps the requested value while the local page is clamped: with three
			// categories, showPage(5) displays index 2 but stores 5.
			this.currentPage = page;

			if (faceTypes != null && faceTypes.size() > 0) {
				if (page < 0)
					page = 0;
				if (faceTypes != null && page >= faceTypes.size())
					page = faceTypes.size() - 1;

				currentType = faceTypes.get(page);
				if (currentType != null) {
					// Both containers are emptied first because setData fills them anew on every
					// call.
					faceScroll.removeAllViews(); // 先清空
					pageIndicator.removeAllViews();

					GridRefresher gridRefresher = new GridRefresher(this);

					// 跟据当前展示表情的类别进行展示相关表情
					if (currentType.type == 1) {// 当前展示的是经典表情
						GridView grid = (GridView) inflater.inflate(
								LayoutRes.sjgs_face_single_gridview_jingdian, null); // 每页一个（经典表情）

						FaceAdapter adapter = new FaceAdapter(activity, 1,
								faceImageLoader, currentType.facebeanList);
						adapter.setListener(faceClickListener);
						grid.setAdapter(adapter);

						List<View> pageViews = new ArrayList<View>();
						pageViews.add(grid);

						// The classic set is a single page, so the dot indicator is hidden for it.
						faceScroll.setData(activity, pageViews, 0, pageIndicator,
								LayoutRes.sjgs_face_page_point_item,
								ViewIds.sjgs_face_page_point_item_tag,
								DrawableResources.sjgs_face_xiaoyuan_foc,
								DrawableResources.sjgs_face_xiaoyuan_nor, gridRefresher);

						faceScroll.setVisibility(View.VISIBLE);
						noDownloadLayout.setVisibility(View.GONE);
						pageIndicator.setVisibility(View.GONE);
					} else if (currentType.type == 2) {// 当前展示的是网络上获取的表情

						// 重新计算是否已经下载
						currentType.updateStatus();

						if (currentType.faceMap != null
								&& currentType.faceMap.size() > 0)
							pageIndicator.setVisibility(View.VISIBLE);
						else
							pageIndicator.setVisibility(View.GONE);

						// Status 2 with a non-empty faceMap yields one five-column grid per map
						// entry, looked up by the integer keys 0 to size-1; the return then skips
						// the download prompt below.
						if (currentType.downdload_status == 2) {// 已下载
							if (currentType.faceMap != null
									&& currentType.faceMap.size() > 0) {
								int gridCount = currentType.faceMap.size();

								List<View> pageViews = new ArrayList<View>();

								for (int t = 0; t < gridCount; t++) {
									List<FaceBean> beans = currentType.faceMap
											.get(t);
									GridView grid = (GridView) inflater
											.inflate(
													LayoutRes.sjgs_face_single_gridview_wlan,
													null);
									// 设置一行有几个表情
									grid.setNumColumns(5);

									FaceAdapter adapter = new FaceAdapter(
											activity, 2, faceImageLoader, beans);
									adapter.setListener(faceClickListener);
									grid.setAdapter(adapter);

									pageViews.add(grid);
								}

								faceScroll.setData(activity, pageViews, 0,
										pageIndicator,
										LayoutRes.sjgs_face_page_point_item,
										ViewIds.sjgs_face_page_point_item_tag,
										DrawableResources.sjgs_face_xiaoyuan_foc,
										DrawableResources.sjgs_face_xiaoyuan_nor, gridRefresher);
								noDownloadLayout.setVisibility(View.GONE);
								faceScroll.setVisibility(View.VISIBLE);
								return;
							}
						}
						// 显示下载信息
						showDownloadStatus();
						noDownloadName.setText(currentType.name);
						// 读取次级缓存中的图片
						Bitmap downBitmap = faceImageLoader.fetchBitmap(
								currentType.img3,
								new BitmapLoadCallback(this));
						noDownloadImage.setImageBitmap(downBitmap);
						noDownloadLayout.setVisibility(View.VISIBLE);
						faceScroll.setVisibility(View.GONE);
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 发送按键事件
	 */
	void sendKey(int keyCode) {
		try {
			if (inputText != null) {
				// Only a key-down event is delivered, straight to the field's onKeyDown;
				// KEYCODE_DEL thus deletes one character, or the whole face span when it is
				// removed as one unit.
				KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
				inputText.onKeyDown(keyCode, event);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 查找表情类别
	 * 
	 * @param name
	 * @return
	 */
	final FaceTypeBean findFaceType(String name) {
		try {
			if (faceTypes != null && faceTypes.size() > 0) {
				if (!TextUtils.isEmpty(name)) {
					// Linear search returning the first category whose name matches exactly; null
					// for an empty name, no list or no match.
					for (FaceTypeBean faceType : faceTypes) {
						if (faceType != null) {
							if (name.equals(faceType.name))
								return faceType;
						}
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * 在后台线程中解压表情包
	 */
	final void extractFace(String path) {
		// Extraction runs off the UI thread and is skipped when the archive file is absent.
		if (!TextUtils.isEmpty(path) && new File(path).exists())
			new Thread(new FaceExtractTask(this, path)).start();
	}

	/**
	 * 初始化分类列表
	 */
	final void initTypeList() {

		try {
			if (faceTypes != null) {
				if (faceTypes.size() > 0) {
					typeAdapter = new FaceTypeAdapter(
							context, faceImageLoader, faceTypes);
					typeAdapter.setListener(pageChangeListener);
					typeAdapter.setSelectedIndex(0);
					typeList.setAdapter(typeAdapter);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * 显示下载状态
	 */
	final void showDownloadStatus() {
		try {
			if (currentType != null) {
				// Status 0 shows the prepare text and 1 the downloading text; any other value
				// leaves the button text as it was.
				if (currentType.downdload_status == 0) {
					noDownloadButton
							.setText(StringResources.solrano_sjgs_face_loading_pripare);
				} else if (currentType.downdload_status == 1) {
					noDownloadButton
							.setText(StringResources.solrano_sjgs_face_loading_now);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * 注册下载接收者
	 */
	private void registerFaceReceiver() {
		try {
			if (faceReceiver == null)
				faceReceiver = new FaceDownloadReceiver(this);
			IntentFilter filter = new IntentFilter();
			// The receiver is registered on the application context, so it lives until
			// unregisterFaceReceiver runs from release.
			filter.addAction("com.solrano.action.sjgs.facedowndload.msg");
			// 高优先级接收
			filter.setPriority(Integer.MAX_VALUE);
			context.registerReceiver(faceReceiver, filter);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 取消注册
	 */
	private void unregisterFaceReceiver() {
		try {
			if (this.faceReceiver != null) {
				context.unregisterReceiver(faceReceiver);
				// Clearing the field makes a second release call skip unregistering, which would
				// otherwise throw for an unregistered receiver.
				faceReceiver = null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 将字符串转成表情
	 * 
	 * @param context
	 * @param message
	 * @return
	 */
	public SpannableStringBuilder toFaceSpannable(Context context,
			String message) {
		SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();

		try {
			// Text without the prefix BQ10 is returned unchanged and no regex work is done.
			if (TextUtils.isEmpty(message) || !message.contains("BQ10")) {
				if (message != null)
					spannableBuilder.append(message);
				return spannableBuilder;
			}

			// 把文字拆分成普通文字和带表情的文字
			Map<String, FaceBean> faceBeans4Send = getFaceBeans();

			// Matches a six-character classic code such as BQ1001 at the start of the remaining
			// text.
			Pattern xiaoyuanFlag = Pattern
					.compile("^BQ10[0-9][0-9]");

			// Matches a seven-character code at the start; it is tried before the six-character
			// form.
			Pattern downFlag = Pattern
					.compile("^BQ10[0-9][0-9][0-9]");

			int index = -1;

			String bq = "BQ10";

			// Each pass consumes a prefix of message: text before the next BQ10, a recognised
			// code, or just the four letters BQ10. Example: "hi BQ1001!" appends "hi ", then the
			// BQ1001 span (the seventh character is not a digit), then "!" once no BQ10 remains.
			while (true) {
				index = message.indexOf(bq);
				if (index > 0) {
					String pre = message.substring(0, index);
					message = message.substring(index);
					spannableBuilder.append(pre);
				} else if (index < 0) {
					spannableBuilder.append(message);
					break;
				} else {
					Matcher matcher4Send = xiaoyuanFlag.matcher(message);
					Matcher matcher4Down = downFlag.matcher(message);

					// 进一步判断是否为表情内容，有必要的话再判断这里是否是要截取的内容
					SpannableString content = null;

					if (matcher4Down.find()) {
						// 处理标签，截取的长度
						String flag = matcher4Down.group(0);

						// A seven-character code counts as a face only when a path is stored for
						// it in FacePrefs.
						String path = FacePrefs.getString(context, flag);
						if (!TextUtils.isEmpty(path)) {
							message = message.substring(flag.length());
							content = toFaceSpan(flag);
							// If the image cannot be loaded the code itself is appended as plain
							// text, so no characters are lost.
							if (content != null)
								spannableBuilder.append(content);
							else
								spannableBuilder.append(flag);
							continue;
						}
					} else if (matcher4Send.find()) {
						// 处理标签，截取的长度
						String flag = matcher4Send.group(0);
						if (faceBeans4Send != null
								&& faceBeans4Send.containsKey(flag)) {
							message = message.substring(flag.length());
							content = toFaceSpan(flag);
							if (content != null)
								spannableBuilder.append(content);
							else
								spannableBuilder.append(flag);
							continue;
						}
					}

					if (message.length() < 4) {
						spannableBuilder.append(message);
						break;
					}

					// Skipping exactly the four prefix characters guarantees progress: "BQ10ab"
					// appends "BQ10" and continues with "ab".
					String head = message.substring(0, 4);
					message = message.substring(4);
					spannableBuilder.append(head);
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			// On any failure the builder is rebuilt from the part of the message not yet consumed.
			spannableBuilder.clear();
			spannableBuilder.append(message);
		}

		return spannableBuilder;
	}

	/**
	 * 获取表情对应的本地路径
	 * 
	 * @param flag
	 * @return
	 */
	public String getFacePath(String flag) {
		if (TextUtils.isEmpty(flag))
			return "";

		if (flag.contains(".gif")) {
			// Everything from the first dot is cut, so "BQ1001.gif" becomes the key "BQ1001".
			flag = flag.substring(0, flag.indexOf("."));
		}

		return FacePrefs.getString(this.context, flag);
	}

	/**
	 * 初始整个类
	 */
	protected void init() {
		// Order matters: bindListeners needs the views from findViews, and the download receiver
		// is in place before face data loading starts.
		registerFaceReceiver();
		findViews();
		bindListeners();
		loadFaceData();
	}

	/**
	 * 设置内容的可见度
	 * 
	 * @param visibility
	 */
	public void setContentVisibility(int visibility) {
		rootView.setVisibility(visibility);
	}

	/**
	 * 绑定相关控件
	 * 
	 * @param animLayout
	 * @param inputView
	 */
	public void bindInput(AnimLinearlayout animLayout, EditText inputView) {
		// The animated layout is forwarded to the page scroller and the type list so both can work
		// with it.
		this.animLayout = animLayout;
		this.inputText = inputView;

		if (faceScroll != null && animLayout != null)
			faceScroll.setAnimLayout(animLayout);
		if (typeList != null && animLayout != null)
			typeList.setAnimLayout(animLayout);
	}

	/**
	 * 返回已经装好的控件
	 * 
	 * @return
	 */
	public View getRootView() {
		return this.rootView;
	}

	/**
	 * True only for classic codes held in getFaceBeans; downloaded faces give false.
	 */
	public boolean isFaceFlag(String flag) {
		if (TextUtils.isEmpty(flag))
			return false;

		if (flag.contains(".gif")) {
			flag = flag.substring(0, flag.indexOf("."));
		}

		// 发送中的表情
		Map<String, FaceBean> faceBeans4Send = getFaceBeans();

		if (faceBeans4Send != null && faceBeans4Send.containsKey(flag))
			return true;
		return false;
	}

	/**
	 * 生成表情内容
	 * 
	 * @param content
	 * @return
	 */
	public SpannableString toFaceSpan(String content) {
		try {
			if (TextUtils.isEmpty(content)) {
				return null;
			}

			if (content.contains(".gif")) {
				content = content.substring(0, content.indexOf("."));
			}

			SpannableString faceSpan = null;

			// 判断当前内容是本地的表情还是下载的表情
			Bitmap bitmap = null;
			// Classic codes are drawn from drawables; anything else goes to loadFaceBitmap, which
			// falls back to a stored file path.
			if (isFaceFlag(content))
				bitmap = loadResBitmap(content);
			else
				bitmap = loadFaceBitmap(content);

			if (bitmap != null) {
				ImageSpan span = new ImageSpan(context, bitmap);
				Drawable draw = span.getDrawable();
				if (draw != null)
					draw.setBounds(0, 0, draw.getIntrinsicWidth(),
							draw.getIntrinsicHeight());

				// The span covers the stripped code, so "BQ1001.gif" yields the text "BQ1001"
				// shown as an image.
				faceSpan = new SpannableString(content);
				faceSpan.setSpan(span, 0, content.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			return faceSpan;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * 找到相关元素
	 */
	protected void findViews() {
		rootView = LayoutInflater.from(activity).inflate(
				LayoutRes.sjgs_face_total_layout, null);
		faceScroll = (MyImgScroll) rootView
				.findViewById(ViewIds.sjgs_faces_viewflipper);
		pageIndicator = (LinearLayout) rootView
				.findViewById(ViewIds.sjgs_faces_pagepoint);
		moreButton = (View) rootView.findViewById(ViewIds.sjgs_face_more_btn);
		noDownloadLayout = (View) rootView
				.findViewById(ViewIds.sjgs_face_no_downd_total_layout);
		noDownloadImage = (ImageView) rootView
				.findViewById(ViewIds.sjgs_face_no_downd_img);
		noDownloadName = (TextView) rootView
				.findViewById(ViewIds.sjgs_face_no_downd_name);
		noDownloadButton = (TextView) rootView
				.findViewById(ViewIds.sjgs_face_no_downd_btn);
		moreButton = rootView.findViewById(ViewIds.sjgs_face_more_btn);
		gapLine = rootView.findViewById(ViewIds.sjgs_faces_gap_line);
		moreButton.setVisibility(View.GONE);
		gapLine.setVisibility(View.GONE);

		// Falls back to a width of 480 when the screen size is unavailable, and to a height of 100
		// pixels when the dimension resolves to zero or less.
		int[] preSize = AndroidUtil.getScreenSize(activity);

		int width = 480;
		if (preSize != null && preSize.length == 2)
			width = preSize[0];

		int height = context.getResources().getDimensionPixelSize(
				DimenResourceIds.send_tpic_face_btm_height);
		if (height <= 0)
			height = 100;

		typeList = (HorizontalListView) rootView
				.findViewById(ViewIds.sjgs_faces_hor_listview);
		// 设置尺寸
		typeList.setLayoutParams(new LinearLayout.LayoutParams(width, height));
	}

	/**
	 * Parallel to faceResIds: the flag at each index is paired with the drawable at the same
	 * index, so both arrays must stay in the same order and length.
	 */
	public final String[] faceFlags = { "BQ1001", "BQ1002", "BQ1003", "BQ1004",
			"BQ1005", "BQ1006", "BQ1007", "BQ1008", "BQ1009", "BQ1010",
			"BQ1011", "BQ1012", "BQ1013", "BQ1014", "BQ1015", "BQ1016",
			"BQ1017", "BQ1018", "BQ1019", "BQ1020", "BQ1021", "BQ1022",
			"BQ1023", "BQ1024", "BQ1025", "BQ1026", "BQ1027", "BQ1028",
			"BQ1029", "BQ1030", "BQ1031", "BQ1035" };

	private final int[] faceResIds = { DrawableResources.bq1001, DrawableResources.bq1002,
			DrawableResources.bq1003, DrawableResources.bq1004, DrawableResources.bq1005,
			DrawableResources.bq1006, DrawableResources.bq1007, DrawableResources.bq1008,
			DrawableResources.bq1009, DrawableResources.bq1010, DrawableResources.bq1011,
			DrawableResources.bq1012, DrawableResources.bq1013, DrawableResources.bq1014,
			DrawableResources.bq1015, DrawableResources.bq1016, DrawableResources.bq1017,
			DrawableResources.bq1018, DrawableResources.bq1019, DrawableResources.bq1020,
			DrawableResources.bq1021, DrawableResources.bq1022, DrawableResources.bq1023,
			DrawableResources.bq1024, DrawableResources.bq1025, DrawableResources.bq1026,
			DrawableResources.bq1027, DrawableResources.bq1028, DrawableResources.bq1029,
			DrawableResources.bq1030, DrawableResources.bq1031, DrawableResources.bq1035 };

	/**
	 * 获取表情的图片
	 * 
	 * @param flag
	 * @return
	 */
	public Bitmap loadResBitmap(String flag) {
		Bitmap bitmap = null;

		try {
			// A null flag throws here inside the try, so the method returns null.
			if (flag.contains(".gif")) {
				flag = flag.substring(0, flag.indexOf("."));
			}

			Map<String, FaceBean> faceBeans4Send = getFaceBeans();
			if (faceBeans4Send != null && faceBeans4Send.containsKey(flag)) {
				FaceBean bean = faceBeans4Send.get(flag);
				if (faceImageLoader != null)
					bitmap = faceImageLoader.loadResourceBitmap(bean.resId);
				else
					bitmap = BitmapFactory.decodeResource(
							this.context.getResources(), bean.resId);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 绑定一些事件
	 */
	protected void bindListeners() {
		// Listeners hold this panel and call back into it: inserting faces, starting downloads,
		// switching categories and advancing to the next category.
		faceClickListener = new InsertFaceListener(this);

		// 下载点击事件
		noDownloadButton.setOnClickListener(new DownloadClickListener(this));

		pageChangeListener = new FaceTypePageListener(this);

		moreButton.setOnClickListener(new NextPageClickListener(this));
	}

	/**
	 * 加载指定路径中的表情图片
	 * 
	 * @param flag
	 * @return
	 */
	public Bitmap loadFaceBitmap(String flag) {
		try {
			if (TextUtils.isEmpty(flag))
				return null;

			if (flag.contains(".gif")) {
				flag = flag.substring(0, flag.indexOf("."));
			}

			// Classic codes are checked first; other codes are resolved through the path stored
			// for them in FacePrefs.
			Map<String, FaceBean> faceBeans4Send = getFaceBeans();
			if (faceBeans4Send != null) {
				FaceBean bean = faceBeans4Send.get(flag);
				if (bean != null)
					return faceImageLoader.loadResourceBitmap(bean.resId);
			}

			String path = FacePrefs.getString(context, flag);
			return faceImageLoader.loadBitmap(path);

		} catch (Exception ex) {
			ex.printStackTrace();
		} catch (OutOfMemoryError er) {
			er.printStackTrace();
		}

		return null;
	}

	/**
	 * 加载表情数据
	 */
	protected void loadFaceData() {
		buildFaceTypes();
	}

	/**
	 *  构建表情类别
	 */
	protected void buildFaceTypes() {
		try {
			// The list is reused and cleared so repeated loads do not duplicate categories.
			if (faceTypes == null)
				faceTypes = new ArrayList<FaceTypeBean>();
			else
				faceTypes.clear();

			// 首先把经典表情加入
			FaceTypeBean classicType = new FaceTypeBean();
			classicType.type = 1;
			classicType.name = "经典";
			classicType.facebeanList = new ArrayList<FaceBean>();

			int[] resIds = faceResIds;
			String[] flags = faceFlags;

			if (resIds != null && resIds.length > 0 && flags != null
					&& flags.length > 0) {
				// The loop runs over resIds and indexes flags at the same position, relying on the
				// two arrays being the same length.
				for (int t = 0; t < resIds.length; t++) {
					FaceBean bean = new FaceBean();
					bean.type = 1;
					bean.flag = flags[t];
					bean.resId = resIds[t];
					classicType.facebeanList.add(bean);
				}

				// 最后添加一个删除
				FaceBean delete = new FaceBean();
				delete.isDeleteBtn = true;
				classicType.facebeanList.add(delete);
				faceTypes.add(classicType);
			}

			// Further categories come from the FaceDownloader, whose results go to a
			// FaceInfoHandler bound to this panel.
			FaceDownloader faceDownloader = new FaceDownloader(activity);
			faceDownloader.setListener(new FaceInfoHandler(
					this));
			faceDownloader.execute();

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * 获取所有的表情标志
	 * 
	 * @return
	 */
	public Map<String, FaceBean> getFaceBeans() {
		try {
			// Built on the first call and cached, using beans separate from the classic category
			// list.
			if (this.faceBeans == null) {
				this.faceBeans = new HashMap<String, FaceBean>();

				for (int t = 0, count = faceFlags.length; t < count; t++) {
					String flag = faceFlags[t];

					FaceBean bean = new FaceBean();
					bean.type = 1;
					bean.flag = flag;
					bean.resId = faceResIds[t];

					this.faceBeans.put(flag, bean);
				}
			}
			return this.faceBeans;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Call when the panel is discarded: it unregisters the receiver and nulls context, activity
	 * and loader, so later calls that need them end in their catch blocks.
	 */
	public void release() {
		try {
			unregisterFaceReceiver();
			if (faceTypes != null)
				faceTypes.clear();

			if (pageDots != null)
				pageDots.clear();

			if (faceBeans != null)
				faceBeans.clear();

			currentType = null;

			context = null;
			activity = null;
			faceImageLoader = null;
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

}
