/*
 * Shows patient groups as a single-choice list with a tick on each row, and reports the id of the
 * chosen group. ButterKnife binds the list in onCreate, so setData must follow creation. setData
 * builds the adapter through groupAdapter and installs the click handler. A tap clears every row's
 * check flag, sets the flag on the tapped row, passes that row's groupId to
 * onFilterPacketsClickListener, and dismisses.
 */
package com.pellevo.hospital.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.baselistviewadapter.CommonAdapter;
import com.pellevo.hospital.adpter.baselistviewadapter.ViewHolder;
import com.pellevo.hospital.net.parameters.result.AdvDocPatientGroup;

import java.util.List;

public class DialogFilterPackets extends Dialog {

    @BindView(R.id.tv_filterpackets)
    TextView tvFilterpackets;
    @BindView(R.id.lv_filterpackets)
    ListView lvFilterpackets;
    private Context mContext;
    /**
     * Must be set before a row is tapped, because the item handler calls it without a null check.
     */
    public onFilterPacketsClickListener filterPacketsClickListener;
    private CommonAdapter<AdvDocPatientGroup> commonAdapter;

    public void setFilterPacketsClickListener(onFilterPacketsClickListener filterPacketsClickListener) {
        this.filterPacketsClickListener = filterPacketsClickListener;
    }

    public DialogFilterPackets(Context context) {
        super(context, R.style.CommonDialog);
        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_filterpackets);
        ButterKnife.bind(this);
    }

    public void setData(List<AdvDocPatientGroup> data) {
        // The check flags live on the AdvDocPatientGroup items themselves, and the adapter reads
        // them back when it draws a row.
        commonAdapter = groupAdapter(mContext, data);
        lvFilterpackets.setAdapter(commonAdapter);
        lvFilterpackets.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With items present, the loop leaves exactly one item checked; for example,
                // tapping row 1 of three leaves only that item's flag true.
                if (commonAdapter.getCount() > 0) {
                    for (AdvDocPatientGroup advDocPatientGroup : commonAdapter.getmDatas()) {
                        advDocPatientGroup.setCheck(false);
                    }
                    commonAdapter.getItem(position).setCheck(true);
                    filterPacketsClickListener.setFilterPacketsListener(view, commonAdapter.getItem(position).getGroupId());
                    DialogFilterPackets.this.dismiss();
                }
            }

        });
    }

    /**
     * The group rows (name and tick), for this dialog and DialogSelectGroups.
     */
    static CommonAdapter<AdvDocPatientGroup> groupAdapter(Context context, List<AdvDocPatientGroup> data) {
        // Each bind sets the checkbox from isCheck, so a recycled row always shows its own item's
        // state rather than a stale tick.
        return new CommonAdapter<AdvDocPatientGroup>(context, data, R.layout.item_dialog_selectgroups) {
            @Override
            public void convert(ViewHolder holder, AdvDocPatientGroup info, int pos) {
                holder.setText(R.id.tv_groupname, info.getGroupName());
                CheckBox checkbox = (CheckBox) holder.getView(R.id.checkbox);
                checkbox.setChecked(info.isCheck());
            }

        };
    }

    public interface onFilterPacketsClickListener {
        public void setFilterPacketsListener(View view, String groupId);

    }
}
