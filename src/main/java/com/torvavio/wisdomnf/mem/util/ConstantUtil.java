/*
 * Holds shared constants: integer status codes for request results, string keys for stored
 * settings, base service addresses by region, and a regular expression for positive numbers.
 */
package com.torvavio.wisdomnf.mem.util;

public class ConstantUtil {

    /**
     * The status codes mix HTTP-style values (200, 402, 500 to 506) with app-specific ones in the
     * 900s, 1000s, 10000s, 20000s and 80000s, so a range check such as 500 to 599 covers only some
     * of the error codes.
     */
    public static final int REQUEST_SUCCESS = 200; //成功

    public static final int REQUEST_FAILED = 1; //request 失败

    public static final int REQUEST_PARAM_ERROR = 402;  //参数错误

    public static final int REQUEST_NO_NET_BAR = 10003; //没有网吧信息

    public static final int REQUEST_ID_NOT_EXIST = 10103; //请求id不存在

    public static final int REQUEST_CLOSE = 10002;

    public static final int REQUEST_PASSWORD_ERROR = 10001; //密码错误

    public static final int REQUEST_SERVICE_UNKNOWN_ERROR = 80001; //服务器未捕获到异常

    public static final int REQUEST_SIGN_IN_AGAIN = 10102; //请重新登录

    public static final int REQUEST_NO_SIGN_IN = 10101; //没有登录

    public static final int REQUEST_NO_SIGN_IN_RIGHT = 10005; //当前后台用户没有权限

    public static final int REQUEST_NET_EXCEPTION = 500; //网络异常

    public static final int REQUEST_NO_INFO = 501; //未查询到任何资料

    public static final int REQUEST_NO_RIGHT = 502; //当前用户暂无权限

    public static final int REQUEST_EXCEPTION = 503; //请求异常

    public static final int REQUEST_CODE_ERROR = 506; //code不存在

    public static final int REQUEST_FREQUENT_REQUESTS = 505; //code请求次数过多

    /**
     * REQUEST_FREQUENT_REQUESTS (505) and REQUEST_LIMIT_CODE (20011) carry the same note but are
     * distinct values, so matching one does not match the other.
     */
    public static final int REQUEST_LIMIT_CODE = 20011; //code请求次数过多

    public static final int REQUEST_80010 = 80010; //服务已到期

    public static final int REQUEST_80011 = 80011; //绑定的用户认证失败

    public static final int REQUEST_80501 = 80501; //游戏标识码为空

    public static final int REQUEST_1503 = 1503; //js code 已过期

    public static final int REQUEST_903 = 903; //收款过程中如果登录信息失效重新请求

    public static final int REQUEST_904 = 904; //左边侧滑栏选择网吧失败

    //首次启动加载隐私政策文案
    public static final String KEY_SHOW_PRIVACY_POLICY = "showPrivacyPolicy";
    //忽略升级
    public static final String KEY_IGNORE_UPDATE = "ignoreUpdate";

    // 选择登录的网吧ID
    public static final String KEY_NET_ID = "netId";
    // 选择登录的网吧名称
    public static final String KEY_NET_NAME = "netName";
    //sp中保存jwtId的key
    public static final String KEY_JWT_ID = "jwtId";
    //切换国际化语言
    public static final String KEY_LANGUAGE = "language";
    //是否第一次进入
    public static final String KEY_IS_GUIDE = "isGuide";
    //sp中保存token的key
    public static final String KEY_TOKEN = "token";
    //当前用户名
    public static final String KEY_USER_NAME = "username";
    //登录账号
    public static final String KEY_LOGIN_ACCOUNT = "account";
    //是否登录
    public static final String KEY_LOGIN = "login";
    //分成类型
    public static final String KEY_INCOME_TYPE = "incomeType";
    //服务地址
    public static final String KEY_SERVER_URL = "serverUrl";
    //中国的服务地址
    public static final String KEY_SERVER_URL_CH = "";
    //香港的服务地址
    public static final String KEY_SERVER_URL_HK = "https://hk.api.example/";
    //印度的服务地址
    public static final String KEY_SERVER_URL_IN = "https://ind.api.example/";

    /**
     * As a full-string match this accepts numbers above zero: the first branch takes a nonzero
     * leading digit with an optional point and digits, as in 12, 3.5 or 7., and the second takes
     * 0, a point and digits ending in a nonzero digit, as in 0.05; 0 and 012 are rejected.
     */
    public static final String REGEX_NUMBER = "([1-9]\\d*\\.?\\d*)|(0\\.\\d*[1-9])";
}
