/*
 * Hosts the four main pages in one container. selectPage hands a page code to the base activity's
 * showFragment, and createFragment builds a page from its code. A tab's position is the page
 * index, so the order of the bar's children must match PAGES. initView opens page 0, and
 * initListener makes the activity the click handler of every tab, whose clicks come back through
 * onBaseClick.
 */
package com.zalsavio.kukr.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsavio.kukr.R;
import com.zalsavio.kukr.fragment.BaseFragment;
import com.zalsavio.kukr.fragment.Page1Fragment;
import com.zalsavio.kukr.fragment.Page2Fragment;
import com.zalsavio.kukr.fragment.Page3Fragment;
import com.zalsavio.kukr.fragment.Page4Fragment;
import com.zalsavio.kukr.utils.FragConstants;

/**
 * The four main pages in one container, switched by the tabs of the bottom bar ll_home_bottom.
 */
public class MainActivity extends FragmentManageActivity {

    /**
     * Index i holds the code for bottom-bar child i.
     */
    private static final String[] PAGES = {FragConstants.FRAG_PAGE_1, FragConstants.FRAG_PAGE_2,
            FragConstants.FRAG_PAGE_3, FragConstants.FRAG_PAGE_4};

    @BindView(R.id.ll_home_bottom)
    LinearLayout llHomeBottom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        selectPage(0);
    }

    @Override
    protected void initListener() {
        // Every child of the bar gets the activity as its click listener, so any view added there
        // acts as a tab.
        for (int i = 0; i < llHomeBottom.getChildCount(); i++) {
            llHomeBottom.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    protected void onBaseClick(View view) {
        // A view outside the bar gives -1, which PAGES cannot index.
        selectPage(llHomeBottom.indexOfChild(view));
    }

    /**
     * Shows page index (0-based) and marks its tab.
     */
    public void selectPage(int index) {
        showFragment(PAGES[index]);
        // Each child is cast to TextView, so every tab must be one; only the chosen tab gets the
        // home colour.
        for (int i = 0; i < llHomeBottom.getChildCount(); i++) {
            ((TextView) llHomeBottom.getChildAt(i)).setTextColor(
                    getResources().getColor(i == index ? R.color.home : R.color.gray));
        }
    }

    @Override
    protected BaseFragment createFragment(String code) {
        // Any other code, FRAG_PAGE_1 included, gives Page1Fragment.
        switch (code) {
            case FragConstants.FRAG_PAGE_2:
                return new Page2Fragment();
            case FragConstants.FRAG_PAGE_3:
                return new Page3Fragment();
            case FragConstants.FRAG_PAGE_4:
                return new Page4Fragment();
            default:
                return new Page1Fragment();
        }
    }

    /**
     * The fragment container's id.
     */
    @Override
    protected int getFragmentContainerId() {
        return R.id.container;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }
}
