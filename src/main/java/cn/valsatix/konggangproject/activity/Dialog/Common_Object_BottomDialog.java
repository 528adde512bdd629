package cn.valsatix.konggangproject.activity.Dialog;

import android.content.Context;
import android.os.Bundle;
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

import com.android.lib.adapter.BaseRecyclerViewAdapter;

/**
 * Bottom sheet with a title, a list shown by the caller's adapter and a cancel button. The
 * adapter's own click listener handles a picked row (and usually dismisses the sheet); cancel only
 * closes it.
 */
public class Common_Object_BottomDialog<T> extends BaseDialog {

    protected Context mContext;
    protected String title;
    protected BaseRecyclerViewAdapter<T> adapter;
    protected RecyclerView recyclerView;
    /**
     * Position the list scrolls to when shown; -1 for none.
     */
    protected int selected = -1;

    /**
     * The context must be a BaseActivity (for its list scrolling setup).
     */
    public Common_Object_BottomDialog(Context context, int themeResId, String title, BaseRecyclerViewAdapter<T> adapter) {
        super(context, themeResId);
        this.mContext = context;
        this.title = title;
        this.adapter = adapter;
    }

    /**
     * Remembers the picked row and brings it into view. The row's highlight is the adapter's job.
     */
    public void setSelected(int position) {
        this.selected = position;
        if (recyclerView != null && position >= 0) {
            recyclerView.scrollToPosition(position);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom);
        setLocationBottom();
        initview();
    }

    public void initview() {
        TextView titleView = findViewById(R.id.title);
        titleView.setText(title);

        recyclerView = findViewById(R.id.bottomdialog_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ((BaseActivity) mContext).makescrollerbetter(recyclerView);
        recyclerView.setAdapter(adapter);
        if (selected >= 0) {
            recyclerView.scrollToPosition(selected);
        }

        // after the first layout, keep the list no taller than it is wide
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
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

        TextView cancel = findViewById(R.id.cancle);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onCancelClick();
            }
        });
    }

    /**
     * Called after cancel closed the sheet.
     */
    protected void onCancelClick() {
    }

    private void setLocationBottom() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.dialogstyle);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }
}
