/*
 * Binds each treatment record into the item_records row: a separator line, the treatment date, a
 * disease label and up to three images. It then registers child click targets, which the hosting
 * screen handles through the quick-adapter's child click listener. The disease label and every
 * image view have their visibility set in both branches, because rows are recycled between items.
 */
package com.pellevo.hospital.adpter.recycleradapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bimap.BitmapMgr;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.net.parameters.result.AdvDocPatientTreatment;
import com.pellevo.hospital.utile.DateUtil;

public class HealthRecordsAdapter extends BaseQuickAdapter<AdvDocPatientTreatment,BaseViewHolder> {

    public HealthRecordsAdapter() {
        super(R.layout.item_records);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvDocPatientTreatment item) {

        // Only the last adapter position hides its separator, since no row follows it; with 5
        // items, position 4 hides it and positions 0 to 3 show it.
        if (helper.getPosition()==getItemCount()-1){
            helper.setVisible(R.id.line,false);
        }else {
            helper.setVisible(R.id.line,true);
        }
        //就诊时间
        if (item.getTreatmentTime()!=null){
            helper.setText(R.id.tvDate, DateUtil.getTimeYMDStr(item.getTreatmentTime()));
        }
        if (!TextUtils.isEmpty(item.getDisease())){
            helper.setText(R.id.tvDisease,item.getDisease());
            helper.setVisible(R.id.tvDisease,true);
        }else {
            helper.setVisible(R.id.tvDisease,false);
        }

        // Whether the image strip is shown depends only on img1. Images 2 and 3 are toggled one by
        // one inside that strip, so an item with img2 but no img1 shows no images.
        if (!TextUtils.isEmpty(item.getImg1())){
            BitmapMgr.imageLoading(helper.getView(R.id.ivImage1), item.getImg1(),R.drawable.default_show_image);
            helper.setVisible(R.id.llImages,true);
        }else {
            helper.setVisible(R.id.llImages,false);
        }
        if (!TextUtils.isEmpty(item.getImg2())){
            helper.getView(R.id.ivImage2).setVisibility(View.VISIBLE);
            BitmapMgr.imageLoading(helper.getView(R.id.ivImage2), item.getImg2(),R.drawable.default_show_image);
        }else {
            helper.getView(R.id.ivImage2).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getImg3())){
            helper.getView(R.id.ivImage3).setVisibility(View.VISIBLE);
            BitmapMgr.imageLoading(helper.getView(R.id.ivImage3), item.getImg3(),R.drawable.default_show_image);
        }else {
            helper.getView(R.id.ivImage3).setVisibility(View.GONE);
        }

        // These ids are reported to the adapter's child click listener, which tells the tapped
        // view apart by its id.
        helper.addOnClickListener(R.id.tvDisease)
                .addOnClickListener(R.id.tvDate)
                .addOnClickListener(R.id.ivImage1)
                .addOnClickListener(R.id.ivImage2)
                .addOnClickListener(R.id.ivImage3)
                .addOnClickListener(R.id.llImages);
    }
}
