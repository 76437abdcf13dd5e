// Retrofit's @QueryMap under its decompiled name (d.b.u): the app only puts it on a presenter parameter, where it has no effect.
package d.b;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
public @interface u {
}
