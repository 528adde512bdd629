/*
 * Shows a flat list of KQTJDetailBean_tf nodes as an expandable tree. Depth-0 nodes use a parent
 * layout with a rotating arrow, and all other nodes use a child layout. Tapping a parent row calls
 * imageClickListener, which either inserts the node's child list into mData right after it, or
 * removes every visible descendant counted by getChildrenCount. It then asks the optional
 * OnScrollToListener to scroll. Rows are found again by uuid, not by bind-time position, because
 * insertions and removals shift positions.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.KQTJDetailBean_tf;
import cn.valsatix.konggangproject.intface.ItemDataClickListener;
import cn.valsatix.konggangproject.intface.OnScrollToListener;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class KQTJAdapter extends BaseRecyclerViewAdapter<KQTJDetailBean_tf> {
    /**
     * When true, the value column is hidden in both layouts and the one-line title limit is not
     * applied. It takes effect on the next bind.
     */
    boolean ifrule = false;

    public boolean isIfrule() {
        return ifrule;
    }

    public void setIfrule(boolean ifrule) {
        this.ifrule = ifrule;
    }

    /**
     * getItemViewType returns only TYPE_GradFather or TYPE_child. onCreateViewHolder handles
     * TYPE_Father the same way as TYPE_GradFather.
     */
    int TYPE_GradFather = 1;
    int TYPE_Father = 2;
    int TYPE_child = 3;
    boolean ifsele;
    /**
     * One handler shared by every parent row. It edits mData in place and expects each uuid to
     * appear once in the list.
     */
    private ItemDataClickListener imageClickListener = new ItemDataClickListener() {

        @Override
        public void onExpandChildren(KQTJDetailBean_tf allNode) {

            // Finds the node's current row, which may differ from its bind-time position after
            // earlier expands or collapses.
            int current = getCurrentPosition(allNode.getUuid());
            List<KQTJDetailBean_tf> childs = (List<KQTJDetailBean_tf>) allNode.getChild();
            allNode.setChild(childs);
            // A node without a child list inserts nothing. The click handler still marks it
            // expanded, so the next tap goes through onHideChildren.
            if (childs == null) {
                return;
            }

            // Only the direct child list is inserted, right below the parent. Deeper levels appear
            // when their own parent is expanded.
            addAll(childs, current + 1);
            if (onScrollToListener != null) {
                onScrollToListener.scrollTo(current + 1);
            }

        }

        @Override
        public void onHideChildren(KQTJDetailBean_tf allNode) {

            int current = getCurrentPosition(allNode.getUuid());
            // Nothing was inserted for a node without a child list, so only the flag has to be
            // reset.
            if (allNode.getChild() == null) {
                allNode.setExpand(false);
                return;
            }
            LogUtils.e("现在点击的位置是" + current);
            // getChildrenCount counts the node itself plus every visible descendant, hence the -1.
            // Example: parent at row 4 with 3 children, one of them expanded with 2 children,
            // gives a count of 6, so removeAll(5, 5) deletes rows 5 to 9.
            removeAll(current + 1, getChildrenCount(allNode) - 1);

            if (onScrollToListener != null) {
                // Scrolls back to the collapsed parent row.
                onScrollToListener.scrollTo(current);
            }
        }
    };

    /**
     * Optional. While it is null, expanding and collapsing change rows without scrolling.
     */
    private OnScrollToListener onScrollToListener;

    public boolean isIfsele() {
        return ifsele;
    }

    public void setIfsele(boolean ifsele) {
        this.ifsele = ifsele;
    }


    public void setOnScrollToListener(OnScrollToListener onScrollToListener) {
        this.onScrollToListener = onScrollToListener;
    }


    public KQTJAdapter(Context context, List<KQTJDetailBean_tf> data, OnViewClickListener onViewClickListener) {
        super(context, data, R.layout.adapter_kqtj_gp, onViewClickListener);

    }


    @Override
    public int getItemViewType(int position) {
        //得到不同的type
        KQTJDetailBean_tf bean = mData.get(position);
        // Only tree depth picks the layout: depth 0 gives a parent row, and any other depth gives
        // a child row.
        if (bean.getTreeDepth() == 0) {
            return TYPE_GradFather;
        }
        return TYPE_child;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate;
        if (viewType == TYPE_GradFather || viewType == TYPE_Father) {
            // Inflated with a null root, so the root view's layout_ attributes in the XML are not
            // applied against the RecyclerView.
            inflate = LayoutInflater.from(mContext).inflate(R.layout.adapter_kqtj_p, null);
            return new RecyclerViewHolder(inflate);
        } else {
            inflate = LayoutInflater.from(mContext).inflate(R.layout.adapter_kqtj_child, null);
            return new RecyclerViewHolder(inflate);
        }

    }


    @Override
    protected void onBindData(RecyclerViewHolder holder, KQTJDetailBean_tf bean, int position) {

        // Parent rows: title, aggregated value, arrow angle, and the expand or collapse click.
        if (holder.getItemViewType() == TYPE_GradFather || holder.getItemViewType() == TYPE_Father) {


            ImageView img = (ImageView) holder.getView(R.id.img);
            holder.setText(R.id.title, bean.getTime());

            // Labels containing "次数" or "天数" show the duration cut to an int with "次" or "天"
            // appended, so 3.0 under a "次数" label shows "3次". Any other label gets "小时" appended
            // to the raw duration.
            if (bean.getTime().contains("次数")||bean.getTime().contains("天数")) {
                holder.setText(R.id.content, new Double(bean.getDuration()).intValue() + (bean.getTime().contains("次数")?"次":"天"));
            } else {
                holder.setText(R.id.content, bean.getDuration() + "小时");
            }
            holder.getView(R.id.content).setVisibility(ifrule?View.GONE:View.VISIBLE);
            if (!ifrule) {
                ((TextView) holder.getView(R.id.title)).setMaxLines(1);
            }
            holder.getView(R.id.item_ly).setOnClickListener(new ViewListener(mOnViewClickListener, position, 1));
            // The arrow angle is set again from the expand flag on every bind, since a recycled
            // view keeps its last rotation.
            if (bean.isExpand()) {
                img.setRotation(90);
            } else {
                img.setRotation(0);
            }
            // The handler closes over this bind's bean and arrow. The bean's uuid is resolved to
            // its current row inside the handlers, so stale positions do not matter.
            holder.getView(R.id.item_ly).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (imageClickListener != null) {
                        // Count or day rows whose integer value is 0 are treated as having nothing
                        // to open, so the tap is ignored.
                        if ((bean.getTime().contains("次数")||bean.getTime().contains("天数"))&&new Double(bean.getDuration()).intValue()==0){
                            return;
                        }
                        // On hide, the expand flag is cleared inside getChildrenCount, or in
                        // onHideChildren for a node without children, so only the expand branch
                        // sets it here.
                        if (bean.isExpand()) {
                            imageClickListener.onHideChildren(bean);
                            rotationExpandIcon(img, 90, 0);
                        } else {
                            imageClickListener.onExpandChildren(bean);
                            bean.setExpand(true);
                            rotationExpandIcon(img, 0, 90);
                        }

                    }
                }
            });

        } else {

            // Child rows: the label plus a value whose suffix depends on keywords in the label.
            TextView txt = ((TextView) holder.getView(R.id.title));
            txt.setText(bean.getTime());
            if (!ifrule) {
                txt.setMaxLines(1);
            }
            // The first matching keyword picks the suffix: "规则" adds nothing, "迟到" adds the bean's
            // clock-in value, "早退" adds its clock-out value, "缺卡" adds nothing, and any other
            // label adds "小时".
            holder.setText(R.id.content,bean.getDuration()+(bean.getTime().contains("规则")?"":(bean.getTime().contains("迟到")?bean.getClockIn():(bean.getTime().contains("早退")?bean.getClockOut():(bean.getTime().contains("缺卡")?"":"小时")))));
            // Rows whose label contains "规则" are then blanked. Other rows keep the text just
            // built, read back from the view.
            holder.setText(R.id.content,bean.getTime().contains("规则")? "":(((TextView)holder.getView(R.id.content)).getText().toString()));
            holder.getView(R.id.content).setVisibility(ifrule?View.GONE:View.VISIBLE);
            holder.getView(R.id.item_ly).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time so that rows inserted or removed above by
                    // expand and collapse are taken into account. -1 means the holder no longer
                    // has a position, and the tap is dropped.
                    int pos = holder.getAdapterPosition();
                    if (mOnViewClickListener != null && pos != -1) {
                        mOnViewClickListener.onViewClick(pos, 1);
                    }
                }
            });
        }
    }

    /**
     * Turns the arrow between the two angles over 150 ms with deceleration. Below API 11 nothing
     * animates, and the correct angle appears at the next bind.
     */
    private void rotationExpandIcon(final View view, float from, float to) {
        if (Build.VERSION.SDK_INT >= 11) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
            valueAnimator.setDuration(150);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float value = (float) valueAnimator.getAnimatedValue();
                    view.setRotation(value);
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * Counts the node itself plus every descendant reachable through expanded nodes. While
     * counting, it clears the expand flag of each expanded node it visits, which collapses the
     * whole subtree.
     */
    private int getChildrenCount(KQTJDetailBean_tf allNode) {
        List<KQTJDetailBean_tf> list = new ArrayList<>();
        printChild(allNode, list);
        return list.size();
    }

    private void printChild(KQTJDetailBean_tf allNode, List<KQTJDetailBean_tf> list) {
        // Pre-order walk: the node first, then its children in list order. It descends only into
        // expanded nodes, which are the ones whose children are on screen.
        list.add(allNode);
        LogUtils.e((allNode.getTreeDepth() == 0 ? "一目" : (allNode.getTreeDepth() == 1 ? "二目" : "三目")) + allNode.getTime() + "被加入了………………");
        if (allNode.isExpand()) {
            LogUtils.e((allNode.getTreeDepth() == 0 ? "一目" : (allNode.getTreeDepth() == 1 ? "二目" : "三目")) + allNode.getTime() + "展开了………………");

            List<KQTJDetailBean_tf> childs = (List<KQTJDetailBean_tf>) allNode.getChild();
            if (childs != null) {
                for (int i = 0; i < childs.size(); i++) {
                    printChild(childs.get(i), list);
                }

            }
            // Cleared after the children are visited, so the subtree is recorded as collapsed,
            // matching the rows about to be removed.
            allNode.setExpand(false);

        }

    }


    /**
     * 移除一组数据
     */
    protected void removeAll(int start, int count) {

        // Removes at the same index each time, because later rows shift down after each removal. A
        // count of zero or less removes nothing.
        for (int i = 0; i < count; i++) {
            mData.remove(start);
        }

        notifyItemRangeRemoved(start, count);
    }

    /**
     * Linear, case-insensitive uuid match that returns the first hit, or -1 when nothing matches.
     * uuid must not be null.
     */
    protected int getCurrentPosition(String uuid) {
        for (int i = 0; i < mData.size(); i++) {
            if (uuid.equalsIgnoreCase(mData.get(i).getUuid())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 添加新数据到某处
     */
    public void add(KQTJDetailBean_tf data, int position) {

        // Later rows shift down by one.
        mData.add(position, data);
        notifyItemInserted(position);//在RecyclerView中更新数据 position 是数据插入位置
    }

    /**
     * 添加一组数据
     */
    public void addAll(List<KQTJDetailBean_tf> data, int position) {
        // Inserting at position 0 clears the list first, so the call replaces the whole content
        // instead of prepending.
        if (position == 0) {
            mData.clear();
            notifyDataSetChanged();
        }
        mData.addAll(position, data);
        notifyItemRangeInserted(position, data.size());
    }

    /**
     * Keeps the position from bind time, unlike child rows, which read their position when
     * clicked.
     */
    private static class ViewListener implements View.OnClickListener {
        OnViewClickListener onViewClickListener;
        int position;
        int type = -1;

        public ViewListener(OnViewClickListener onViewClickListener, int position, int type) {
            this.onViewClickListener = onViewClickListener;
            this.position = position;
            this.type = type;
        }


        @Override
        public void onClick(View view) {

            if (onViewClickListener != null) {
                onViewClickListener.onViewClick(position, type);
            }
        }
    }
}
