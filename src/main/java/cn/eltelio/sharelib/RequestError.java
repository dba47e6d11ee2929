/*
 * Checked exception that carries the non-zero code of a server answer next to its message, so
 * callers can branch on getCode.
 */
package cn.eltelio.sharelib;

/** The server answered with an error code. */
public class RequestError extends Exception {
    private final int code;

    public RequestError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
