package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniSdkLog;

/**
 * Carries one payment request's values to the pay SDK manager. Unlike the login runnables, it
 * tells a listener when it cannot proceed.
 */
final class PayRunnable
  implements Runnable
{
  final UniSdkPlatformManager manager;
  private final int amount;
  private final String callbackUrl;
  private final UniGameData gameData;
  private final String orderId;
  private final String price;
  private final String productDesc;
  private final String productId;
  private final String productName;
  private final int payType;
  private final String extraInfo;
  
  /**
   * Argument order differs from field order. The first int is payType and the last int is amount;
   * the strings are id, name, desc, price, orderId, extra and callbackUrl.
   */
  PayRunnable(UniSdkPlatformManager paramUniSdkPlatformManager, int paramInt1, String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, int paramInt2, UniGameData paramUniGameData)
  {
    this.manager = paramUniSdkPlatformManager;
    this.payType = paramInt1;
    this.productId = paramString1;
    this.productName = paramString2;
    this.productDesc = paramString3;
    this.price = paramString4;
    this.orderId = paramString5;
    this.extraInfo = paramString6;
    this.callbackUrl = paramString7;
    this.amount = paramInt2;
    this.gameData = paramUniGameData;
  }
  
  public final void run()
  {
    if (this.manager.paySdkManager != null)
    {
      UniSdkLog.d(this.manager.logTag, " pay : 调用底层sdk");
      // Values reach pay() in the order payType, product fields, price, orderId, extraInfo,
      // callbackUrl, amount, gameData.
      this.manager.paySdkManager.pay(this.payType, this.productId, this.productName, this.productDesc, this.price, this.orderId, this.extraInfo, this.callbackUrl, this.amount, this.gameData);
      return;
    }
    UniSdkLog.w(this.manager.logTag, "pay : _paySdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
    // The missing pay manager is reported through the pay result callback with a configuration
    // error code, so a waiting caller still gets an answer.
    UniListenerManager.getInstance().CallPayResult("_paySdkManager没有实例", UniErrCode.UNI_CONFIG_ERR);
  }
}
