// Stand-in for Bugly's upgrade SDK (served, but its classes fail bytecode verification under Robolectric here):
// no upgrade server can be reached from this machine, so a check finds no upgrade and shows nothing.
package com.tencent.bugly.beta;

public class Beta {

    public static void checkUpgrade() {
    }
}
