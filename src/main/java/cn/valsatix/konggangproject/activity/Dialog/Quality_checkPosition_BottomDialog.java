/*
 * A bottom-anchored picker that lists QualityCheckPostionBean items in a RecyclerView under a
 * caller-supplied title. Tapping a row passes that item to the listener's onRight and closes the
 * dialog, while the cancel view only closes it. The constructor stores the context, title,
 * selected key and list. The first show() runs onCreate, which inflates the layout, pins the
 * window to the bottom and builds the adapter in initview. updatedata and setSelected work through
 * that adapter, so they may only be called after the dialog has been shown once.
 */
package cn.valsatix.konggangproject.activity.Dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.adapter.CheckPosition_Adapter;
import cn.valsatix.konggangproject.bean.QualityCheckPostionBean;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class Quality_checkPosition_BottomDialog extends BaseDialog {


    /**
     * The adapter and the row click handler share this list: the handler looks up the tapped item
     * with list.get(position), so it must hold the same rows, in the same order, that the adapter
     * draws.
     */
    public List<QualityCheckPostionBean> list;
    OnLevelClickListener listener;

    Display display;
    WindowManager windowManager;
    RecyclerView recyclerView;
    CheckPosition_Adapter adapter;
    String title;
    String selected;
    /**
     * Points the dialog's list and the adapter's mData at the same new list, so a tapped position
     * still maps to the row the user saw. The adapter is only created in initview, so this throws
     * if the dialog has never been shown.
     */
    public void updatedata(List<QualityCheckPostionBean> mlist) {
        list = mlist;
        adapter.mData = mlist;
        adapter.notifyDataSetChanged();
    }

    public String getSelected() {
        return selected;
    }

    /**
     * Hands the new key to the adapter through setSele and redraws every row. Like updatedata, it
     * needs the adapter that initview creates.
     */
    public void setSelected(String selected) {
        this.selected = selected;
        adapter.setSele(selected);
        adapter.notifyDataSetChanged();
    }


    /**
     * onRight receives the tapped item; the row click handler in initview is the only caller of
     * onRight here.
     */
    public interface OnLevelClickListener {
        void onRight(QualityCheckPostionBean right);

        void onLeft();
    }

    private Context mContext;


    public Quality_checkPosition_BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Casts the context to Activity to reach its WindowManager, so a non-Activity context fails
     * here with a ClassCastException. initview later also casts it to BaseActivity.
     */
    public Quality_checkPosition_BottomDialog(Context context, int themeResId, String title, String selected, List<QualityCheckPostionBean> list, OnLevelClickListener listener) {
        this(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        this.list = list;
        this.title = title;
        this.selected = selected;
        windowManager = ((Activity) mContext).getWindowManager();
        display = windowManager.getDefaultDisplay();
    }


    protected Quality_checkPosition_BottomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The order matters: setContentView must come before initview, whose findViewById calls would
     * otherwise return null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom);
        setLocationBottom();
        initview();
    }


    public void initview() {

        // The adapter is built from the list and selected key as they are when onCreate runs. The
        // click callback maps the adapter position back into list.
        adapter = new CheckPosition_Adapter(mContext, list,selected, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int position, int operationid) {
                LogUtils.e("沃妮马点击了position=" + position);
                listener.onRight(list.get(position));
                dismiss();
            }
        });
        TextView textView=findViewById(R.id.title);
        textView.setText(title);

        // initview casts mContext to BaseActivity for makescrollerbetter, so the dialog's context
        // must be a BaseActivity.
        recyclerView = (RecyclerView) findViewById(R.id.bottomdialog_recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ((BaseActivity) mContext).makescrollerbetter(recyclerView);
        recyclerView.setAdapter(adapter);


        // after the first layout, keep the list no taller than it is wide
        ViewTreeObserver treeObserver = recyclerView.getViewTreeObserver();
        // The listener removes itself on its first call, so the cap is applied once and the
        // re-layout it triggers does not run it again. For example, with a width of 1080 and a
        // measured height of 1500, the height becomes 1080; a height of 600 stays as it is.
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

        // Cancel only dismisses; the listener gets no callback for it.
        TextView textView1 = (TextView) findViewById(R.id.cancle);

        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }



    @Override
    public void show() {
        super.show();
    }

    /**
     * Makes the window full-screen at top-left with the top animation. onCreate applies bottom
     * placement on the first show, so this only lasts if it is called after that.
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
     * Full width with wrap-content height at the bottom edge, so the dialog is as tall as the
     * title, list and cancel row together.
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
