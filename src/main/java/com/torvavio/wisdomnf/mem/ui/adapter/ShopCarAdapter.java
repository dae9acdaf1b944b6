/*
 * Drives an expandable cart list. Each ShopCarBean is a group row showing a checkbox and its name
 * with a selected-count, and each BeanList entry under it is a child row showing a checkbox, a
 * title, content and task status. Selection lives in the beans' select flags. Tapping a checkbox's
 * wrapper flips the flag and reports it through CheckInterface. The adapter itself neither changes
 * children when a group flips nor refreshes the list.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.ShopCarBean;
import com.torvavio.wisdomnf.mem.util.SpannableStringUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopCarAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * The constructor copies the caller's group references into this list, so the beans are shared
     * and their flags change in place.
     */
    private List<ShopCarBean> data = new ArrayList<ShopCarBean>();
    /**
     * Must be set through setCheckInterface before any checkbox tap, because the click handlers
     * call it without a null check.
     */
    private CheckInterface checkInterface;

    //自定义接口，用于回调按钮点击事件
    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param groupPosition 组元素位置
         * @param isChecked     组元素选中与否
         */
        public void checkGroup(int groupPosition, boolean isChecked);

        /**
         * 子选框状态改变时触发的事件
         *
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param isChecked     子元素选中与否
         */
        public void checkChild(int groupPosition, int childPosition, boolean isChecked);
    }


    public ShopCarAdapter(List<ShopCarBean> dataGroup, Context mContext) {
        this.mContext = mContext;
        // A null dataGroup leaves the adapter with zero groups.
        if (dataGroup != null) {
            data.addAll(dataGroup);
        }
    }

    @Override
    public int getGroupCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's getBeanList must be non-null. An empty list gives a group with no children.
        return data.get(groupPosition).getBeanList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getBeanList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * The ids are plain positions, so they change whenever the data shifts. Returning false tells
     * the list not to rely on them.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView
            , ViewGroup parent) {
        //GroupViewHolder是ViewHolder内部类,拿到到convertView后用ViewHolder对象去缓存convertView,提高ListView效率
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_shopcar_group, null);//导入布局并赋值给convertView
            groupViewHolder = new GroupViewHolder(convertView);//并加载到ViewHolder中
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        final ShopCarBean mGroup = (ShopCarBean) getGroup(groupPosition);
        // The listener is set again on every bind because the row may be recycled from another
        // group. It captures this call's mGroup and groupPosition.
        groupViewHolder.llStoreCheckBox.setOnClickListener(v -> {
            mGroup.setSelect(!mGroup.isSelect());
            checkInterface.checkGroup(groupPosition, mGroup.isSelect());//暴露组元素勾选接口
        });
        groupViewHolder.storeCheckBox.setChecked(mGroup.isSelect());

        List<ShopCarBean.BeanList> mDataChildList = mGroup.getBeanList();
        int selectCount = 0;
        for (ShopCarBean.BeanList beanList : mDataChildList) {
            if (beanList.isSelect()) {
                selectCount++;
            }
        }
        // Recounts the selected children on every bind. With 2 of 5 selected the suffix is (2/5),
        // and an empty group shows (0/0).
        String content = "(" + selectCount + "/" + mDataChildList.size() + ")";
        setItemContent(groupViewHolder.storeName, mGroup.getName(), content);

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        //ChildViewHolder是ViewHolder内部类,拿到到convertView后用ViewHolder对象去缓存convertView,提高ListView效率
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_shopcar_product, null);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        final ShopCarBean.BeanList mChild = (ShopCarBean.BeanList) getChild(groupPosition, childPosition);
        childViewHolder.singleCheckBox.setChecked(mChild.isSelect());
        final ChildViewHolder finalChildViewHolder = childViewHolder;
        // Setting the listener again stops a recycled row from toggling the child it showed
        // before. The checkbox is updated directly, so the tap shows at once, before the callback
        // runs.
        childViewHolder.llSingleCheckBox.setOnClickListener(v -> {
            mChild.setSelect(!mChild.isSelect());
            finalChildViewHolder.singleCheckBox.setChecked(mChild.isSelect());
            checkInterface.checkChild(groupPosition, childPosition, mChild.isSelect());
        });

        childViewHolder.tvTitle.setText(mChild.getTitle());
        childViewHolder.tvContent.setText(mChild.getContent());

        // 区分我的任务与其他任务
        if (mChild.isMyTask()) {
            childViewHolder.tvCompleted.setVisibility(View.VISIBLE);
            // When isMyTask is true, tvCompleted is hidden if fstatus is 0 and shown otherwise.
            childViewHolder.tvCompleted.setVisibility(mChild.getFstatus() == 0 ? View.GONE : View.VISIBLE);
        } else {
            childViewHolder.tvCompleted.setVisibility(View.GONE);
            childViewHolder.tvName.setText("执行人：" + mChild.getDoPeople());
            // The status text and its color each choose one of two values, split between fstatus 0
            // and any other value.
            childViewHolder.tvStatus.setText(mChild.getFstatus() == 0 ? "未完成" : "已完成");
            childViewHolder.tvStatus.setTextColor(mChild.getFstatus() == 0 ? Color.parseColor("#F59640") : Color.parseColor("#A6A6A6"));
        }
        // This runs for both kinds of task, so a recycled row always gets the frame visibility
        // that matches its current child.
        childViewHolder.flNameStatus.setVisibility(mChild.isMyTask() ? View.GONE : View.VISIBLE);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false means the list does not report taps on children as child clicks.
        // Selection changes only through llSingleCheckBox.
        return false;
    }


    static class GroupViewHolder {
        CheckBox storeCheckBox;
        TextView storeName;
        LinearLayout llStoreCheckBox;

        public GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildViewHolder {
        CheckBox singleCheckBox;
        TextView tvTitle;
        TextView tvContent;
        TextView tvCompleted;
        TextView tvName;
        TextView tvStatus;
        FrameLayout flNameStatus;
        LinearLayout llSingleCheckBox;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    /**
     * Builds one styled string: the name at text size 15, two tab characters, then the count at
     * text size 12. For example, Shop with (1/3) becomes Shop, two tabs, then (1/3) at the smaller
     * size.
     */
    private void setItemContent(TextView textView, String name, String count) {
        Spannable buildSpanned = SpannableStringUtils.getBuilder(name).setTextSize(15).setFlag(Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                .append("\t\t").append(count).setTextSize(12).setFlag(Spanned.SPAN_INCLUSIVE_EXCLUSIVE).create();
        textView.setText(buildSpanned);
    }
}
