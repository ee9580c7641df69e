/*
 * Lets the user pick patients from a cached patient list and open a mass-message chat with them.
 * addressBook loads the cached list, drops repeated userIds and splits the rest into three
 * sections. VIP patients go in a list header, patients without a usable initial go in a "#"
 * footer, and lettered patients are sorted with letter rows in the main ListView. Checked Contacts
 * collect in the horizontal strip held by selectSendAdapter, fed by Contacts events received over
 * EventBus, search taps and select-all; tapping a strip entry unchecks it in its section.
 * sendMessage packs the strip into a MassMessagesReq for MessagesChatActivity.
 */
package com.pellevo.hospital.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.application.MainApplication;
import com.github.promeg.pinyinhelper.Pinyin;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.listadapter.PatientsVipAdapter;
import com.pellevo.hospital.adpter.recycleradapter.PatientSearchAdapter;
import com.pellevo.hospital.adpter.recycleradapter.PatientsSelectSendAdapter;
import com.pellevo.hospital.base.BaseFragment;
import com.pellevo.hospital.base.BaseInterfaceOnClickListener;
import com.pellevo.hospital.net.datavo.AdvDocPatientMiddleVo;
import com.pellevo.hospital.net.parameters.request.MassMessagesReq;
import com.pellevo.hospital.ui.activity.MessagesChatActivity;
import com.pellevo.hospital.ui.view.ListViewForScrollView;
import com.pellevo.hospital.ui.view.wavesidebar.ContactAdapter;
import com.pellevo.hospital.ui.view.wavesidebar.LetterComparator;
import com.pellevo.hospital.ui.view.wavesidebar.WaveSideBarView;
import com.pellevo.hospital.ui.view.wavesidebar.bean.Contacts;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.DataSave;
import com.pellevo.hospital.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements BaseInterfaceOnClickListener because initVariables registers this fragment on the
 * strip adapter, so taps on a chosen patient arrive in onBaseClickListener.
 */
public class ListSendFragment extends BaseFragment implements BaseInterfaceOnClickListener {

    @BindView(R.id.tvNext)
    TextView tvNext;
    Unbinder unbinder;
    @BindView(R.id.tvPatientNull)
    TextView tvPatientNull;
    @BindView(R.id.llPatientSend)
    LinearLayout llPatientSend;
    @BindView(R.id.lvContact)
    ListView lvContact;
    @BindView(R.id.side_view)
    WaveSideBarView mSideBarView;
    @BindView(R.id.rclSelectPatient)
    RecyclerView rclSelectPatient;
    @BindView(R.id.cbAllCheck)
    CheckBox cbAllCheck;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.rclSearchData)
    RecyclerView rclSearchData;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.flAddressBook)
    FrameLayout flAddressBook;
    @BindView(R.id.flSearchBook)
    FrameLayout flSearchBook;
    private PatientsSelectSendAdapter selectSendAdapter;
    private ContactAdapter contactAdapter;
    private PatientSearchAdapter searchAdapter;
    /**
     * Current search hits; the same list object is cleared, refilled and handed to searchAdapter
     * on each text change.
     */
    private List<AdvDocPatientMiddleVo> searchData = new ArrayList<>();
    /**
     * Cached patients; addressBook removes repeated userIds, VIP entries and "#" entries from it
     * in place, so only lettered patients remain afterwards.
     */
    private List<AdvDocPatientMiddleVo> groupData = new ArrayList<>();
    /**
     * Copy taken after duplicates are removed but before the split, so the search covers VIP, "#"
     * and lettered patients alike.
     */
    private List<AdvDocPatientMiddleVo> searchGroupData = new ArrayList<>();
    /**
     * VIP section entries, each with dataType 1; onBaseClickListener relies on that value to find
     * the section again.
     */
    private List<Contacts> mListVip;
    /**
     * Entries with an empty name or an initial outside the letter array, each with dataType 3.
     */
    private List<Contacts> noPingYin;
    /**
     * Lettered patient rows (type 0, dataType 2), later merged with letter rows (type 1) that
     * carry no patient.
     */
    private List<Contacts> contactsList;
    private List<Contacts> contactsHeadArrayList;
    /**
     * Number of selectable patients in all three sections, without letter rows; the all-check box
     * is ticked only when the strip holds exactly this many.
     */
    private int maxCount;
    private MainApplication mainApplication;
    private PatientsVipAdapter patientsVipAdapter, noPingYinAdapter;

    public ListSendFragment() {
    }

    /**
     * Keeps the given application; the empty constructor leaves it null and onCreateView fills it
     * in.
     */
    @SuppressLint("ValidFragment")
    public ListSendFragment(MainApplication mainApplication) {
        this.mainApplication = mainApplication;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_list_send, null);
        unbinder = ButterKnife.bind(this, view);
        // Made afresh by the system through the empty constructor, it takes the application
        // from its activity.
        if (mainApplication == null) {
            mainApplication = (MainApplication) getActivity().getApplication();
        }
        initVariables();
        // EventBus rejects a second registration of the same subscriber, so registration is
        // skipped when the view is created again on a registered instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void initVariables() {
        // Horizontal strip of the chosen patients.
        rclSelectPatient.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        selectSendAdapter = new PatientsSelectSendAdapter();
        selectSendAdapter.setBaseInterfaceOnClickListener(this);
        rclSelectPatient.setAdapter(selectSendAdapter);
        searchAdapter = new PatientSearchAdapter(R.layout.item_contact);
        rclSearchData.setLayoutManager(new LinearLayoutManager(getActivity()));
        rclSearchData.setAdapter(searchAdapter);
        // Finds the tapped search hit in the section lists by userId plus groupId, checks it, adds
        // it to the strip unless it is there already and updates the count. The lists are searched
        // "#" first, then lettered, then VIP. Each branch returns on its first match, so the search
        // reset at the end runs only when no section holds the patient.
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AdvDocPatientMiddleVo data = searchAdapter.getData().get(position);
                if (noPingYinAdapter != null) {
                    for (Contacts contacts : noPingYinAdapter.getmDatas()) {
                        if (contacts.getPatientMiddleVo().getUserId() == data.getUserId() && contacts.getPatientMiddleVo().getGroupId().equals(data.getGroupId())) {
                            contacts.isCheck = true;
                            // Keeps a patient who is tapped twice in the search results from
                            // appearing twice in the strip.
                            if (!selectSendAdapter.getData().contains(contacts)) {
                                selectSendAdapter.addData(contacts);
                            }
                            noPingYinAdapter.notifyDataSetChanged();
                            isAllCheck();
                            return;
                        }
                    }
                }

                if (contactAdapter != null) {
                    for (Contacts contacts : contactAdapter.getData()) {
                        if (contacts.getPatientMiddleVo() != null && (contacts.getPatientMiddleVo().getUserId() == data.getUserId() && contacts.getPatientMiddleVo().getGroupId().equals(data.getGroupId()))) {
                            contacts.isCheck = true;
                            if (!selectSendAdapter.getData().contains(contacts)) {
                                selectSendAdapter.addData(contacts);
                            }
                            contactAdapter.notifyDataSetChanged();
                            isAllCheck();
                            return;
                        }
                    }
                }

                if (patientsVipAdapter != null) {
                    for (Contacts contacts : patientsVipAdapter.getmDatas()) {
                        if (contacts.getPatientMiddleVo().getUserId() == data.getUserId() && contacts.getPatientMiddleVo().getGroupId().equals(data.getGroupId())) {
                            contacts.isCheck = true;
                            if (!selectSendAdapter.getData().contains(contacts)) {
                                selectSendAdapter.addData(contacts);
                            }
                            patientsVipAdapter.notifyDataSetChanged();
                            isAllCheck();
                            return;
                        }
                    }
                }
                etSearch.setText("");
                searchData.clear();
                searchAdapter.setNewData(searchData);
                flSearchBook.setVisibility(View.GONE);
                flAddressBook.setVisibility(View.VISIBLE);
            }
        });
        addressBook();
        mSideBarView.setOnTouchLetterChangeListener(new WaveSideBarView.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // "VIP" scrolls to position 0, where the VIP header sits. "#" scrolls to position
                // getCount(), the first position after the adapter rows, which is where the "#"
                // footer follows them.
                if ("VIP".equals(letter)) {
                    lvContact.setSelection(0);
                } else if ("#".equals(letter)) {
                    lvContact.setSelection(contactAdapter.getCount());
                } else {
                    int index = contactAdapter.getLetterPosition(letter);
                    if (index != -1) {
                        // ListView positions count header views before adapter rows, so the
                        // adapter position of the letter is moved on by one for the VIP header; -1
                        // is taken as no row for that letter.
                        lvContact.setSelection(index + 1);
                    }
                }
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
                // The search is a case-sensitive substring match on userName over every patient
                // with a name. Empty text switches back to the address book view.
                searchData.clear();
                if (s.toString().length() == 0) {
                    flSearchBook.setVisibility(View.GONE);
                    flAddressBook.setVisibility(View.VISIBLE);
                } else {
                    flAddressBook.setVisibility(View.GONE);
                    flSearchBook.setVisibility(View.VISIBLE);
                    for (AdvDocPatientMiddleVo advDocPatientMiddleVo : searchGroupData) {
                        if (advDocPatientMiddleVo.getUserName() != null && advDocPatientMiddleVo.getUserName().contains(s.toString())) {
                            searchData.add(advDocPatientMiddleVo);
                        }
                    }
                }
                searchAdapter.setNewData(searchData);
            }
        });
    }

    /**
     * 通讯录
     */
    private void addressBook() {
        // With no cached data, the empty-state view is shown and every adapter stays null. That is
        // why the click, select-all and search handlers test the adapters for null.
        groupData = (List<AdvDocPatientMiddleVo>) DataSave.getObjectFromData(DataSave.GROUP_PATIENT_DATA);
        if (groupData == null || groupData.size() == 0) {
            llPatientSend.setVisibility(View.GONE);
            tvPatientNull.setVisibility(View.VISIBLE);
            return;
        }
        // 去除重复的用户
        for (int i = 0; i < groupData.size() - 1; i++) {
            for (int j = groupData.size() - 1; j > i; j--) {
                if (groupData.get(j).getUserId() == groupData.get(i).getUserId()) {
                    groupData.remove(j);
                }
            }
        }
        searchGroupData.addAll(groupData);
        // The letter array serves twice: it tests each name's initial and it fixes the order in
        // which letter rows are built.
        List<String> letters = Arrays.asList(getResources().getStringArray(R.array.waveSideBarLetters));
        contactsList = new ArrayList<>();
        mListVip = new ArrayList<>();
        noPingYin = new ArrayList<>();
        contactsHeadArrayList = new ArrayList<>();
        List<AdvDocPatientMiddleVo> contactsNoList = new ArrayList<>();
        Contacts contactVip;
        // Each removal is followed by i-- so the element that slides into index i is checked too.
        for (int i = 0; i < groupData.size(); i++) {
            if (groupData.get(i).getIsVip() == 1) {
                contactVip = new Contacts();
                contactVip.setDataType(1);
                // String concatenation turns a null name into the text "null", so every VIP entry
                // ends up with a non-null name.
                groupData.get(i).setUserName("" + groupData.get(i).getUserName());
                contactVip.setPatientMiddleVo(groupData.get(i));
                mListVip.add(contactVip);
                groupData.remove(i);
                i--;
            }
        }
        Contacts contacts;
        // 名字为空或首字母不在字母表中的归入"#"
        for (int i = 0; i < groupData.size(); i++) {
            if (groupData.get(i).getUserName() == null || groupData.get(i).getUserName().length() == 0) {
                contacts = new Contacts();
                contacts.setDataType(3);
                contacts.setPatientMiddleVo(groupData.get(i));
                noPingYin.add(contacts);
                groupData.remove(i);
                i--;
            } else {
                // The first letter equal to the initial of the name's pinyin breaks out; a patient
                // moves to "#" only when the last letter is reached without a match, e.g. a name
                // starting with "张" gives initial "Z" and stays lettered if "Z" is in the array.
                for (int j = 0; j < letters.size(); j++) {
                    if (String.valueOf(Pinyin.toPinyin(groupData.get(i).getUserName().charAt(0)).charAt(0)).equals(letters.get(j))) {
                        break;
                    } else if (j == letters.size() - 1) {
                        contacts = new Contacts();
                        contacts.setDataType(3);
                        contacts.setPatientMiddleVo(groupData.get(i));
                        noPingYin.add(contacts);
                        groupData.remove(i);
                        i--;
                    }
                }
            }
        }
        contactsNoList.addAll(groupData);
        //解析数据实体类
        for (int j = 0; j < contactsNoList.size(); j++) {
            Contacts contact = new Contacts();
            contact.type = 0;
            contact.setDataType(2);
            contact.name = contactsNoList.get(j).getUserName() + "";
            contact.pys = "";
            contact.setPatientMiddleVo(contactsNoList.get(j));
            for (int z = 0; z < contactsNoList.get(j).getUserName().length(); z++) {
                contact.pys += String.valueOf(Pinyin.toPinyin(contactsNoList.get(j).getUserName().charAt(z)).charAt(0));
            }
            contactsList.add(contact);
        }

        /**往集合里面加入字母的实体类**/
        for (int i = 0; i < letters.size(); i++) {
            for (int j = 0; j < contactsNoList.size(); j++) {
                if (String.valueOf(Pinyin.toPinyin(contactsNoList.get(j).getUserName().charAt(0)).charAt(0)).equals(letters.get(i))) {
                    Contacts contact = new Contacts();
                    contact.type = 1;
                    contact.name = null;
                    contact.pys = letters.get(i);
                    contactsHeadArrayList.add(contact);
                    break;
                }
            }
        }
        // Header and footer views are attached before setAdapter below, the order older ListView
        // versions require.
        initHeadView(mListVip);
        initFootView(noPingYin);
        // Taken before the letter rows are merged in, so they are never counted; 2 VIP, 1 "#" and
        // 5 lettered patients give 8.
        maxCount = mListVip.size() + noPingYin.size() + contactsList.size();
        contactsList.addAll(0, contactsHeadArrayList);
        Collections.sort(contactsList, new LetterComparator());
        contactAdapter = new ContactAdapter(getActivity(), contactsList, true);
        lvContact.setAdapter(contactAdapter);
    }

    /**
     * Builds the "#" section from the VIP head layout with the title changed. An empty list adds
     * no footer and leaves noPingYinAdapter null.
     */
    private void initFootView(List<Contacts> noPingYin) {
        if (noPingYin.size() == 0) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_contact_vip_head, null);
        ListViewForScrollView lvVipContact = (ListViewForScrollView) view.findViewById(R.id.lvVipContact);
        noPingYinAdapter = new PatientsVipAdapter(getActivity(), noPingYin, R.layout.item_contact, true);
        lvVipContact.setAdapter(noPingYinAdapter);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvTitle.setText("#");
        lvContact.addFooterView(view);
    }

    /**
     * Builds the VIP section as a list header. An empty list adds no header and leaves
     * patientsVipAdapter null.
     */
    private void initHeadView(List<Contacts> mListVip) {
        if (mListVip.size() == 0) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_contact_vip_head, null);
        ListViewForScrollView lvVipContact = (ListViewForScrollView) view.findViewById(R.id.lvVipContact);
        patientsVipAdapter = new PatientsVipAdapter(getActivity(), mListVip, R.layout.item_contact, true);
        lvVipContact.setAdapter(patientsVipAdapter);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvTitle.setText("VIP");
        lvContact.addHeaderView(view);
    }

    /**
     * Releases the view bindings and ends the EventBus registration made in onCreateView, so no
     * event reaches views that no longer exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tvNext, R.id.cbAllCheck})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNext:
                sendMessage();
                break;
            case R.id.cbAllCheck:
                allSelect();
                break;
        }
    }

    /**
     * 发送群聊消息
     */
    private void sendMessage() {
        // An empty strip only shows a toast; nothing is sent.
        if (selectSendAdapter.getData().size() == 0) {
            ToastUtils.showToast("请选择发送患者");
            return;
        }
        // Both builders end each entry with a comma; only the names lose the last one, so ids 12
        // and 34 give "12,34," and names A and B give "A,B".
        StringBuilder userIds = new StringBuilder();
        StringBuilder userNames = new StringBuilder();
        for (Contacts data : selectSendAdapter.getData()) {
            userIds.append(data.getPatientMiddleVo().getUserId()).append(",");
            userNames.append(data.getPatientMiddleVo().getUserName()).append(",");
        }
        if (",".equals(userNames.substring(userNames.length() - 1))) {
            userNames.deleteCharAt(userNames.length() - 1);
        }
        MassMessagesReq massMessagesReq = new MassMessagesReq();
        Bundle bundle = new Bundle();
        massMessagesReq.setGroupUserId(String.valueOf(userIds));
        massMessagesReq.setDocId(mainApplication.getUser_2().getSysDocId());
        // String.split drops trailing empty strings, so "12,34," counts as 2 recipients.
        massMessagesReq.setSendNum(String.valueOf(userIds).split(",").length);
        massMessagesReq.setDocName(mainApplication.getUser_2().getDocName());
        massMessagesReq.setGroupUserNames(String.valueOf(userNames));
        bundle.putSerializable("data", massMessagesReq);
        // The request travels to MessagesChatActivity under the key "data".
        ActivityUtile.startActivityCommon(getActivity(), MessagesChatActivity.class, bundle);
    }

    @SuppressLint("SetTextI18n")
    private void allSelect() {
        // The strip is emptied first so that re-adding every patient below leaves no duplicates;
        // with the box unticked this also clears the selection.
        if (selectSendAdapter.getData().size() != 0) {
            selectSendAdapter.getData().clear();
            selectSendAdapter.notifyDataSetChanged();
        }
        // Each section takes the box state as its check mark and, when ticked, adds its patients
        // to the strip in the order VIP, lettered, "#".
        if (patientsVipAdapter != null) {
            for (Contacts contacts : patientsVipAdapter.getmDatas()) {
                contacts.isCheck = cbAllCheck.isChecked();
                if (cbAllCheck.isChecked()) {
                    selectSendAdapter.addData(contacts);
                }
            }
            patientsVipAdapter.notifyDataSetChanged();
        }
        if (contactAdapter != null) {
            for (Contacts contacts : contactAdapter.getData()) {
                // Letter rows have no patient and are skipped, so the strip can reach maxCount
                // exactly.
                if (contacts.getPatientMiddleVo() != null) {
                    contacts.isCheck = cbAllCheck.isChecked();
                    if (cbAllCheck.isChecked()) {
                        selectSendAdapter.addData(contacts);
                    }
                }
            }
            contactAdapter.notifyDataSetChanged();
        }
        if (noPingYinAdapter != null) {
            for (Contacts contacts : noPingYinAdapter.getmDatas()) {
                contacts.isCheck = cbAllCheck.isChecked();
                if (cbAllCheck.isChecked()) {
                    selectSendAdapter.addData(contacts);
                }
            }
            noPingYinAdapter.notifyDataSetChanged();
        }
        tvNumber.setText("已选" + selectSendAdapter.getItemCount() + "人");
    }

    @SuppressLint("SetTextI18n")
    private void isAllCheck() {
        tvNumber.setText("已选" + selectSendAdapter.getItemCount() + "人");
        // setChecked does not fire the click listener, so syncing the box here never calls
        // allSelect.
        if (selectSendAdapter.getItemCount() == maxCount) {
            cbAllCheck.setChecked(true);
        } else {
            cbAllCheck.setChecked(false);
        }
    }

    /**
     * 患者勾选状态变化时同步已选列表
     *
     * @param contacts
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onContactDataEvent(Contacts contacts) {
        // A checked contact is appended to the strip; an unchecked one is looked up by userId and
        // groupId, and the event's contact object is taken out of the strip list.
        if (contacts.isCheck) {
            selectSendAdapter.addData(contacts);
            tvNumber.setText("已选" + selectSendAdapter.getItemCount() + "人");
        } else {
            for (int i = 0; i < selectSendAdapter.getData().size(); i++) {
                if (selectSendAdapter.getItem(i) != null && (contacts.getPatientMiddleVo().getUserId() == selectSendAdapter.getItem(i).getPatientMiddleVo().getUserId() && contacts.getPatientMiddleVo().getGroupId().equals(selectSendAdapter.getItem(i).getPatientMiddleVo().getGroupId()))) {
                    selectSendAdapter.getData().remove(contacts);
                    i--;
                }
            }
            selectSendAdapter.notifyDataSetChanged();
            tvNumber.setText("已选" + selectSendAdapter.getData().size() + "人");
        }
        // Scrolls to the newest entry so the latest pick stays visible.
        if (selectSendAdapter.getData().size() != 0) {
            rclSelectPatient.smoothScrollToPosition(selectSendAdapter.getData().size() - 1);
        }
        // Same rule as isAllCheck: the box is ticked only when every selectable patient is in the
        // strip.
        if (selectSendAdapter.getItemCount() == maxCount) {
            cbAllCheck.setChecked(true);
        } else {
            cbAllCheck.setChecked(false);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBaseClickListener(int position) {
        // The entry leaves the strip first and the count is refreshed before its section is
        // updated.
        Contacts data = selectSendAdapter.getData().get(position);
        selectSendAdapter.getData().remove(position);
        selectSendAdapter.notifyDataSetChanged();
        isAllCheck();
        // dataType was set in addressBook: 1 for VIP, 2 for lettered, 3 for "#". It picks the
        // section whose check mark is cleared.
        switch (data.getDataType()) {
            case 1:
                for (Contacts contacts : patientsVipAdapter.getmDatas()) {
                    if (contacts.getPatientMiddleVo().getUserId() == data.getPatientMiddleVo().getUserId() && contacts.getPatientMiddleVo().getGroupId().equals(data.getPatientMiddleVo().getGroupId())) {
                        contacts.isCheck = false;
                        patientsVipAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                break;
            case 2:
                // This case goes on through all rows and clears every match, where the VIP and "#"
                // cases return after the first.
                for (Contacts contacts : contactAdapter.getData()) {
                    if (contacts.getPatientMiddleVo() != null && (contacts.getPatientMiddleVo().getUserId() == data.getPatientMiddleVo().getUserId() && contacts.getPatientMiddleVo().getGroupId().equals(data.getPatientMiddleVo().getGroupId()))) {
                        contacts.isCheck = false;
                        contactAdapter.notifyDataSetChanged();
                    }
                }

                break;
            case 3:
                for (Contacts contacts : noPingYinAdapter.getmDatas()) {
                    if (contacts.getPatientMiddleVo().getUserId() == data.getPatientMiddleVo().getUserId() && contacts.getPatientMiddleVo().getGroupId().equals(data.getPatientMiddleVo().getGroupId())) {
                        contacts.isCheck = false;
                        noPingYinAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                break;
        }
    }

    /**
     * Unticking the box and then running allSelect empties the strip and clears the check mark in
     * every section.
     */
    public void clearSelectData() {
        cbAllCheck.setChecked(false);
        allSelect();
    }
}
