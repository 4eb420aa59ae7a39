// Stand-in for the mall's own backend (not available): a refused request, answered as success:false.
package com.pelvatix.citymall.stubserver;

/**
 * Thrown by a handler; the server answers it with success:false and this code and message (and
 * data, when the app reads some with the refusal).
 */
public class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /** 参数不全或不合法 */
    public static final String BAD_PARAM = "00120110001";
    /** 登录失效 */
    public static final String NOT_LOGGED_IN = "00120110002";
    /** 查询的记录不存在 */
    public static final String NOT_FOUND = "00120110004";
    /** 账号或密码、验证码错误 */
    public static final String LOGIN_FAILED = "00120113001";
    /** 账号已停用 */
    public static final String ACCOUNT_DISABLED = "00120113002";
    /** 缓存数据没有变化（MainActivity 收到它时继续用本地缓存） */
    public static final String CACHE_UNCHANGED = "00120113009";
    /** 服务器没有这个 pv 的处理 */
    public static final String UNKNOWN_PV = "00120119404";
    /** 处理时出错 */
    public static final String SERVER_ERROR = "00120119500";

    private final String code;
    private final Object data;

    public ApiError(String code, String message) {
        this(code, message, null);
    }

    public ApiError(String code, String message, Object data) {
        super(message);
        this.code = code;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
