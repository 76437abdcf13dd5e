// joda-time DateTime under its decompiled name (org.a.a.c_2): holds the real DateTime.
package org.a.a;

import org.joda.time.DateTime;

public final class c_2 {

    private final DateTime dateTime;

    public c_2(long millis) {
        dateTime = new DateTime(millis);
    }

    public int getDayOfMonth() {
        return dateTime.getDayOfMonth();
    }
}
