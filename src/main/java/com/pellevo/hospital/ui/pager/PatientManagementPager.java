/*
 * Builds a three-tab patient screen: latest messages, patients grouped by group name, and an
 * alphabetical patient list with a VIP header and a '#' footer. Every network manager reports back
 * through the single onBack callback, keyed by result code. The group request must finish first:
 * its success stores docPatientGroups and then starts the AdvDocManager patient request, and that
 * result feeds both the grouped view and the alphabetical list. The tabs only toggle which of
 * three layouts is visible, and pull-to-refresh picks its request by the visible layout. A
 * WHAT_SUCCEED result or an EvPatient event reruns the group-then-patient chain.
 */
package com.pellevo.hospital.ui.pager;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.application.MainApplication;
import com.common.net.net.BaseManager;
import com.common.net.net.RequestBack;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.promeg.pinyinhelper.Pinyin;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.listadapter.PatientsVipAdapter;
import com.pellevo.hospital.adpter.recycleradapter.ExpandableListGroupAdapter;
import com.pellevo.hospital.adpter.recycleradapter.RecyclerViewItemDecoration;
import com.pellevo.hospital.adpter.recycleradapter.patient_grouping_adapter.PatientsMessageAdapter;
import com.pellevo.hospital.base.BaseFragment;
import com.pellevo.hospital.base.TabEntity;
import com.pellevo.hospital.bean.eventbusbean.EvPatient;
import com.pellevo.hospital.chat.ChatMessageActivity;
import com.pellevo.hospital.net.datavo.AdvDocPatientMiddleVo;
import com.pellevo.hospital.net.datavo.GroupPatientVo;
import com.pellevo.hospital.net.manage.AddGroupManager;
import com.pellevo.hospital.net.manage.AdvDocManager;
import com.pellevo.hospital.net.manage.GroupListManager;
import com.pellevo.hospital.net.manage.NewMessageListManager;
import com.pellevo.hospital.net.parameters.result.AdvDocPatient;
import com.pellevo.hospital.net.parameters.result.AdvDocPatientGroup;
import com.pellevo.hospital.ui.activity.GroupManagementActivity;
import com.pellevo.hospital.ui.activity.MassrecordActivity;
import com.pellevo.hospital.ui.activity.PatientInfoActivity;
import com.pellevo.hospital.ui.activity.SearchPatientActivity;
import com.pellevo.hospital.ui.dialog.DialogNewUpdGroup;
import com.pellevo.hospital.ui.dialog.DialogUtils;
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

public class PatientManagementPager extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, RequestBack, DialogNewUpdGroup.OnConfirmListener {
    private View viewHead;
    private View viewFoot;
    public CommonTabLayout tabLayout;
    /**
     * Order matches tab positions 0, 1 and 2, which tabSelect maps to llpatient1, llpatient2 and
     * llpatient3.
     */
    private final String[] mTitles = {
            "最新消息", "患者分组", "患者列表"
    };
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private LinearLayout llpatient1, llpatient2, llpatient3;
    private AdvDocManager advDocManager;
    /**
     * Group list from the latest group request; setGroupData walks it, so it must be set before
     * the patient result arrives.
     */
    private List<AdvDocPatientGroup> docPatientGroups;

    private MainApplication application;
    private DialogNewUpdGroup dialogNewGroup;
    /**
     * Waiting dialog shown by addGroup; onBack dismisses it whatever the result code.
     */
    private Dialog dialogWing;
    private AddGroupManager addGroupManager;

    @SuppressLint("ValidFragment")
    public PatientManagementPager(MainApplication application) {
        this.application = application;
    }

    public PatientManagementPager() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pager_patient_management, null);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The no-argument constructor (a restore by the system) leaves application unset.
        if (application == null) {
            application = (MainApplication) getActivity().getApplication();
        }
        // initViews must run before tabSelect, which uses tabLayout assigned there.
        initViews(view);
        tabSelect();
        return view;
    }


    private void initViews(View view) {
        dialogWing = DialogUtils.createWaitingDialog(getActivity());
        tabLayout = (CommonTabLayout) view.findViewById(R.id.tl_2);
        view.findViewById(R.id.flSearch).setOnClickListener(this);
        llpatient1 = (LinearLayout) view.findViewById(R.id.llpatient1);
        llpatient2 = (LinearLayout) view.findViewById(R.id.llpatient2);
        llpatient3 = (LinearLayout) view.findViewById(R.id.llpatient3);
        initNewMessages(view);
        initPatientGroups(view);
        initPatientList(view);
    }

    private RecyclerView mRclList;
    private SwipeRefreshLayout mSwRefresh;
    private ExpandableListGroupAdapter groupAdapter;


    private void initPatientGroups(View view) {
        exListGroup = (ExpandableListView) view.findViewById(R.id.exListGroup);
        mSwRefresh2 = (SwipeRefreshLayout) view.findViewById(R.id.swipe_ly);
        mSwRefresh2.setOnRefreshListener(this);
        mSwRefresh2.setColorSchemeResources(R.color.orange);
        //添加和管理
        view.findViewById(R.id.tvEditGroup).setOnClickListener(this);
        view.findViewById(R.id.tvAddGroup).setOnClickListener(this);
        view.findViewById(R.id.tvMassGroup).setOnClickListener(this);
        exListGroup.setGroupIndicator(null);


        // Child positions index into the groups built by setGroupData, so groupPosition and
        // childPosition map straight to a group and its middleVoList.
        exListGroup.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                AdvDocPatientMiddleVo param = groupAdapter.getAllData().get(groupPosition).getMiddleVoList().get(childPosition);
                ActivityUtile.startActivityCommon(getActivity(), PatientInfoActivity.class, String.valueOf(param.getDuId()));
                // Returning false leaves the click unconsumed, so the list's default handling
                // still runs.
                return false;
            }
        });
        // This one request also fills the patient list tab, because onBack chains the patient
        // request after it; initPatientList makes no request of its own.
        getPatientList();
    }

    /**
     * 最新消息相关控件
     */
    private NewMessageListManager listManager;
    private PatientsMessageAdapter mPatientsMessageAdapter;

    private void initNewMessages(View view) {
        mRclList = (RecyclerView) view.findViewById(R.id.rclList);
        mSwRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swRefresh);
        mSwRefresh.setOnRefreshListener(this);
        mSwRefresh.setColorSchemeResources(R.color.orange);
        mRclList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRclList.addItemDecoration(new RecyclerViewItemDecoration(getActivity()));
        mPatientsMessageAdapter = new PatientsMessageAdapter();
        mRclList.setAdapter(mPatientsMessageAdapter);
        mPatientsMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AdvDocPatient patient = mPatientsMessageAdapter.getData().get(position);
                AdvDocPatientMiddleVo param = new AdvDocPatientMiddleVo();
                // duId arrives as a string here but the chat parameter needs an int; a non-numeric
                // value makes parseInt throw NumberFormatException.
                param.setDuId(Integer.parseInt(patient.getDuId()));
                param.setUserName(patient.getUserName());
                param.setUserId(patient.getId());
                Bundle bundle = new Bundle();
                // Passes the patient as the "data" extra together with a "chat" marker.
                bundle.putString("chat", "chat");
                bundle.putSerializable("data", param);
                ActivityUtile.startActivityCommon(getActivity(), ChatMessageActivity.class, bundle);
            }
        });
        getNewMeasseag();
    }

    private void getNewMeasseag() {
        // One manager is created lazily and reused; each call resets its doctor id before
        // requesting again.
        if (listManager == null) {
            listManager = new NewMessageListManager(this);
        }
        listManager.setData(application.getUser_2().getSysDocId());
        listManager.request();
    }


    private SwipeRefreshLayout mSwRefresh2;
    private ExpandableListView exListGroup;
    private GroupListManager allGroupManager;


    /**
     * Builds a new adapter on every patient load instead of updating the old one.
     */
    private void initExpandableListView(List<GroupPatientVo> groups) {
        groupAdapter = new ExpandableListGroupAdapter(getActivity());
        groupAdapter.setAllData(groups);
        exListGroup.setChildDivider(new ColorDrawable(getResources().getColor(R.color.back_c)));
        exListGroup.setAdapter(groupAdapter);

    }

    @Override
    public void onRefresh() {
        // The tabs keep exactly one layout visible, so the first match decides. The group tab and
        // the list tab both come from the same group-then-patient chain, which is why both call
        // getPatientList.
        if (llpatient1.getVisibility() == View.VISIBLE) {
            getNewMeasseag();
        } else if (llpatient2.getVisibility() == View.VISIBLE) {
            getPatientList();
        } else if (llpatient3.getVisibility() == View.VISIBLE) {
            getPatientList();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flSearch:
                ActivityUtile.startActivityCommon(getActivity(), SearchPatientActivity.class);
                break;
            case R.id.tvAddGroup:
                showAddGroupDialog();
                break;
            case R.id.tvEditGroup:
                ActivityUtile.startActivityCommon(getActivity(), GroupManagementActivity.class);
                break;
            case R.id.tvMassGroup:
                ActivityUtile.startActivityCommon(getActivity(), MassrecordActivity.class);
                break;
        }
    }

    private void showAddGroupDialog() {
        if (dialogNewGroup == null) {
            // Created once in mode 1 and reused; confirming calls setOnConfirmListener(String),
            // which leads to addGroup.
            dialogNewGroup = new DialogNewUpdGroup(getActivity(), 1);
            dialogNewGroup.setConfirmListener(this);
        }
        dialogNewGroup.show();
    }

    private void getPatientList() {
        if (allGroupManager == null) {
            allGroupManager = new GroupListManager(this);
        }
        // The doctor id is turned into a string for this manager, while the other managers take it
        // as it is.
        allGroupManager.setData(application.getUser_2().getSysDocId() + "");
        allGroupManager.request();
    }

    @Override
    public void onBack(int resultCode, Object object, String message, String code) {
        switch (resultCode) {
            case AdvDocManager.WHAT_ADVDOC_SOUCCE:
                // setGroupData must run first: patientList removes repeats and moves VIP and
                // unmatched entries out of this same list in place, while grouping needs every
                // entry, including a patient listed under several groups.
                List<AdvDocPatientMiddleVo> datas = (List<AdvDocPatientMiddleVo>) object;
                setGroupData(datas);
                patientList(datas);
                break;
            case GroupListManager.WHAT_GROUPLIST_SOUCCE:
                // Stored before the patient request starts, so setGroupData always finds the group
                // list when the AdvDocManager result arrives.
                docPatientGroups = (List<AdvDocPatientGroup>) object;
                if (advDocManager == null) {
                    advDocManager = new AdvDocManager(this);
                }
                advDocManager.setData(application.getUser_2().getSysDocId());
                advDocManager.request();
                break;
            case NewMessageListManager.WHAT_NEWMESSAGE_SOUCCE://最新消息
                // Replaces the adapter's whole data set with the new message list.
                mPatientsMessageAdapter.setNewData((List<AdvDocPatient>) object);
                break;
            case BaseManager.WHAT_SUCCEED:
                ToastUtils.showToast("添加分组成功");
                // Reloads groups and patients so the new group appears.
                getPatientList();
                break;
            // Any other code, failures included, shows the server's message as a toast.
            default:
                ToastUtils.showToast(message);
                break;
        }
        // Cleanup runs after every result, so one failed call still clears the waiting dialog, the
        // add-group dialog and all three refresh spinners.
        if (dialogWing != null && dialogWing.isShowing()) {
            dialogWing.dismiss();
        }
        if (dialogNewGroup != null && dialogNewGroup.isShowing()) {
            dialogNewGroup.dismiss();
        }
        if (mSwRefresh != null) {
            mSwRefresh.setRefreshing(false);
        }
        if (mSwRefresh2 != null) {
            mSwRefresh2.setRefreshing(false);
        }
        if (mSwRefresh3 != null) {
            mSwRefresh3.setRefreshing(false);
        }
    }


    /**
     * Buckets patients by exact group-name match, in docPatientGroups order. Groups A and B with
     * patients p1(A), p2(B), p3(A) give A: [p1, p3] and B: [p2]. A patient whose group name
     * matches no group is left out. A group with no matching patient never gets setMiddleVoList
     * called.
     */
    private void setGroupData(List<AdvDocPatientMiddleVo> datas) {
        if (datas == null) {
            return;
        }
        List<GroupPatientVo> groups = new ArrayList<>();
        for (AdvDocPatientGroup patientGroup : docPatientGroups) {
            GroupPatientVo group = new GroupPatientVo();
            group.setName(patientGroup.getGroupName());
            List<AdvDocPatientMiddleVo> groupPatientVos = new ArrayList<>();
            for (AdvDocPatientMiddleVo groupVo : datas) {
                if (groupVo.getGroupName().equals(patientGroup.getGroupName())) {
                    groupPatientVos.add(groupVo);
                    group.setMiddleVoList(groupPatientVos);
                }
            }
            groups.add(group);
        }
        initExpandableListView(groups);
        // Saves both the built groups and the full patient list under their DataSave keys.
        DataSave.saveObjToData(groups, DataSave.GROUP_DATA);
        DataSave.saveObjToData(datas, DataSave.GROUP_PATIENT_DATA);
    }


    /**
     * 患者列表相关控件
     */
    private SwipeRefreshLayout mSwRefresh3;
    private PatientsVipAdapter patientsFootVipAdapter, patientsHeadVipAdapter;
    private TextView tvPatientCount, tvPatientNull;
    private FrameLayout flWave;
    private ListView lvContact;
    private ContactAdapter contactAdapter;

    private void initPatientList(View view) {
        mSwRefresh3 = (SwipeRefreshLayout) view.findViewById(R.id.swipe_ly3);
        mSwRefresh3.setOnRefreshListener(this);
        mSwRefresh3.setColorSchemeResources(R.color.orange);
        tvPatientCount = (TextView) view.findViewById(R.id.tvPatientCount);
        flWave = (FrameLayout) view.findViewById(R.id.flWave);
        tvPatientNull = (TextView) view.findViewById(R.id.tvPatientNull);
        lvContact = (ListView) view.findViewById(R.id.lvContact);
        // The side bar's listener is set later, in patientList, once the contact adapter exists.
        mSideBarView = (WaveSideBarView) view.findViewById(R.id.sideView);

    }

    private WaveSideBarView mSideBarView;

    /**
     * Removes later entries whose user id matches an earlier one, keeping the first (a patient in
     * several groups comes once a group). j counts down so a removal only shifts items already
     * checked; ids 5,7,5,7 become 5,7.
     */
    public static void removeRepeats(List<AdvDocPatientMiddleVo> datas) {
        for (int i = 0; i < datas.size() - 1; i++) {//去掉重复数据
            for (int j = datas.size() - 1; j > i; j--) {
                if (datas.get(j).getUserId() == datas.get(i).getUserId()) {
                    datas.remove(j);
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void patientList(List<AdvDocPatientMiddleVo> datas) {
        // Drops the header and footer left by the previous load so repeated loads do not stack
        // them; the first load has none to remove.
        if (lvContact.getHeaderViewsCount() != 0) {
            lvContact.removeHeaderView(viewHead);
        }
        if (lvContact.getFooterViewsCount() != 0) {
            lvContact.removeFooterView(viewFoot);
        }
        if (contactAdapter != null) {
            contactAdapter.clearData();
        }

        // After this, each user id appears once, which the count text and the sections below rely
        // on.
        removeRepeats(datas);

        // An empty list after de-duplication hides the count and the list frame and shows only the
        // empty-state text.
        if (datas.size() == 0) {
            tvPatientCount.setVisibility(View.GONE);
            flWave.setVisibility(View.GONE);
            tvPatientNull.setVisibility(View.VISIBLE);
        } else {
            tvPatientNull.setVisibility(View.GONE);
            tvPatientCount.setVisibility(View.VISIBLE);
            flWave.setVisibility(View.VISIBLE);
            List<String> strs = Arrays.asList(getResources().getStringArray(R.array.waveSideBarLetter));
            List<Contacts> contacts = new ArrayList<>();
            List<Contacts> contactsVip = new ArrayList<>();
            List<Contacts> contactsOther = new ArrayList<>();
            List<Contacts> letter = new ArrayList<>();
            List<AdvDocPatientMiddleVo> patientVos = new ArrayList<>();

            // Counted after de-duplication but before VIP and '#' entries leave datas, so it
            // covers every distinct patient; ids 5, 7, 5, 7 give "共2位患者".
            tvPatientCount.setText("共" + datas.size() + "位患者");
            for (int i = 0; i < datas.size(); i++) {
                // A VIP moves to the header list and leaves datas; i-- rechecks the entry that
                // shifted into slot i.
                if (datas.get(i).getIsVip() == 1) {
                    Contacts contact = new Contacts();
                    datas.get(i).setUserName(datas.get(i).getUserName() + "");
                    contact.setPatientMiddleVo(datas.get(i));
                    contactsVip.add(contact);
                    datas.remove(i);
                    i--;
                }
            }
            // Works like the VIP pass: a removed entry is followed by i-- so the next entry is not
            // skipped.
            for (int i = 0; i < datas.size(); i++) {//首字母不在这26个字母里的排到最下面
                if (datas.get(i).getUserName() != null && datas.get(i).getUserName().length() != 0) {
                    for (int j = 0; j < strs.size(); j++) {
                        // The initial is the first character of the first character's pinyin.
                        // TinyPinyin gives the capitalised pinyin of a Chinese character and the
                        // character itself otherwise, so "李" gives "LI" and then "L".
                        String pinyin = String.valueOf(Pinyin.toPinyin(datas.get(i).getUserName().charAt(0)).charAt(0));
                        if (pinyin.equals(strs.get(j))) {
                            break;
                        }
                        // Reached only after the initial has failed to match every entry of the
                        // letters array, so the patient goes to the '#' footer.
                        if (j == strs.size() - 1) {
                            Contacts contact = new Contacts();
                            contact.setPatientMiddleVo(datas.get(i));
                            contactsOther.add(contact);
                            datas.remove(i);
                            i--;
                        }
                    }
                } else {
                    // A null or empty name has no initial at all, so it goes to the footer as
                    // well.
                    Contacts contact = new Contacts();
                    contact.setPatientMiddleVo(datas.get(i));
                    contactsOther.add(contact);
                    datas.remove(i);
                    i--;
                }
            }
            // From here on every remaining patient has a non-empty name whose initial is in the
            // letters array, which makes the charAt(0) calls below safe.
            patientVos.addAll(datas);
            for (int i = 0; i < patientVos.size(); i++) {
                Contacts c = new Contacts();
                // Type 0 marks a patient row; pys holds one pinyin initial per character, so "张三"
                // gives "ZS".
                c.type = 0;
                c.name = patientVos.get(i).getUserName() + "";
                c.pys = "";
                c.setPatientMiddleVo(patientVos.get(i));
                for (int j = 0; j < patientVos.get(i).getUserName().length(); j++) {
                    c.pys += String.valueOf(Pinyin.toPinyin(patientVos.get(i).getUserName().charAt(j)).charAt(0));
                }
                contacts.add(c);
            }
            // Walks the letters in array order and adds one type-1 section row for each letter
            // that at least one patient's initial matches; letters with no patient get no row.
            for (int i = 0; i < strs.size(); i++) {
                for (int j = 0; j < patientVos.size(); j++) {//找出有多少个首字母
                    String pinyin = String.valueOf(Pinyin.toPinyin(patientVos.get(j).getUserName().charAt(0)).charAt(0));
                    if (pinyin.equals(strs.get(i))) {
                        Contacts c = new Contacts();
                        c.type = 1;
                        c.name = null;
                        c.pys = strs.get(i);
                        letter.add(c);
                        break;
                    }
                }
            }

            // Header and footer are attached before setAdapter, which older ListView versions
            // require.
            initHeadView(contactsVip);
            initFootView(contactsOther);
            // Section rows are mixed into the patient rows before sorting, so LetterComparator
            // places each letter row among the names.
            contacts.addAll(0, letter);
            Collections.sort(contacts, new LetterComparator());// 根据拼音进行排序

            // A fresh adapter is set on each load; the side bar listener below captures it through
            // the field.
            contactAdapter = new ContactAdapter(getActivity(), contacts, false);
            lvContact.setAdapter(contactAdapter);
            mSideBarView.setOnTouchLetterChangeListener(new WaveSideBarView.OnTouchLetterChangeListener() {
                @Override
                public void onLetterChange(String letter) {
                    // "VIP" jumps to position 0, where the VIP header view sits; "#" jumps past
                    // the adapter items to the footer. List positions count the VIP header view
                    // when there is one.
                    if ("VIP".equals(letter)) {
                        lvContact.setSelection(0);
                    } else if ("#".equals(letter)) {
                        lvContact.setSelection(contactAdapter.getCount() + lvContact.getHeaderViewsCount());
                    } else {
                        int section = contactAdapter.getLetterPosition(letter);
                        if (section != -1) {
                            lvContact.setSelection(section + lvContact.getHeaderViewsCount());
                        }
                    }
                }
            });

        }

    }

    @Override
    public void setOnConfirmListener(String groupName) {
        addGroup(groupName);
    }

    /**
     * The rename overload does nothing here, so only the single-name confirm leads to a request.
     */
    @Override
    public void setOnConfirmListener(String groupName, String groupId) {

    }

    private void addGroup(String groupName) {
        if (addGroupManager == null) {
            addGroupManager = new AddGroupManager(this);
        }
        addGroupManager.setData(application.getUser_2().getSysDocId(), groupName);
        addGroupManager.request();
        // Shown after the request starts; onBack dismisses it and the add-group dialog together.
        dialogWing.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the guarded register in onCreateView, so a recreated view registers again
        // without a duplicate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * VIP头数据初始化
     *
     * @param contactsVip
     */
    @SuppressLint("InflateParams")
    private void initHeadView(final List<Contacts> contactsVip) {
        // With no VIP there is no header, and list position 0 is then the first letter row.
        if (contactsVip.size() == 0) {
            return;
        }
        viewHead = LayoutInflater.from(getActivity()).inflate(R.layout.layout_contact_vip_head, null);
        ListViewForScrollView lvVipContact = (ListViewForScrollView) viewHead.findViewById(R.id.lvVipContact);
        TextView tvTitle = (TextView) viewHead.findViewById(R.id.tvTitle);
        tvTitle.setText("VIP");
        // The inner list holds only VIP contacts with no headers, so a click position indexes
        // getmDatas directly.
        patientsHeadVipAdapter = new PatientsVipAdapter(getActivity(), contactsVip, R.layout.item_contact, false);
        lvVipContact.setAdapter(patientsHeadVipAdapter);
        // As the list's only header it sits at position 0, which is where the side bar's "VIP"
        // letter jumps.
        lvContact.addHeaderView(viewHead);
        //点击事件
        lvVipContact.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AdvDocPatientMiddleVo param = patientsHeadVipAdapter.getmDatas().get(position).getPatientMiddleVo();
                ActivityUtile.startActivityCommon(getActivity(), PatientInfoActivity.class, String.valueOf(param.getDuId()));
            }
        });
    }


    /**
     * 初始化#尾View
     *
     * @param contactsVip
     */
    @SuppressLint("InflateParams")
    private void initFootView(final List<Contacts> contactsVip) {
        if (contactsVip.size() == 0) {
            return;
        }
        // Reuses the VIP header layout, retitled "#", for patients without a usable initial.
        viewFoot = LayoutInflater.from(getActivity()).inflate(R.layout.layout_contact_vip_head, null);
        TextView tvTitle = (TextView) viewFoot.findViewById(R.id.tvTitle);
        tvTitle.setText("#");
        ListViewForScrollView lvVipContact = (ListViewForScrollView) viewFoot.findViewById(R.id.lvVipContact);

        patientsFootVipAdapter = new PatientsVipAdapter(getActivity(), contactsVip, R.layout.item_contact, false);
        lvVipContact.setAdapter(patientsFootVipAdapter);
        // The footer sits after every adapter item, which is the position the side bar's "#"
        // letter computes.
        lvContact.addFooterView(viewFoot);
        //点击事件
        lvVipContact.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AdvDocPatientMiddleVo param = patientsFootVipAdapter.getmDatas().get(position).getPatientMiddleVo();
                ActivityUtile.startActivityCommon(getActivity(), PatientInfoActivity.class, String.valueOf(param.getDuId()));
            }
        });
    }


    /**
     * 初始化标签页及切换
     */
    private void tabSelect() {
        // Cleared first so a second onCreateView does not duplicate the tabs.
        mTabEntities.clear();
        for (String title : mTitles) {
            mTabEntities.add(new TabEntity(title));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each branch hides the other two layouts, keeping exactly one visible, which
                // onRefresh depends on.
                if (position == 0) {
                    llpatient2.setVisibility(View.GONE);
                    llpatient3.setVisibility(View.GONE);
                    llpatient1.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    llpatient1.setVisibility(View.GONE);
                    llpatient3.setVisibility(View.GONE);
                    llpatient2.setVisibility(View.VISIBLE);
                } else {
                    llpatient1.setVisibility(View.GONE);
                    llpatient2.setVisibility(View.GONE);
                    llpatient3.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }

        });
    }

    /**
     * Delivered on the main thread; any EvPatient reloads groups and patients through the chained
     * requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EvPatient evPatient) {
        getPatientList();
    }

}
