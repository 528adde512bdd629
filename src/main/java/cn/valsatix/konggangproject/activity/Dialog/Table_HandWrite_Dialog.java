/*
 * A full-screen signature dialog that returns one of three kinds of result through a single Object
 * callback. Confirming returns a Bitmap copy of what was drawn on the HandWriteView. Tapping the
 * template view returns the URL string of the logged-in user's stored name signature. Tapping the
 * picture option returns Boolean true. ifshowSignModel decides whether the template view or the
 * picture option is visible; initview reads it during the first show, and resetSignModel
 * re-applies it later. The context must be a BaseActivity, because the user's stored signature
 * path is read through its appl.loginbean.
 */
package cn.valsatix.konggangproject.activity.Dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.View.HandWriteView;
import cn.valsatix.konggangproject.activity.login.MyNameSign_Activity;

import com.android.lib.util.ScreenManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.toast.ToastUtils;

import common.android.https.config.HttpConfig;

public class Table_HandWrite_Dialog extends BaseDialog {

    public RelativeLayout rootly;
    public RelativeLayout ly1;

    public TextView sure;
    public TextView reset;
    public TextView getPic;
    HandWriteView handwriteView;

    /**
     * Read by initview and resetSignModel. When true, the template view is shown and the picture
     * option is hidden; when false, the reverse.
     */
    boolean ifshowSignModel=true;//是否显示签名模板

    public TextView singmodel;
    public boolean isIfshowSignModel() {
        return ifshowSignModel;
    }

    public void setIfshowSignModel(boolean ifshowSignModel) {
        this.ifshowSignModel = ifshowSignModel;
    }

    public TextView Hinttxt;
    /**
     * Holds the hint until initview creates Hinttxt, so a hint set before the first show still
     * appears.
     */
    String StringHint="";

    /**
     * The null check covers calls made before onCreate; in that case the stored value is applied
     * later by initview.
     */
    public void setStringHint(String stringHint) {
        StringHint = stringHint;
        if(Hinttxt!=null){
        Hinttxt.setText(StringHint);}
    }

    /**
     * The result's runtime type tells the caller which action was taken: a Bitmap from confirm, a
     * String URL from the template view, or Boolean true from the picture option.
     */
    public interface OnLevelClickListener {
        void onRight(Object result);
    }

    private Context mContext;
    OnLevelClickListener listener;

    Display display;
    WindowManager windowManager;

    public Table_HandWrite_Dialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    /**
     * Appends a fixed suffix to the hint and then trims both ends, so a hint of "  Inspector"
     * loses its leading spaces.
     */
    public Table_HandWrite_Dialog(Context mContext,int themeResId,String hint,OnLevelClickListener listener) {
        this(mContext,themeResId);
        this.mContext = mContext;
        this.listener = listener;
        this.StringHint = (hint+"签名").trim();
        windowManager = ((Activity) mContext).getWindowManager();
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Leaves StringHint as an empty string, so the hint view shows no text.
     */
    public Table_HandWrite_Dialog(Context mContext,int themeResId,OnLevelClickListener listener) {
        this(mContext,themeResId);
        this.mContext = mContext;
        this.listener = listener;

        windowManager = ((Activity) mContext).getWindowManager();
        display = windowManager.getDefaultDisplay();
    }

    protected Table_HandWrite_Dialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The layout must be set before initview looks up its views. Centered full-screen placement is
     * applied on every creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_handwrite);
        setLocationMiddle();
        initview();
    }


    public void initview() {


        singmodel=(TextView) findViewById(R.id.sign_model);
        TextView tv=findViewById(R.id.title);

        handwriteView = (HandWriteView) findViewById(R.id.hidenwrite);

        getPic = (TextView) findViewById(R.id.getPicFromPhone);
        sure = (TextView) findViewById(R.id.sure);
        reset=(TextView) findViewById(R.id.reset);
        rootly = (RelativeLayout) findViewById(R.id.root_ly);

        ly1 = (RelativeLayout) findViewById(R.id.ly1);
        Hinttxt=findViewById(R.id.hinttxt);
        Hinttxt.setText(StringHint);
        // When the template view is shown and the user has a stored signature path, the image is
        // loaded from HttpConfig.BASE_URL_file plus that path. Once ready, it is handed to
        // BaseActivity.setTextviewDraw with "right", 500 and 250 for the template view.
        if(ifshowSignModel) {
            getPic.setVisibility(View.GONE);
            singmodel.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(((BaseActivity)mContext).appl.loginbean.getUser().getNameSign())){
            Glide.with(mContext).asDrawable().load(HttpConfig.BASE_URL_file+((BaseActivity)mContext).appl.loginbean.getUser().getNameSign())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        ((BaseActivity)mContext).setTextviewDraw("right",500,250,singmodel,resource);
                        }
                    });
            }

        }else{
            getPic.setVisibility(View.VISIBLE);
            singmodel.setVisibility(View.GONE);
        }
        singmodel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no stored signature, the dialog closes, shows a toast and opens
                // MyNameSign_Activity through ScreenManager. Otherwise it returns the full
                // signature URL (base URL plus path) and closes.
                if(TextUtils.isEmpty(((BaseActivity)mContext).appl.loginbean.getUser().getNameSign())){
                    dismiss();
                    ToastUtils.show("您当前尚无签名模板,上传一个立即使用");
                    ScreenManager.getScreenManager().startPage((BaseActivity) mContext,new Intent(mContext, MyNameSign_Activity.class),true);

                }else {

                    listener.onRight(HttpConfig.BASE_URL_file + ((BaseActivity) mContext).appl.loginbean.getUser().getNameSign());
                    dismiss();
                }
            }
        });
            // Sizes the drawing area to the screen width minus the root's horizontal padding, at a
            // 2:1 ratio. For example, a 1080 px screen with 30 px padding on each side gives 1020
            // x 510.
            int Screenwidth=((BaseActivity)mContext).getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams params=handwriteView.getLayoutParams();
        params.width=Screenwidth-rootly.getPaddingLeft()-rootly.getPaddingRight();
        params.height=  params.width/2;
        handwriteView.setLayoutParams(params);

        // A bitmap is sent only if HandWriteView reports that something was drawn; otherwise a
        // toast is shown. The dialog stays open after sending, so the caller decides when to
        // dismiss it.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(handwriteView.isIfDrawAnything()) {
                    listener.onRight(get_BitmapFromView(handwriteView));
                }else{
                    ToastUtils.show("您未手写任何内容！");
                }

            }
        });

        // Clears the canvas and keeps the dialog open.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handwriteView.reset();


            }
        });

        // Tapping the root layout clears the drawing and closes the dialog without calling the
        // listener, so nothing is returned.
        rootly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handwriteView.reset();
                dismiss();
            }
        });

        // Boolean true is this option's only signal to the caller, which must then act on it; the
        // dialog closes straight away.
        getPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRight(true);
                dismiss();
            }
        });

    }

    /**
     * Turns on the view's drawing cache, copies it with createBitmap, then turns the cache off
     * again. The copy is what keeps the returned bitmap usable after the cache is disabled. The
     * view must already be laid out with a non-zero size, so there is a cache to copy.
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
     * The placement onCreate uses: centered, full width and full height, with the standard dialog
     * animation.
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
    /**
     * Re-applies ifshowSignModel and reloads the stored signature image, for use after the flag or
     * the user's signature has changed. It only toggles the template view, not the picture option.
     * It needs initview to have run, since singmodel is only assigned there.
     */
    public void resetSignModel(){
        if(ifshowSignModel) {
            singmodel.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(((BaseActivity)mContext).appl.loginbean.getUser().getNameSign())){
                Glide.with(mContext).asDrawable().load(HttpConfig.BASE_URL_file+((BaseActivity)mContext).appl.loginbean.getUser().getNameSign())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                ((BaseActivity)mContext).setTextviewDraw("right",500,250,singmodel,resource);
                            }
                        });
            }

        }else{
            singmodel.setVisibility(View.GONE);

        }

    }
}
