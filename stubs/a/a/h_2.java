// RxJava 2 Observable under its decompiled name (a.a.h_2): hands every operator on to io.reactivex.Observable.
package a.a;

import a.a.d.d_2;
import a.a.d.e;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public class h_2<T> extends Observable<T> {

    private final ObservableSource<T> source;

    public h_2(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    public final h_2<T> a(Scheduler scheduler) {
        return new h_2<>(observeOn(scheduler));
    }

    public final h_2<T> b(Scheduler scheduler) {
        return new h_2<>(subscribeOn(scheduler));
    }

    public final h_2<T> c(Scheduler scheduler) {
        return new h_2<>(unsubscribeOn(scheduler));
    }

    public final h_2<T> a(d_2<? super T> onNext) {
        return new h_2<>(doOnNext(onNext::a));
    }

    public final <R> h_2<R> a(e<? super T, ? extends h_2<R>> mapper) {
        return new h_2<>(this.<R>flatMap(mapper));
    }

    public final <R> h_2<R> b(e<? super T, ? extends R> mapper) {
        return new h_2<>(this.<R>map(mapper));
    }

    public final void b(Observer<? super T> observer) {
        subscribe(observer);
    }

    public final Disposable b(d_2<? super T> onNext) {
        return subscribe(onNext::a);
    }
}
