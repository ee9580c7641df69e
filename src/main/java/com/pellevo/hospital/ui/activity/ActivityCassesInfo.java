/*
 * Screen for one treatment record. onCreate chooses add or edit mode from whether the "data" extra
 * is present, then fills the date, text and image list and sets up two image grids. Photos come
 * from DialogSelectImage and are uploaded by FileUploadingManager in onActivityResult; onBack
 * appends each returned URL to images. Saving from the title bar builds an add or update request,
 * and onConfirm of the delete dialog sends a delete. onBack routes every network result,
 * dismissing the waiting dialog first and finishing with RESULT_OK on success.
 */
package com.pellevo.hospital.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.common.net.net.BaseManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.recycleradapter.ImageContainerAdapter;
import com.pellevo.hospital.net.manage.AddCssesInfoManager;
import com.pellevo.hospital.net.manage.DeleteTreatmentManager;
import com.pellevo.hospital.net.manage.FileUploadingManager;
import com.pellevo.hospital.net.manage.UpdateTreatmentManager;
import com.pellevo.hospital.net.parameters.result.AdvDocPatientTreatment;
import com.pellevo.hospital.net.uploading.ImageBean;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.dialog.DialogNormal;
import com.pellevo.hospital.ui.dialog.DialogSelectImage;
import com.pellevo.hospital.ui.dialog.DialogUtils;
import com.pellevo.hospital.utile.DateUtil;
import com.pellevo.hospital.utile.GlideUtilImage;
import com.pellevo.hospital.utile.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 病例: adds a treatment record (extra "add" = the patient archive id) or shows, edits and deletes
 * one (extra "data" = AdvDocPatientTreatment). Date, content and up to three photos; RESULT_OK
 * after a save or delete.
 */
public class ActivityCassesInfo extends ActionBarCommonrTitle implements DialogNormal.DialogInterface {

    /**
     * The save uses tvTime's tag, not its displayed text, as the date.
     */
    TextView tvTime;
    EditText edCaseContext;
    TextView tvCasesName;
    Button btnDel;
    TextView tvCount;
    TextView tvPhoto;
    RecyclerView rclContainer;
    LinearLayout llImages;
    RecyclerView rclImage;
    TextView tvCreateName;
    ImageView ivArrows;

    /**
     * Uploaded image URLs, at most three; they become img1..img3.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Edit grid over the same images list object, so a change to images shows once showImages
     * notifies it.
     */
    private ImageContainerAdapter containerAdapter;
    /**
     * Null in add mode. When present it makes save send an update instead of an add and makes
     * delete possible.
     */
    private AdvDocPatientTreatment treatment;
    /**
     * Patient archive id from the "add" extra, 0 when absent; only the add request sends it.
     */
    private int advDocPatId;
    /**
     * Shared by upload, save and delete; onBack dismisses it before handling any result.
     */
    private Dialog dialogWaiting;
    private Dialog dialogDelete;
    private DialogSelectImage dialogSelectImage;
    private FileUploadingManager fileUploadingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cases_info);
        ButterKnife.bind(this);
        showBack();
        showRightvBtn("保存");
        // Both extras are read in either mode; in edit mode advDocPatId stays 0 and the update
        // sends null instead.
        treatment = (AdvDocPatientTreatment) getIntent().getSerializableExtra("data");
        advDocPatId = getIntent().getIntExtra("add", 0);
        setActionTtitle(treatment == null ? "新增病例" : "病例详情");
        // AdvDocPatientTreatment carries no creator field, so the current doctor's name is shown
        // in both modes.
        tvCreateName.setText("创建人：" + mainApplication.getUser_2().getDocName());
        dialogWaiting = DialogUtils.createWaitingDialog(this);
        // Confirming calls onConfirm on this activity, which sends the delete.
        dialogDelete = DialogUtils.normalDialog(this, "确定删除该病例", this);
        dialogSelectImage = new DialogSelectImage(this);
        fileUploadingManager = new FileUploadingManager(this);

        // The adapter holds the images list itself, so adding or removing here needs only a notify
        // through showImages.
        containerAdapter = new ImageContainerAdapter(this, images);
        rclContainer.setLayoutManager(new GridLayoutManager(this, 3));
        rclContainer.setAdapter(containerAdapter);
        containerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes images directly; a tap on any child other than ivDel opens that
                // picture full screen.
                if (view.getId() == R.id.ivDel) {
                    // Removal shifts later URLs down, so on save the remaining ones fill img1 to
                    // img3 in order with no gaps.
                    images.remove(position);
                    showImages();
                } else {
                    enlarge(images.get(position));
                }
            }
        });

        if (treatment == null) {
            // A new record starts on today's date; the tag holds the yyyy-MM-dd value that is sent.
            tvTime.setText(DateUtil.getTime());
            tvTime.setTag(DateUtil.getDate());
            btnDel.setVisibility(View.GONE);
            llImages.setVisibility(View.GONE);
        } else {
            // Calendar.MONTH counts from 0, hence the +1: a March date gives 2, which is shown as
            // 3月.
            Calendar c = Calendar.getInstance();
            c.setTime(treatment.getTreatmentTime());
            tvTime.setText(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日");
            tvTime.setTag(DateUtil.getTimeYMD(treatment.getTreatmentTime()));
            edCaseContext.setText(treatment.getDisease());
            // Empty or null slots are skipped. A record with img1 empty and img2 set gives a
            // one-item list, and that URL moves to img1 on the next save.
            for (String img : new String[]{treatment.getImg1(), treatment.getImg2(), treatment.getImg3()}) {
                if (!TextUtils.isEmpty(img)) {
                    images.add(img);
                }
            }
            // The saved photos are shown read-only in llImages until tv_photo opens them for
            // editing in rclContainer.
            rclContainer.setVisibility(View.GONE);
            llImages.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
            // A separate copy for the read-only grid, so later edits to images do not change what
            // it shows.
            final List<String> saved = new ArrayList<>(images);
            BaseQuickAdapter<String, BaseViewHolder> savedAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_selelct_containeer, saved) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    // The delete icon is hidden because this grid only views images.
                    helper.setVisible(R.id.ivDel, false);
                    GlideUtilImage.loadinUrl(ActivityCassesInfo.this, item, (ImageView) helper.getView(R.id.image));
                }
            };
            savedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    enlarge(saved.get(position));
                }
            });
            rclImage.setLayoutManager(new GridLayoutManager(this, 3));
            rclImage.setAdapter(savedAdapter);
        }
        // Runs in both modes so the counter starts right; a record with two photos shows 2 over
        // MAX_COUNT.
        showImages();
    }

    /**
     * Single refresh point after images changes. It notifies the edit grid and rewrites the count
     * label; the read-only grid is left as it was.
     */
    private void showImages() {
        containerAdapter.notifyDataSetChanged();
        tvCount.setText(images.size() + "/" + containerAdapter.MAX_COUNT);
    }

    /**
     * Opens the full-screen viewer, passing the URL under the "imageurl" key.
     */
    private void enlarge(String url) {
        Intent intent = new Intent(this, EnlargePictureActivity.class);
        intent.putExtra("imageurl", url);
        startActivity(intent);
    }

    /**
     * Dispatches on the clicked view's id; ids other than the three cases fall through and do
     * nothing.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTime:
                // The picker refuses future dates and writes the text and the yyyy-MM-dd tag.
                DateUtil.getTime(this, tvTime, 0, 0, 0);
                break;
            case R.id.btnDel:
                dialogDelete.show();
                break;
            case R.id.tv_photo:
                // The switch to the editable grid happens before the limit check. That way a full
                // list still becomes editable and photos can be removed from it.
                llImages.setVisibility(View.GONE);
                rclContainer.setVisibility(View.VISIBLE);
                // Once images.size() reaches MAX_COUNT the picker is not opened, and the toast
                // states the limit.
                if (images.size() >= containerAdapter.MAX_COUNT) {
                    ToastUtils.showToast("最多上传" + containerAdapter.MAX_COUNT + "张图片");
                    return;
                }
                dialogSelectImage.show();
                break;
        }
    }

    @Override
    protected void OnItemClick(int id) {
        // Only the title-bar text button, labelled 保存 in onCreate, triggers a save.
        if (id != R.id.bar_btn_tv) {
            return;
        }
        String disease = edCaseContext.getText().toString();
        // Whitespace-only text is rejected, but the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(disease.trim())) {
            ToastUtils.showToast("请输入病情描述");
            return;
        }
        // Three fixed slots. Unused ones stay empty strings rather than null, so one uploaded URL
        // is sent as img1 with img2 and img3 empty.
        String[] img = {"", "", ""};
        // The bound on img.length keeps a list longer than three from overrunning the array; extra
        // URLs are not sent.
        for (int i = 0; i < images.size() && i < img.length; i++) {
            img[i] = images.get(i);
        }
        int docId = mainApplication.getUser_2().getSysDocId();
        String docName = mainApplication.getUser_2().getDocName();
        if (treatment == null) {
            AddCssesInfoManager addManager = new AddCssesInfoManager(this);
            // The yyyy-MM-dd tag is turned back into a Date here, so the picker must keep the tag
            // in that form.
            addManager.setData(disease, docId, docName, DateUtil.stringDayToDate((String) tvTime.getTag()),
                    advDocPatId, img[0], img[1], img[2]);
            addManager.request();
        } else {
            // The record's patient is not in the extra; the update leaves it unchanged.
            UpdateTreatmentManager updateManager = new UpdateTreatmentManager(this);
            updateManager.setData(treatment.getTreatmentId(), disease, docId, docName,
                    DateUtil.stringDayToDate((String) tvTime.getTag()), null, img[0], img[1], img[2]);
            updateManager.request();
        }
        // Shown after the request starts; it stays up until onBack receives a result.
        dialogWaiting.show();
    }

    @Override
    public void onConfirm(Object obj) {
        // Reachable only through the delete button, which onCreate hides in add mode, so treatment
        // is non-null here.
        DeleteTreatmentManager deleteManager = new DeleteTreatmentManager(this);
        deleteManager.setData(treatment.getTreatmentId(), mainApplication.getUser_2().getSysDocId());
        deleteManager.request();
        dialogWaiting.show();
    }

    @Override
    public void onCancel(Object obj) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that getPhoto does not turn into a path ends the method with no upload and no
        // dialog.
        String path = dialogSelectImage.getPhoto(requestCode, resultCode, data);
        if (path == null) {
            return;
        }
        // The reduced copy is uploaded; its URL arrives in onBack (500).
        fileUploadingManager.request(new File(path), path);
        // Blocks the screen until the upload reports success or failure in onBack.
        dialogWaiting.show();
    }

    @Override
    public void onBack(int what, Object object, String message, String errorCode) {
        // Dismissed first for every outcome, including codes handed to the base class.
        dialogWaiting.dismiss();
        switch (what) {
            case FileUploadingManager.UPLOADING_WHAT_SUCCED:
                ImageBean bean = (ImageBean) object;
                // The limit is checked again when the upload finishes, so a URL that arrives after
                // the list is full is dropped. An empty URL or null bean adds nothing.
                if (bean != null && !TextUtils.isEmpty(bean.getObj()) && images.size() < containerAdapter.MAX_COUNT) {
                    images.add(bean.getObj());
                    showImages();
                }
                break;
            case FileUploadingManager.UPLOADING_WHAT_FAILED:
                ToastUtils.showToast("图片上传失败！，请重新选择并上传");
                break;
            // BaseManager's generic success code stands for the add result, while update has its
            // own code; both finish with RESULT_OK.
            case BaseManager.WHAT_SUCCEED:
            case UpdateTreatmentManager.WHAT_UPDATETREATMENT_SUCCEED:
                ToastUtils.showToast("保存成功");
                setResult(RESULT_OK);
                finish();
                break;
            case DeleteTreatmentManager.WHAT_DELETE_TREATMENT_SOUCCE:
                ToastUtils.showToast("删除成功");
                setResult(RESULT_OK);
                finish();
                break;
            case BaseManager.WHAT_NET_FAILED:
                ToastUtils.showToast(R.string.toast_network_error);
                break;
            // Any other code goes to the base class handling.
            default:
                super.onBack(what, object, message, errorCode);
                break;
        }
    }
}
