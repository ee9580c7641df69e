/*
 * Lists department names from AdapterBase's mList, one text row per SysGbDept. getView inflates
 * select_depart_right_item only when no recycled row is given, caches its text view in a
 * ViewHolder and colours the name by whether it is null.
 */
package com.pellevo.hospital.adpter.listadapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.bean.SysGbDept;

public class DepartRightAdapter extends AdapterBase<SysGbDept> {

    private Context context;
    public DepartRightAdapter(Context context) {
        super();
        this.context = context;
    }

    public void setBzksid(String bzksid) {
        this.bzksid = bzksid;
    }

    private String bzksid;

    public void setPosit(int posit) {
        this.posit = posit;
    }

    private int posit;

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if(convertView==null){
            holder=new ViewHolder();
            // The row is inflated with no parent view.
            convertView= LayoutInflater.from(context).inflate(R.layout.select_depart_right_item,null);
            holder.nameText=(TextView) convertView.findViewById(R.id.depart_name);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();
        }
        SysGbDept dept=mList.get(position);
        // A null entry leaves the recycled row's text and colour untouched.
        if(null!=dept) {
            if (!TextUtils.isEmpty(dept.getDeptName())){
                holder.nameText.setText(dept.getDeptName());
            }
            // A non-null name, even an empty one, gets dark text; a null name gets grey.
            if (dept.getDeptName()!=null) {
                holder.nameText.setTextColor(ContextCompat.getColor(context,R.color.dark_black));
            }else {
                holder.nameText.setTextColor(ContextCompat.getColor(context,R.color.back_9f));
            }
        }

        return convertView;
    }

    /**
     * There is no state of its own to clear when the data is reset.
     */
    @Override
    protected void onDataReset() {

    }

    class ViewHolder
    {
        TextView nameText;
    }
}
