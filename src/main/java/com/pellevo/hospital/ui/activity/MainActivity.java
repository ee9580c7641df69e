/*
 * Home screen after login: a CommonTabLayout switches among three pager fragments held in
 * fragmentArrayList. The selected index is kept in Tabposition so that OnItemClick can decide what
 * the action bar image button does. On creation it stores "false" in the SHAREDPREFERENCES_NAME
 * preference, which LoginActivity reads as a sign to skip its form, then starts push and clears
 * DOESUSEREXIT. On the first tab the image button toggles a full-screen popup offering mass
 * messages and mass records; on the second it opens group management.
 */
package com.pellevo.hospital.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.base.TabEntity;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.pager.MainPager;
import com.pellevo.hospital.ui.pager.MePager;
import com.pellevo.hospital.ui.pager.PatientManagementPager;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.DataSave;

import java.util.ArrayList;

/***
 * 主页面
 */
public class MainActivity extends ActionBarCommonrTitle {

    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    /**
     * Tab titles; index i here matches index i in both icon arrays and in fragmentArrayList, so
     * all four must keep the same order and length.
     */
    private String[] mTabs = new String[]{"我的诊室", "患者管理", "个人中心"};
    /*
   * 未选中时图表
   */
    private int[] mIconUnselectIds = {
            R.drawable.tab_contact_unselect, R.drawable.tab_patient_unselect,
            R.drawable.tab_more_unselect};
  /*
   * 选中时图表
   */
    private int[] mIconSelectIds = {
            R.drawable.tab_contact_select, R.drawable.tab_patient_select,
            R.drawable.tab_more_select};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();
    /**
     * Index of the selected tab, 0 to 2, set in onTabSelect; it starts at the int default of 0.
     */
    private int Tabposition;
    private MainPager mainPager;
    @BindView(R.id.view_popupdrow)
    View viewPopupdrow;
    private PopupWindow popupWindow;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        CommonTabLayout mTabLayout_3 = findViewById(R.id.tl_3);
        // Any non-empty value satisfies LoginActivity's check, so later launches with a user held
        // come straight here.
        DataSave.saveData(DataSave.SHAREDPREFERENCES_NAME,"false");
        setActionGone();
        mainPager = new MainPager(mainApplication);
        fragmentArrayList.add(mainPager);
        fragmentArrayList.add(new PatientManagementPager(mainApplication));
        fragmentArrayList.add(new MePager(mainApplication));
        for (int i = 0; i < mTabs.length; i++) {
            mTabEntities.add(new TabEntity(mTabs[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // The library places the selected fragment into the fl_change container.
        mTabLayout_3.setTabData(mTabEntities,this, R.id.fl_change,fragmentArrayList);


        mTabLayout_3.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Tabposition=position;
                switch (position) {
                    case 0://我的诊室
                        setActionGone();
                        break;
                    case 1://患者管理
                        setActionTtitle("患者管理");
                        showRightvBtn("群发消息",R.color.whites);
                        titleTv.setTextColor(getResources().getColor(R.color.whites));
                        view.setBackgroundColor(getResources().getColor(R.color.orange));
                        // For tab 1, tabLayout only clears OUT_CHAT_LIST and closes the popup;
                        // hiding the right icon and rl happens for tab 2.
                        tabLayout(position);
                        break;
                    case 2://个人中心
                        setActionGone();
                        tabLayout(position);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Starts on the first tab, matching Tabposition's initial 0.
        mTabLayout_3.setCurrentTab(0);
        mainApplication.startPush();
        DataSave.saveData(DataSave.DOESUSEREXIT,"");
    }

    private void tabLayout(int position) {
        // From onTabSelect only tab 2 passes this check, which removes the right icon and hides
        // rl.
        if(position==2||position==3){
            removeRightIView();
            rl.setVisibility(View.GONE);
        }
        // Runs on every call, tab 1 included.
        DataSave.saveData(DataSave.OUT_CHAT_LIST, "");
        closePopup();
    }

    // 监听返回键按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so this activity is not finished; the home screen is
        // brought to the front instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Empty body: nothing is written to outState and the superclass's saving does not run.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void OnItemClick(int viewID) {
        switch (viewID) {
            case R.id.bar_btn_iv:
                // The image button's meaning depends on the tab: a popup toggle on tab 0, group
                // management on tab 1, and nothing on tab 2.
                if(Tabposition==0){
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    } else {
                        showPopup();
                    }
                }else if(Tabposition==1){
                    ActivityUtile.startActivityCommon(this, GroupManagementActivity.class);
                }
                break;
            case R.id.bar_btn_tv://群发消息
                ActivityUtile.startActivityCommon(this, MassActivity.class);
                break;
            // These three ids exist only in the popup layout, so showPopup has already created
            // popupWindow whenever one of them is clicked.
            case R.id.tv_massmessages://群发消息
                ActivityUtile.startActivityCommon(this, GroupPatientsActivity.class);
                popupWindow.dismiss();
                break;
            case R.id.tv_massrecord://群发记录
                ActivityUtile.startActivityCommon(this, MassrecordActivity.class);
                popupWindow.dismiss();
                break;
            case R.id.llpopup:
                popupWindow.dismiss();
                break;
        }

    }


    private void showPopup() {
        // A new view and a new window are built each time the popup is opened; the handlers for
        // the three ids are in OnItemClick above.
        View popupView = LayoutInflater.from(this).inflate(R.layout.layout_mainpopup, null);
        // 设置按钮的点击事件
        popupView.findViewById(R.id.tv_massmessages).setOnClickListener(this);
        popupView.findViewById(R.id.tv_massrecord).setOnClickListener(this);
        popupView.findViewById(R.id.llpopup).setOnClickListener(this);

        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(popupView);
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置点击外部可以dismiss
        popupWindow.setOutsideTouchable(true);
        // 可以点击
        popupWindow.setFocusable(true);
        // With clipping off, the full-screen window may extend past the screen bounds; the y
        // offset of the status bar height starts it just below the status bar.
        popupWindow.setClippingEnabled(false);
        // viewPopupdrow only supplies the window token; with NO_GRAVITY the offsets are measured
        // from the screen's top-left corner.
        popupWindow.showAtLocation(viewPopupdrow, Gravity.NO_GRAVITY, 0,
                ActivityUtile.getStatusBarHeight(this));

    }

    /**
     * 关闭popup
     */
    private void closePopup() {
        //关闭群发消息的popup
        if (popupWindow != null && popupWindow.isShowing()) {
            // Dismisses only when a popup exists and is showing, so calling this before any popup
            // was opened does nothing.
            popupWindow.dismiss();
        }
    }
}
