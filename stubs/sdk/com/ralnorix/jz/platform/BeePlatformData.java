/* Stand-in for the Bee SDK's platform data: the real-name switch the project hands to init. */
package com.ralnorix.jz.platform;

public class BeePlatformData {
    private int realSwitch;

    public void setRealSwitch(int realSwitch) {
        this.realSwitch = realSwitch;
    }

    public int getRealSwitch() {
        return realSwitch;
    }
}
