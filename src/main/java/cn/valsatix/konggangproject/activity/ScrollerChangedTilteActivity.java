/*
 * Fades a transparent title bar into an opaque white one as the page scrolls, and recolours its
 * text and back icon to match. initData prepares the white back-icon bitmap, a target bitmap of
 * the same size, a canvas that draws into it and a paint. onScrollChanged reuses all four on every
 * scroll event inside the fade range. title_bg_img_Height sets the length of that range; while it
 * is 0, any positive offset jumps straight to the opaque state.
 */
package cn.valsatix.konggangproject.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.RelativeLayout;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.View.ObservableScrollView;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.widget.NavigationBar;

public class ScrollerChangedTilteActivity extends BaseActivity implements ObservableScrollView.ScrollViewListener {
  public ObservableScrollView scrollView;
  public NavigationBar mnavigationBar;
  public RelativeLayout titlely;
  private Bitmap baseBitmap;
  private Bitmap afterBitmap;
  private Canvas canvas;
  private Paint paint;
  public int title_bg_img_Height;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Set before super.onCreate, so the value is already in place while the base class builds the
    // screen.
    setFitsyswindow(false);
    super.onCreate(savedInstanceState);
  }
  @Override
  protected void initView() {
    // Pushes the title content down by the app's top margin.
    titlely.setPadding(0,appl.screenTopMargin,0,0);
  }

  @Override
  protected void initData() {
    baseBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bimgis_ic_back_white);
    // Reusable target with the icon's size and config. Each fade step redraws the filtered icon
    // into it instead of allocating a new bitmap.
    afterBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), baseBitmap.getConfig());
    canvas = new Canvas(afterBitmap);
    paint = new Paint();
  }

  public void getinfo() {
    showLoadingDialog("");
    dismissLoadingDialog();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_limitedspace_types;
  }


  @Override
  public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
    if (y <= 0) {   //设置标题的背景颜色
      titlely.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
      mnavigationBar.mTitleTextView.setTextColor(Color.argb((int) 255, 255, 255, 255));
      mnavigationBar.mLeftTextView.setTextColor(Color.argb((int) 255, 255, 255, 255));
      mnavigationBar.mBackButton.setImageResource(R.mipmap.bimgis_ic_back_white);
    } else if (y > 0 && y <= title_bg_img_Height) { //在banner范围内按滑动距离渐变颜色
      float scale = (float) y / title_bg_img_Height;
      float alpha = (255 * scale);
      // 只是layout背景透明
      titlely.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
      mnavigationBar.mLeftTextView.setTextColor(Color.argb((int) 255, 255 - (int) alpha, 255 - (int) alpha, 255 - (int) alpha));
      mnavigationBar.mTitleTextView.setTextColor(Color.argb((int) 255, 255 - (int) alpha, 255 - (int) alpha, 255 - (int) alpha));
      // Built from the truncated alpha, so alp moves in steps of 1/255.
      float alp = (int) alpha / 255f;
      LogUtils.e("________________________main","R：G：B=" + alp);
      // 彩色返回键，将返回键的图片生成Bitmap
      float[] array = new float[]{
              1 - (alp * 2), 0, 0, 0, 255,
              0, 1 - (alp * 2), 0, 0, 255,
              0, 0, 1 - (alp * 2), 0, 255,
              0, 0, 0, 1, 0};
      ColorMatrix mColorMatrix = new ColorMatrix();
      mColorMatrix.set(array);
      // Each of R, G and B becomes (1 - 2*alp)*c + 255, clamped to 0..255; alpha is kept. For
      // white pixels the icon stays white up to alp 0.5, then darkens to black at 1; alp 0.75
      // gives about 128.
      ColorMatrixColorFilter mColorMatrixColorFilter = new ColorMatrixColorFilter(array);
      paint.setColorFilter(mColorMatrixColorFilter);
      // Without clearing, the new icon would be drawn over the previous step's pixels and blend
      // with them.
      afterBitmap.eraseColor(Color.TRANSPARENT);
      canvas.drawBitmap(baseBitmap, new Matrix(), paint);
      mnavigationBar.mBackButton.setImageBitmap(afterBitmap);   //设置新的返回键背景图

    } else {    //滑动到banner下面设置普通颜色
      // Past the fade height the bar is fully white, with black text and the dark back icon.
      titlely.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
      mnavigationBar.mLeftTextView.setTextColor(Color.argb((int) 255, 0, 0, 0));
      mnavigationBar.mTitleTextView.setTextColor(Color.argb((int) 255, 0, 0, 0));
      mnavigationBar.mBackButton.setImageResource(R.mipmap.bimgis_ic_back_dark);
    }
  }
}
