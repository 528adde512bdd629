/*
 * Edits an integer count for each ElementTypes_Bean in a row with a label, a count field and minus
 * and plus buttons, writing every change back into the item through setValue. The count changes
 * either by typing, where a text watcher parses the field, or by the buttons, which step the value
 * and rewrite the field. Changes are allowed only while the hosting QMakePlaneActivity has
 * ifcanedit set; otherwise the buttons show a dialog or a no-permission toast depending on the
 * user's role. The context must be a QMakePlaneActivity.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.QualityManager.QMakePlaneActivity;
import cn.valsatix.konggangproject.bean.ElementTypes_Bean;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class QPlaneAdapter1 extends BaseRecyclerViewAdapter<ElementTypes_Bean> {
    public QPlaneAdapter1(Context mContext, List<ElementTypes_Bean> data,
                          OnViewClickListener onViewClickListener) {
        super(mContext, data, R.layout.item_qplane1, onViewClickListener);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, ElementTypes_Bean itemdata, final int position) {
        holder.getView(R.id.line).setVisibility(View.GONE);

        EditText countView = (EditText) holder.getView(R.id.count);
        // The watcher from an earlier bind is removed so it cannot write into another item.
        if (countView.getTag(R.id.count) instanceof TextWatcher)
            countView.removeTextChangedListener((TextWatcher) countView.getTag(R.id.count));
        // The text is set before the new watcher is attached, so binding does not push the shown
        // value back through afterTextChanged.
        countView.setText("" + itemdata.getValue());
        TextWatcher countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Trimming and parsing normalizes the text, so "007" is stored as "7"; an
                    // empty field or non-digits throw and leave the item unchanged.
                    itemdata.setValue("" + Integer.parseInt(s.toString().trim()));
                } catch (NumberFormatException e) {
                    // Not a whole number yet; the stored value is kept.
                }
            }
        };
        countView.addTextChangedListener(countWatcher);
        // The watcher is kept on the view under R.id.count so the next bind of this recycled view
        // can find and remove it.
        countView.setTag(R.id.count, countWatcher);

        holder.setText(R.id.t1, itemdata.getLabel());
        ((BaseActivity) mContext).setTextviewDraw("left", 30, (TextView) holder.getView(R.id.remove), R.mipmap.kg_ic_plane_jian);
        ((BaseActivity) mContext).setTextviewDraw("right", 30, (TextView) holder.getView(R.id.add), R.mipmap.kg_ic_plane_jia);
        ((EditText) holder.getView(R.id.count)).setEnabled(((QMakePlaneActivity)mContext).ifcanedit);
        holder.getView(R.id.remove).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // Role 12 gets the dialog held by the activity's build object and any other role
                // only the toast; either way the value is left untouched.
                if (!((QMakePlaneActivity) mContext).ifcanedit) {
                    if (((QMakePlaneActivity) mContext).appl.loginbean.getUser().getRole() == 12)
                        ((QMakePlaneActivity) mContext).build.mDialog.show();
                    else
                        ToastUtils.show("你无权制定计划！");
                    return;
                }
                // The minus button stops at 0, so a value of 1 goes to 0 and a value of 0 stays at
                // 0.
                if (itemdata.getValue() > 0) {
                    itemdata.setValue("" + (itemdata.getValue() - 1));
                    ((EditText) holder.getView(R.id.count)).setText("" + itemdata.getValue());
                }
            }
        });
        holder.getView(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!((QMakePlaneActivity) mContext).ifcanedit) {
                    if (((QMakePlaneActivity) mContext).appl.loginbean.getUser().getRole() == 12)
                        ((QMakePlaneActivity) mContext).build.mDialog.show();
                    else
                        ToastUtils.show("你无权制定计划！");
                    return;
                }
                // There is no upper limit here; the setText that follows also fires the watcher,
                // which parses the same number back in.
                itemdata.setValue("" + (itemdata.getValue() + 1));
                ((EditText) holder.getView(R.id.count)).setText("" + itemdata.getValue());

            }
        });
    }

    private static class ViewListener implements android.view.View.OnClickListener {
        OnViewClickListener onViewClickListener;
        int position, type;

        public ViewListener(OnViewClickListener onViewClickListener, int position, int type) {
            this.onViewClickListener = onViewClickListener;
            this.position = position;
            this.type = type;
        }

        @Override
        public void onClick(android.view.View view) {
            if (null != onViewClickListener) {
                onViewClickListener.onViewClick(position, type);
            }
        }
    }
}
