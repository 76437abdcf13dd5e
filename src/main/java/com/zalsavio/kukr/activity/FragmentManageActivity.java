/*
 * Keeps one instance per string code of each fragment shown in a single container, and switches by
 * hiding the current one and then showing or adding the requested one. Subclasses supply
 * createFragment for codes not yet cached and getFragmentContainerId for the container.
 * showFragment is the entry point, and fragmentCache and currentFragment are the shared state.
 */
package com.zalsavio.kukr.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.zalsavio.kukr.fragment.BaseFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于管理 Fragment 生命周期
 */
public abstract class FragmentManageActivity extends BaseActivity {

    protected BaseFragment currentFragment = null; //当前Fragment
    protected Map<String, BaseFragment> fragmentCache = new HashMap<>(); //存放Fragment的Map

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 切换Fragment
     */
    public void showFragment(String code) {
        // A new fragment from createFragment is cached only when switchFragment adds it. The first
        // showFragment("a") creates and adds it, and a later showFragment("a") reuses that
        // instance.
        BaseFragment fragment = getFragment(code);
        switchFragment(fragment, code);
    }

    /**
     * 切换Fragment
     */
    private void switchFragment(BaseFragment fragment, String code) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        //隐藏当前Fragment
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }

        // isAddedToContainer is set right after add, and clearing it
        // would add the same fragment a second time.
        if (fragment.isAddedToContainer()) {
            ft.show(fragment);//显示新Fragment
        } else {
            fragmentCache.put(code, fragment);
            ft.add(getFragmentContainerId(), fragment);
            fragment.setAddedToContainer(true);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, but the change can be lost if that state is restored.
        ft.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    public BaseFragment getFragment(String code) {
        if (fragmentCache != null) {
            if (fragmentCache.containsKey(code)) {
                return fragmentCache.get(code);
            } else {
                return createFragment(code);
            }
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fragmentCache != null) {
            if (fragmentCache.size() > 0) {
                // Only the map is cleared; the fragments themselves stay with the fragment
                // manager.
                fragmentCache.clear();
            }
        }
    }

    /**
     * 创建Fragment
     */
    protected abstract BaseFragment createFragment(String code);


    protected abstract int getFragmentContainerId();


}
