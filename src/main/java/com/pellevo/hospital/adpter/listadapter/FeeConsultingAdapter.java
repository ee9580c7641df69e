/*
 * Shows a schedule of consultation slots, one row per FeeConsulting with its weekday and start and
 * end times. The list is kept by reference from the constructor. getView inflates item_reclday
 * only when no recycled row is given and caches the three text views in a ViewHolder.
 */
package com.pellevo.hospital.adpter.listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.bean.FeeConsulting;
import com.pellevo.hospital.utile.StringUtil;

import java.util.List;

public class FeeConsultingAdapter extends BaseAdapter {
    public List<FeeConsulting> mConsultings;
  private  LayoutInflater mInflater;
    public Context mContext;

    public FeeConsultingAdapter(Context context, List<FeeConsulting> consultings) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mConsultings = consultings;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows.
        if (mConsultings != null && mConsultings.size() > 0) {
            return mConsultings.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Only called for positions below getCount, so the list is non-null here.
        return mConsultings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder mHolder;
        // Starts as the recycled view and is replaced only when a new row is inflated, so it is
        // always the view returned.
        View mConvertView = convertView;
        if (null == convertView) {
            mHolder = new ViewHolder();
            mConvertView = mInflater.inflate(R.layout.item_reclday, parent, false);
            mHolder.dayText = (TextView) mConvertView.findViewById(R.id.tv_day);
            mHolder.endTimeText = (TextView) mConvertView.findViewById(R.id.tv_endtime);
            mHolder.startTimeText = (TextView) mConvertView.findViewById(R.id.tv_starttime);
            mConvertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // All three texts are set on every bind, so no value from a recycled row remains.
        mHolder.dayText.setText(StringUtil.getStringNull(mConsultings.get(position).dutyWeek));
        mHolder.endTimeText.setText(StringUtil.getStringNull(mConsultings.get(position).endTime));
        mHolder.startTimeText.setText(StringUtil.getStringNull(mConsultings.get(position).startTime));
        return mConvertView;
    }

    /**
     * Caches the three text views of one schedule row.
     */
    private final static class ViewHolder {
        TextView dayText;
        TextView startTimeText;
        TextView endTimeText;
    }
}
