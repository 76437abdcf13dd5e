// Glide Transition under its decompiled name (com.bumptech.glide.f.b.b_2).
package com.bumptech.glide.f.b;

import com.bumptech.glide.request.transition.Transition;

public interface b_2<R> extends Transition<R> {
}
