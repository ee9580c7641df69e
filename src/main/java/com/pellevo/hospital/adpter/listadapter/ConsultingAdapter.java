/*
 * Shows a list of consultations, one row per AdvConsultVo, with the patient's name, sex, age,
 * creation time, latest message, consultation type and reply status. The list is kept by reference
 * and swapped through setConsultVoList, after which callers refresh the adapter. getView inflates
 * item_consulting only when no recycled row is given, caches its views in a ViewHolder kept in the
 * row's tag, and then fills them from the item at that position.
 */
package com.pellevo.hospital.adpter.listadapter;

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

public class ConsultingAdapter extends BaseAdapter {
    public Context mContext;
    private  LayoutInflater mInflater;
    /**
     * Must not be null, since getCount calls size on it directly.
     */
    public List<AdvConsultVo> consultVoList;

    public ConsultingAdapter(Context context,List<AdvConsultVo> consultVoList ) {
        this.consultVoList=consultVoList;
        this.mContext=context;
        this.mInflater=LayoutInflater.from(mContext);
    }
    public List<AdvConsultVo> getConsultVoList() {
        return consultVoList;
    }

    public void setConsultVoList(List<AdvConsultVo> consultVoList) {
        // Swaps the list without refreshing; callers call notifyDataSetChanged afterwards.
        this.consultVoList =consultVoList;
    }

    @Override
    public int getCount() {
        return  consultVoList.size();
    }

    @Override
    public Object getItem(int position) {
        return consultVoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return  position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder mHolder;
        // Starts as the recycled view and is replaced only when a new row is inflated, so it is
        // always the view returned.
        View mConvertView=convertView;
        AdvConsultVo vo=consultVoList.get(position);
        if( convertView==null ){
            mHolder=new ViewHolder();
            mConvertView=mInflater.inflate(R.layout.item_consulting,parent, false);
            mHolder.nameText=(TextView)mConvertView.findViewById(R.id.tv_name);
            mHolder.avatarImage=(CircleImageView)mConvertView.findViewById(R.id.image);
            mHolder.consultButton1=(ButtonBgUi)mConvertView.findViewById(R.id.bt_consulting1);
            mHolder.consultButton2=(ButtonBgUi)mConvertView.findViewById(R.id.bt_consulting2);
            mHolder.sexText=(TextView) mConvertView.findViewById(R.id.tv_sex);
            mHolder.ageText=(TextView) mConvertView.findViewById(R.id.tv_age);
            mHolder.timeText=(TextView) mConvertView.findViewById(R.id.tv_time);
            mHolder.statusText=(TextView) mConvertView.findViewById(R.id.tv_consultstatus);
            mHolder.contentText=(TextView) mConvertView.findViewById(R.id.tv_consultcontent);
            mConvertView.setTag(mHolder);
        }else{
            mHolder=(ViewHolder)convertView.getTag();
        }
        /**姓名
         * */
        mHolder.nameText.setText(StringUtil.getStringNull(vo.patientName));
        /**性别*/
        mHolder.sexText.setText(StringUtil.getSex(vo.userSex));
        /**年龄*/
        mHolder.ageText.setText(StringUtil.getStringNull(vo.userAge+"岁"));
        /**时间*/
        mHolder.timeText.setText(DateUtile.getTimeMDHM(vo.createTime));

        /**咨询消息*/

        if(!TextUtils.isEmpty(vo.lastReplyContent)){
            // The most recent reply is shown when present; otherwise the consultation's own
            // content.
            mHolder.contentText.setText(StringUtil.getStringNull(vo.lastReplyContent));
        }else{
            mHolder.contentText.setText(StringUtil.getStringNull(vo.consultContent));
        }

        // Type "1" shows the first button and any other non-empty type the second; an empty type
        // leaves both buttons as the recycled row had them.
        if(!TextUtils.isEmpty(vo.consultType)){
            if("1".equals(vo.consultType)){
               mHolder.consultButton1.setVisibility(View.VISIBLE);
                mHolder.consultButton2.setVisibility(View.GONE);
            }else{
                mHolder.consultButton2.setVisibility(View.VISIBLE);
                mHolder.consultButton1.setVisibility(View.GONE);
            }
        }

        // Status "0" shows a red unanswered label, "1" hides the label and "2" shows a grey
        // finished label; an empty or other status leaves the label as the recycled row had it.
        if(!TextUtils.isEmpty(vo.consultStatus)){
            if("0".equals(vo.consultStatus)){
              mHolder.statusText.setVisibility(View.VISIBLE);
                mHolder.statusText.setText("未回复");
                mHolder.statusText.setTextColor(mContext.getResources().getColor(R.color.red));
            }else if("1".equals(vo.consultStatus)){
                mHolder.statusText.setVisibility(View.GONE);
                mHolder.statusText.setTextColor(mContext.getResources().getColor(R.color.back_9f));
            }else if("2".equals(vo.consultStatus)){
                mHolder.statusText.setVisibility(View.VISIBLE);
                mHolder.statusText.setText("已结束");
                mHolder.statusText.setTextColor(mContext.getResources().getColor(R.color.back_9f));
            }
        }



        return  mConvertView;
    }

  /**
   * Caches the views of one consultation row.
   */
  private  static class ViewHolder {
      CircleImageView avatarImage;
      TextView nameText;
      TextView  sexText;
      TextView  ageText;
      TextView  timeText;
      TextView  contentText;
      TextView  statusText;
      ButtonBgUi consultButton1;
      ButtonBgUi consultButton2;
  }
}
