package cn.eltelio.sharelib.view;

/**
 * 页面url监听接口，每次页面加载完成后回调相应的url到这里，供外部使用
 */
public interface UrlListener {

    /**
     *
     * @param url 加载完成的页面url
     */
	void onResult(String url);
}
