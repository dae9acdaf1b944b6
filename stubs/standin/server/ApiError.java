// Stand-in backend server (not a library stand-in): the refusal a handler throws. The server turns it
// into the reply's code (new API: {code,msg}; old *.do API: {errorCode,message,extra}).
package standin.server;

public class ApiError extends RuntimeException {
    public final int code;
    /** Only the old *.do replies carry it, as their "extra" (e.g. {"code":"40066"}). */
    public final Object extra;

    public ApiError(int code) {
        this(code, "error " + code);
    }

    public ApiError(int code, String message) {
        this(code, message, null);
    }

    public ApiError(int code, String message, Object extra) {
        super(message);
        this.code = code;
        this.extra = extra;
    }
}
