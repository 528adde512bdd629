package cn.valsatix.konggangproject.Base_element;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.valsatix.konggangproject.MyApplication;

import com.android.lib.util.ScreenManager;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hjq.toast.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every screen: sets the layout from getLayoutId(), binds the views with ButterKnife,
 * keeps the activity on the ScreenManager stack, then runs initView() and initData().
 * Also holds the helpers the screens and their fragments share (loading dialog, toasts,
 * compound drawables, sizes).
 */
public abstract class BaseActivity extends FragmentActivity {
    public MyApplication appl;
    public RxPermissions rxPermissions;

    private Unbinder unbinder;
    private Dialog loadingDialog;
    private TextView loadingText;
    /** false: the layout runs under a transparent status bar and pads itself (appl.screenTopMargin). */
    private boolean fitsyswindow = true;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appl = (MyApplication) getApplication();
        if (!fitsyswindow) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        rxPermissions = new RxPermissions(this);
        ScreenManager.getScreenManager().pushActivity(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        ScreenManager.getScreenManager().popActivity(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Must be called before super.onCreate.
     */
    public void setFitsyswindow(boolean fitsyswindow) {
        this.fitsyswindow = fitsyswindow;
    }

    public void showLoadingDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            int pad = dip2px(20);
            layout.setPadding(pad, pad, pad, pad);
            layout.setBackgroundColor(Color.argb(200, 0, 0, 0));
            layout.addView(new ProgressBar(this));
            loadingText = new TextView(this);
            loadingText.setTextColor(Color.WHITE);
            loadingText.setGravity(Gravity.CENTER);
            layout.addView(loadingText);
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(layout);
            loadingDialog.setCanceledOnTouchOutside(false);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        loadingText.setText(TextUtils.isEmpty(msg) ? "加载中..." : msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToastMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    /**
     * Failure path of a request: closes the loading dialog and tells the user why.
     */
    public void commonFail(String msg, boolean isNetError) {
        dismissLoadingDialog();
        showToastMessage(msg);
    }

    /**
     * A request answered with a non-zero code. An expired session has already been sent to the
     * login page by OkHttpCallback; the message is shown either way.
     */
    public void ErrLoginAction(String msg) {
        dismissLoadingDialog();
        showToastMessage(msg);
    }

    /**
     * Indented form of a JSON answer for the log; anything that is not JSON comes back as it is.
     */
    public String getLongJson(String json) {
        return formatJson(json);
    }

    static String formatJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return json;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            return new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(element);
        } catch (RuntimeException e) {
            return json;
        }
    }

    /**
     * Puts the drawable resId, size x size pixels, on the given side ("left", "top", "right",
     * "bottom") of the TextView; resId -1 removes the drawable of that side.
     */
    public void setTextviewDraw(String side, int size, TextView textView, int resId) {
        setTextviewDraw(side, size, size, textView, resId);
    }

    public void setTextviewDraw(String side, int width, int height, TextView textView, int resId) {
        Drawable drawable = resId == -1 ? null : getResources().getDrawable(resId, getTheme());
        setTextviewDraw(side, width, height, textView, drawable);
    }

    /**
     * Same with an image given as a Drawable or a Bitmap; anything else removes the drawable.
     */
    public void setTextviewDraw(String side, int width, int height, TextView textView, Object image) {
        Drawable drawable = null;
        if (image instanceof Drawable) {
            drawable = (Drawable) image;
        } else if (image instanceof Bitmap) {
            drawable = new BitmapDrawable(getResources(), (Bitmap) image);
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        }
        Drawable[] ds = textView.getCompoundDrawables();
        switch (side) {
            case "left":
                textView.setCompoundDrawables(drawable, ds[1], ds[2], ds[3]);
                break;
            case "top":
                textView.setCompoundDrawables(ds[0], drawable, ds[2], ds[3]);
                break;
            case "right":
                textView.setCompoundDrawables(ds[0], ds[1], drawable, ds[3]);
                break;
            case "bottom":
                textView.setCompoundDrawables(ds[0], ds[1], ds[2], drawable);
                break;
            default:
                break;
        }
    }

    /**
     * Drawables on all four sides at once: sizes as "width*height" pixels (null for none) for left,
     * top, right and bottom, then the resource ids in the same order (-1 for none).
     */
    public void setTextviewDraw(String leftSize, String topSize, String rightSize, String bottomSize,
                                TextView textView, int leftRes, int topRes, int rightRes, int bottomRes) {
        textView.setCompoundDrawables(sizedDrawable(leftSize, leftRes), sizedDrawable(topSize, topRes),
                sizedDrawable(rightSize, rightRes), sizedDrawable(bottomSize, bottomRes));
    }

    private Drawable sizedDrawable(String size, int resId) {
        if (size == null || resId == -1) {
            return null;
        }
        String[] wh = size.split("\\*");
        Drawable drawable = getResources().getDrawable(resId, getTheme());
        drawable.setBounds(0, 0, Integer.parseInt(wh[0].trim()), Integer.parseInt(wh[1].trim()));
        return drawable;
    }

    /**
     * A list inside a scroll view: let the outer view do the scrolling and keep the list from
     * taking focus (which would jump the page to it).
     */
    public void makescrollerbetter(RecyclerView recyclerView) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
    }

    public void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public int dip2px(int dpValue) {
        return dip2px(this, dpValue);
    }
}
