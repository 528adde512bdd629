/*
 * A full-screen, centered text-entry dialog. A ClearEditText is prefilled from start, and the
 * confirm view passes the trimmed text to the listener. The dialog stays open on confirm and
 * closes only when the root layout is tapped. update can refill the field, but only after the
 * first show has created it through onCreate and initview.
 */
package cn.valsatix.konggangproject.activity.Dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valsatix.konggangproject.R;

import com.android.lib.util.ClearEditText;

public class Table_StringWrite_Dialog  extends BaseDialog {
    /**
     * The text the edit field is prefilled with; initview reads it once, and update replaces it
     * later.
     */
    String start;
    ClearEditText edit;
    TextView sure;
    public RelativeLayout rootly;
    public interface OnLevelClickListener {
        void onRight(String start);
    }

    private Context mContext;
    OnLevelClickListener listener;

    Display display;
    WindowManager windowManager;

    public Table_StringWrite_Dialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Casts the context to Activity to reach its WindowManager, so a non-Activity context throws a
     * ClassCastException here.
     */
    public Table_StringWrite_Dialog(Context mContext, int themeResId, OnLevelClickListener listener) {
        this(mContext,themeResId);
        this.mContext = mContext;
        this.listener = listener;
        this.start = start;
        windowManager = ((Activity) mContext).getWindowManager();
        display = windowManager.getDefaultDisplay();
    }

    protected Table_StringWrite_Dialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    /**
     * Needs edit, which initview assigns, so this must be called after the dialog has been shown
     * once.
     */
    public void update(String start){
        this.start = start;
        edit.setText(start);
    }
    /**
     * The layout is set before initview, whose findViewById calls depend on it; the window is then
     * centered at full size.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_stringwrite);
        setLocationMiddle();
        initview();
    }


    public void initview() {
        edit = (ClearEditText) findViewById(R.id.edit);
        edit.setText(this.start);
        sure = (TextView) findViewById(R.id.sure);
        rootly = (RelativeLayout) findViewById(R.id.root_ly);

        // The text is trimmed before delivery, so "  abc " arrives as "abc" and input of only
        // spaces arrives as an empty string. Nothing here dismisses the dialog.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRight(edit.getText().toString().trim());


            }
        });

        // Tapping the root layout closes the dialog without calling the listener.
        rootly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
    /**
     * Copies the view's drawing cache into a separate Bitmap so the result survives turning the
     * cache off. The view must already be laid out.
     */
    public Bitmap get_BitmapFromView(View view)  {
        view.setDrawingCacheEnabled(true);
        // 获取视图的缓存
        Bitmap bitmap=Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;

    }
    /**
     * Full-screen at top-left with the top animation. onCreate applies centered placement, so this
     * only lasts if it is called after the first show.
     */
    public void setLocationTop() {
        getWindow().setGravity(Gravity.TOP | Gravity.LEFT);
        getWindow().setWindowAnimations(R.style.dialogstyletop);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }
    /**
     * The placement onCreate uses: centered, full width and full height.
     */
    public void setLocationMiddle() {
        getWindow().setGravity(Gravity.CENTER ) ;
        getWindow().setWindowAnimations(R.style.dialogstyle);// 添加动画
        WindowManager.LayoutParams lp = getWindow().getAttributes() ;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT ; // 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT  ;  // 高度
        getWindow().setAttributes(lp) ;
    }
    /**
     * Bottom edge, full width, with height wrapping the content.
     */
    private void setLocationBottom() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.dialogstyle);// 添加动画
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }
}
