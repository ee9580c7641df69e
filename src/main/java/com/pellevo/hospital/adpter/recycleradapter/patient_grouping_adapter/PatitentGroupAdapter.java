/*
 * Drives an expandable patient-group list. Group rows show a name, a member count and an arrow,
 * and a tap expands or collapses them in place. Member rows show a sex-based default picture, the
 * name and a bracketed remark. A tap on a member row reports the patient, its group row's position
 * and its index in the group to the PatitentData callback set from outside.
 */
package com.pellevo.hospital.adpter.recycleradapter.patient_grouping_adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.utile.StringUtil;

import java.util.List;

/**
 * Two-level list: TYPE_LEVEL_0 rows are PatitentGroupHeader group headers that expand into
 * TYPE_LEVEL_1 PatitentGroupMember patient rows.
 */
public class PatitentGroupAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private Context mContext;
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * Scratch value overwritten on each member click; it holds the group row position of the last
     * clicked patient.
     */
    int parentPosition;
    /**
     * Receiver of member clicks. It stays null until setPatitentData is called.
     */
    public PatitentData patitentData;

    public void setPatitentData(PatitentData patitentData) {
        this.patitentData = patitentData;
    }


    /**
     * Each entity's item type must be 0 or 1 and match its class, because convert casts by view
     * type.
     */
    public PatitentGroupAdapter(Context context, List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_patitentgroup1);
        addItemType(TYPE_LEVEL_1, R.layout.item_patitentgroup2);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MultiItemEntity item) {

        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final PatitentGroupHeader group = (PatitentGroupHeader) item;
                holder.setText(R.id.tv_patgroupname, group.getGroupName());
                // The arrow matches the expanded state at bind time: top when expanded, right when
                // collapsed.
                holder.setImageResource(R.id.iv_patitentgroup, group.isExpanded() ? R.drawable.top_arrows : R.drawable.right_arrows);
                // A null member list is shown as a count of "0", the same as an empty list.
                holder.setText(R.id.tv_patgroupcount, group.getDuVoList() == null ? "0" : group.getDuVoList().size() + "");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens, because expanding or
                        // collapsing groups above this row moves it.
                        int pos = holder.getAdapterPosition();
                        if (group.isExpanded()) {
                            // The false argument is passed for both collapse and expand, so this
                            // library call runs without its animation.
                            collapse(pos, false);
                        } else {
                            expand(pos, false);
                            // 组内无成员时切换箭头方向
                            if (group.getDuVoList() == null || group.getDuVoList().size() == 0) {
                                // An empty group gets no rows from expand, so a separate
                                // grouptypelevel flag is flipped on each tap and sets the arrow
                                // here.
                                group.setGrouptypelevel(!group.isGrouptypelevel());
                                if (group.isGrouptypelevel()) {
                                    holder.setImageResource(R.id.iv_patitentgroup, R.drawable.top_arrows);
                                } else {
                                    holder.setImageResource(R.id.iv_patitentgroup, R.drawable.right_arrows);

                                }
                            }

                        }
                    }
                });

                break;
            case TYPE_LEVEL_1:
                final PatitentGroupMember patient = (PatitentGroupMember) item;
                String sex = patient.getUserSex();
                //图片
                if ("1".equals(sex)) {
                    holder.setBackgroundRes(R.id.iv_patientimage, R.drawable.default_male);
                } else {
                    holder.setBackgroundRes(R.id.iv_patientimage, R.drawable.default_female);
                }
                // 名字赋值
                holder.setText(R.id.tv_patientname, patient.getUserName());

                // When StringUtil.isStringNull is true, the remark is set through getStringNull
                // with no brackets. Otherwise it is wrapped, so a remark of X shows as (X).
                if (StringUtil.isStringNull(patient.getRemark())) {
                    holder.setText(R.id.tv_patientremark, StringUtil.getStringNull(patient.getRemark()));
                } else {
                    holder.setText(R.id.tv_patientremark, "(" + StringUtil.getStringNull(patient.getRemark()) + ")");
                }


                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // setPatitentData must be called before any patient row is clicked. The
                        // group row's position is read at click time, for this row; the last
                        // argument is the row's place in its group, e.g. layout position 3 under
                        // a group row at 1 passes 1.
                        parentPosition = getParentPosition(patient);
                        patitentData.setonPatitentData(patient, parentPosition, holder.getLayoutPosition() - parentPosition - 1);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by the screen that owns the adapter. It receives every member-row tap.
     */
    public interface PatitentData {
        /**
         * 人员点击事件
         *
         * @param patient         人员数据
         * @param groupPosition   组别
         * @param positionInGroup 组内人员
         */

        void setonPatitentData(PatitentGroupMember patient, int groupPosition, int positionInGroup);

    }
}
