/*
 * Shows image URLs through GlideUtilImage, each with a delete control, and caps the number of
 * visible rows at three even when the list holds more.
 */
package com.pellevo.hospital.adpter.recycleradapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.utile.GlideUtilImage;

import java.util.List;

public class ImageContainerAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Upper limit on the row count reported to the RecyclerView.
     */
    public final int MAX_COUNT = 3;
    private Context mContext;
    public ImageContainerAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_image_selelct_containeer, data);
        mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.ivDel).addOnClickListener(R.id.image);
        GlideUtilImage.loadinUrl(mContext,item,helper.getView(R.id.image));
    }
    @Override
    public int getItemCount() {
        // Items past index 2 stay in the data list but are never bound; for example, 5 URLs yield
        // 3 rows.
        if(super.getItemCount() > MAX_COUNT){
            return MAX_COUNT;
        }
        return super.getItemCount();
    }
}
