/*
 * Shows a full-screen logo as a Toast and hands the end of the splash to a LogoDismissThread. It
 * registers the callback, builds a blank view sized to the display and resolves a drawable from
 * the logo path. If a drawable is found, the toast shows either an inflated layout named after the
 * path or the drawable as background, and the dismiss thread starts. Otherwise the show-logo
 * result is reported at once with the success code.
 */
package com.melvetro.unisdk.platform;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.melvetro.unisdk.listener.UniShowLogoCallback;
import com.melvetro.unisdk.utils.DrawableUtil;
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniResourceUtil;
import com.melvetro.unisdk.utils.UniSdkLog;

import java.lang.reflect.Field;

final class ShowLogoRunnable
  implements Runnable
{
  final UniSdkManager manager;
  private final Activity activity;
  private final UniShowLogoCallback logoCallback;
  private final String logoPath;
  
  ShowLogoRunnable(UniSdkManager manager, UniShowLogoCallback logoCallback, Activity activity, String logoPath)
  {
    this.manager = manager;
    this.logoCallback = logoCallback;
    this.activity = activity;
    this.logoPath = logoPath;
  }
  
  public final void run()
  {
    UniSdkLog.d(UniSdkManager.TAG, "showLogo : 设置闪屏接口");
    // Registered first so that the no-image result at the end has a listener to reach.
    UniSdkManager._listenerMgr.setShowLogoListener(this.logoCallback);
    UniSdkLog.d(UniSdkManager.TAG, "showLogo : 开始设置闪屏，以及闪屏图片");
    Toast toast = new Toast(this.activity.getApplicationContext());
    View view = new View(this.activity.getApplicationContext());
    WindowManager windowManager = (WindowManager)this.activity.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics displayMetrics = new DisplayMetrics();
    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
    UniSdkLog.i(UniSdkManager.TAG, "width :" + displayMetrics.widthPixels + "height :" + displayMetrics.heightPixels);
    // The blank view takes the default display's full pixel size, for example 1080 by 1920, so the
    // toast covers the screen.
    view.setLayoutParams(new ViewGroup.LayoutParams(displayMetrics.widthPixels, displayMetrics.heightPixels));
    toast.setView(view);
    // FILL stretches the toast over both axes with zero offset.
    toast.setGravity(Gravity.FILL, 0, 0);
    toast.setDuration(2000);
    // The drawable decides whether the splash is shown at all; when a matching layout exists, the
    // drawable itself is not displayed.
    Drawable drawable = DrawableUtil.getDrawable(this.activity.getApplicationContext(), this.logoPath);
    UniSdkLog.d(UniSdkManager.TAG, "showLogo : 设置闪屏结束");
    try
    {
      // Reach the toast's hidden window params and change their flags
      Field tnField = Toast.class.getDeclaredField("mTN");
      tnField.setAccessible(true);
      Field paramsField = Class.forName("android.widget.Toast$TN").getDeclaredField("mParams");
      paramsField.setAccessible(true);
      WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams)paramsField.get(tnField.get(toast));
      // This replaces every existing flag, not just adding this one.
      layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
      UniSdkLog.d(UniSdkManager.TAG, "showLogo Success");
    }
    catch (IllegalAccessException e)
    {
      e.printStackTrace();
    }
    catch (IllegalArgumentException e)
    {
      e.printStackTrace();
    }
    catch (NoSuchFieldException e)
    {
      e.printStackTrace();
    }
    catch (ClassNotFoundException e)
    {
      e.printStackTrace();
    }
    if (drawable != null)
    {
      UniSdkLog.d(UniSdkManager.TAG, "showLogo : 闪屏图片存在，开始启动闪屏");
      // The layout name is the path up to its first dot, so "splash.png" gives "splash". A path
      // with no dot makes indexOf return -1, and substring then throws.
      String logoName = this.logoPath.substring(0, this.logoPath.indexOf("."));
      int layoutId = UniResourceUtil.getLayoutId(this.activity, logoName);
      // A layout id of 0 means no such layout resource exists, so the drawable becomes the
      // background of the blank view set earlier.
      if (layoutId != 0) {
        toast.setView(View.inflate(this.activity, layoutId, null));
      } else {
        toast.getView().setBackgroundDrawable(drawable);
      }
      toast.show();
      UniSdkLog.d(UniSdkManager.TAG, "showLogo : 开启新线程，处理闪屏结束事件");
      // Started after show() so that its wait runs while the toast is visible.
      new LogoDismissThread(this, this.activity).start();
      UniSdkLog.d(UniSdkManager.TAG, "showLogo : 新线程已经开启成功");
      return;
    }
    UniSdkLog.d(UniSdkManager.TAG, "showLogo : 闪屏图片不存在，闪屏结束");
    UniSdkManager._listenerMgr.CallShowLogoResult("showlogo png not found", UniErrCode.COMMON_SUCCESS);
  }
}
