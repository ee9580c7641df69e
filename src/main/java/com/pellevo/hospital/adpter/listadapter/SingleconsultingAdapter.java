/*
 * ListView adapter for consultations awaiting acceptance. It holds a list of AdvConsultVo and
 * inflates one item_singleconsulting row per entry, caching that row's views in a ViewHolder kept
 * as the row's tag. Callers swap data through setConsultVoList and then call notifyDataSetChanged
 * themselves, because the setter does not redraw.
 */
package com.pellevo.hospital.adpter.listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.net.datavo.AdvConsultVo;
import com.pellevo.hospital.ui.view.ButtonBgUi;
import com.pellevo.hospital.utile.StringUtil;
import com.pellevo.hospital.utile.data.DateUtile;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文 待接诊
 */
public class SingleconsultingAdapter extends BaseAdapter {
    public Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts empty, so getCount returns 0 before any data is set. Any list passed in later must
     * not be null, because getCount reads its size.
     */
    public List<AdvConsultVo> consultVoList = new ArrayList<>();

    public SingleconsultingAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public List<AdvConsultVo> getConsultVoList() {
        return consultVoList;
    }

    /**
     * Stores the caller's list by reference without copying it, so later changes to that list
     * appear here after the next notify.
     */
    public void setConsultVoList(List<AdvConsultVo> consultVoList) {
        this.consultVoList = consultVoList;
    }

    @Override
    public int getCount() {
        return consultVoList.size();
    }

    @Override
    public Object getItem(int position) {
        return consultVoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        AdvConsultVo consultVo = consultVoList.get(position);
        // On a row's first use the layout is inflated and every view is looked up once. Recycled
        // rows reuse the holder from the tag, so every bind must set every field.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_singleconsulting, parent, false);
            holder.moneyButton = (ButtonBgUi) convertView.findViewById(R.id.bt_moneycount);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.sex = (TextView) convertView.findViewById(R.id.tv_sex);
            holder.age = (TextView) convertView.findViewById(R.id.tv_age);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.consultContent = (TextView) convertView.findViewById(R.id.tv_consultcontent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The patient name is first null-guarded and then passed through getStarName2 with
        // arguments 1 and 0 before it is displayed.
        holder.name.setText(StringUtil.getStarName2(StringUtil.getStringNull(consultVo.patientName),1,0));
        holder.sex.setText(StringUtil.getSex(consultVo.userSex));
        holder.age.setText(StringUtil.getStringNull(consultVo.userAge + "岁"));
        holder.time.setText(DateUtile.getTimeMDHM(consultVo.createTime));
        holder.consultContent.setText(StringUtil.getStringNull(consultVo.consultContent));
        // The price is cut to a whole number by intValue before the yuan suffix is added, so 19.9
        // shows as "19元". commPrice must be non-null.
        holder.moneyButton.setText(consultVo.commPrice.intValue() + "元");
        return convertView;
    }



    /**
     * Views of one row, looked up once when the row is inflated and reused on every later bind.
     */
    static class ViewHolder {
        ButtonBgUi moneyButton;
        TextView name;
        TextView sex;
        TextView age;
        TextView time;
        TextView consultContent;

    }

}
