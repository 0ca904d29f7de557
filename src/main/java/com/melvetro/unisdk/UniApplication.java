/*
 * Application subclass with only an empty public constructor.
 */
package com.melvetro.unisdk;

import android.app.Application;

public class UniApplication extends Application {

    public UniApplication(){
    }
}
