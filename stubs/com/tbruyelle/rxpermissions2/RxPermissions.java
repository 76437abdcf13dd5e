// Stand-in for RxPermissions (not served); its work lives in com.d.a.b_2.
package com.tbruyelle.rxpermissions2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.d.a.b_2;

import io.reactivex.Observable;

public class RxPermissions extends b_2 {
    public RxPermissions(FragmentActivity activity) {
        super(activity);
    }

    public RxPermissions(Fragment fragment) {
        super(fragment);
    }

    public Observable<Boolean> request(String... permissions) {
        return b(permissions);
    }
}
