package com.melvetro.unisdk.mirco;

/**
 * js交互需要实现的方法
 */
public interface JavaScriptInterface {
    /**
     * init
     */
    void init();

    /**
     * login
     */
    void login();

    /**
     * pay
     *
     * @param orderInfo 支付信息 参考用户文档
     * @param gameData  游戏信息
     */
    void pay(String orderInfo, String gameData);

    /**
     * 展示悬浮窗
     */
    void showFloat();

    /**
     * 隐藏悬浮窗
     */
    void hideFloat();

    /**
     * 登出
     *
     * @param data gameDta json
     */
    void logout(String data);

    /**
     * 退出
     *
     * @param data gamedta json
     */
    void exit(String data);

    /**
     * 进入游戏后调用
     *
     * @param data gamedata json
     */
    void enterGame(String data);

    /**
     * 创建角色后调用
     *
     * @param data gameda json
     */
    void createRole(String data);

    /**
     * 升级后调用
     *
     * @param data gameda json
     */
    void levelUp(String data);

    /**
     * 退出游戏时调用
     *
     * @param data gameda json
     */
    void exitGame(String data);

    /**
     * 获取渠道号
     */
    String getChannelId();

    /**
     * 提示消息
     *
     * @param content 消息
     */
    void showToast(String content);

    /**
     * 清理缓存
     */
    void clearCache();

    /**
     * 获取DEVICE id
     */
    String getDeviceId();

    /**
     * 版本更新状态回调
     */
    void onResUpdate(String gameData);

    /**
     * 注册完成回调
     */
    void onRegisterFinish(String gameData);
}
