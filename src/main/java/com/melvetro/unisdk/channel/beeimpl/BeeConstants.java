package com.melvetro.unisdk.channel.beeimpl;

/**
 * The action codes 100 to 103 are passed to verifyLogin to pick the follow-up step.
 */
public final class BeeConstants {
    public static int RETRY_ACTION = 100;

    public static int LEVEL_UP_ACTION = 101;

    public static int CHECK_AGE_ACTION = 102;

    public static int EXIT_ACTION = 103;

    public static String LOGIN_CHECK_URL = "https://sdk.unichannel.example/json.php?_c=login&_f=check";

    public static String PAY_ORDER_URL = "https://sdk.unichannel.example/json.php?_c=pay&_f=order";
}
