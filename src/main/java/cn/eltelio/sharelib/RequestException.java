/*
 * Checked exception that keeps, as its cause, the transport or parsing failure that stopped a
 * request.
 */
package cn.eltelio.sharelib;

/** A request failed on the way: no connection, or an answer that could not be read. */
public class RequestException extends Exception {

    public RequestException(Throwable cause) {
        super(cause);
    }
}
