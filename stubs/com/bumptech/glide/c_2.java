// Glide under its decompiled name (com.bumptech.glide.c_2): b(Context) is with(Context); the nested wrappers hand on to RequestManager/RequestBuilder.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.request.target.Target;

public final class c_2 {

    private c_2() {
    }

    public static Manager b(Context context) {
        return new Manager(Glide.with(context));
    }

    public static final class Manager {

        private final RequestManager manager;

        Manager(RequestManager manager) {
            this.manager = manager;
        }

        public Builder<Bitmap> f() {
            return new Builder<>(manager.asBitmap());
        }
    }

    public static final class Builder<T> {

        private final RequestBuilder<T> builder;

        Builder(RequestBuilder<T> builder) {
            this.builder = builder;
        }

        public Builder<T> a(String url) {
            return new Builder<>(builder.load(url));
        }

        public <Y extends Target<T>> Y a(Y target) {
            return builder.into(target);
        }
    }
}
