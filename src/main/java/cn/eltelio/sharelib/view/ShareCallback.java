/*
 * A public marker interface that declares no methods.
 */
package cn.eltelio.sharelib.view;

public interface ShareCallback {
}
