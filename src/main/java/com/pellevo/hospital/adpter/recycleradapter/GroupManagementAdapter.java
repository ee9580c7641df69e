/*
 * Rows for managing patient groups, each showing a group name. Tapping the name asks the listener
 * to rename that group; the delete icon slides open the row's swipe menu, and the menu's delete
 * item asks the listener to delete by group id. The first row is treated as the default group: its
 * delete controls are hidden and tapping its name only shows a toast. setGroupnameListener must be
 * called before any tap, since the click handlers call the listener without a null check.
 */
package com.pellevo.hospital.adpter.recycleradapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.recycleradapter.MenuLayout.SwipeMenuLayout;
import com.pellevo.hospital.net.parameters.result.AdvDocPatientGroup;
import com.pellevo.hospital.utile.ToastUtils;

import java.util.List;

/**
 * 分组管理
 */
public class GroupManagementAdapter extends BaseQuickAdapter<AdvDocPatientGroup, BaseViewHolder> {

    public onGroupnameListener groupnameListener;

    public void setGroupnameListener(onGroupnameListener groupnameListener) {
        this.groupnameListener = groupnameListener;
    }

    /**
     * Implemented by the hosting screen. The adapter only reports a rename or delete request with
     * the group name and id; the actual work happens in the implementation.
     */
    public interface onGroupnameListener {
        void setOnGroupnameListener(String groupName, String groupId);
        void setOnDelGroupLIstener(String groupId);
    }

    public GroupManagementAdapter(int layoutResId, @Nullable List<AdvDocPatientGroup> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final AdvDocPatientGroup item) {
        holder.setText(R.id.tv_groupname, item.getGroupName());

        // Both branches set visibility so recycled rows show the right controls. INVISIBLE keeps
        // the icon's space in the default row, while the swipe delete item is removed entirely.
        if (holder.getAdapterPosition() == 0) {
            holder.getView(R.id.iv_delgroup).setVisibility(View.INVISIBLE);
            holder.getView(R.id.item_tv_del).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_delgroup).setVisibility(View.VISIBLE);
            holder.getView(R.id.item_tv_del).setVisibility(View.VISIBLE);
        }

        final TextView groupNameView = holder.getView(R.id.tv_groupname);
        groupNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not at bind time, so the default-group check
                // follows the row after items move.
                if (holder.getAdapterPosition() == 0) {
                    ToastUtils.showToast("默认分组不可编辑");
                } else {
                    // Passes the name currently displayed in the view together with the item's
                    // group id.
                    groupnameListener.setOnGroupnameListener(groupNameView.getText().toString(),item.getGroupId());
                }
            }
        });
        holder.getView(R.id.iv_delgroup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwipeMenuLayout swipeMenuLayout = holder.getView(R.id.item_layout_swip);
                swipeMenuLayout.expandSmooth();
            }
        });

        holder.getView(R.id.item_tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupnameListener.setOnDelGroupLIstener(item.getGroupId());
            }
        });
    }
}
