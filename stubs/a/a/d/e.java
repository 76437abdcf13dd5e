// RxJava 2 Function under its decompiled name (a.a.d.e): callers override the real apply(T).
package a.a.d;

import io.reactivex.functions.Function;

public interface e<T, R> extends Function<T, R> {
}
