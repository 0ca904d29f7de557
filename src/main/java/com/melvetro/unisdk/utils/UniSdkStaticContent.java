/*
 * Shared SDK constants: configuration key names, report-platform ids, keys for role and game data,
 * network error codes, screen-direction and task-id values, and the server endpoint URLs. Most
 * fields are public static but not final, so other code can reassign them at run time; the report
 * ids and the GAMEDATA keys are final.
 */
package com.melvetro.unisdk.utils;

public class UniSdkStaticContent {

	public static String UNI_VERSION = "1";
	
	/**
	 * Being final compile-time constants, these two can serve as switch case labels, unlike the
	 * non-final ints below.
	 */
	public static final int REPORT_TRACKINGIO = 1; 
	public static final int REPORT_KUAISHOU = 2; 
	
	public static String  OP_CONFIG_FILE = "uni_config";
	public static String  GAME_ID_KEY = "game_id";
	public static String  GAME_NAME_KEY = "game_name";
	public static String  CHANNEL_ID_KEY = "channel_id";
	public static String  ORIENTATION_KEY = "orientation";
	public static String  NOTIFY_URL = "notify_url";
	public static String  REYUN_APPKEY = "reyun_appkey";   // 瑞云CHANNEL_APPKEY 
	public static String  REYUN_DEBUG = "reyun_debug";     // 瑞云CHANNEL_DEBUG
	
	public static String KUAISHOU_APP_ID = "kuaiShouAppID";   // KUAISHOU appID
	public static String KUAISHOU_APP_NAME = "kuaiShouAppName";  // KUAISHOU appName
	public static String KUAISHOU_DEBUG = "kuaiShouDebug";  // KUAISHOU DEBUG
	public static String THREE_REPORT_ARRAY = "three_report_array";  // 第三方接入数组  
	
	public static String  AUTOROTATION_KEY = "autorotation";
	public static String  DEBUG_KEY = "debug";
	public static String  LOGIN_SDK_NAME = "login_sdk";
	public static String  PAYMENT_SDK_NAME = "pay_sdk";
	public static String 	JAR_NAME = "jar_name";
	public static String SDK_ID = "sdk_id";
	public static String PARAM_EXT = "extend";
	/**
	 * Holds a file name rather than a key name, unlike the entries around it.
	 */
	public static String  QQ_MODE = "ysdkconf.ini";
	/**
	 * These share the values 1 and 2 with REPORT_TRACKINGIO and REPORT_KUAISHOU, so a bare int
	 * cannot tell the two sets apart.
	 */
	public static int     PLATFORM_QQ = 1;
	public static int     PLATFORM_WX = 2;

	/**
	 * Keys for role and game data. All values are lower-case except GAMEDATA_CREATE_TIME, which is
	 * roleCTime.
	 */
	public static final String GAMEDATA_ROLE_ID = "roleid";
	public static final String GAMEDATA_ROLE_NAME = "rolename";
	public static final String GAMEDATA_ROLE_LEVEL = "rolelevel";
	public static final String GAMEDATA_BALANCE_NUM = "balancenum";
	public static final String GAMEDATA_BALANCE_NAME ="balancename";
	public static final String GAMEDATA_BALANCE ="balance";
	public static final String GAMEDATA_BALANCE_ID ="balanceid";
	public static final String GAMEDATA_VIP = "vip";
	public static final String GAMEDATA_PARTY_NAME = "partyname";
	public static final String GAMEDATA_PARTY_ROLE_ID = "partyroleid";
	public static final String GAMEDATA_PARTY_ROLE_NAME = "partyrolename";
	public static final String GAMEDATA_PARTY_ID = "partyid";
	public static final String GAMEDATA_NEXUS_ID =  "nexusid";
	public static final String GAMEDATA_NEXUS_NAME = "nexusname";
	
	public static final String GAMEDATA_ZONE_ID = "zoneid";
	public static final String GAMEDATA_ZONE_NAME = "zonename";
	public static final String GAMEDATA_TYPE    = "type";
	public static final String GAMEDATA_POWER = "power";
	public static final String GAMEDATA_PROFESSION_NAME = "profession";
	public static final String GAMEDATA_PROFESSION_ID = "professionid";
	public static final String GAMEDATA_GENDER = "gender";
	public static final String GAMEDATA_CREATE_TIME = "roleCTime";
	public static final String GAMEDATA_FRIEND_LIST = "friendlist";
	public static final String GAMEDATA_FRIEND_INTIMACY = "intimacy";
	/**
	 * Network error codes lie in the -33xx range, separate from the -10xx codes in UniErrCode.
	 */
	public static int     UNI_CODE_ERROR_NETWORK_DOWN = -3321;
	public static int     UNI_CODE_ERROR_NETWORK_TIMEOUT = -3322;
	public static int     SCREEN_DIRCTION_LANDSPACE = 2;
    public static int     SCREEN_DIRCTION_PROTRAIT = 1;
    public static int     SCREEN_DIRCTION_AUTO = 0;
    /**
     * Task ids 1 to 5 have names matching the five URL constants below, though in a different
     * order: ORDER is 1 while LOGIN_URL comes first.
     */
    public static int     TASK_ID_ORDER = 1;
    public static int     TASK_ID_LOGIN = 2;
    public static int     TASK_ID_PAY = 3;
    public static int     TASK_ID_PAY_GET = 4;
    public static int     TASK_ID_ONLINE = 5;
    
    /**
     * Every endpoint calls the same script and selects its handler through the _c and _f query
     * parameters; for example, _c=pay&_f=order is used for orders.
     */
    public static String LOGIN_URL = "https://api.example/json.php?_c=login&_f=check"; 
    public static String ORDER_URL = "https://api.example/json.php?_c=pay&_f=order";
    public static String PAY_URL   =  "https://api.example/json.php?_c=pay&_f=yyb"; 
    public static String PAY_GET_URL =  "https://api.example/json.php?_c=pay&_f=yybget";
    public static String  ONLINE_URL = "https://api.example/json.php?_c=User&_f=rptOnline";

}

/* 
 *  存放一些变量的常量
 * 
 */
