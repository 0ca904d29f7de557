package com.melvetro.unisdk.platform;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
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

/**
 * Shows a full-screen splash as a toast and reports the result through the show-logo listener.
 */
final class ShowLogoRunnable
  implements Runnable
{
  final UniSdkManager manager;
  private final Activity activity;
  private final UniShowLogoCallback logoCallback;
  private final String logoPath;
  
  ShowLogoRunnable(UniSdkManager paramUniSdkManager, UniShowLogoCallback paramUniShowLogoCallback, Activity paramActivity, String paramString)
  {
    this.manager = paramUniSdkManager;
    this.logoCallback = paramUniShowLogoCallback;
    this.activity = paramActivity;
    this.logoPath = paramString;
  }
  
  public final void run()
  {
    UniSdkLog.d(UniSdkManager.TAG, "showLogo : 设置闪屏接口");
    // The listener is registered first, so both the success path and the missing-image path can
    // reach it.
    UniSdkManager._listenerMgr.setShowLogoListener(this.logoCallback);
    UniSdkLog.d(UniSdkManager.TAG, "showLogo : 开始设置闪屏，以及闪屏图片");
    Toast localToast = new Toast(this.activity.getApplicationContext());
    View localView = new View(this.activity.getApplicationContext());
    WindowManager localWindowManager = (WindowManager)this.activity.getSystemService("window");
    DisplayMetrics localDisplayMetrics = new DisplayMetrics();
    localWindowManager.getDefaultDisplay().getMetrics(localDisplayMetrics);
    UniSdkLog.i(UniSdkManager.TAG, "width :" + localDisplayMetrics.widthPixels + "height :" + localDisplayMetrics.heightPixels);
    // The view is sized to the full display, for example 1080 by 1920, so the toast covers the
    // screen.
    localView.setLayoutParams(new ViewGroup.LayoutParams(localDisplayMetrics.widthPixels, localDisplayMetrics.heightPixels));
    localToast.setView(localView);
    // Gravity 119 is FILL, which stretches the toast over both axes with zero offset.
    localToast.setGravity(119, 0, 0);
    localToast.setDuration(2000);
    // Null here means no image was found, which skips the splash entirely.
    Drawable localDrawable = DrawableUtil.getDrawable(this.activity.getApplicationContext(), this.logoPath);
    UniSdkLog.d(UniSdkManager.TAG, "showLogo : 设置闪屏结束");
    try
    {
      // Reach the toast's hidden window params and change their flags
      Field localField = Toast.class.getDeclaredField("mTN");
      localField.setAccessible(true);
      Toast.class.getDeclaredClasses();
      Field localField2 = Class.forName("android.widget.Toast$TN").getDeclaredField("mParams");
      localField2.setAccessible(true);
      WindowManager.LayoutParams localLayoutParams = (WindowManager.LayoutParams)localField2.get(localField.get(localToast));
      // Flag 256 is FLAG_LAYOUT_IN_SCREEN. It replaces every existing flag, not just adding this
      // one.
      localLayoutParams.flags = 256;
      UniSdkLog.d(UniSdkManager.TAG, "showLogo Success");
    }
    catch (IllegalAccessException localIllegalAccessException)
    {
      localIllegalAccessException.printStackTrace();
    }
    catch (IllegalArgumentException localIllegalArgumentException)
    {
      localIllegalArgumentException.printStackTrace();
    }
    catch (NoSuchFieldException localNoSuchFieldException)
    {
      localNoSuchFieldException.printStackTrace();
    }
    catch (ClassNotFoundException localClassNotFoundException)
    {
      localClassNotFoundException.printStackTrace();
    }
    // Reflection failures are only printed, so the splash is still shown with the default window
    // flags.
    if (localDrawable != null)
    {
      UniSdkLog.d(UniSdkManager.TAG, "showLogo : 闪屏图片存在，开始启动闪屏");
      // logoPath must contain a dot; otherwise indexOf returns -1 and substring throws. For
      // "logo.png" the name used is "logo".
      int i = this.logoPath.indexOf(".");
      String str1 = this.logoPath.substring(0, i);
      int j = UniResourceUtil.getLayoutId(this.activity, str1);
      // Zero means no layout has that name, so the drawable becomes the background instead.
      if (j != 0) {
        localToast.setView(View.inflate(this.activity, j, null));
      } else {
        localToast.getView().setBackgroundDrawable(localDrawable);
      }
      localToast.show();
      UniSdkLog.d(UniSdkManager.TAG, "showLogo : 开启新线程，处理闪屏结束事件");
      LogoDismissThread localLogoDismissThread = new LogoDismissThread(this, this.activity);
      localLogoDismissThread.start();
      UniSdkLog.d(UniSdkManager.TAG, "showLogo : 新线程已经开启成功");
      return;
    }
    UniSdkLog.d(UniSdkManager.TAG, "showLogo : 闪屏图片不存在，闪屏结束");
    // A missing image is reported with the success code, so startup continues without a splash.
    UniSdkManager._listenerMgr.CallShowLogoResult("showlogo png not found", UniErrCode.COMMON_SUCCESS);
  }
}
