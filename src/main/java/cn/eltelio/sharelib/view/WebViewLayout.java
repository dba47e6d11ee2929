/*
 * Layout that hosts a web view under a title bar and tracks page state. The constructor only
 * stores values, and the title-bar setters and setTitleVisible take effect only if called before
 * init. init inflates the layout, sets up the title bar, configures the web view with the page,
 * chrome and download handlers, and loads the URL. setState and showError update the title, back
 * button and error view as loads start, finish or fail. The errorShown and errorViewAdded flags
 * track the error view attached as the web view's last child, so that a later successful load can
 * remove it. destroy releases the web view and drops references.
 */
package cn.eltelio.sharelib.view;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.eltelio.sharelib.Logger;
import cn.eltelio.sharelib.ParamsUtils;
import cn.eltelio.sharelib.ResourceUtils;

public class WebViewLayout extends LinearLayout {
    String title;
    private String url;
    protected Activity activity;
	private WebViewClient webViewClient;
    private TextView titleText;
    private ImageButton leftButton;
    private ImageButton rightButton;
    /**
     * Set by every loadUrl. The next state 1 without an error, or the next state 2, clears the
     * history and resets this flag, so back cannot return to pages from before the load.
     */
    private boolean clearHistoryPending;
    /**
     * 标题栏是否显示
     */
    private boolean titleBarVisible = true;
    /**
     * 标题文字是否显示
     */
    private boolean titleVisible;

    /**
     * 是否随传感器旋转屏幕
     */
    private boolean rotateWithSensor = false;
    /**
     * True when an error view is still the web view's last child but reload or goBack has started
     * a new load; state 1 then removes that view.
     */
    private boolean errorViewAdded;
    private WebView webView;
    private Callback listener;
    /**
     * True from showError until the next reload, goBack or loadUrl. While it is true, state 1
     * leaves the title and history alone.
     */
    private boolean errorShown;
    /**
     * When true, loadUrl sends the page parameters with POST instead of a plain load.
     */
    private boolean postData;
    
    private int leftIconRes;
    private OnClickListener leftClickListener;
    private int rightIconRes;
    private OnClickListener rightClickListener;
    /**
     * Default right-button action, used when no right listener has been set.
     */
    private OnClickListener refreshClickListener = new WebReloadClickListener(this);
    UrlListener callback;
    
	public WebViewLayout(Activity context, String title, String url, boolean postData) {
		super(context);
		this.activity = context;
		this.title = title;
		this.url = url;
		this.postData = postData;
	}

	/**
	 * State 0 is loading, 1 is loaded and 2 is failed; any other value only logs. The method does
	 * nothing before init creates the web view.
	 */
	void setState(int state) {
        Logger.debug("state=" + state);
        if (null == webView) {
            return;
        }
        switch (state) {
            case 0:
            	titleText.setText("加载中...");
            	// The back button is hidden while a page is loading.
            	leftButton.setVisibility(View.INVISIBLE);
                break;
            case 1:
                if (!this.errorShown) {
                    this.titleText.setText(title);
                    this.webView.setClickable(true);
                    if (clearHistoryPending) {
                    	// 清除历史，以免后退到刷新前
                    	webView.clearHistory();
                    	clearHistoryPending = false;
                    	Logger.debug("loadIndex " + webView.canGoBack() + " " + webView.canGoForward());
                    }
                }
                // Without a custom left listener the left button acts as back, so it shows only
                // when there is history to return to.
                if (leftClickListener == null) {
                    leftButton.setVisibility(webView.canGoBack() ? View.VISIBLE : View.INVISIBLE);
                } else {
                    this.leftButton.setVisibility(View.VISIBLE);
                }
                // The error view was attached last by showError, so removing the last child
                // removes exactly that view.
                if (errorViewAdded) {
                	this.errorViewAdded = false;
                    this.webView.removeViewAt(webView.getChildCount() - 1);
                }
                this.webView.requestFocus();
                if (listener != null)
                	listener.onComplete();
                break;
            case 2:
                // Unlike state 1, this clears the history even when an error is already shown.
                if (clearHistoryPending) {
                	webView.clearHistory();
                	clearHistoryPending = false;
                }
                titleText.setText("加载失败");
                webView.setClickable(false);
                break;
            default:
                break;
        }
    }

	/**
	 * Inflates the error layout into the web view as its last child and sets its message. It does
	 * nothing before init.
	 */
	void showError(String error) {
        if (null == this.webView) {
            return;
        }
        this.errorShown = true;
        LayoutInflater.from(activity).inflate(
        		ResourceUtils.getLayoutId(activity, "bj_error"), webView, true);
        TextView textView = (TextView) webView.findViewById(ResourceUtils
        		.getViewId(activity, "webViewErrorMsg"));
        textView.setText(error);
        this.webView.setHorizontalScrollBarEnabled(false);
    }

	/**
	 * A shown error view is not removed here; it is flagged so the next successful load removes
	 * it.
	 */
	private void goBack() {
		webView.goBack();
        if (this.leftClickListener == null) {
            leftButton.setVisibility(webView.canGoBack() ? View.VISIBLE : View.INVISIBLE);
        }
        if (errorShown) {
        	errorShown = false;
        	errorViewAdded = true;
        }
	}
	
	/**
	 * 初始化标题栏
	 */
	private void setupTitleBar() {
		// 标题栏是否可见
		if (!this.titleBarVisible) {
			this.findViewById(ResourceUtils.getViewId(activity, "zqbWebTitle")).setVisibility(View.GONE);
		}
		titleText = (TextView) findViewById(ResourceUtils
				.getViewId(activity, "titleBar_text"));

		// 标题文字是否可见
		if (!this.titleVisible) {
			this.titleText.setVisibility(View.INVISIBLE);
		}
		leftButton = (ImageButton) findViewById(ResourceUtils
				.getViewId(activity, "titleBar_leftBtn"));
		rightButton = (ImageButton) findViewById(ResourceUtils
				.getViewId(activity, "titleBar_rightBtn"));
		// With no right listener the button shows the refresh icon and reloads. With a listener,
		// the icon and listener are applied only for a non-zero icon id; otherwise the inflated
		// button is left as it is.
		if (this.rightClickListener == null) {
			rightButton.setImageResource(ResourceUtils
					.getDrawableId(activity, "bj_menu_refresh"));
			rightButton.setOnClickListener(this.refreshClickListener);
		} else if (this.rightIconRes != 0) {
			rightButton.setImageResource(this.rightIconRes);
			rightButton.setOnClickListener(this.rightClickListener);
		}
		// With no left listener the button works as back and stays hidden until there is history.
		// With a listener it is always visible, but its icon and listener are applied only for a
		// non-zero icon id.
		if (this.leftClickListener == null) {
			this.leftButton.setVisibility(View.INVISIBLE);
			this.leftButton.setOnClickListener(new WebGoBackClickListener(this));
		} else {
			this.leftButton.setVisibility(View.VISIBLE);
			if (this.leftIconRes != 0) {
				this.leftButton.setImageResource(this.leftIconRes);
				this.leftButton.setOnClickListener(this.leftClickListener);
			}
		}
	}
	/**
	 * No-op before init; otherwise flags any shown error view for removal on success, then
	 * reloads.
	 */
	public void reload() {
		if (null == this.webView) {
			return;
		}
		if (errorShown) {
			errorShown = false;
			errorViewAdded = true;
		}
		this.webView.reload();
	}
	
	/**
	 * Read only by setupTitleBar, so it must be called before init.
	 */
	public void setLeftButton(int drawableResId, final OnClickListener onClickListener) {
		this.leftIconRes = drawableResId;
		this.leftClickListener = onClickListener;
	}
	
	/**
	 * The title text is hidden unless this is called with true before init.
	 */
	public void setTitleVisible(boolean isVisible) {
		this.titleVisible = isVisible;
	}
	
	public String getTitle() {
		return this.webView == null ? "" : this.webView.getTitle();
	}
	
	public void setRightButton(int drawableResId, final OnClickListener onClickListener) {
		this.rightIconRes = drawableResId;
		this.rightClickListener = onClickListener;
	}
	
	/**
	 * Returns true when a history entry was popped. It must run after init and before destroy,
	 * since webView is used without a null check.
	 */
	public boolean goBackIfPossible() {
		if (webView.canGoBack()) {
        	goBack();
        	return true;
		}
		return false;
	}
	
	public void init() {
		Logger.debug("webview init");
	    // Inflation must come first, because setupTitleBar and the web view lookup both find views
	    // in the inflated layout.
	    LayoutInflater.from(this.activity).inflate(ResourceUtils.getLayoutId(this.activity, "bj_zqb_webview"), this, true);
	    Logger.debug("LayoutInflater inflate");
		if (this.rotateWithSensor) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		}
		setupTitleBar();
		webView = ((WebView) findViewById(ResourceUtils.getViewId(activity,
				"webView")));
		
		webViewClient = new WebPageClient(this);
		webView.setDownloadListener(new DownloadHandler(this));
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setWebViewClient(webViewClient);
		webView.setWebChromeClient(new BrowserChromeClient(this));
		WebSettings webSetting = webView.getSettings();
		// 设置支持JS脚本
		webSetting.setJavaScriptEnabled(true);
		webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
		webSetting.setLoadWithOverviewMode(true);
	    webSetting.setUseWideViewPort(true);
	    webSetting.setDatabaseEnabled(true);
	    webSetting.setDomStorageEnabled(true);
	    webSetting.setAllowFileAccess(true); //设置可以访问文件
	    // Every load bypasses the cache and fetches from the network.
	    webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
	    loadUrl();
	}
	
	/**
	 * Removes any shown error view, resets the error flags, marks the history for clearing and
	 * enters state 0 before starting the load.
	 */
	public void loadUrl() {
		if (this.errorShown) {
    		// While errorShown is true the error view is still the last child, so it is removed
    		// before the new load.
    		this.webView.removeViewAt(webView.getChildCount() - 1);
    	}
		this.clearHistoryPending = true;
		this.errorViewAdded = false;
		this.errorShown = false;
    	setState(0);
		try {
	    	if (postData) {
	    		// The local string shadows the boolean field. The body is data= followed by the
	    		// page parameters as form JSON, encoded in UTF-8.
	    		String postData = "data=" + ParamsUtils.toFormJson(ParamsUtils.getPageParams());
	    		byte[] postBytes = postData.getBytes("UTF-8");
	    		this.webView.postUrl(url, postBytes);
	    	} else {
	    		this.webView.loadUrl(url);
	    	}
    	} catch (Exception e) {
    		e.printStackTrace();
    		setState(2);
    		this.showError("页面加载失败");
    	}
	}
	/**
	 * Resets the orientation to portrait, stops and detaches the web view, clears its children and
	 * destroys it, then nulls the references. After this, methods that check webView return early.
	 */
	public void destroy() {
		Logger.info("webview finish");
		if (activity != null)
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		if (null != this.webView) {
			this.webView.stopLoading();
			((ViewGroup)this.webView.getParent()).removeView(this.webView);
			this.webView.removeAllViews();
			this.webView.destroy();
		}
		this.webView = null;
		this.webViewClient = null;

		this.titleText = null;
		this.leftButton = null;
		this.title = null;
		this.url = null;
		this.leftClickListener = null;
		activity = null;
	}
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// Reacts only when this layout itself becomes visible, and then reapplies sensor
		// orientation as init does.
		if (changedView == this && visibility == View.VISIBLE) {
			Logger.debug(getTitle() + " onVisibilityChanged");
			if (rotateWithSensor) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			}
		}
		
	}
}
