/*
 * Integer result codes for the SDK: zero for success, and distinct negative codes from -1000 to
 * -1020 for init, login, logout, pay, config, real-name and age-limit failures.
 */
package com.melvetro.unisdk.utils;

public class UniErrCode {
	
	/**
	 * These fields are public static but not final, so any code can reassign them at run time.
	 * Success is the only non-negative value here.
	 */
	public static int COMMON_SUCCESS = 0;   
	public static int PLATFORM_INIT_ERR = -1000;				//SDK整体初始化失败
	public static int LOGIN_SDK_NOT_INIT = -1001;			//登陆SDK没有正常初始化
	public static int PAY_SDK_INIT_FAILED = -1002;  			//支付SDK没有正常初始化                                                                              
	public static int LOGIN_RESULT_NULL = -1003;				//登陆返回空
	public static int LOGIN_RESULT_FAILED = -1004;				//登陆返回错误码
	public static int LOGIN_FAILED = -1005;					//登陆异常
	public static int LOGOUT_SDK_NOT_INIT = -1006;			//退出SDK没有正常初始化
	public static int LOGOUT_SDK_NOT_LOGIN = -1007;			//退出的时候SDK没有登陆
	public static int LOGOUT_FAILED = -1008;					//SDK退出异常
	public static int PAY_FAILED = -1009;						//支付异常
	public static int UNI_CONFIG_ERR = -1010;					//UNI配置文件解析错误
	public static int CERTIFICATION_INFO_ERR = -1011;			//实名认证信息错误
	/**
	 * Codes -1012 to -1020 belong to the real-name and age checks. Each pay code's comment names
	 * the top-up cap it stands for.
	 */
	public static int LOGIN_RESULT_AGE18_FAIL = -1012;		//没有经过实名认证的用户进入游戏
	public static int LOGIN_RESULT_AGE18_TIMEOUT = -1013;		//已经经过实名认证的用户但没有上传登陆信息
	public static int LOGIN_RESULT_AGE0_TIMEOUT = -1014;		//0岁用户长时间无上报数据视且为未实名认证用户
	public static int PAY_RESULT_AGE0_ERR = -1015;				//0岁用户充值上限200
	public static int PAY_RESULT_AGE8_ERR = -1016;				//8岁用户充值上限50
	public static int PAY_RESULT_AGE16_50_ERR = -1017;			//16岁用户充值上限50
	public static int PAY_RESULT_AGE16_200_ERR = -1018;			//16岁用户充值上限200
	public static int PAY_RESULT_AGE18_100_ERR = -1019;			//18岁用户月充值上限不超过100元
	public static int PAY_RESULT_AGE18_400_ERR = -1020;			//18岁用户月充值上限不超过400元

}
