/*
 * Shows one image full screen from a list of file paths passed in the intent, lets the user drag
 * and pinch-zoom it, and pages to the previous or next existing file on a horizontal fling.
 * onTouch drives the interaction: it edits a working Matrix from a snapshot taken at each gesture
 * start and applies it to the ImageView. On finger-up it asks getTransformation for an offset that
 * moves the image back within the view edges. fitImage computes the baseline fit once per loaded
 * image and stores it in matrix_base, which isScaleBelowMin compares against to snap back. Touch
 * events reach the GestureDetector, and so can trigger paging, only while canGesture is true, and
 * a pinch clears that flag.
 */
package com.solrano.message.message;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.FloatMath;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.solrano.message.bitmap.BitmapLoader;
import com.solrano.message.bitmap.ScreenHelper;
import com.solrano.message.bitmap.ScreenSize;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片放大显示
 */
public class PictureActivity extends MessageBaseActivity implements GestureDetector.OnGestureListener, View.OnTouchListener {
    /**
     * Size of the view used for fitting and edge correction; filled by measureImageView, which
     * falls back to the screen size.
     */
    private int viewWidth = 0;
    private int viewHeight = 0;
    /**
     * matrix is the working transform applied to the view after every touch event; savedMatrix is
     * its snapshot at the start of a drag or pinch, so each move is computed from that start
     * instead of accumulating; matrix_base holds the fitted baseline from fitImage.
     */
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    private Matrix matrix_base = new Matrix();
    /**
     * While true, touch events are forwarded to the GestureDetector so a fling can page; a pinch
     * move clears it, and ACTION_UP sets it again only when the image snaps back to the baseline
     * or the flip flag comes back as 1.
     */
    private boolean canGesture = true;
    private ImageView imageView;
    private Bitmap bitmap;
    private GestureDetector gestureDetector;
    private ArrayList<String> filePaths;
    private ScreenSize screenSize;
    private int screenWidth, screenHeight;
    // modes
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private int mode = NONE;
    /**
     * startPoint is the first finger position at ACTION_DOWN, also used to measure horizontal
     * travel for the flip flag; midPoint is the pinch pivot.
     */
    private PointF startPoint = new PointF();
    private PointF midPoint = new PointF();

    /**
     * Finger spacing at pinch start, used as the divisor of the pinch ratio.
     */
    private float oldDistance = 1f;
    private int index;
    private int width, height;// 图片宽度;
    /**
     * Bitmap size after the fit scale from fitImage; for example, 1200x800 fitted at 0.5 gives
     * 600x400.
     */
    private int scalWidth = 0;//放大缩小后的长宽
    private int scalHeight = 0;
    /**
     * scale is the product of pinch ratios committed on ACTION_UP; lastScale is the last committed
     * ratio and sbuScale the ratio of the current pinch; isScaleBelowMin resets all three.
     */
    private float scale = 1.0f;//缩放因子总倍数
    private float lastScale = 0.0f;//上一次的缩放因子
    private float sbuScale;  //本次的缩放因子

    public PictureActivity() {
    }

    /**
     * Determine the space between the first two fingers
     */
    private float spacing(MotionEvent event) {
        // Distance between pointers 0 and 1, so the event must carry at least two pointers.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return FloatMath.sqrt(x * x + y * y);
    }

    private void setScalSize(float scale) { // 动态放大缩小
        scalWidth = (int) (width * scale);
        scalHeight = (int) (height * scale);
    }

    /**
     * Determine the mid point of the first two fingers
     */
    private void computeMidPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    private void showToast(String s) {
    }

    /**
     * 移动， 缩放修正
     */
    private float[] getTransformation(float scale, float newX) {  //图片移动前的位置
        // The fitted size times the cumulative scale gives the displayed size. scaleX and scaleY
        // are the target translation: the centering offset when the image fits, otherwise the most
        // negative translation allowed, which aligns the right or bottom edge. Example: scalWidth
        // 600, scale 2 and viewWidth 600 give realWidth 1200 and scaleX -600.
        float realWidth = scalWidth * scale;
        float realHeight = scalHeight * scale;
        float scaleX, scaleY;//当前缩放因子倍数下边距的值
        if (realWidth <= viewWidth) {
            scaleX = (viewWidth - realWidth) / 2;
        } else {
            scaleX = -1 * (realWidth - viewWidth);
        }
        if (realHeight <= viewHeight) {
            scaleY = (viewHeight - realHeight) / 2;
        } else {
            scaleY = -1 * (realHeight - viewHeight);
        }
        // isScaleBelowMin also resets the zoom state; null tells onTouch to restore matrix_base.
        if (isScaleBelowMin()) { // 说明已恢复到最初的状态，不用修正
            return null;
        } else
            return getTransformationA(scaleX, scaleY, realWidth, realHeight, scale, newX);
    }

    /**
     * 移动，缩放修正
     *
     * @param realWidth  放大到指定倍数时图片的宽度
     * @param realHeight 放大到指定倍数时图片的高度
     * @param scale      当前倍数
     */
    private float[] getTransformationA(float scaleX, float scaleY, float realWidth, float realHeight, float scale, float newX) // 获取（somematrix）位移值
    {
        // Returns {x correction, y correction, flip flag as 1 or 0}, which onTouch appends to the
        // working matrix.
        float dwx = 0.0f, dhy = 0.0f; // 手势完毕后，宽、高需要加上的偏移值（修正）
        boolean canFlipPage = false;// 判断是否能通过手势直接翻页
        float[] matrix_x_y = new float[9];
        // Reads the translation of the matrix set on the view by the previous touch event.
        imageView.getImageMatrix().getValues(matrix_x_y);
        float dx = matrix_x_y[Matrix.MTRANS_X];
        float dy = matrix_x_y[Matrix.MTRANS_Y];
        // When wider than the view, the x translation is kept within [scaleX, 0]. Example with
        // scaleX -600: dx -700 gives dwx 100, and dx 50 gives dwx -50.
        if (realWidth - viewWidth > 0)// 图片放大后宽度大于视图的宽度
        {
            if ((dx - scaleX) < 0) {
                // The flip flag is set when the finger travelled horizontally more than half the
                // screen width since ACTION_DOWN.
                canFlipPage = (Math.abs(startPoint.x - newX) - screenWidth / 2 > 0);
                dwx = scaleX - dx;// 修正到边缘位置
            }
            if (dx > 0) {
                canFlipPage = (Math.abs(startPoint.x - newX) - screenWidth / 2 > 0);
                if (canFlipPage)// 可以翻页
                {
                    dwx = -dx;// 回复到未放大时的状态（dx）
                } else {
                    dwx = -dx;
                }
            }
            if (realHeight - viewHeight > 0)// 图片的高度大于屏幕的高度（能进行垂直滚动）
            {
                if ((dy - scaleY) < 0) {
                    dhy = scaleY - dy;
                }
                if (dy > 0) {
                    dhy = -dy;
                }
            } else// 不能进行垂直滚动
            {
                // Without vertical room, the image snaps to the centered offset unless it is
                // already there within floatEquals tolerance.
                if (!floatEquals(dy, scaleY)) {
                    dhy = scaleY - dy;
                }
            }
        } else// 图片放大后宽度不大于视图的宽度
        {
            // A narrow image is snapped to the horizontal centering offset, and a move there may
            // set the flip flag.
            if (!floatEquals(dx, scaleX)) {
                dwx = scaleX - dx;// 修正到边缘位置
                canFlipPage = (Math.abs(startPoint.x - newX) - screenWidth / 2 > 0);
            }
            if (realHeight - viewHeight > 0)// 图片的高度大于屏幕的高度（能进行垂直滚动）
            {
                if ((dy - scaleY) < 0) {
                    dhy = scaleY - dy;
                }
                if (dy > 0) {
                    dhy = -dy;
                }
            } else// 不能进行垂直滚动
            {
                if (!floatEquals(dy, scaleY)) {
                    dhy = scaleY - dy;
                }
            }
        }
        float xy_flipPage[] = new float[]
                {
                        dwx, dhy, canFlipPage ? 1.0f : 0.0f
                };
        return xy_flipPage;
    }

    /**
     * @Method: fitImage
     * @Description: 初始化图片适应不同分辨率（级屏幕显示)
     */
    private void fitImage() {
        float scale = 1.0f;
        float dx = 0, dy = 0;
        // Resets the view's own matrix and rebuilds it from scratch. Example: a 1200x800 landscape
        // image in a 600x1000 view takes the scaled branch, scale 0.5, h 400, dy 300.
        Matrix matrix = imageView.getImageMatrix();
        matrix.reset();
        if (width > height) {
            if (viewWidth > width) {
                // Integer arithmetic here, so an odd difference drops the half pixel.
                dx = (viewWidth - width) / 2;
            } else {
                scale = (float) viewWidth / (float) width;
                matrix.postScale(scale, scale);
            }
            float h = height * scale;
            dy = (viewHeight - h) / 2;
            matrix.postTranslate(dx, dy);
        } else {
            // Portrait or square image shorter than the view: kept at natural size and centered if
            // also narrower, otherwise scaled to the view width.
            if (viewHeight > height) {
                if (viewWidth > width) {
                    dx = (viewWidth - width) / 2;
                } else {
                    scale = (float) viewWidth / (float) width;
                    matrix.postScale(scale, scale);
                }
                dy = ((float) viewHeight - (float) height) / 2;
                matrix.postTranslate(dx, dy);
            } else {
                // Taller than the view: fit the height first, and if that width still overflows,
                // fit the width and center vertically instead. Example: 800x2000 in 600x1000 gives
                // scale 0.5, tempW 400, dx 100.
                scale = (float) viewHeight / (float) height;
                float tempW = width * scale;
                if (tempW - viewWidth > 0) {
                    scale = (float) viewWidth / (float) width;
                    float tempH = height * scale;
                    dy = (viewHeight - tempH) / 2;
                } else {
                    dx = (viewWidth - tempW) / 2;
                    dy = 0;
                }
                matrix.postScale(scale, scale);
                matrix.postTranslate(dx, dy);
            }
        }
        // Records the baseline for isScaleBelowMin, and the fitted size for getTransformation.
        imageView.setImageMatrix(matrix);
        matrix_base.set(matrix);
        setScalSize(scale);
    }

    private boolean floatEquals(float f1, float f2) {
        return Math.abs(f1 - f2) < 0.00001;
    }

    private boolean isFileExists(String path) {
        File f = new File(path);
        // False for directories as well as missing paths.
        return f.isFile();
    }

    private boolean isScaleBelowMin()// 判断图片缩放后是否小于初始适配时的大小
    {
        boolean result = false;
        float t_m_x_y[] = new float[9];
        float m_b_x_y[] = new float[9];
        matrix_base.getValues(m_b_x_y);
        imageView.getImageMatrix().getValues(t_m_x_y);
        // Only the x scale is compared because every scale applied here uses equal x and y
        // factors.
        if (t_m_x_y[Matrix.MSCALE_X] < m_b_x_y[Matrix.MSCALE_X]) {
            result = true;
            scale = 1.0f;
            lastScale = 0.0f;
            sbuScale = 0.0f;
        }
        return result;
    }

    private void loadImage() {
        try {
            // Decoded down-sampled to the screen size; exceptions are only logged, and a null
            // bitmap closes the activity.
            bitmap = BitmapLoader.loadSampledBitmap(filePaths.get(index), screenWidth, screenHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            finish();
        } else {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            String path = filePaths.get(index);
            // The extension is the text after the last dot, compared case-sensitively; gif files
            // are loaded through Ion at the decoded bitmap's size, while other files show the
            // decoded bitmap directly.
            path = path.substring(path.lastIndexOf(".") + 1, path.length());
            if ("gif".equals(path)) {
                com.koushikdutta.ion.Ion.with(activity).load(new File(filePaths.get(index))).withBitmap()
                        .resize(width, height).fitXY().intoImageView(imageView);
            } else {
                imageView.setImageBitmap(bitmap);
            }
            resetImageState();
        }
    }

    private void resetImageState() { // 局部刷新
        measureImageView();
        fitImage();
        // Resets only the cumulative zoom; lastScale and sbuScale keep their values.
        scale = 1.0f;
    }

    /**
     * @Method: measureImageView
     * @Description: 测量imageview的宽高
     */
    public void measureImageView() {
        viewHeight = imageView.getHeight();
        viewWidth = imageView.getWidth();
        // Before layout the view reports zero size, so the screen width and the screen height
        // minus 80 are used instead.
        if (viewHeight == 0 || viewWidth == 0) {
            viewWidth = screenWidth;
            viewHeight = screenHeight - 80;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout, view, touch listener, extras, screen size and detector must all be ready before
        // loadImage, which uses each of them.
        setContentView(LayoutRes.solrano_pmsg_picture);
        imageView = (ImageView) findViewById(ViewIds.pictureImageView);
        imageView.setLongClickable(true);
        imageView.setOnTouchListener(this);
        Bundle bundle = getIntent().getExtras();
        filePaths = bundle.getStringArrayList("filePath");
        index = bundle.getInt("index");
        screenSize = ScreenHelper.getScreenSize(this);
        screenWidth = screenSize.width;
        screenHeight = screenSize.height;
        // The detector calls back into this activity; among its callbacks only onFling does any
        // work.
        gestureDetector = new GestureDetector(this);
        gestureDetector.setIsLongpressEnabled(true);
        loadImage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Frees the pixel memory once the activity is gone.
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float posX = e2.getX() - e1.getX();
        float posY = e2.getY() - e1.getY();
        // A third of the screen width, so on a 720-pixel screen a swipe must travel more than 240
        // pixels to page.
        float widthLimit = screenSize.width / 3;
        // Mostly vertical flings are consumed without paging.
        if (Math.abs(posX) < Math.abs(posY))
            return true;
        if (posX > widthLimit || posX < -widthLimit) {
            if (posX > 0) {
                // A swipe to the right goes to the previous image, skipping paths that are not
                // existing files.
                index--;
                while (index >= 0) {
                    if (isFileExists(filePaths.get(index)))
                        break;
                    index--;
                }
                if (index >= 0) {
                    // Starts from the negative of the swipe offset and slides to zero; this takes
                    // 300 ms going back and 500 ms going forward.
                    TranslateAnimation translateAnimation = new TranslateAnimation(
                            -posX, 0, -posY, 0);
                    translateAnimation.setDuration(300);
                    imageView.startAnimation(translateAnimation);
                    loadImage();
                } else {
                    showToast("到顶了");
                    // With no earlier file, the index walks forward again from 0 to the first
                    // existing file so it points at a valid entry.
                    index++;
                    while (!isFileExists(filePaths.get(index))) {
                        index++;
                    }
                }

            } else if (posX <= 0) {
                // A swipe to the left goes to the next existing file.
                index++;
                while (index < filePaths.size()) {
                    if (isFileExists(filePaths.get(index)))
                        break;
                    index++;
                }
                if (index < filePaths.size()) {
                    TranslateAnimation translateAnimation = new TranslateAnimation(
                            -posX, 0, -posY, 0);
                    translateAnimation.setDuration(500);
                    imageView.startAnimation(translateAnimation);
                    loadImage();
                } else {
                    showToast("到底了");
                    // With no later file, the index walks back to the last existing file.
                    index--;
                    while (!isFileExists(filePaths.get(index))) {
                        index--;
                    }
                }
            }

        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        // Masking strips the pointer-index bits so POINTER_DOWN and POINTER_UP match whichever
        // finger moved.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {// 取得触摸动作类型
            case MotionEvent.ACTION_DOWN:// 单点触摸按下动作
                // Snapshot the current transform so drag moves are measured from this point.
                matrix.set(view.getImageMatrix());// 所有的对图片的处理后赋予了matrix
                savedMatrix.set(matrix);
                startPoint.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_UP:// 触点抬起
                // Commits the last pinch ratio into the cumulative scale, so pinches of 2.0 and
                // then 1.5 give 3.0; a ratio within 0.0001 of the previously committed one is not
                // committed again.
                if (sbuScale != 0 && Math.abs(lastScale - sbuScale) > 0.0001) { // 如果sbuScale为零说明已经归为原图
                    scale *= sbuScale;
                    lastScale = sbuScale;
                }
                // A null result means the image is below its fitted size, so the baseline is
                // restored.
                float[] floats = getTransformation(scale, event.getX());
                if (floats == null) { // 图片恢复原样不做任何修正
                    matrix.set(matrix_base);
                    canGesture = true;
                    break;
                }
                // The flip flag re-enables fling paging after a pinch.
                if (floats[2] == 1) {
                    canGesture = true;
                }
                // The correction is applied to the view at the shared setImageMatrix call below.
                matrix.postTranslate(floats[0], floats[1]);

                break;
            case MotionEvent.ACTION_POINTER_UP:// 多点触摸松开动作
                // Lifting either finger of a pinch stops both zoom and drag until the next
                // ACTION_DOWN.
                mode = NONE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:// 多点触摸按下动作
                oldDistance = spacing(event);
                // A spacing of 10 pixels or less is ignored, so the ratio never divides by a
                // near-zero distance.
                if (oldDistance > 10f) {
                    savedMatrix.set(matrix);
                    computeMidPoint(midPoint, event);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {// 单点触摸偏移局部平移效果
                    // Each drag move rebuilds the transform from the snapshot plus the total
                    // offset from the start point.
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                } else if (mode == ZOOM) {// 多点触摸缩放
                    float newDistance = spacing(event);
                    if (newDistance > 10f) {
                        matrix.set(savedMatrix);
                        // Ratio relative to pinch start, so fingers moving from 100 to 250 pixels
                        // apart give 2.5 around the midpoint.
                        float tScale = (newDistance / oldDistance);//本次缩放因子
                        sbuScale = tScale;
                        matrix.postScale(tScale, tScale, midPoint.x, midPoint.y);// 对图片进行缩放
                        canGesture = false;
                    }
                }
                break;
            default:
                break;
        }
        view.setImageMatrix(matrix);
        // During a pinch the event is consumed here and the detector never sees it.
        if (canGesture)
            return gestureDetector.onTouchEvent(event);
        else
            return true;
    }

}
