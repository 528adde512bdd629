/*
 * A bottom-anchored picker that shows JDTypebean items under a fixed title and returns the tapped
 * item through the listener's onRight before dismissing. The list and the initially selected key
 * are taken at construction, and onCreate turns them into an adapter during the first show. After
 * that, setSelected moves the highlight through the adapter, and updatedata swaps the listener
 * that receives taps. The context must be an Activity for the constructor and a BaseActivity for
 * initview.
 */
package cn.valsatix.konggangproject.activity.Dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.adapter.JDTypes_Adapter;
import cn.valsatix.konggangproject.bean.JDTypebean;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class ZNJD_Types_BottomDialog extends BaseDialog {


    /**
     * Fixed after construction; the row click handler indexes into it by adapter position.
     */
    List<JDTypebean> list;
    OnLevelClickListener listener;

    Display display;
    WindowManager windowManager;
    RecyclerView recyclerView;
    JDTypes_Adapter adapter;
    String selected;

    /**
     * Only replaces the callback; the rows stay as they were built. Later taps go to the new
     * listener, because the click handler reads the field each time.
     */
    public void updatedata(OnLevelClickListener listener) {
        this.listener = listener;
    }

    public String getSelected() {
        return selected;
    }

    /**
     * Needs the adapter that initview creates, so it must be called after the dialog has been
     * shown once. Every row is redrawn to reflect the new key.
     */
    public void setSelected(String selected) {
        this.selected = selected;
        adapter.setSele(selected);
        adapter.notifyDataSetChanged();
    }


    /**
     * onRight receives the tapped JDTypebean; the row click handler in initview is the only caller
     * of onRight here.
     */
    public interface OnLevelClickListener {
        void onRight(JDTypebean right);

        void onLeft();
    }

    private Context mContext;


    public ZNJD_Types_BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Casts the context to Activity to reach its WindowManager, so a non-Activity context throws a
     * ClassCastException here.
     */
    public ZNJD_Types_BottomDialog(Context context, int themeResId, String selected, List<JDTypebean> list, OnLevelClickListener listener) {
        this(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        this.list = list;
        this.selected = selected;
        windowManager = ((Activity) mContext).getWindowManager();
        display = windowManager.getDefaultDisplay();
    }


    protected ZNJD_Types_BottomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The layout is set before initview looks up its views; the window is pinned to the bottom on
     * every creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom);
        setLocationBottom();
        initview();
    }


    public void initview() {

        // A tap passes list.get(position) and dismisses the dialog, so one tap gives one result.
        adapter = new JDTypes_Adapter(mContext, list, selected, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int position, int operationid) {
                LogUtils.e("沃妮马点击了position=" + position);
                listener.onRight(list.get(position));
                dismiss();
            }
        });
        TextView textView=findViewById(R.id.title);
        // The title is a fixed string rather than a constructor argument.
        textView.setText("请选择类型");

        // initview casts mContext to BaseActivity for makescrollerbetter, so the context must be a
        // BaseActivity.
        recyclerView = (RecyclerView) findViewById(R.id.bottomdialog_recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ((BaseActivity) mContext).makescrollerbetter(recyclerView);
        recyclerView.setAdapter(adapter);


        // after the first layout, keep the list no taller than it is wide
        ViewTreeObserver treeObserver = recyclerView.getViewTreeObserver();
        // Removes itself on its first call so the cap runs only once. For example, a list 1080
        // wide and 1600 tall is cut to 1080; a 400-tall list is left alone.
        treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                if (recyclerView.getHeight() > recyclerView.getWidth()) {
                    ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                    layoutParams.height = recyclerView.getWidth();
                    recyclerView.setLayoutParams(layoutParams);
                }

            }
        });

    }

    /**
     * Full-screen at top-left with the top animation. onCreate applies bottom placement, so this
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
     * Full width with wrap-content height at the bottom edge, so the dialog grows with the list up
     * to the square cap.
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
