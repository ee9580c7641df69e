package com.pellevo.hospital.ui.view.wavesidebar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.baselistviewadapter.ViewHolder;
import com.pellevo.hospital.net.datavo.AdvDocPatientMiddleVo;
import com.pellevo.hospital.ui.activity.PatientInfoActivity;
import com.pellevo.hospital.ui.view.wavesidebar.bean.Contacts;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.DateUtil;
import com.pellevo.hospital.utile.StringUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The lettered patient list: letter header rows (type 1) between patient rows (type 0). Patient
 * rows are bound like PatientsVipAdapter. With check, a tap on the check area flips the row and
 * posts it on the EventBus; without, a tap opens the patient's PatientInfoActivity.
 */
public class ContactAdapter extends BaseAdapter {
    private static final int TYPE_PATIENT = 0;
    private static final int TYPE_LETTER = 1;
    private Context mContext;
    private List<Contacts> mDatas;
    private boolean mCheck;

    public ContactAdapter(Context context, List<Contacts> datas, boolean check) {
        mContext = context;
        mDatas = datas;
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
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Contacts getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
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
        ViewHolder helper = ViewHolder.get(mContext, convertView, parent, R.layout.item_contact, position);
        final AdvDocPatientMiddleVo vo = item.getPatientMiddleVo();
        helper.setText(R.id.city_name, StringUtil.getStringNull(vo.getUserName()));
        // Only a sex value of 1 shows 男; every other value shows 女.
        helper.setText(R.id.city_sex, 1 == vo.getUserSex() ? "男" : "女");
        helper.setVisible(R.id.ivVIP, vo.getIsVip() == 0 ? View.GONE : View.VISIBLE);
        helper.setText(R.id.city_age, DateUtil.getAgeByBirth(vo.getUserBirthday()) + "岁");
        if (TextUtils.isEmpty(vo.getRemarkName())) {
            helper.getView(R.id.city_noteame).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.city_noteame).setVisibility(View.VISIBLE);
            helper.setText(R.id.city_noteame, "(" + vo.getRemarkName() + ")");
        }
        if (mCheck) {
            helper.getView(R.id.cbSelect).setVisibility(View.VISIBLE);
            ((CheckBox) helper.getView(R.id.cbSelect)).setChecked(item.isCheck);
            helper.getView(R.id.rlCheck).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.isCheck = !item.isCheck;
                    notifyDataSetChanged();
                    EventBus.getDefault().post(item);
                }
            });
        } else {
            helper.getView(R.id.cbSelect).setVisibility(View.GONE);
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtile.startActivityCommon(mContext, PatientInfoActivity.class, String.valueOf(vo.getDuId()));
                }
            });
        }
        return helper.getConvertView();
    }
}
