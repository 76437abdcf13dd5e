// RxJava 2 Schedulers under its decompiled name (a.a.h.a_2): a() is Schedulers.io().
package a.a.h;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {

    private a_2() {
    }

    public static Scheduler a() {
        return Schedulers.io();
    }
}
