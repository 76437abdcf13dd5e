// RxJava 2 Consumer under its decompiled name (a.a.d.d_2): h_2 hands a(T) on as Consumer.accept.
package a.a.d;

public interface d_2<T> {

    void a(T t) throws Exception;
}
