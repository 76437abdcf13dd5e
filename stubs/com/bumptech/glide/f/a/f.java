// Glide SimpleTarget under its decompiled name (com.bumptech.glide.f.a.f): onResourceReady goes to a(), onLoadFailed to c().
package com.bumptech.glide.f.a;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.f.b.b_2;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class f<T> extends SimpleTarget<T> {

    public abstract void a(T resource, b_2<? super T> transition);

    public void c(Drawable errorDrawable) {
    }

    @Override
    public final void onResourceReady(T resource, Transition<? super T> transition) {
        b_2<T> t = transition == null ? null : transition::transition;
        a(resource, t);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        c(errorDrawable);
    }
}
