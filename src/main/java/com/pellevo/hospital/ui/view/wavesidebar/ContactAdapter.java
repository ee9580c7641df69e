package com.pellevo.hospital.ui.view.wavesidebar;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.listadapter.PatientsVipAdapter;
import com.pellevo.hospital.ui.activity.PatientInfoActivity;
import com.pellevo.hospital.ui.view.wavesidebar.bean.Contacts;
import com.pellevo.hospital.utile.ActivityUtile;

import java.util.List;

/**
 * The lettered patient list: letter header rows (type 1) between patient rows (type 0). Patient
 * rows are PatientsVipAdapter's rows (with check, a tap on the check area flips the row and posts
 * it on the EventBus); without check, a tap opens the patient's PatientInfoActivity.
 */
public class ContactAdapter extends PatientsVipAdapter {
    private static final int TYPE_PATIENT = 0;
    private static final int TYPE_LETTER = 1;
    private boolean mCheck;

    public ContactAdapter(Context context, List<Contacts> datas, boolean check) {
        super(context, datas, R.layout.item_contact, check);
        mCheck = check;
    }

    /**
     * The live list the adapter shows.
     */
    public List<Contacts> getData() {
        return mDatas;
    }

    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * Index of the header row for letter, -1 if there is none.
     */
    public int getLetterPosition(String letter) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).type == 1 && letter.equals(mDatas.get(i).pys)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).type == 1 ? TYPE_LETTER : TYPE_PATIENT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Contacts item = mDatas.get(position);
        if (getItemViewType(position) == TYPE_LETTER) {
            TextView letterView = (TextView) convertView;
            if (letterView == null) {
                letterView = new TextView(mContext);
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                        mContext.getResources().getDisplayMetrics());
                letterView.setPadding(padding * 3, padding, padding, padding);
                letterView.setBackgroundColor(Color.parseColor("#F2F2F2"));
                letterView.setTextColor(Color.parseColor("#666666"));
            }
            letterView.setText(item.pys);
            return letterView;
        }
        View row = super.getView(position, convertView, parent);
        if (!mCheck) {
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtile.startActivityCommon(mContext, PatientInfoActivity.class,
                            String.valueOf(item.getPatientMiddleVo().getDuId()));
                }
            });
        }
        return row;
    }
}
