/*
 * Binds new-patient rows: a default avatar chosen by sex, the name, age and sex text, and one of
 * two follow buttons chosen by docIsFollow. Only the not-followed button gets a click handler,
 * which forwards the tapped view and the row position to the onFollowListener set by the hosting
 * screen.
 */
package com.pellevo.hospital.adpter.recycleradapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.net.datavo.AdvDocUserVo;
import com.pellevo.hospital.utile.StringUtil;

public class NewPatienAdapter extends BaseQuickAdapter<AdvDocUserVo, BaseViewHolder> {

/**
 * Must be set through setFollowListener before a not-followed button can be tapped, because the
 * click handler calls it without a null check.
 */
public     onFollowListener  followListener;

  public void setFollowListener(onFollowListener  followListener) {
    this.followListener = followListener;
  }

 private Context mContext;
    public NewPatienAdapter(Context context,@LayoutRes int layoutResId) {
        super(layoutResId);
        mContext=context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, AdvDocUserVo item) {
       //设置头像
        if ("1".equals(item.getUserSex())) {
            helper.setBackgroundRes(R.id.iv_head, R.drawable.default_male);
        } else {
            helper.setBackgroundRes(R.id.iv_head, R.drawable.default_female);
        }
        // 设置姓名
       helper.setText(R.id.tv_patienname, StringUtil.getStringNull(item.getUserName()));
        //年龄
       helper.setText(R.id.tv_patienage,StringUtil.getStringNull(item.getUserAge()));
        //性别
        if ("1".equals(item.getUserSex())){
            helper.setText(R.id.tv_patiensex,"男");
        }else{
            helper.setText(R.id.tv_patiensex,"女");
        }
       //是否显示关注（传过来的是1，后台的是已关注和未关注，这里字符串1是已关注，0是未关注）
        if ("1".equals(item.getDocIsFollow())){
            helper.getView(R.id.btn_yfollow).setVisibility(View.VISIBLE);
            if(helper.getView(R.id.btn_nfollow).getVisibility()==View.VISIBLE){
                helper.getView(R.id.btn_nfollow).setVisibility(View.GONE);
            }
        }else {
            helper.getView(R.id.btn_nfollow).setVisibility(View.VISIBLE);
            if(helper.getView(R.id.btn_yfollow).getVisibility()==View.VISIBLE){
                helper.getView(R.id.btn_yfollow).setVisibility(View.GONE);
            }
        }

        // A new handler replaces the old one on each bind. It reads helper.getPosition() at click
        // time, so it reports the row's current position rather than the position at bind time.
        helper.getView(R.id.btn_nfollow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followListener.setOnFloolwListener(v,helper.getPosition());
            }
        });


    }

/**
 * 关注接口
 */

public interface onFollowListener{
    /**
     * Receives the tapped button and the adapter position of its row.
     */
    public  void setOnFloolwListener(View view,int position);
}
}
