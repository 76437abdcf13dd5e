// RxJava2CallAdapterFactory under its decompiled name (com.b.a.a.a.g): the real adapter, with calls declared as a.a.h_2 wrapped into h_2.
package com.b.a.a.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import a.a.h_2;
import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class g extends CallAdapter.Factory {

    private final RxJava2CallAdapterFactory rx = RxJava2CallAdapterFactory.create();

    public static g a() {
        return new g();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != h_2.class) {
            return rx.get(returnType, annotations, retrofit);
        }
        Type observableType = Observable.class;
        if (returnType instanceof ParameterizedType) {
            final Type[] args = ((ParameterizedType) returnType).getActualTypeArguments();
            observableType = new ParameterizedType() {
                @Override
                public Type[] getActualTypeArguments() {
                    return args.clone();
                }

                @Override
                public Type getRawType() {
                    return Observable.class;
                }

                @Override
                public Type getOwnerType() {
                    return null;
                }
            };
        }
        @SuppressWarnings("unchecked")
        final CallAdapter<Object, Object> adapter =
                (CallAdapter<Object, Object>) rx.get(observableType, annotations, retrofit);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object adapt(Call<Object> call) {
                return new h_2<>((Observable<Object>) adapter.adapt(call));
            }
        };
    }
}
