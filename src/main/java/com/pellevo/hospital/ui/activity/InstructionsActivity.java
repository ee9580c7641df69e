/*
 * Shows a fixed help list. Each title/text pair in the INSTRUCTIONS table is copied into an
 * InstructionData, and the list is shown through an anonymous BaseQuickAdapter in a RecyclerView
 * decorated with RecyclerViewItemDecoration. The content comes only from the table in this class,
 * so changing the help means editing that table.
 */
package com.pellevo.hospital.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.recycleradapter.RecyclerViewItemDecoration;
import com.pellevo.hospital.bean.InstructionData;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能介绍: local titled texts.
 */
public class InstructionsActivity extends ActionBarCommonrTitle {

    /**
     * Each row must hold at least two strings: index 0 is the title and index 1 the body. List
     * order follows row order, so six rows give six items.
     */
    private static final String[][] INSTRUCTIONS = {
            {"我的诊室", "“咨询中”是您已接手的咨询，点击进入回复患者；“抢单”是等待医生接单的咨询，查看详情后可抢单；“历史咨询”是已结束的咨询，只能查看。右上角按钮可群发消息或查看群发记录。"},
            {"患者管理", "“最新消息”显示患者发来的消息；“患者分组”可按分组查看、添加或编辑分组；“患者列表”按字母排列全部患者，VIP患者排在最前。点击患者可查看资料、健康档案并与其聊天。"},
            {"群发消息", "可按分组或按列表选择患者，向他们同时发送文字、图片或语音消息，发送记录可在“群发记录”中查看。"},
            {"收费咨询", "在“个人中心-咨询设置”中开启收费咨询，设置咨询费用和值班时间。开启前需先完善擅长和简介。"},
            {"收益与提现", "在“个人中心-我的收益”中查看收益明细；绑定银行卡后可申请提现，提现需短信验证。"},
            {"我的文章", "在“个人中心-我的文章”中发布、查看和编辑您的文章。"},
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);
        showBack();
        setActionTtitle("功能介绍");
        List<InstructionData> list = new ArrayList<>();
        for (String[] item : INSTRUCTIONS) {
            InstructionData data = new InstructionData();
            data.setInstructiontitle(item[0]);
            data.setInstructioncontnt(item[1]);
            list.add(data);
        }
        // convert runs for each bound row and fills the two text views from the InstructionData at
        // that position.
        BaseQuickAdapter<InstructionData, BaseViewHolder> adapter = new BaseQuickAdapter<InstructionData, BaseViewHolder>(R.layout.item_instruction, list) {
            @Override
            protected void convert(BaseViewHolder helper, InstructionData item) {
                helper.setText(R.id.tvInstructionTitle, item.getInstructiontitle());
                helper.setText(R.id.tvInstructionContent, item.getInstructioncontnt());
            }
        };
        RecyclerView rlInstructins = findViewById(R.id.rl_instructins);
        // LinearLayoutManager defaults to a vertical list; without a layout manager the
        // RecyclerView would show no items.
        rlInstructins.setLayoutManager(new LinearLayoutManager(this));
        rlInstructins.addItemDecoration(new RecyclerViewItemDecoration(this));
        rlInstructins.setAdapter(adapter);
    }
}
