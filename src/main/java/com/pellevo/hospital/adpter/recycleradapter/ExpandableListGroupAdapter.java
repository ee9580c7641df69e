/*
 * Two-level adapter for an ExpandableListView. Each GroupPatientVo becomes a group header showing
 * its name and member count, and the entries of its getMiddleVoList become child rows showing
 * patient name, remark, sex, VIP badge and age. Data arrives through setAllData. The adapter also
 * stores a group position and a child position, both -1 until set; callers write and read them
 * through the setters and getters, and nothing inside the adapter uses them.
 */
package com.pellevo.hospital.adpter.recycleradapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.net.datavo.AdvDocPatientMiddleVo;
import com.pellevo.hospital.net.datavo.GroupPatientVo;
import com.pellevo.hospital.utile.DateUtil;
import com.pellevo.hospital.utile.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级分组适配器
 */
public class ExpandableListGroupAdapter extends BaseExpandableListAdapter {
    private Context mContext;

    public ExpandableListGroupAdapter(Context context) {
        mContext = context;
    }

    /**
     * Starts empty, so getGroupCount is 0 before data arrives.
     */
    private List<GroupPatientVo> allDatas = new ArrayList<GroupPatientVo>();

    /**
     * Clears the previous list before taking the new reference, so a caller still holding the old
     * list sees it emptied. Passing the same list object again clears it and leaves the adapter
     * with an empty list.
     */
    public void setAllData(List<GroupPatientVo> allDatas) {
        if (this.allDatas != null) {
            this.allDatas.clear();
        }
        this.allDatas = allDatas;
    }

    @Override
    public int getGroupCount() {
        return allDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null member list counts as zero children, so the group header still appears and
        // expands to nothing.
        if (allDatas.get(groupPosition).getMiddleVoList() == null) {
            return 0;
        } else {
            return allDatas.get(groupPosition).getMiddleVoList().size();
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return allDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return allDatas.get(groupPosition).getMiddleVoList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are plain positions.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_exlist_group1, parent, false);
            holder = new GroupViewHolder();
            holder.direction = (ImageView) convertView.findViewById(R.id.ivDirection);
            holder.groupName = (TextView) convertView.findViewById(R.id.tvGroupName);
            holder.groupNameCount = (TextView) convertView.findViewById(R.id.tvGroupNameCount);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // A null member list shows " ( 0 ) " as the count; otherwise the list size is used, so
        // three members give " ( 3 ) ".
        if (allDatas.get(groupPosition).getMiddleVoList() == null) {
            holder.groupName.setText(allDatas.get(groupPosition).getName());
            holder.groupNameCount.setText(" ( 0 ) ");
        } else {
            holder.groupName.setText(allDatas.get(groupPosition).getName());
            holder.groupNameCount.setText(" ( " + allDatas.get(groupPosition).getMiddleVoList().size() + " ) ");
        }

        // The arrow's selected state follows isExpanded, so its drawable can differ between open
        // and closed groups.
        holder.direction.setSelected(isExpanded);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_exlist_group2, parent, false);
            holder = new ChildViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tvName);
            holder.remarkName = (TextView) convertView.findViewById(R.id.tvRemarkName);
            holder.sex = (TextView) convertView.findViewById(R.id.tvSex);
            holder.age = (TextView) convertView.findViewById(R.id.tvAge);
            holder.vip = (ImageView) convertView.findViewById(R.id.ivVIP);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The list only asks for children below getChildrenCount, so the member list is non-null
        // when this line runs.
        AdvDocPatientMiddleVo advDocPatientMiddleVo = allDatas.get(groupPosition).getMiddleVoList().get(childPosition);
        holder.name.setText(StringUtil.getStringNull(advDocPatientMiddleVo.getUserName()));
        // The remark is hidden when empty, so a recycled child row drops an earlier patient's
        // remark.
        if (TextUtils.isEmpty(advDocPatientMiddleVo.getRemarkName())) {
            holder.remarkName.setVisibility(View.GONE);
        } else {
            holder.remarkName.setVisibility(View.VISIBLE);
            holder.remarkName.setText("(" + advDocPatientMiddleVo.getRemarkName() + ")");
        }

        //性别
        if (1 == advDocPatientMiddleVo.getUserSex()) {
            holder.sex.setText("男");
        } else {
            holder.sex.setText("女");
        }

        // isVip 0 hides the badge; any other value shows it.
        if (advDocPatientMiddleVo.getIsVip() == 0) {
            holder.vip.setVisibility(View.GONE);
        } else {
            holder.vip.setVisibility(View.VISIBLE);
        }
        holder.name.setText(advDocPatientMiddleVo.getUserName());

        // Age is computed from the birthday by DateUtil.getAgeByBirth and shown with the years
        // suffix.
        holder.age.setText(DateUtil.getAgeByBirth(advDocPatientMiddleVo.getUserBirthday()) + "岁");

        return convertView;
    }

    static class GroupViewHolder {
        ImageView direction;
        TextView groupName;
        TextView groupNameCount;

    }

    static class ChildViewHolder {
        TextView remarkName;
        TextView name;
        TextView sex;
        TextView age;
        ImageView vip;
    }

    public List<GroupPatientVo> getAllData() {
        return allDatas;
    }


    /**
     * Stored selected child and group positions, where -1 means nothing has been set.
     */
    private int mChildPosition = -1;
    private int mGroupPosition = -1;

    public void setChildPosition(int pos) {
        mChildPosition = pos;
    }

    public void setGroupPosition(int pos) {
        mGroupPosition = pos;
    }

    public int getChildPosition() {
        return mChildPosition;
    }

    public int getGroupPosition() {
        return mGroupPosition;
    }
}
