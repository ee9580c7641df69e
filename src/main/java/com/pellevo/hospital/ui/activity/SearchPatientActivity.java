/*
 * Filters a cached patient list by user name as the user types and opens a patient's detail screen
 * on tap. initVariables reads the list from DataSave, removes repeats and sets up the RecyclerView
 * with its adapter. It then attaches a TextWatcher that rebuilds searchData on every edit. The
 * search state is the final patients list captured by the listeners plus searchData. If nothing is
 * cached, the method returns before creating the adapter or attaching any listener, so typing does
 * nothing.
 */
package com.pellevo.hospital.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.recycleradapter.PatientSearchAdapter;
import com.pellevo.hospital.adpter.recycleradapter.RecyclerViewItemDecoration;
import com.pellevo.hospital.net.datavo.AdvDocPatientMiddleVo;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.pager.PatientManagementPager;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.DataSave;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Registered")
public class SearchPatientActivity extends ActionBarCommonrTitle {

    @BindView(R.id.back_tv)
    TextView back;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_patient_sear)
    RecyclerView rlPatientSear;
    @BindView(R.id.tvConsultNull)
    TextView tvConsultNull;

    private PatientSearchAdapter searchAdapter;
    /**
     * Reused across searches: cleared and refilled on each edit, then handed to the adapter again.
     */
    private List<AdvDocPatientMiddleVo> searchData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_patient);
        setActionGone();
        showBack();
        ButterKnife.bind(this);
        initVariables();
    }

    private void initVariables() {
        // Unchecked cast: the stored object must be a List of AdvDocPatientMiddleVo, or the loop
        // below fails with ClassCastException.
        final List<AdvDocPatientMiddleVo> patients = (List<AdvDocPatientMiddleVo>) DataSave.getObjectFromData(DataSave.GROUP_PATIENT_DATA);
        if (patients == null || patients.size() == 0) {
            return;
        }
        // The stored list has a row per group; a patient in two groups is listed once.
        PatientManagementPager.removeRepeats(patients);
        searchAdapter = new PatientSearchAdapter(R.layout.item_contact);
        rlPatientSear.setLayoutManager(new LinearLayoutManager(this));
        rlPatientSear.addItemDecoration(new RecyclerViewItemDecoration(this));
        rlPatientSear.setAdapter(searchAdapter);

        // Reads the clicked row from the adapter's current data, so the position indexes the
        // filtered list, not the full patient list; the id is passed on as a string.
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AdvDocPatientMiddleVo vo = searchAdapter.getData().get(position);
                ActivityUtile.startActivityCommon(SearchPatientActivity.this, PatientInfoActivity.class,
                        String.valueOf(vo.getDuId()));
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cleared first so results from the previous query never mix with the new ones.
                searchData.clear();
                // An empty query shows an empty list, not every patient, and no no-result text.
                if (s.toString().length() == 0) {
                    searchAdapter.setNewData(searchData);
                    tvConsultNull.setVisibility(View.GONE);
                    rlPatientSear.setVisibility(View.VISIBLE);
                } else {
                    // Plain case-sensitive substring match on the user name, keeping stored order.
                    // For the query "an", "Joan" and "Dan" are kept, but "Anna" is not, because of
                    // its capital A.
                    for (AdvDocPatientMiddleVo vo : patients) {
                        if (vo.getUserName().contains(s.toString())) {
                            searchData.add(vo);
                        }
                    }
                    searchAdapter.setNewData(searchData);
                    // The no-result text replaces the list only when a non-empty query matches
                    // nobody.
                    if (searchAdapter.getData().size() == 0) {
                        tvConsultNull.setVisibility(View.VISIBLE);
                        rlPatientSear.setVisibility(View.GONE);
                    } else {
                        tvConsultNull.setVisibility(View.GONE);
                        rlPatientSear.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }

    /**
     * Both the back arrow and the cancel text leave the screen through back().
     */
    @OnClick({R.id.back_tv, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                back();
                break;
            case R.id.tv_cancel:
                back();
                break;
        }
    }
}
