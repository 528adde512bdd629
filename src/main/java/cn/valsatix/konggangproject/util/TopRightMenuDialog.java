/*
 * Builds a small popup menu Dialog that lists icon-and-title items in a vertical RecyclerView. The
 * Builder constructor creates the dialog at once: it inflates the menu layout, gets the list
 * through ViewHolder, and sizes the window to 30% of the screen width with a 44dp vertical offset.
 * setList copies the caller's items into the builder's own list and installs a new adapter. show
 * and dismiss then control whether the dialog is on screen.
 */
package cn.valsatix.konggangproject.util;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.R;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TopRightMenuDialog {

    public static class Builder {

        public Context mContext;
        private ViewHolder mViewHolder;
        private Dialog mDialog;
        private View mView;

       private DisplayMetrics dm;
       private WindowManager windowManager;


        private OnItemClickListener mOnItemClickListener;
        /**
         * Owned by the builder. setList replaces its contents with a copy, so later changes to the
         * caller's list do not reach the adapter.
         */
        List<MenuItemBean> baselist = new ArrayList<>();

        public Builder(Context context) {
            this.mContext = context;
            initView();
        }

        private void initView() {
            mDialog = new Dialog(mContext, R.style.EasyGridDialogStyle);

            mView = LayoutInflater.from(mContext).inflate(R.layout.layout_topright_menu_dialog, null);
            mDialog.setContentView(mView);

            mViewHolder = new ViewHolder(mContext, mView);


            dm = new DisplayMetrics();
            windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

            if(windowManager!=null) {
                // Without a WindowManager, dm keeps its zeroed fields and the width computed below
                // is 0.
                windowManager.getDefaultDisplay().getMetrics(dm);
            }
            if(mDialog.getWindow()!=null) {
                android.view.WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
                // For example, a 1080px-wide screen gives a 324px-wide menu.
                lp.width = (int) (dm.widthPixels * 0.3);
                // The cast requires the Context to be a BaseActivity. Any other Context throws
                // ClassCastException here.
                lp.y=((BaseActivity)mContext).dip2px(mContext,44f);
                mDialog.getWindow().setAttributes(lp);
            }


        }


        public Builder setList(List<MenuItemBean> list) {
            baselist.clear();
            baselist.addAll(list);
            // Each call builds a new adapter over baselist, and the builder is returned so calls
            // can be chained.
            mViewHolder.mRecyclerview.setAdapter(new BaseRecyclerViewAdapter<MenuItemBean>(mContext, baselist, R.layout.item_bottom_menu_dialog, null) {
                @Override
                protected void onBindData(RecyclerViewHolder holder, MenuItemBean data, int position) {
                    // The icon is a drawable resource id placed left of the title. An icon of 0,
                    // as left by the no-argument MenuItemBean constructor, shows no drawable.
                    holder.setText(R.id.item_title, data.getTitle());
                    ((TextView) holder.getView(R.id.item_title)).setCompoundDrawablesWithIntrinsicBounds(data.getIcon(), 0, 0, 0);
                }
            });
            return this;

        }

        public void show() {
            if(mDialog!=null) {
                mDialog.show();
            }
        }

        public void dismiss() {
            // Dismisses only a dialog that is showing, so calling this twice does nothing the
            // second time.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }

        /**
         * 传入的监听暂不处理，直接返回 Builder
         */
        public Builder setOnItemClickListener(BaseRecyclerViewAdapter.OnViewClickListener listener) {
          return  this;

        }
    }

    static class ViewHolder {

        RecyclerView mRecyclerview;

        public ViewHolder(Context context, View view) {

            mRecyclerview = view.findViewById(R.id.dialog_list);
            // Vertical list layout; setList sets the adapter.
            mRecyclerview.setLayoutManager(new LinearLayoutManager(context));

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }


    /**
     * One menu row. The title is a CharSequence, so styled text can be shown.
     */
    public static class MenuItemBean {
        private int icon;
        private CharSequence title;

        public MenuItemBean() {
        }

        public MenuItemBean(int icon, CharSequence title) {

            this.icon = icon;
            this.title = title;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public CharSequence getTitle() {
            return title;
        }

        public void setTitle(CharSequence title) {
            this.title = title;
        }
    }
}
