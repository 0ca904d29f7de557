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
  private final int scale;
  private final String expand3;
  private final UniGameData gameData;
  private final String expand1;
  private final String productCode;
  private final String productDesc;
  private final String productId;
  private final String productName;
  private final int money;
  private final String expand2;
  
  /**
   * Argument order differs from field order. The first int is money and the last int is scale;
   * the strings are id, name, desc, productCode, expand1, expand2 and expand3.
   */
  PayRunnable(UniSdkPlatformManager manager, int money, String productId, String productName, String productDesc, String productCode, String expand1, String expand2, String expand3, int scale, UniGameData gameData)
  {
    this.manager = manager;
    this.money = money;
    this.productId = productId;
    this.productName = productName;
    this.productDesc = productDesc;
    this.productCode = productCode;
    this.expand1 = expand1;
    this.expand2 = expand2;
    this.expand3 = expand3;
    this.scale = scale;
    this.gameData = gameData;
  }
  
  public final void run()
  {
    if (this.manager.paySdkManager != null)
    {
      UniSdkLog.d(this.manager.logTag, " pay : 调用底层sdk");
      // Values reach pay() in the order money, product fields, productCode, expand1, expand2,
      // expand3, scale, gameData.
      this.manager.paySdkManager.pay(this.money, this.productId, this.productName, this.productDesc, this.productCode, this.expand1, this.expand2, this.expand3, this.scale, this.gameData);
      return;
    }
    UniSdkLog.w(this.manager.logTag, "pay : _paySdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
    // The missing pay manager is reported through the pay result callback with a configuration
    // error code, so a waiting caller still gets an answer.
    UniListenerManager.getInstance().CallPayResult("_paySdkManager没有实例", UniErrCode.UNI_CONFIG_ERR);
  }
}
