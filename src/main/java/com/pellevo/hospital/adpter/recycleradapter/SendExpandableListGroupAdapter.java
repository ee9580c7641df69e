/*
 * Backs an ExpandableListView of patient groups used to choose message recipients. Each group row
 * shows the group name and member count. Each child row shows a patient's name, an optional
 * remark, sex, a VIP badge, age, and a checkbox that mirrors the patient's chekm flag. Tapping a
 * child row's container flips that flag on the data object, redraws the list and posts the
 * EvPatient singleton on the default EventBus. setAllData swaps in the data without notifying, and
 * the stored group and child positions are only kept for callers.
 */
package com.pellevo.hospital.adpter.recycleradapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.bean.eventbusbean.EvPatient;
import com.pellevo.hospital.net.datavo.AdvDocPatientMiddleVo;
import com.pellevo.hospital.net.datavo.GroupPatientVo;
import com.pellevo.hospital.utile.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SendExpandableListGroupAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Starts empty, so every count is 0 until setAllData is called.
     */
    private List<GroupPatientVo> allDatas = new ArrayList<>();
    /**
     * -1 means no position has been stored; only the setters and getters below touch these two
     * fields.
     */
    private int mChildPosition = -1;
    private int mGroupPosition = -1;


    public SendExpandableListGroupAdapter(Context context) {
        mContext = context;
    }


    /**
     * The next call empties the current list in place before replacing the reference, so a list
     * handed in here, or taken from getAllData, belongs to the adapter from then on.
     */
    public void setAllData(List<GroupPatientVo> mAllDatas) {
        if (allDatas != null) {
            allDatas.clear();
        }
        allDatas = mAllDatas;
    }

    @Override
    public int getGroupCount() {
        return allDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose member list is null reports zero children, which matches the "( 0 )" shown
        // in getGroupView.
        if(allDatas.get(groupPosition).getMiddleVoList() == null){
            return 0;
        }
        return allDatas.get(groupPosition).getMiddleVoList().size();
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
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they stay the same only while the order of groups and children
        // does not change.
        return true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder holder;

        // Inflates a row only when no recycled view is given, and caches its views in the tag so
        // later binds skip the findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_send_exlist_group1, parent, false);
            holder = new GroupViewHolder();
            holder.direction = (TextView) convertView.findViewById(R.id.tvDirection);
            holder.groupName = (TextView) convertView.findViewById(R.id.tvGroupName);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            holder.groupCount = (TextView) convertView.findViewById(R.id.tvGroupCount);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // For a null member list the zero count is added to the name and also put in the count
        // view; otherwise the count view shows the size, so 4 members give " ( 4 ) ".
        if(allDatas.get(groupPosition).getMiddleVoList() == null){
            holder.groupName.setText(allDatas.get(groupPosition).getName() + " ( 0 ) ");
            holder.groupCount.setText(" ( 0 ) ");
        }else {
            holder.groupName.setText(allDatas.get(groupPosition).getName());
            holder.groupCount.setText(" ( " + allDatas.get(groupPosition).getMiddleVoList().size() + " ) ");
        }
        // Marks the direction view as selected while the group is expanded.
        holder.direction.setSelected(isExpanded);

        return convertView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_send_exlist_group2, parent, false);
            holder = new ChildViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
            holder.remarkView = (TextView) convertView.findViewById(R.id.tvRemarkName);
            holder.sexView = (TextView) convertView.findViewById(R.id.tvSex);
            holder.ageView = (TextView) convertView.findViewById(R.id.tvAge);
            holder.vipView = (ImageView) convertView.findViewById(R.id.ivVIP);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            holder.container = (LinearLayout) convertView.findViewById(R.id.ll2);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Kept final so that the click handler below changes this same patient instance.
        final AdvDocPatientMiddleVo vo = allDatas.get(groupPosition).getMiddleVoList().get(childPosition);

        holder.nameView.setText(vo.getUserName());
        if (1 == vo.getUserSex()) {
            holder.sexView.setText("男");
        } else {
            holder.sexView.setText("女");
        }
        if (0 == vo.getIsVip()) {
            holder.vipView.setVisibility(View.GONE);
        } else {
            holder.vipView.setVisibility(View.VISIBLE);
        }
        holder.nameView.setText(vo.getUserName());
        if (TextUtils.isEmpty(vo.getRemarkName())) {
            holder.remarkView.setVisibility(View.GONE);
        } else {
            holder.remarkView.setVisibility(View.VISIBLE);
            holder.remarkView.setText("(" + vo.getRemarkName() + ")");
        }
        holder.ageView.setText(DateUtil.getAgeByBirth(vo.getUserBirthday())  + "岁");

        // The checkbox only shows the flag and is set again on every bind, so recycled rows show
        // the right state; toggling happens through the container click.
        holder.checkBox.setChecked(vo.isChekm());

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag, then rebinds the visible rows so the checkbox redraws from it.
                // The EventBus post comes after the flip, so subscribers see the new value.
                vo.setChekm(!vo.isChekm());
                notifyDataSetChanged();
                EventBus.getDefault().post(EvPatient.getSingleton());
            }
        });
        return convertView;
    }

    /**
     * Returns the live list held by the adapter, which callers can walk to find the patients whose
     * flag is set.
     */
    public List<GroupPatientVo> getAllData() {
        return allDatas;
    }

    public void setChildPosition(int mChildPosition) {
        this.mChildPosition = mChildPosition;
    }

    public void setGroupPosition(int mGroupPosition) {
        this.mGroupPosition = mGroupPosition;
    }





    public int getChildPosition() {
        return mChildPosition;
    }

    public int getGroupPosition() {
        return mGroupPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so ExpandableListView child click callbacks fire as well.
        return true;
    }

    /**
     * Caches the group row's views between binds.
     */
    static class GroupViewHolder {
        TextView groupName;
        TextView direction;
        TextView groupCount;
        CheckBox checkBox;
    }

    /**
     * Caches the child row's views between binds; container is the tap target that toggles
     * selection.
     */
    static class ChildViewHolder {
        TextView sexView;
        TextView nameView;
        TextView remarkView;
        TextView ageView;
        ImageView vipView;
        CheckBox checkBox;
        LinearLayout container;
    }

}
