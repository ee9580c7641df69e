/*
 * Loads, edits and saves the current user's consultation-fee settings. initVariables binds the
 * helpers and asks MeDataManager for the saved data. The reply reaches onBack, which fills the
 * price field, the on/off switch and the weekday list through setFeeData. Ticking one of the seven
 * weekday boxes adds or removes a FeeConsulting entry in consultingList, kept sorted by postions,
 * and tapping a row opens a time picker whose result returns in onTimeDate. The bar button checks
 * the price and posts the list as JSON with the price and isOpen through FeeConsultingManager; a
 * success reply stores the switch state and closes the screen.
 */
package com.pellevo.hospital.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.common.net.net.BaseManager;
import com.hztywl.ddysys.R;
import com.suke.widget.SwitchButton;
import com.pellevo.hospital.adpter.listadapter.FeeConsultingAdapter;
import com.pellevo.hospital.bean.FeeConsulting;
import com.pellevo.hospital.net.datavo.AdvDocVo;
import com.pellevo.hospital.net.datavo.MeDataVo;
import com.pellevo.hospital.net.manage.FeeConsultingManager;
import com.pellevo.hospital.net.manage.MeDataManager;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.dialog.DialogNumberPicker;
import com.pellevo.hospital.ui.dialog.DialogSetPrice;
import com.pellevo.hospital.ui.dialog.DialogUtils;
import com.pellevo.hospital.utile.DataSave;
import com.pellevo.hospital.utile.JsonUtile;
import com.pellevo.hospital.utile.ListSortUtil;
import com.pellevo.hospital.utile.ToastUtils;
import com.pellevo.hospital.utile.data.EdtextInputWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询费设置
 */
public class FeeConsultingActivity extends ActionBarCommonrTitle implements CompoundButton.OnCheckedChangeListener, DialogNumberPicker.OnTimeDialogListener {
    @BindView(R.id.sb_messagerminder)
    SwitchButton sbMessagerminder;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.chb1)
    CheckBox chb1;
    @BindView(R.id.chb2)
    CheckBox chb2;
    @BindView(R.id.chb3)
    CheckBox chb3;
    @BindView(R.id.chb4)
    CheckBox chb4;
    @BindView(R.id.chb5)
    CheckBox chb5;
    @BindView(R.id.chb6)
    CheckBox chb6;
    @BindView(R.id.chb7)
    CheckBox chb7;
    /**
     * Holds chb1 to chb7 in that order, so index j lines up with week[j] and with postions j+1 in
     * setFeeData.
     */
    List<CheckBox> checkBoxList;


    @BindView(R.id.lv_day)
    ListView listView;
    @BindView(R.id.tv_setprice)
    TextView tvSetprice;
    /**
     * Entries shown by mAdapter and sent on save. List-view positions and the picker's index are
     * used directly as indices into this list.
     */
    List<FeeConsulting> consultingList = new ArrayList<>();
    FeeConsultingAdapter mAdapter;
    private ListSortUtil<FeeConsulting> sortList = new ListSortUtil<FeeConsulting>();
    private Dialog dialog;
    private DialogNumberPicker dialogNumberPicker;
    private String[] mDisplayValues; // 时间值
    private String[] week;
    FeeConsultingActivity activity;
    /**
     * Mirrors the switch. It is set from advDocVo.isPay on load and by the switch listener, and it
     * decides on save whether an empty price is refused.
     */
    private boolean isOpen = false;
    private AdvDocVo advDocVo = null;
    /**
     * True while setFeeData ticks boxes itself, so onCheckedChanged does not add a second entry
     * for a day already copied from the reply.
     */
    private boolean ignoreChange = false;
    private FeeConsultingManager feeConsultingManager;
    private MeDataManager meDataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_consulting);
        // Must run before initVariables, which uses every bound view.
        ButterKnife.bind(this);
        setActionTtitle(R.string.fee_consulting);
        showBack();
        initVariables();
    }

    private void initVariables() {
        activity = FeeConsultingActivity.this;
        feeConsultingManager = new FeeConsultingManager(activity);
        dialog = DialogUtils.createWaitingDialog(activity);
        etPrice.addTextChangedListener(new EdtextInputWatcher(-1, 1));
        // setFlags replaces all paint flags, so anti-aliasing is switched back on on the next
        // line.
        tvSetprice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvSetprice.getPaint().setAntiAlias(true);
        mAdapter = new FeeConsultingAdapter(activity, consultingList);
        listView.setAdapter(mAdapter);
        mDisplayValues = activity.getResources().getStringArray(R.array.hour_display);
        week = activity.getResources().getStringArray(R.array.week);
        // Created once here and shown on each tap of tvSetprice.
        dialogSetPrice = new DialogSetPrice(this, 0);
        checkBoxList = new ArrayList<>();
        checkBoxList.add(chb1);
        checkBoxList.add(chb2);
        checkBoxList.add(chb3);
        checkBoxList.add(chb4);
        checkBoxList.add(chb5);
        checkBoxList.add(chb6);
        checkBoxList.add(chb7);
        // One listener serves all seven boxes; onCheckedChanged tells them apart by view id.
        chb1.setOnCheckedChangeListener(this);
        chb2.setOnCheckedChangeListener(this);
        chb3.setOnCheckedChangeListener(this);
        chb4.setOnCheckedChangeListener(this);
        chb5.setOnCheckedChangeListener(this);
        chb6.setOnCheckedChangeListener(this);
        chb7.setOnCheckedChangeListener(this);
        setSwitchButton();

        sortList = new ListSortUtil<>();

        // The reply comes back in onBack as WHAT_GET_SOUCCE, and setReload repeats the same
        // request with the data set here.
        meDataManager = new MeDataManager(activity);
        meDataManager.setData("" + mainApplication.getUser_2().sysDocId);
        meDataManager.request();
    }

    private void setFeeData() {
        // Nothing is filled until a load reply has set advDocVo.
        if (advDocVo == null) {
            return;
        }
        if (advDocVo.payPrice != null) {
            etPrice.setText(String.valueOf(advDocVo.payPrice));
        }
        isOpen = advDocVo.isPay;
        sbMessagerminder.setChecked(advDocVo.isPay);
        if (advDocVo.docDuties != null && advDocVo.docDuties.size() > 0) {
            for (int i = 0; i < advDocVo.docDuties.size(); i++) {
                consultingList.add(advDocVo.docDuties.get(i));
            }
            // Each entry whose dutyWeek equals week[j] gets postions j+1 and ticks box j. For
            // example, a label equal to week[2] gives postions 3 and ticks chb3. A label that
            // matches no week entry keeps its postions and ticks no box.
            for (int i = 0; i < consultingList.size(); i++) {
                for (int j = 0; j < week.length; j++) {
                    if(consultingList.get(i).dutyWeek.equals(week[j])){
                        consultingList.get(i).postions=j+1;
                        // Raised before each setChecked so the listener returns early. It is
                        // lowered only after the whole list has been applied.
                        ignoreChange=true;
                        checkBoxList.get(j).setChecked(true);
                    }
                }

            }
        }
        mAdapter.notifyDataSetChanged();
        ignoreChange=false;
    }


    @OnItemClick(R.id.lv_day)
    public void onItemClick(int position) {
        // The list-view position is used as the index into consultingList.
        showNumberDialog(position);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (ignoreChange) return;
        // A new entry defaults to 9:00–17:00 for the current user. Each case below sets a weekday
        // label and postions 1 to 7 in box order.
        FeeConsulting feeConsulting = new FeeConsulting();
        feeConsulting.advDocId = mainApplication.getUser_2().sysDocId;
        feeConsulting.startTime = "9:00";
        feeConsulting.endTime = "17:00";
        switch (buttonView.getId()) {
            case R.id.chb1:
                feeConsulting.dutyWeek = "周一";
                feeConsulting.postions = 1;
                setFeeconList(isChecked, feeConsulting);
                break;
            case R.id.chb2:
                feeConsulting.dutyWeek = "周二";
                feeConsulting.postions = 2;
                setFeeconList(isChecked, feeConsulting);
                break;
            case R.id.chb3:
                feeConsulting.dutyWeek = "周三";
                feeConsulting.postions = 3;
                setFeeconList(isChecked, feeConsulting);
                break;
            case R.id.chb4:
                feeConsulting.dutyWeek = "周四";
                feeConsulting.postions = 4;
                setFeeconList(isChecked, feeConsulting);
                break;
            case R.id.chb5:
                feeConsulting.postions = 5;
                feeConsulting.dutyWeek = "周五";
                setFeeconList(isChecked, feeConsulting);
                break;
            case R.id.chb6:
                feeConsulting.dutyWeek = "周六";
                feeConsulting.postions = 6;
                setFeeconList(isChecked, feeConsulting);
                break;
            case R.id.chb7:
                feeConsulting.dutyWeek = "周日";
                feeConsulting.postions = 7;
                setFeeconList(isChecked, feeConsulting);
                break;
        }
    }


    /**
     * A tick appends fee with id equal to the list size before adding, so a third entry gets id 2.
     * An untick removes every entry with the same dutyWeek, walking backwards so each removal does
     * not shift indices still to be checked. Either way the list is then re-sorted by postions
     * ascending, so the rows follow box order.
     */
    public void setFeeconList(boolean isChecked, FeeConsulting fee) {
        if (isChecked) {
            fee.id = consultingList.size();
            consultingList.add(fee);
        } else {
            for (int i = consultingList.size() - 1; i >= 0; i--) {
                if (consultingList.get(i).dutyWeek.equals(fee.dutyWeek)) {
                    consultingList.remove(i);
                }
            }
        }
        sortList.sort(consultingList, "postions", "asc");
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Handles the title-bar button. With the fee on, an empty price is refused, and a price of
     * exactly "0" is refused in every case. Otherwise the request is posted and the waiting dialog
     * stays up until onBack.
     */
    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            case R.id.bar_btn_tv:
                if (isOpen && etPrice.getText().toString().length() == 0) {
                    ToastUtils.showToast("请输入咨询费用");
                } else if (etPrice.getText().toString().length() == 1 && "0".equals(etPrice.getText().toString().substring(0, 1))) {
                    ToastUtils.showToast("请输入正确的金额");
                } else {
                    feeConsultingManager.setData("" + mainApplication.getUser_2().getSysDocId(), JsonUtile.beantoJson(consultingList),
                            etPrice.getText().toString(), isOpen);
                    feeConsultingManager.request();
                    dialog.show();
                }
                break;
        }
    }

    private void setSwitchButton() {
        // Keeps isOpen in step with the switch. The value is read when saving and when storing the
        // result.
        sbMessagerminder.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isOpen = isChecked;
            }
        });
    }

    /**
     * 显示数字选择器的对话框
     */
    private void showNumberDialog(int index) {
        // Finds the entry's start and end times in mDisplayValues. If a time equals
        // mDisplayValues[k], k is passed to the picker. A time that is not in the array leaves
        // index 0, and if a time appears twice the last match wins.
        int startIndex = 0;
        int endIndex = 0;
        for (int i = 0; i < mDisplayValues.length; i++) {
            if (consultingList.get(index).startTime.equals(mDisplayValues[i])) {
                startIndex = i;
            }
            if (consultingList.get(index).endTime.equals(mDisplayValues[i])) {
                endIndex = i;
            }
        }
        // The picker is created on first use and reused. A tap while it is showing dismisses it
        // instead of reopening it.
        if (dialogNumberPicker == null) {
            dialogNumberPicker = new DialogNumberPicker(this, 0, this);
        }
        if (dialogNumberPicker.isShowing()) {
            dialogNumberPicker.dismiss();
        } else {
            dialogNumberPicker.setCancelable(true);
            dialogNumberPicker.setCanceledOnTouchOutside(true);
            dialogNumberPicker.show();
            // Called after show(), with the same row index that onTimeDate later uses to find the
            // entry.
            dialogNumberPicker.initNPV(index, startIndex, endIndex);
        }
    }

    DialogSetPrice dialogSetPrice;

    @OnClick(R.id.tv_setprice)
    void setEtPrice() {
        dialogSetPrice.show();
    }

    @Override
    public void onTimeDate(int index, String startime, String endtime) {
        // The index must still point at the row that was tapped, because it addresses
        // consultingList directly.
        consultingList.get(index).endTime = endtime;
        consultingList.get(index).startTime = startime;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBack(int action, Object data, String message, String errorCode) {
        // Every reply closes the waiting dialog first.
        dialog.dismiss();
        switch (action) {
            // Load reply. The completion button is shown only at this point, so saving can begin
            // only after data has arrived.
            case MeDataManager.WHAT_GET_SOUCCE:
                showRightvBtn(R.string.add_case_complete);
                showWait();
                MeDataVo vo = (MeDataVo) data;
                advDocVo = vo.getAdvDocVo();
                // isPay can be null. setFeeData passes it to setChecked and to the boolean isOpen,
                // so null is replaced with false first. A reply without advDocVo leaves the form
                // as it is.
                if (advDocVo != null && advDocVo.isPay == null) {
                    advDocVo.isPay = false;
                }
                setFeeData();
                break;
            // Save reply. SHAREDPREFERENCES_FEECONSULTING receives the switch state as "true" or
            // "false" before the screen closes.
            case BaseManager.WHAT_SUCCEED:
                showWait();
                ToastUtils.showToast(R.string.zzsj_change_complete);
                DataSave.saveData(DataSave.SHAREDPREFERENCES_NAME, "false");
                DataSave.saveData(DataSave.SHAREDPREFERENCES_FEECONSULTING, "" + isOpen);
                finish();
                break;
            default:
                // Every other action is left to the base class.
                super.onBack(action, data, message, errorCode);
                break;
        }
    }

    @Override
    protected void setReload() {
        // Repeats the load request with the user id set in initVariables.
        meDataManager.request();
    }
}
