/*
 * Holds, as a single shared object, the game's callbacks for init, login, logout, pay, logo
 * display, screen capture and certification info, and relays channel results to them. Each setter
 * stores one listener per kind, replacing the previous one. The Call* methods forward a message
 * and error code to the stored listener; init, pay and order-id results are first passed to
 * ThreeReportManager. handleLoginFail and handlePayFail turn a server error-code string into a
 * fixed message and a UniErrCode value, then go through CallLoginResult or CallPayResult. Most
 * Call* methods use their listener without a null check, so it must be set before a result
 * arrives.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.data.ChannelPayDataResult;
import com.melvetro.unisdk.listener.UniExitCallback;
import com.melvetro.unisdk.listener.UniGetCertificationInfoCallback;
import com.melvetro.unisdk.listener.UniIScreenImageCapturer;
import com.melvetro.unisdk.listener.UniInitCallback;
import com.melvetro.unisdk.listener.UniLoginCallback;
import com.melvetro.unisdk.listener.UniLogoutCallback;
import com.melvetro.unisdk.listener.UniPayCallback;
import com.melvetro.unisdk.listener.UniShowLogoCallback;
import com.melvetro.unisdk.utils.UniErrCode;

import org.json.JSONException;
import org.json.JSONObject;

public class UniListenerManager {
    private static UniListenerManager _instance = null;

    /**
     * Creates the instance on the first call and returns that same object afterwards;
     * UniSdkManager and the failure handlers below all reach it through here.
     */
    public static UniListenerManager getInstance(){
        if(_instance == null)
            _instance = new UniListenerManager();
        return _instance;
    }

    /**
     * Each listener field starts null and holds only the value most recently passed to its setter.
     */
    private UniExitCallback exitListener = null;
    private UniInitCallback initListener = null;
    private UniLoginCallback loginListener = null;
    private UniLogoutCallback logoutListener = null;
    private UniPayCallback payListener = null;
    private UniShowLogoCallback showLogoListener = null;
    private UniIScreenImageCapturer iscreenImageCapturer = null;
    private UniGetCertificationInfoCallback getCertificationInfoListener = null;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private UniListenerManager(){
    }

    public UniExitCallback getExitListener() {
        return exitListener;
    }

    public void setExitListener(UniExitCallback exitListener) {
        this.exitListener = exitListener;
    }

    public UniInitCallback getInitListener() {
        return initListener;
    }

    public void setInitListener(UniInitCallback initListener) {
        this.initListener = initListener;
    }

    public UniLoginCallback getLoginListener() {
        return loginListener;
    }

    public void setLoginListener(UniLoginCallback loginListener) {
        this.loginListener = loginListener;
    }

    public UniLogoutCallback getLogoutListener() {
        return logoutListener;
    }

    public void setLogoutListener(UniLogoutCallback logoutListener) {
        this.logoutListener = logoutListener;
    }

    public UniPayCallback getPayListener() {
        return payListener;
    }

    public void setPayListener(UniPayCallback payListener) {
        this.payListener = payListener;
    }

    public UniShowLogoCallback getShowLogoListener(){
        return this.showLogoListener;
    }

    public void setShowLogoListener(UniShowLogoCallback listener)
    {
        this.showLogoListener = listener;
    }



    // 处理渠道包下发的登录结果
    // @see UniErrCode
    public void CallLoginResult(String strMsg, int errCode)
    {
        // Throws NullPointerException if setLoginListener has not been called; UniSdkManager.login
        // registers the listener before it starts a login, and handleLoginFail also ends here.
        loginListener.OnLoginCallback(strMsg, errCode);
    }

    // 处理渠道包下发的注销结果
    public void CallLogoutResult(String strMsg, int errCode)
    {
        // Needs a logout listener, which both UniSdkManager.init overloads register.
        logoutListener.OnLogoutCallback(strMsg, errCode);
    }

    public void CallInitResult(String strMsg, int errCode)
    {

        // The third-party report runs before the game's callback on every init result, whatever
        // its errCode.
        com.melvetro.unisdk.BuyingQuantity.ThreeReportManager.getInstance().initReport();
        initListener.OnInitCallback(strMsg, errCode);
    }


    // 处理支付结果
    public void CallPayResult(String strMsg, int errCode)
    {
        // Every pay result, success or failure, is reported with its errCode before the game's pay
        // listener is told; handlePayFail routes here too.
        com.melvetro.unisdk.BuyingQuantity.ThreeReportManager.getInstance().reportPayResult(errCode);
        payListener.OnPayCallback(strMsg, errCode);
    }

    public void CallPayResultForUni(ChannelPayDataResult result)
    {
    }

    // 处理支付第一步即得到订单信息
    public void CallPayGetOrderId(String strMsg, int errCode, String orderId, String orderPrice)
    {
        try {
            // orderPrice is parsed as a float and reported in CNY, e.g. "6.00" gives 6.0. A null
            // or non-numeric price makes parseFloat throw; that exception is caught and printed,
            // so the listener below is still called.
            com.melvetro.unisdk.BuyingQuantity.ThreeReportManager.getInstance().reportOrderSubmit(orderId, "CNY", Float.parseFloat(orderPrice));
        } catch(Exception e) {
            e.printStackTrace(); 
        }
        // payListener must already be set, as UniSdkManager.pay does before each purchase.
        payListener.OnGetOrderIdSuccess(strMsg, errCode, orderId, orderPrice);
    }

    public void CallShowLogoResult(String strMsg, int errCode)
    {
        // Needs setShowLogoListener to have been called first.
        showLogoListener.onShowLogoCallback(strMsg, errCode);
    }

    public void setScreenImageCapturer(UniIScreenImageCapturer iscreenImageCapturer) {
        this.iscreenImageCapturer = iscreenImageCapturer;
    }

    public UniIScreenImageCapturer getScreenImageCapturer() {
        return  this.iscreenImageCapturer;
    }

    public void setCertificationInfoCallback(UniGetCertificationInfoCallback getCertificationInfoListener) {
        this.getCertificationInfoListener = getCertificationInfoListener;
    }

    public void CallCertificationInfoCallback(int CertificationInfo, int errCode) {
        // Unlike the other Call* methods, a missing callback is tolerated here: the result is
        // simply dropped.
        if (getCertificationInfoListener != null) {
            getCertificationInfoListener.OnGetCertificationInfoCallback(CertificationInfo, errCode);
        }
    }

    public UniGetCertificationInfoCallback getCertificationInfoCallback(){
        return this.getCertificationInfoListener;
    }

    public void handleLoginFail(String errMsg, String errCode) {
        // The string switch throws NullPointerException on a null errCode. An unmatched code keeps
        // the server's errMsg and reports LOGIN_RESULT_FAILED.
        switch(errCode) {
            case "age18_timeout":
                UniListenerManager.getInstance().CallLoginResult("今日游戏时长已耗尽，明天将会恢复，请好好休息吧。剩余时间：0分钟", UniErrCode.LOGIN_RESULT_AGE18_TIMEOUT);
                break;
            case "age18_fail":
                UniListenerManager.getInstance().CallLoginResult("未成年，每日22时至次日8禁止登录", UniErrCode.LOGIN_RESULT_AGE18_FAIL);
                break;
            case "age0_timeout":
                UniListenerManager.getInstance().CallLoginResult("未实名认证，只能体验1小时", UniErrCode.LOGIN_RESULT_AGE0_TIMEOUT);
                break;
            default:
                UniListenerManager.getInstance().CallLoginResult(errMsg, UniErrCode.LOGIN_RESULT_FAILED);
                break;
        }
    }

    public void handlePayFail(String errMsg, String errCode) {
        // The four amount-limit codes append the remaining monthly allowance, which
        // checkRemainAmout reads from errMsg. The under-8 and unverified codes use a fixed text.
        // Any other code passes errMsg through with PAY_FAILED. A null errCode throws
        // NullPointerException.
        switch (errCode) {
            case "age16_50_err":
                UniListenerManager.getInstance().CallPayResult("根据国家相关规定，8~16岁玩家单次付费金额不可大于50元。当月剩余可付费金额："+checkRemainAmout(errMsg), UniErrCode.PAY_RESULT_AGE16_50_ERR);
                break;
            case "age16_200_err":
                UniListenerManager.getInstance().CallPayResult("根据国家相关规定，8~16岁玩家累计付费金额不可大于200元。当月剩余可付费金额："+checkRemainAmout(errMsg), UniErrCode.PAY_RESULT_AGE16_200_ERR);
                break;
            case "age18_100_err":
                UniListenerManager.getInstance().CallPayResult("根据国家相关规定，16~18岁玩家单次付费金额不可大于100元。当月剩余可付费金额："+checkRemainAmout(errMsg), UniErrCode.PAY_RESULT_AGE18_100_ERR);
                break;
            case "age18_400_err":
                UniListenerManager.getInstance().CallPayResult("根据国家相关规定，16~18岁玩家累计付费金额不可大于400元。当月剩余可付费金额："+checkRemainAmout(errMsg), UniErrCode.PAY_RESULT_AGE18_400_ERR);
                break;
            case "age8_err":
                UniListenerManager.getInstance().CallPayResult("8周岁以下禁止充值", UniErrCode.PAY_RESULT_AGE8_ERR);
                break;
            case "age0_err":
                UniListenerManager.getInstance().CallPayResult("未实名，禁止充值", UniErrCode.PAY_RESULT_AGE0_ERR);
                break;
            default:
                UniListenerManager.getInstance().CallPayResult(errMsg, UniErrCode.PAY_FAILED);
                break;
        }
    }

    /**
     * Parses errMsg as JSON, reads data.remain_amount and appends 元, e.g.
     * {"data":{"remain_amount":150}} gives "150元". Malformed JSON, a missing key or a non-numeric
     * value raises JSONException, and the method then returns "error".
     */
    private String checkRemainAmout(String errMsg) {
        String result = "error";
        try {
            JSONObject json = new JSONObject(errMsg);
            JSONObject data = json.getJSONObject("data");
            result = String.valueOf(data.getInt("remain_amount"))+"元";
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
