package com.melvetro.unisdk.channel.beeimpl;

/**
 * Task ids of the Bee web requests; onWebTaskFinish tells their replies apart by them.
 */
public final class BeeConstants {
    public static int TASK_ID_LOGIN = 100;

    public static int TASK_ID_ORDER = 101;

    public static int TASK_ID_CHECK_AGE = 102;

    public static int TASK_ID_CONFIG = 103;

    public static String LOGIN_CHECK_URL = "https://sdk.unichannel.example/json.php?_c=login&_f=check";

    public static String PAY_ORDER_URL = "https://sdk.unichannel.example/json.php?_c=pay&_f=order";
}
