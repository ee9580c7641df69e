/*
 * ListView adapter for a doctor's past consultations. Each AdvConsultVo becomes an
 * item_history_consulting row showing patient name, sex, age, time, a text preview, one of two
 * type buttons and a status label, with the row's views cached in a ViewHolder on its tag. The
 * list comes in through the constructor and can be replaced with setConsultVoList; the caller then
 * calls notifyDataSetChanged, which the setter does not do.
 */
package com.pellevo.hospital.adpter.recycleradapter;

import android.content.Context;
import android.text.TextUtils;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 历史咨询
 */
public class DoctorHistoryConsultationAdapter extends BaseAdapter {
    /**
     * Held by reference to the caller's list. It must stay non-null, since getCount reads its
     * size.
     */
    public List<AdvConsultVo> consultVoList;
    public Context mContext;
    private LayoutInflater mInflater;

    public List<AdvConsultVo> getConsultVoList() {
        return consultVoList;
    }

    public void setConsultVoList(List<AdvConsultVo> consultVoList) {
        this.consultVoList = consultVoList;
    }


    /**
     * The context is kept for inflating rows and for reading status colors in getView.
     */
    public DoctorHistoryConsultationAdapter(Context context, List<AdvConsultVo> consultVoList) {
        this.consultVoList = consultVoList;
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The entry is read before any view work, so position must lie within the list.
        AdvConsultVo consultVo = consultVoList.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_history_consulting, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.image);
            holder.consultingButton1 = (ButtonBgUi) convertView.findViewById(R.id.bt_consulting1);
            holder.consultingButton2 = (ButtonBgUi) convertView.findViewById(R.id.bt_consulting2);
            holder.sex = (TextView) convertView.findViewById(R.id.tv_sex);
            holder.age = (TextView) convertView.findViewById(R.id.tv_age);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.consultStatus = (TextView) convertView.findViewById(R.id.tv_consultstatus);
            holder.consultContent = (TextView) convertView.findViewById(R.id.tv_consultcontent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(StringUtil.getStringNull(consultVo.patientName));
        holder.sex.setText(StringUtil.getSex(consultVo.userSex));
        holder.age.setText(StringUtil.getStringNull(consultVo.userAge + "岁"));
        holder.time.setText(DateUtile.getTimeMDHM(consultVo.createTime));
        // The preview prefers the last reply and falls back to the original question text only
        // when the reply is null or empty.
        if(!TextUtils.isEmpty(consultVo.lastReplyContent)){
            holder.consultContent.setText(StringUtil.getStringNull(consultVo.lastReplyContent));
        }else{
            holder.consultContent.setText(StringUtil.getStringNull(consultVo.consultContent));
        }
        // consultType "1" shows the first button and hides the second; any other non-empty value
        // does the reverse. A null or empty type changes neither button.
        if (!TextUtils.isEmpty(consultVo.consultType)) {
            if ("1".equals(consultVo.consultType)) {
                holder.consultingButton1.setVisibility(View.VISIBLE);
                holder.consultingButton2.setVisibility(View.GONE);
            } else {
                holder.consultingButton2.setVisibility(View.VISIBLE);
                holder.consultingButton1.setVisibility(View.GONE);
            }
        }

        // Status codes work as follows: "0" shows a red "未回复" label, "1" hides the label, and "2"
        // shows "已结束" in the back_9f color. Any other value leaves the label as it was.
        if (!TextUtils.isEmpty(consultVo.consultStatus)) {
            if ("0".equals(consultVo.consultStatus)) {
                holder.consultStatus.setVisibility(View.VISIBLE);
                holder.consultStatus.setText("未回复");
                holder.consultStatus.setTextColor(mContext.getResources().getColor(R.color.red));

            } else if ("1".equals(consultVo.consultStatus)) {
                holder.consultStatus.setVisibility(View.GONE);
                holder.consultStatus.setTextColor(mContext.getResources().getColor(R.color.back_9f));

            } else if ("2".equals(consultVo.consultStatus)) {
                holder.consultStatus.setVisibility(View.VISIBLE);
                holder.consultStatus.setText("已结束");
                holder.consultStatus.setTextColor(mContext.getResources().getColor(R.color.back_9f));

            }
        }
        return convertView;
    }

    /**
     * Views of one history row, looked up once at inflation and reused for every later entry.
     */
    private static class ViewHolder {
        CircleImageView avatar;
        TextView name;
        TextView sex;
        TextView age;
        TextView time;
        ButtonBgUi consultingButton1;
        ButtonBgUi consultingButton2;
        TextView consultStatus;
        TextView consultContent;
    }
}
