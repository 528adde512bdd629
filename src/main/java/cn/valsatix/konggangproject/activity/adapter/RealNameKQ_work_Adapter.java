/*
 * Binds work-user entries from the attendance statistics bean into the same kg_adapter_realname_kq
 * row layout, setting the user name and a head image fitted inside the view without circular
 * cropping. A tap on a row's item_ly is passed through a ViewListener to the constructor's
 * listener as the row position with type 1. The sele value is held for callers through its getter
 * and setter, and binding does not consult it.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.KaoQinTongJiBean;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;
import com.bumptech.glide.Glide;

import common.android.https.config.HttpConfig;

import java.util.List;

public class RealNameKQ_work_Adapter extends BaseRecyclerViewAdapter<KaoQinTongJiBean.WorkUserListBean> {


    String sele ;


    public String getSele() {
        return  sele ;
    }

    public void setSele(String sele) {
        this.sele = sele;
    }


    public RealNameKQ_work_Adapter(Context context, List<KaoQinTongJiBean.WorkUserListBean> list, OnViewClickListener onViewClickListener) {
        // The layout id is fixed, and the base class keeps the context and listener as mContext
        // and mOnViewClickListener.
        super(context, list, R.layout.kg_adapter_realname_kq, onViewClickListener);
    }


    @Override
    protected void onBindData(final RecyclerViewHolder holder, KaoQinTongJiBean.WorkUserListBean bean, final int position) {
        holder.setText(R.id.txt, bean.getUserName());
        // A null or empty path shows the default head icon. Otherwise the path is appended to the file base URL
        // and fitted without cropping, falling back to the default head icon on error.
        if(bean.getHeadImage()!=null&&!TextUtils.isEmpty(bean.getHeadImage())) {
            Glide.with(mContext).load(HttpConfig.BASE_URL_file + bean.getHeadImage()).error(R.mipmap.kg_ic_tj_headimg).fitCenter().into((ImageView) holder.getView(R.id.img));
        } else {
            // fitCenter is applied to the default icon as well, so a placeholder row scales the
            // same way as a loaded image.
            Glide.with(mContext).load(R.mipmap.kg_ic_tj_headimg).fitCenter().into((ImageView) holder.getView(R.id.img));
        }
        // A new listener is created on every bind, so a recycled row always reports its current
        // position.
        holder.getView(R.id.item_ly).setOnClickListener(new ViewListener(mOnViewClickListener, position, 1));
    }

    /**
     * Captures the listener, position and type at bind time. With a null listener a click is
     * ignored.
     */
    private static class ViewListener implements View.OnClickListener {
        OnViewClickListener onViewClickListener ;
        int position ;
        int type ;

        public ViewListener(OnViewClickListener onViewClickListener,int position ,int type ) {
            this.onViewClickListener =   onViewClickListener;
            this.position =  position ;
            this.type =   type ;
        }

        @Override
        public void onClick(View view) {
            if( onViewClickListener !=null){
                onViewClickListener.onViewClick(position,type);
            }
        }
    }
}
