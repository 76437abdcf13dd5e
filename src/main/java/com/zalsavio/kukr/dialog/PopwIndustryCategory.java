/*
 * Shows a two-pane industry picker: the left list holds top-level categories and the right list
 * holds the children of the selected one, both built from one flat list by buildCategories. With
 * type 0 the popup fills the screen and keeps its title bar. Any other type shrinks it to the
 * screen height divided by 2.5, hides the title bar and prepends a synthetic first entry. The
 * parent and child indexes passed in mark the initial selection and must be stored before
 * buildCategories runs. Picking a child, or the synthetic entry, reports a DialogBean of parent
 * index, child index and industry text through the DialogCallback and then dismisses.
 */
package com.zalsavio.kukr.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsavio.common.bean.DialogBean;
import com.zalsavio.common.callback.DialogCallback;
import com.zalsavio.common.utils.ScreenUtils;
import com.zalsavio.common.view.BasePopupWindow;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.adapter.IndustryCategoryAdapter;
import com.zalsavio.kukr.bean.IndustryCategoryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopwIndustryCategory extends BasePopupWindow {

    /**
     * Left non-private because PopwIndustryCategory_ViewBinding assigns these fields directly.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.listview_left)
    RecyclerView listviewLeft;
    @BindView(R.id.listview_right)
    RecyclerView listviewRight;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;

    private View contentView;

    Unbinder unbinder;

    private IndustryCategoryAdapter leftAdapter;
    private IndustryCategoryAdapter rightAdapter;

    /**
     * Keyed by position in topCategories, not by category code, so the key matches the left list's
     * click position.
     */
    private Map<Integer, List<IndustryCategoryBean>> childrenMap = new HashMap<>();
    private List<IndustryCategoryBean> topCategories = new ArrayList<>();

    /**
     * Indexes into topCategories and into the selected parent's child list; they start as the
     * constructor arguments.
     */
    private int selectedParentIndex = 0;
    private int selectedChildIndex = 0;

    private DialogCallback listener;


    @Override
    public void dismiss() {
        super.dismiss();

        // Unbinding nulls every bound view field, so none of them may be used after dismiss.
        unbinder.unbind();
    }

    public PopwIndustryCategory(Context context, android.view.View view, List<IndustryCategoryBean> categories, int type, int parentIndex, int childIndex) {
        // For a non-zero type, a 1920-pixel-tall screen gives (int)(1920 / 2.5) = 768 pixels.
        super(view, WindowManager.LayoutParams.MATCH_PARENT,
                type == 0 ? WindowManager.LayoutParams.MATCH_PARENT : (int) ( ScreenUtils.getScreenHeight() / 2.5));

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.custom_popw_industry_category, null);

        // Binding has to come first, since the title, lists and title bar used below stay null
        // until this call fills them.
        unbinder = ButterKnife.bind(this, contentView);

        title.setText("选择行业");

        selectedParentIndex = parentIndex;
        selectedChildIndex = childIndex;

        // Runs after the indexes are stored because it reads them to mark the initial selection.
        buildCategories(categories, type);

        leftAdapter = new IndustryCategoryAdapter();
        rightAdapter = new IndustryCategoryAdapter();

        listviewLeft.setLayoutManager(new LinearLayoutManager(context));
        listviewRight.setLayoutManager(new LinearLayoutManager(context));

        listviewLeft.setAdapter(leftAdapter);
        listviewRight.setAdapter(rightAdapter);

        leftAdapter.setNewData(topCategories);

        rightAdapter.setNewData(childrenMap.get(selectedParentIndex));

        listviewLeft.smoothScrollToPosition(selectedParentIndex);
        listviewRight.smoothScrollToPosition(selectedChildIndex);

        // Non-zero type shows the popup without its own title bar
        if (type != 0) {
            // this.view names the bound field; the bare name view is the constructor parameter
            // that shadows it.
            this.view.setVisibility(android.view.View.GONE);
            titlebar.setVisibility(android.view.View.GONE);
        }

        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                // With the synthetic entry at position 0, a tap reports parent 0, child 0 and that
                // entry's industry, then closes without showing children.
                if (type != 0 && (position == 0)) {
                    if (listener != null) {
                        listener.onDialog(new DialogBean(0, 0, topCategories.get(0).getIndustry()));
                    }
                    dismiss();
                } else {
                    if (topCategories == null || childrenMap == null) return;

                    for (int i = 0; i < topCategories.size(); i++) {
                        if (i == position) {
                            topCategories.get(i).setStatus(true);
                        } else {
                            topCategories.get(i).setStatus(false);
                        }
                    }

                    // Clears the marks on the previous parent's children before switching, so
                    // returning to that parent shows nothing selected; selectedChildIndex itself
                    // is not reset.
                    for (int i = 0; i < childrenMap.get(selectedParentIndex).size(); i++) {
                        childrenMap.get(selectedParentIndex).get(i).setStatus(false);
                    }

                    selectedParentIndex = position;

                    rightAdapter.setNewData(childrenMap.get(selectedParentIndex));
                    leftAdapter.notifyDataSetChanged();
                }

            }
        });

        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View v, int position) {
                List<IndustryCategoryBean> items = childrenMap.get(selectedParentIndex);

                String industry = "";

                // If position is outside the list, industry stays empty and selectedChildIndex
                // keeps its old value, which is then reported.
                if (items != null) {
                    for (int i = 0; i < items.size(); i++) {
                        if (i == position) {
                            items.get(i).setStatus(true);
                            industry = items.get(position).getIndustry();
                            selectedChildIndex = position;
                        } else {
                            items.get(i).setStatus(false);
                        }
                    }
                }

                if (listener != null) {

                    listener.onDialog(new DialogBean(selectedParentIndex, selectedChildIndex, industry));
                }

                dismiss();

            }
        });

        back.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dismiss();
            }
        });

        setContentView(contentView);
        setClippingEnabled( false );
        setWidth( WindowManager.LayoutParams.MATCH_PARENT );
        if (type == 0) {
            setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        } else {
            setHeight( (int)( ScreenUtils.getScreenHeight() / 2.5 ));
        }
        setFocusable( true );
        setAnimationStyle( R.style.popupDropAnimation );
        setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );

    }

    /**
     * Full-screen variant with the first category and its first child preselected.
     */
    public PopwIndustryCategory(Context context, android.view.View view, List<IndustryCategoryBean> categories) {
        this(context, view, categories,0,0,0);
    }

    // Splits the flat list into top-level categories and their children, marking the current selection
    private void buildCategories(List<IndustryCategoryBean> categories, int type) {

        // The synthetic entry goes first so it sits at position 0, which the left click handler
        // checks.
        if (type != 0) {
            topCategories.add(new IndustryCategoryBean("全部行业", -1));
        }

        for (int i = 0; i < categories.size(); i++) {
            // A pcode of 0 marks a top-level category.
            if (categories.get(i).getPcode() == 0) {
                topCategories.add(categories.get(i));
            }
        }

        // selectedParentIndex must be below the size of topCategories, or get throws
        // IndexOutOfBoundsException.
        topCategories.get(selectedParentIndex).setStatus(true);

        for (int i = 0; i < topCategories.size(); i++) {
            List<IndustryCategoryBean> items = new ArrayList<>();
            for (int j = 0; j < categories.size(); j++) {
                // Children are matched by parent code, scanning the whole list once per top-level
                // entry; for example, 20 top-level entries over 500 rows make 10,000 comparisons.
                if (topCategories.get(i).getCode() == categories.get(j).getPcode()) {
                    items.add(categories.get(j));
                }
            }
            // The size check skips the mark when selectedChildIndex is past the end of this
            // parent's children.
            if (i == selectedParentIndex && items.size() > selectedChildIndex) {
                items.get(selectedChildIndex).setStatus(true);
            }
            childrenMap.put(i, items);
        }
    }

    public void setListener(DialogCallback listener) {
        this.listener = listener;
    }
}
