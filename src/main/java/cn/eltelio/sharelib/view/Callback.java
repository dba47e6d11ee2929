/*
 * Declares a single no-argument onComplete method for implementers to receive a completion notice.
 */
package cn.eltelio.sharelib.view;

public interface Callback {

    public void onComplete();

}
