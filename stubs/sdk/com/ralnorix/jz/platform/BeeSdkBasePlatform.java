/* Stand-in for the Bee SDK's float button and menu (part of a sign-in service, not rebuilt): it keeps what it was told. */
package com.ralnorix.jz.platform;

import android.app.Activity;

import java.util.List;

public class BeeSdkBasePlatform {
    private static BeeSdkBasePlatform instance;
    public List<Integer> meanList;
    public boolean floatBtnShown;

    public static BeeSdkBasePlatform getInstance() {
        if (instance == null) instance = new BeeSdkBasePlatform();
        return instance;
    }

    public void setMeanList(List<Integer> list) {
        meanList = list;
    }

    public void showFloatBtn(Activity activity) {
        floatBtnShown = true;
    }

    public void hideFloatBtn(Activity activity) {
        floatBtnShown = false;
    }
}
