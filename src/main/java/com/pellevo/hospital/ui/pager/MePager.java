/*
 * Shows the signed-in doctor's header and a set of entries that each open a personal screen, with
 * a second tab holding the article list. onResume first fills the header from the stored user,
 * then starts two requests, for the profile data and for the notice list. Both answers come back
 * through onBack, with this fragment as the callback. The tab switch toggles the entries' scroll
 * view and the article container, creating the article fragment on first use; onDestroyView clears
 * tvName so that late answers are dropped.
 */
package com.pellevo.hospital.ui.pager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.application.MainApplication;
import com.common.bimap.BitmapMgr;
import com.common.net.net.RequestBack;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.base.BaseFragment;
import com.pellevo.hospital.bean.SysDoc;
import com.pellevo.hospital.net.datavo.MeDataVo;
import com.pellevo.hospital.net.manage.DocMsgCountManager;
import com.pellevo.hospital.net.manage.MeDataManager;
import com.pellevo.hospital.ui.activity.AdvisoryNoticeActivity;
import com.pellevo.hospital.ui.activity.BusinessCardActivity;
import com.pellevo.hospital.ui.activity.FeeConsultingActivity;
import com.pellevo.hospital.ui.activity.IncomeNoticeActivity;
import com.pellevo.hospital.ui.activity.MeBankCardListActivity;
import com.pellevo.hospital.ui.activity.MeEarningsActivity;
import com.pellevo.hospital.ui.activity.MeInfoActivity;
import com.pellevo.hospital.ui.activity.NewPatientConcernsActvity;
import com.pellevo.hospital.ui.activity.SetUpActivity;
import com.pellevo.hospital.ui.activity.UserNotificationActivity;
import com.pellevo.hospital.ui.activity.WebPublishArticleActivity;
import com.pellevo.hospital.ui.fragment.MyArticleFragment;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.StringUtil;

import java.util.List;

/**
 * 个人中心: the doctor's profile header, the entries to the personal screens, and "my articles"
 * (MyArticleFragment, hosted here as a child fragment).
 */
public class MePager extends BaseFragment implements View.OnClickListener, RequestBack {

    /**
     * Null after the no-argument constructor; onResume then shows and fetches nothing.
     */
    private MainApplication application;
    private ImageView ivAvatar;
    private TextView tvName, tvHospital, tvNoticeTitle, tvTabMe, tvTabArticle;
    private View svMe, llArticle;
    /**
     * Both managers are created together on the first resume that has a user, are reused on later
     * resumes, and report to onBack.
     */
    private MeDataManager meDataManager;
    private DocMsgCountManager msgCountManager;

    @SuppressLint("ValidFragment")
    public MePager(MainApplication application) {
        this.application = application;
    }

    public MePager() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pager_me, container, false);
        ivAvatar = (ImageView) view.findViewById(R.id.ivMeAvatar);
        tvName = (TextView) view.findViewById(R.id.tvMeName);
        tvHospital = (TextView) view.findViewById(R.id.tvMeHospital);
        tvNoticeTitle = (TextView) view.findViewById(R.id.tvNoticeTitle);
        tvTabMe = (TextView) view.findViewById(R.id.tvTabMe);
        tvTabArticle = (TextView) view.findViewById(R.id.tvTabArticle);
        svMe = view.findViewById(R.id.svMe);
        llArticle = view.findViewById(R.id.llArticle);
        // Each listed view gets this fragment as its click listener; onClick switches on the same
        // ids, so an id added here needs a case there.
        int[] ids = {R.id.llMeHead, R.id.tvTabMe, R.id.tvTabArticle, R.id.tvMeInfo, R.id.tvBusinessCard,
                R.id.tvMeEarnings, R.id.tvBankCard, R.id.tvFeeConsulting, R.id.tvNewPatient,
                R.id.tvAdvisoryNotice, R.id.tvIncomeNotice, R.id.tvUserNotification, R.id.tvWriteArticle,
                R.id.tvSetUp};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
        // The entries tab is shown first; the article fragment is not created until its tab is
        // chosen.
        selectTab(false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored user is shown at once (it changes after editing the profile); the personal
        // centre data and the notice count are then fetched.
        if (application == null || application.getUser_2() == null) {
            return;
        }
        setDoc(application.getUser_2());
        // The two managers are only created together, so testing one covers both.
        if (meDataManager == null) {
            meDataManager = new MeDataManager(this);
            msgCountManager = new DocMsgCountManager(this);
        }
        // MeDataManager takes the doctor id as text, while DocMsgCountManager takes it as it is.
        meDataManager.setData(application.getUser_2().getSysDocId() + "");
        meDataManager.request();
        msgCountManager.setData(application.getUser_2().getSysDocId());
        msgCountManager.request();
    }

    /**
     * Each text part goes through StringUtil.getStringNull before being joined with two spaces.
     * The avatar is loaded only when docAvatar is not empty; otherwise the view keeps its current
     * image.
     */
    private void setDoc(SysDoc doc) {
        tvName.setText(StringUtil.getStringNull(doc.docName) + "  " + StringUtil.getStringNull(doc.docTitle));
        tvHospital.setText(StringUtil.getStringNull(doc.hosName) + "  " + StringUtil.getStringNull(doc.deptName));
        if (!StringUtil.isStringNull(doc.docAvatar)) {
            BitmapMgr.loadBigBitmap(ivAvatar, doc.docAvatar, R.drawable.default_head_doc);
        }
    }

    @Override
    public void onBack(int what, Object data, String message, String extra) {
        // A result can arrive after the view is gone.
        if (tvName == null) {
            return;
        }
        // what names the request that answered, the profile data or the notice count; other values
        // are ignored.
        switch (what) {
            case MeDataManager.WHAT_GET_SOUCCE:
                MeDataVo meDataVo = (MeDataVo) data;
                // A missing body or profile keeps the header that was filled from the stored user.
                if (meDataVo != null && meDataVo.getObj() != null) {
                    setDoc(meDataVo.getObj());
                }
                break;
            case DocMsgCountManager.WHAT_MSG_COUNT_SOUCCE:
                // data is taken as the notice list and only its size is used; null counts as none.
                // Five notices give "消息通知（5条）", and none gives the bare title.
                int count = data == null ? 0 : ((List) data).size();
                tvNoticeTitle.setText(count > 0 ? "消息通知（" + count + "条）" : "消息通知");
                break;
            default:
                break;
        }
    }

    /**
     * Shows the entries or the article list. The article fragment is added on first use.
     */
    private void selectTab(boolean article) {
        svMe.setVisibility(article ? View.GONE : View.VISIBLE);
        llArticle.setVisibility(article ? View.VISIBLE : View.GONE);
        // The active tab's text is orange and the other's is black.
        tvTabMe.setTextColor(getResources().getColor(article ? R.color.black : R.color.orange));
        tvTabArticle.setTextColor(getResources().getColor(article ? R.color.orange : R.color.black));
        // The container is checked first, so repeated taps on the article tab add the fragment
        // only once; after that, switching only changes visibility.
        if (article && getChildFragmentManager().findFragmentById(R.id.flArticle) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.flArticle, new MyArticleFragment(application)).commit();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTabMe:
                selectTab(false);
                break;
            case R.id.tvTabArticle:
                selectTab(true);
                break;
            // The header and the profile entry open the same screen.
            case R.id.llMeHead:
            case R.id.tvMeInfo:
                ActivityUtile.startActivityCommon(getActivity(), MeInfoActivity.class);
                break;
            case R.id.tvBusinessCard:
                ActivityUtile.startActivityCommon(getActivity(), BusinessCardActivity.class);
                break;
            case R.id.tvMeEarnings:
                ActivityUtile.startActivityCommon(getActivity(), MeEarningsActivity.class);
                break;
            case R.id.tvBankCard:
                ActivityUtile.startActivityCommon(getActivity(), MeBankCardListActivity.class);
                break;
            case R.id.tvFeeConsulting:
                ActivityUtile.startActivityCommon(getActivity(), FeeConsultingActivity.class);
                break;
            case R.id.tvNewPatient:
                ActivityUtile.startActivityCommon(getActivity(), NewPatientConcernsActvity.class);
                break;
            case R.id.tvAdvisoryNotice:
                ActivityUtile.startActivityCommon(getActivity(), AdvisoryNoticeActivity.class);
                break;
            case R.id.tvIncomeNotice:
                ActivityUtile.startActivityCommon(getActivity(), IncomeNoticeActivity.class);
                break;
            case R.id.tvUserNotification:
                ActivityUtile.startActivityCommon(getActivity(), UserNotificationActivity.class);
                break;
            case R.id.tvWriteArticle:
                // MyArticleFragment hides its own write button while the list is empty, so the
                // first article is written from here.
                ActivityUtile.startActivityCommonResult(getActivity(), WebPublishArticleActivity.class, "1");
                break;
            case R.id.tvSetUp:
                ActivityUtile.startActivityCommon(getActivity(), SetUpActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null tvName is the sign onBack checks to skip updates once the view is destroyed.
        tvName = null;
    }
}
