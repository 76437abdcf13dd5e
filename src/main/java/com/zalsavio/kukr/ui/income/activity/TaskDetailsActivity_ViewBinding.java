/*
 * Fills nineteen view fields of TaskDetailsActivity from its layout and sets them back to null on
 * unbind. The activity can use these fields only between the binding's construction and unbind.
 * After unbind every field is null, and a second unbind throws. Every lookup is required, so the
 * layout must contain all of these ids with matching view classes, or binding fails with an error
 * that names the field from its description string. The assignments write straight into the
 * activity's fields, so names such as tvTaskMoeny must match that class exactly.
 */
package com.zalsavio.kukr.ui.income.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.kukr.R;

/**
 * Binds TaskDetailsActivity's views; a missing id or another view type throws at bind time.
 */
public class TaskDetailsActivity_ViewBinding implements Unbinder {
  private TaskDetailsActivity target;

  @UiThread
  public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target, View source) {
    this.target = target;

    // Title-bar views, with the same ids that TabPagerActivity's binding uses.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.plugin = Utils.findRequiredViewAsType(source, R.id.plugin, "field 'plugin'", ImageView.class);
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    // error and all the ll* fields are bound as LinearLayout, so turning any of them into another
    // container type in the layout breaks binding.
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
    target.tvTaskTime = Utils.findRequiredViewAsType(source, R.id.tv_task_time, "field 'tvTaskTime'", TextView.class);
    target.tvTaskMoeny = Utils.findRequiredViewAsType(source, R.id.tv_task_moeny, "field 'tvTaskMoeny'", TextView.class);
    target.tvTaskDescription = Utils.findRequiredViewAsType(source, R.id.tv_task_description, "field 'tvTaskDescription'", TextView.class);
    // This id is camel case, unlike the snake-case ids around it. Renaming it on either side
    // breaks the lookup.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The only EditText bound here, so this is the single field that holds typed input.
    target.etTaskInput = Utils.findRequiredViewAsType(source, R.id.et_task_input, "field 'etTaskInput'", EditText.class);
    target.tvTaskRemark = Utils.findRequiredViewAsType(source, R.id.tv_task_remark, "field 'tvTaskRemark'", TextView.class);
    target.llTaskRemark = Utils.findRequiredViewAsType(source, R.id.ll_task_remark, "field 'llTaskRemark'", LinearLayout.class);
    target.tvTaskSkip = Utils.findRequiredViewAsType(source, R.id.tv_task_skip, "field 'tvTaskSkip'", TextView.class);
    target.ivTaskNextImage = Utils.findRequiredViewAsType(source, R.id.iv_task_next_image, "field 'ivTaskNextImage'", ImageView.class);
    target.tvTaskStep = Utils.findRequiredViewAsType(source, R.id.tv_task_step, "field 'tvTaskStep'", TextView.class);
    target.tvTaskNextContent = Utils.findRequiredViewAsType(source, R.id.tv_task_next_content, "field 'tvTaskNextContent'", TextView.class);
    target.llTaskNext = Utils.findRequiredViewAsType(source, R.id.ll_task_next, "field 'llTaskNext'", LinearLayout.class);
    target.llTaskBack = Utils.findRequiredViewAsType(source, R.id.ll_task_back, "field 'llTaskBack'", LinearLayout.class);
    // The root layout is bound too, so the activity can reach its whole content through one field.
    target.llTaskDetailsRoot = Utils.findRequiredViewAsType(source, R.id.ll_task_details_root, "field 'llTaskDetailsRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call reaches the exception above.
    this.target = null;

    target.back = null;
    target.title = null;
    target.plugin = null;
    target.errorHint = null;
    target.error = null;
    target.tvTaskTime = null;
    target.tvTaskMoeny = null;
    target.tvTaskDescription = null;
    target.recyclerView = null;
    target.etTaskInput = null;
    target.tvTaskRemark = null;
    target.llTaskRemark = null;
    target.tvTaskSkip = null;
    target.ivTaskNextImage = null;
    target.tvTaskStep = null;
    target.tvTaskNextContent = null;
    target.llTaskNext = null;
    target.llTaskBack = null;
    target.llTaskDetailsRoot = null;
  }
}
