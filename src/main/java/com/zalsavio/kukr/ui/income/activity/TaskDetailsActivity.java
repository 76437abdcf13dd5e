/*
 * Shows a task as a sequence of steps the user pages through one at a time, collects the photos
 * and text that some steps require, and sends them for review. A launching intent (or a deep link
 * carrying a "value" query parameter) supplies the task id, and the presenter's onLoaded callback
 * fills taskSteps and taskDetails, which every later redraw reads. The current position lives in
 * stepIndex; back/next clicks move it and call showCurrentStep, which rebuilds the step views from
 * the TaskStepBean at that index. User input is written straight into those beans: typed text
 * through a TextWatcher, photos through onSubmitted and the adapter's delete callback. On the last
 * step, submitTask validates every step and posts either a new submission or an update, depending
 * on the task's completed status.
 */
package com.zalsavio.kukr.ui.income.activity;

import io.reactivex.functions.Consumer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import okhttp3.FormBody;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalsavio.common.callback.IntCallback;
import com.zalsavio.common.utils.BitmapCompressor;
import com.zalsavio.common.utils.BitmapUtil;
import com.zalsavio.common.utils.ChoosePhotoManager;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.DateUtil;
import com.zalsavio.common.utils.KeyboardUtils;
import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.NetworkUtil;
import com.zalsavio.common.utils.PreferencesUtils;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.activity.H5Activity;
import com.zalsavio.kukr.dialog.CommonCloseDialog;
import com.zalsavio.kukr.dialog.CommonConfirmDialog;
import com.zalsavio.kukr.ui.home.activity.ImageBrowseActivity;
import com.zalsavio.kukr.ui.income.adapter.TaskDetailsImageAdapter;
import com.zalsavio.kukr.ui.income.contract.TaskDetailsContract;
import com.zalsavio.kukr.ui.income.bean.TaskDetailsBean;
import com.zalsavio.kukr.ui.income.bean.TaskDetailsImageBean;
import com.zalsavio.kukr.ui.income.bean.TaskStepBean;
import com.zalsavio.kukr.ui.income.presenter.TaskDetailsPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Presenter callback target; the presenter reports loads, uploads, updates and request end or
 * failure back through the TaskDetailsCallback methods below.
 */
public class TaskDetailsActivity extends BaseActivity implements TaskDetailsContract.TaskDetailsCallback {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.plugin)
    ImageView plugin;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error)
    LinearLayout error;
    @BindView(R.id.tv_task_time)
    TextView tvTaskTime;
    @BindView(R.id.tv_task_moeny)
    TextView tvTaskMoeny;
    @BindView(R.id.tv_task_description)
    TextView tvTaskDescription;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_task_input)
    EditText etTaskInput;
    @BindView(R.id.tv_task_remark)
    TextView tvTaskRemark;
    @BindView(R.id.ll_task_remark)
    LinearLayout llTaskRemark;
    @BindView(R.id.tv_task_skip)
    TextView tvTaskSkip;
    @BindView(R.id.iv_task_next_image)
    ImageView ivTaskNextImage;
    @BindView(R.id.tv_task_step)
    TextView tvTaskStep;
    @BindView(R.id.tv_task_next_content)
    TextView tvTaskNextContent;
    @BindView(R.id.ll_task_next)
    LinearLayout llTaskNext;
    @BindView(R.id.ll_task_back)
    LinearLayout llTaskBack;
    @BindView(R.id.ll_task_details_root)
    LinearLayout llTaskDetailsRoot;
    private TaskDetailsPresenter presenter;
    /**
     * Null until the first non-empty onLoaded, which is what onRequestFailed uses to tell a failed
     * first load from a later failure.
     */
    private TaskDetailsBean taskDetails;
    /**
     * Mutable step beans shared by the view and the listeners; text, image lists and deletions are
     * written into them in place, and submitTask reads them back.
     */
    private List<TaskStepBean> taskSteps;
    private TaskDetailsImageAdapter adapter;
    /**
     * Index into taskSteps and stepNames; navigation keeps it within 0..9 so it always has a
     * label.
     */
    private int stepIndex = 0;
    /**
     * Ten display labels indexed by step position, also used in the validation toasts in
     * submitTask.
     */
    private List<String> stepNames = Arrays.asList("第一步", "第二步", "第三步", "第四步", "第五步"
            , "第六步", "第七步", "第八步", "第九步", "第十步");
    /**
     * Created once per activity instance from the current time, so every camera capture in this
     * screen writes to and decodes from this same path.
     */
    private File photoFile = new File(Constant.picturePath + "/" + System.currentTimeMillis() + ".png");
    private Uri photoUri;
    private String skipUrl = null;
    private long taskId = 0L;
    /**
     * True only while a loaded task can still be changed; controls whether leaving asks for
     * confirmation and whether submitTask sends anything.
     */
    private boolean editable = false;
    /**
     * Cleared for tasks that are completed or under review and after an update; gates adding
     * photos, showing delete buttons and submitting.
     */
    private boolean submittable = true;
    private String servicePhone = null;
    private LinearLayoutManager layoutManager = null;

    @Override
    protected void initView() {
        // The view stays hidden until onLoaded has data, so listeners that index taskSteps are not
        // reachable before it is set.
        title.setText("任务详情");
        plugin.setVisibility(View.VISIBLE);
        plugin.setBackgroundResource(R.mipmap.ic_member_specialrailwayline_service);
        servicePhone = PreferencesUtils.getString(Constant.LOGIN_contact);

        llTaskDetailsRoot.setVisibility(View.GONE);
        // Horizontal strip of image thumbnails; vertical scrolling is disabled so the strip does
        // not compete with the page's own scrolling.
        layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TaskDetailsImageAdapter();
        recyclerView.setAdapter(adapter);

        initLoadingDialog();
        presenter = new TaskDetailsPresenter(context, this);
        Intent intent = getIntent();
        if (intent != null) {
            loadingDialog.showLoadingDialog(context);
            // Explicit launches pass "id"; when it is missing or 0 the id is read from a deep
            // link's "value" query parameter, and a parse failure leaves it at 0.
            taskId = intent.getLongExtra("id", 0L);
            int status = intent.getIntExtra("status", 0);
            if (taskId == 0L) {
                Uri data = intent.getData();
                if (data != null) {
                    try {
                        taskId = Long.parseLong(data.getQueryParameter("value"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // The "status" extra chooses the loading call: 0 (also the default when start() is
            // used) loads by task, 1 loads by id, and any other value sends no request.
            if (status == 0) {
                presenter.loadTaskDetails(taskId);
            } else if (status == 1) {
                presenter.loadTaskDetailsById(taskId);
            }
        }
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        plugin.setOnClickListener(this);
        llTaskBack.setOnClickListener(this);
        llTaskNext.setOnClickListener(this);
        tvTaskSkip.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
                // In mode 2 the adapter's last item is the empty add slot appended by
                // showCurrentStep, so a tap there starts a capture; any other tap opens the
                // browser at that image, passing the mode minus one (0 or 1).
                if (TaskDetailsActivity.this.adapter.getItemCount() - 1 == position && TaskDetailsActivity.this.adapter.getMode() == 2) {
                    if (submittable) {
                        requestCameraPermission();
                    } else {
                        showStatusToast();
                    }
                } else {
                    ImageBrowseActivity.start(context, taskSteps.get(stepIndex).getValueList(), position, TaskDetailsActivity.this.adapter.getMode() - 1);
                }
            }
        });
        etTaskInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Copies every edit into the current step; setText in showCurrentStep also fires this,
            // so showing a step whose value is null or "[]" stores "" into it.
            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                if (content != null) {
                    taskSteps.get(stepIndex).setValue(content);
                }
            }
        });
        // Delete callback from an image item; positions line up with the value list because
        // showCurrentStep builds the adapter data in the same order, with the add slot last.
        adapter.setListener(new IntCallback() {
            @Override
            public void onInt(int position) {
                taskSteps.get(stepIndex).getValueList().remove(position);
                showCurrentStep();
            }
        });
    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                exitPage();
                break;
            case R.id.plugin:
                // Only offered when a contact number was stored at login; the call starts only
                // after the permission request reports success.
                if (servicePhone != null && !servicePhone.equals("")) {
                    CommonCloseDialog dialog = new CommonCloseDialog(context, title, "客服热线", servicePhone, "呼叫");
                    dialog.init();
                    dialog.showAtLocation(title, Gravity.CENTER, 0, 0);
                    dialog.setListener(new CommonCloseDialog.OnOkListener() {
                        @Override
                        public void onOk() {
                            new RxPermissions(TaskDetailsActivity.this).request(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            if (aBoolean) {
                                                CommonUtils.callUp(context, servicePhone);
                                            } else {
                                                ToastUtil.show("没有拨打电话权限！");
                                            }
                                        }
                                    });
                        }
                    });
                }
                break;
            case R.id.error_hint:
                // Retry re-reads the launch status so it repeats the same kind of load as
                // initView.
                if (getIntent().getIntExtra("status", 0) == 1) presenter.loadTaskDetailsById(taskId);
                else presenter.loadTaskDetails(taskId);
                loadingDialog.showLoadingDialog(context);
                break;
            case R.id.tv_task_skip:
                LogUtil.e(skipUrl);
                H5Activity.startWithUrl(context, skipUrl);
                break;
            case R.id.ll_task_back:
                KeyboardUtils.hideKeyboard(context, etTaskInput);
                // Going back only moves the index; nothing entered in the current step is
                // discarded because it already lives in its bean.
                if (taskSteps != null && taskSteps.size() > 0) {
                    if (stepIndex > 0) {
                        stepIndex--;
                        showCurrentStep();
                    }
                }
                break;
            case R.id.ll_task_next:
                KeyboardUtils.hideKeyboard(context, etTaskInput);
                // On any step but the last this advances; on the last step (size - 1 == stepIndex)
                // it submits instead, for example with 3 steps index 2 triggers submitTask.
                if (taskSteps != null && taskSteps.size() > 0 && stepIndex < 10) {
                    if (taskSteps.size() - 1 > stepIndex) {
                        stepIndex++;
                        showCurrentStep();
                    } else if (taskSteps.size() - 1 == stepIndex) {
                        if (submittable) {
                            submitTask();
                        } else {
                            showStatusToast();
                        }
                    }
                }

                break;
        }
    }

    /**
     * Status 1 shows the completed message; every other status, 2 included, shows the under-review
     * message.
     */
    private void showStatusToast() {
        if (taskDetails.getCompletedStatus() == 1) {
            ToastUtil.show("已完成");
        } else if (taskDetails.getCompletedStatus() == 2) {
            ToastUtil.show("审核中");
        } else {
            ToastUtil.show("审核中");
        }
    }

    /**
     * Walks the steps in order and stops at the first incomplete one: type 3 needs at least one
     * image, type 4 needs text that is neither empty nor "[]", and other types are not checked.
     * Example: steps of types 2, 3, 4 with no image in the second step show a toast naming the
     * second step and send nothing.
     */
    private void submitTask() {
        // editable is false after an update or for completed and under-review tasks, so a repeated
        // tap only shows the already-submitted toast.
        if (!editable) {
            ToastUtil.show("已提交审核");
            return;
        }
        // Both maps are keyed by step id, so each step contributes at most one entry.
        Map<Long, String> submitContentMap = new HashMap<>();
        Map<Long, List<String>> submitImagesMap = new HashMap<>();
        for (int i = 0; i < taskSteps.size(); i++) {
            TaskStepBean step = taskSteps.get(i);

            if (step.getType() == 3) {
                if (step.getValueList() == null || step.getValueList().size() == 0) {
                    ToastUtil.show("请在" + stepNames.get(i) + "添加图片");
                    return;
                } else {
                    submitImagesMap.put(step.getId(), step.getValueList());
                }
            } else if (step.getType() == 4) {
                if (step.getValue() == null || step.getValue().equals("") || step.getValue().equals("[]")) {
                    ToastUtil.show("请在" + stepNames.get(i) + "输入描述");
                    return;
                } else {
                    submitContentMap.put(step.getId(), step.getValue());
                }
            }
        }
        Map<String, Object> param = new HashMap<>();
        // Completed status 0 posts a new submission keyed by task id; -1 posts an update keyed by
        // the task record id; any other status builds the maps but sends nothing.
        if (taskDetails.getCompletedStatus() == 0) { // 添加提交
            param.put("taskId", String.valueOf(taskDetails.getId()));
            param.put("submitContentMap", submitContentMap);
            param.put("submitImagesMap", submitImagesMap);

            presenter.submitTaskForm(param);
            loadingDialog.showLoadingDialog(context);
        } else if (taskDetails.getCompletedStatus() == -1) { // 修改提交
            param.put("id", String.valueOf(taskDetails.getTaskRecordId()));
            param.put("submitContentMap", submitContentMap);
            param.put("submitImagesMap", submitImagesMap);

            presenter.updateTaskForm(param);
            loadingDialog.showLoadingDialog(context);
        }
    }

    /**
     * Redraws the whole step area from taskSteps[stepIndex]; callers change stepIndex or the bean
     * first and then call this. Requires taskDetails to be set, since it reads the end time and
     * completed status.
     */
    private void showCurrentStep() {
        if (taskSteps != null && taskSteps.size() > 0 && taskSteps.size() > stepIndex) {

            if (stepIndex < 0 || stepIndex >= 10) {
                return;
            }

            // Cleared on every redraw so a link from a previous type-2 step is not reused by the
            // skip button.
            skipUrl = null;
            TaskStepBean stepBean = taskSteps.get(stepIndex);
            tvTaskDescription.setText(stepBean.getDescription());
            tvTaskStep.setText(stepNames.get(stepIndex));
            // Uses minutes precision; onLoaded writes a seconds-precision time after its first
            // call to this method, and each later step change rewrites it with minutes.
            tvTaskTime.setText("任务截止时间：" + DateUtil.getTime(taskDetails.getEndTime(), "yyyy-MM-dd HH:mm"));

            if (stepBean.getRemark() != null && !stepBean.getRemark().equals("")) {
                llTaskRemark.setVisibility(View.VISIBLE);
                tvTaskRemark.setText(stepBean.getRemark());
            } else {
                llTaskRemark.setVisibility(View.GONE);
            }
            // All three input views are hidden first and then only the one matching the step type
            // is shown.
            tvTaskSkip.setVisibility(View.GONE);
            etTaskInput.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);

            // Type 1 shows the stored images in mode 1 with no add slot.
            if (stepBean.getType() == 1) {  // 展示已有照片
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setMode(1);
                List<String> taskDetailsImageBeans = stepBean.getValueList();
                List<TaskDetailsImageBean> beans = new ArrayList<>();
                if (taskDetailsImageBeans != null && taskDetailsImageBeans.size() > 0) {
                    for (String s : taskDetailsImageBeans) {
                        beans.add(new TaskDetailsImageBean(s));
                    }
                }
                adapter.setNewData(beans);
            } else if (stepBean.getType() == 2) { // 链接跳转
                tvTaskSkip.setVisibility(View.VISIBLE);
                skipUrl = stepBean.getValue();
            } else if (stepBean.getType() == 3) {
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setMode(2);
                adapter.setShowClose(submittable);
                List<String> taskDetailsImageBeans = stepBean.getValueList();
                List<TaskDetailsImageBean> beans = new ArrayList<>();
                if (taskDetailsImageBeans != null && taskDetailsImageBeans.size() > 0) {
                    for (String s : taskDetailsImageBeans) {
                        beans.add(new TaskDetailsImageBean(s));
                    }
                } else {
                    // A null or empty list is replaced with a fresh ArrayList so onSubmitted and
                    // the delete callback can append and remove on it.
                    taskSteps.get(stepIndex).setValueList(new ArrayList<String>());
                }
                beans.add(new TaskDetailsImageBean());

                adapter.setNewData(beans);
                // beans.size() is one past the add slot's index; the call scrolls the strip to its
                // end so the add slot is in view.
                recyclerView.smoothScrollToPosition(beans.size());
            } else if (stepBean.getType() == 4) {   // 输入描述
                etTaskInput.setVisibility(View.VISIBLE);
                // "[]" is treated like no value, matching the check in submitTask.
                if (stepBean.getValue() != null && !stepBean.getValue().equals("[]")) {
                    etTaskInput.setText(stepBean.getValue());
                } else {
                    etTaskInput.setText("");
                }
            }

            // Both branches use the same red background, so the only difference is whether the
            // back button is shown on the first step.
            if (stepIndex == 0) {
                llTaskBack.setVisibility(View.GONE);
                llTaskNext.setBackgroundResource(R.drawable.bg_corners_red_25);
            } else {
                llTaskBack.setVisibility(View.VISIBLE);
                llTaskNext.setBackgroundResource(R.drawable.bg_corners_red_25);
            }
            // On the last step the next button becomes the submit button, greyed and relabelled
            // when the task is completed (1) or under review (2).
            if (taskSteps.size() - 1 == stepIndex) {
                tvTaskNextContent.setText("提交审核");
                if (taskDetails.getCompletedStatus() == 1) { // 已完成
                    llTaskNext.setBackgroundResource(R.drawable.bg_corners_gray_25);
                    tvTaskNextContent.setText("已完成");
                } else if (taskDetails.getCompletedStatus() == 2) { // 已提交
                    llTaskNext.setBackgroundResource(R.drawable.bg_corners_gray_25);
                    tvTaskNextContent.setText("审核中");
                }
            } else {
                ivTaskNextImage.setBackgroundResource(R.mipmap.ic_makemoney_task_nextstep);
                tvTaskNextContent.setText("下一步");
            }

            // A single-step task is both first and last, so this repeats the first-step layout and
            // the completed/under-review greying.
            if (taskSteps.size() == 1) {
                llTaskBack.setVisibility(View.GONE);
                llTaskNext.setBackgroundResource(R.drawable.bg_corners_red_25);

                if (taskDetails.getCompletedStatus() == 1) { // 已完成
                    llTaskNext.setBackgroundResource(R.drawable.bg_corners_gray_25);
                    tvTaskNextContent.setText("已完成");
                } else if (taskDetails.getCompletedStatus() == 2) { // 已提交
                    llTaskNext.setBackgroundResource(R.drawable.bg_corners_gray_25);
                    tvTaskNextContent.setText("审核中");
                }
            }
        }
    }

    /**
     * All three permissions must be granted; ChoosePhotoManager is only opened when the combined
     * result is true.
     */
    private void requestCameraPermission() {
        new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                .READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            openCamera();
                        } else
                            ToastUtil.show("没有读写SD卡权限！");
                    }
                });
    }

    private void openCamera() {
        photoUri = Uri.fromFile(photoFile);

        if (Build.VERSION.SDK_INT >= 24) {
            photoUri = FileProvider.getUriForFile(context, "com.zalsavio.kukr.fileProvider", photoFile);
        }
        ChoosePhotoManager choosePhotoManager = new ChoosePhotoManager(this, photoUri, back);
        choosePhotoManager.popwCamera();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 102 goes to the camera handler and 101 to the album handler; the album path
        // needs data, so a null intent returns early there.
        switch (requestCode) {
            case 102: {
                handleCameraResult(resultCode, data);
                break;
            }

            case 101: {
                if (data == null)
                    return;
                handleAlbumResult(resultCode, data);
                break;
            }
        }
    }

    private void handleCameraResult(int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED) {
            ToastUtil.show("取消拍照");

        } else if (resultCode == RESULT_OK) {
            try {
                LogUtil.e(Constant.picturePath + "/" + photoFile);
                // The photo is read back from photoFile, the path passed to the camera, and
                // downsampled against a 600 by 800 bound before upload.
                Bitmap photo = BitmapCompressor.decodeSampledBitmapFromFile(photoFile.getPath(), 600, 800);
                uploadImage(photo);
            } catch (Exception e) {
                ToastUtil.show("图片错误");
                e.printStackTrace();
            }
        } else {

            ToastUtil.show("拍照失败");
        }
    }

    private void handleAlbumResult(int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED) {
            ToastUtil.show("取消选择");
        } else if (resultCode == RESULT_OK) {
            try {
                // Only the first selected image is used; a missing list or empty selection throws
                // inside the try and ends in the image-error toast.
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                LogUtil.e("UploadCase相册 " + images.get(0));

                Bitmap photo = BitmapCompressor.decodeSampledBitmapFromFile(images.get(0), 600, 800);
                uploadImage(photo);

            } catch (Exception e) {
                ToastUtil.show("图片错误");
                e.printStackTrace();
            }
        } else {

            ToastUtil.show("获取图片失败");
        }
    }

    /**
     * A null bitmap means decoding failed; otherwise the image is sent as Base64 form data named
     * with the current time, and nothing is sent while the network is unavailable.
     */
    private void uploadImage(Bitmap photo) {
        if (photo == null) {
            ToastUtil.show("照片选取失败！");
            return;
        }
        if (NetworkUtil.isNetworkAvailable(this)) {

            Map<String, String> params = new HashMap<>();
            params.put("fileData", BitmapUtil.imgToBase64(photo));
            params.put("fileName", System.currentTimeMillis() + ".png");

            FormBody.Builder builder = new FormBody.Builder();
            // Each entry is removed from params as it is copied into the form builder, leaving the
            // map empty.
            for (Iterator<Map.Entry<String, String>> it = params.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, String> entry = it.next();
                builder.add(entry.getKey(), entry.getValue());
                it.remove();
            }
            presenter.uploadTaskImage(builder.build());
            loadingDialog.showLoadingDialog(context);

        } else {
            ToastUtil.show("请检查网络连接！");
        }
    }

    /**
     * Sets taskSteps before the empty check but taskDetails only after it, so an empty task leaves
     * taskDetails as it was and hides the page without a retry listener.
     */
    @Override
    public void onLoaded(TaskDetailsBean task) {
        editable = true;
        taskSteps = task.getTaskStepList();
        if (taskSteps == null || taskSteps.size() == 0) {
            editable = false;
            error.setVisibility(View.VISIBLE);
            errorHint.setText(R.string.error_hint_no_data);
            errorHint.setOnClickListener(null);
            llTaskDetailsRoot.setVisibility(View.GONE);
            return;
        }

        // Completed (1) or submitted (2) tasks become read-only: removing the key listener stops
        // typing in the description field.
        if (task.getCompletedStatus() == 1 || task.getCompletedStatus() == 2) { // 已完成或已提交
            submittable = false;
            editable = false;
            etTaskInput.setKeyListener(null);
        }

        error.setVisibility(View.GONE);
        llTaskDetailsRoot.setVisibility(View.VISIBLE);

        // Must be assigned before showCurrentStep, which reads the end time and completed status
        // from it.
        taskDetails = task;
        stepIndex = 0;
        showCurrentStep();

        // Type 1 shows the prize as a coin count and type 2 as a price formatted by
        // CommonUtils.toPrice; any other type leaves the prize text unchanged.
        if (task.getType() == 1) { // 金币
            tvTaskMoeny.setText("+" + task.getPrize() + "金币");
        } else if (task.getType() == 2) { // 现金
            tvTaskMoeny.setText("+￥" + CommonUtils.toPrice(task.getPrize()));
        }

        tvTaskTime.setText("任务截止时间：" + DateUtil.getTime(task.getEndTime(), "yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    public void onSubmitted(String path) {
        // Appends the given path at the end of the current step's value list (index equal to its
        // size) and redraws, so the new thumbnail appears just before the add slot.
        taskSteps.get(stepIndex).getValueList().add(taskSteps.get(stepIndex).getValueList().size(), path);
        showCurrentStep();
    }

    /**
     * After a successful update the screen is locked like a reviewed task, and the dialog's
     * confirm button opens the task record list.
     */
    @Override
    public void onUpdated(String msg) {
        submittable = false;
        editable = false;
        etTaskInput.setKeyListener(null);
        CommonCloseDialog dialog = new CommonCloseDialog(context, title);
        dialog.init();
        dialog.showAtLocation(title, Gravity.CENTER, 0, 0);
        dialog.setListener(new CommonCloseDialog.OnOkListener() {
            @Override
            public void onOk() {
                TaskRecordActivity.start(context);
            }
        });
    }

    @Override
    public void onRequestFinished() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    public void onRequestFailed() {
        if (taskDetails == null) {
            error.setVisibility(View.VISIBLE);
            errorHint.setText(R.string.error_hint_retry);
            errorHint.setOnClickListener(this);
            llTaskDetailsRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_details;
    }

    /**
     * Releases the presenter and drops the reference so its callbacks no longer reach this
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
            presenter = null;
            System.gc();
        }
    }

    /**
     * Leaving without confirmation is allowed only when nothing can be edited; otherwise a confirm
     * dialog asks first, since entered data is held only in memory.
     */
    private void exitPage() {
        if (!editable) {
            finish();
        } else {
            CommonConfirmDialog dialog = new CommonConfirmDialog(context, title);
            dialog.init();
            dialog.showAtLocation(title, Gravity.CENTER, 0, 0);
            dialog.setListener(new CommonConfirmDialog.OnOkListener() {
                @Override
                public void onOk() {
                    finish();
                }
            });
        }
    }

    /**
     * Passes no status, so initView falls back to status 0 and loads by task.
     */
    public static void start(Context context, long id) {
        Intent intent = new Intent(context, TaskDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void startWithStatus(Context context, long id, int status) {
        Intent intent = new Intent(context, TaskDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    /**
     * The hardware back key is consumed and routed through exitPage, so it gets the same
     * confirmation as the on-screen back button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
