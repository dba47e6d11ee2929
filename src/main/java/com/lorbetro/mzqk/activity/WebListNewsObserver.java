/*
 * Fills WebListActivity's news screen from a news-detail result. It sets the title and the
 * author/date line, wraps the body in a minimal HTML page, and loads it into the web view. A
 * client is then attached that reveals the content layout when the page finishes.
 */
package com.lorbetro.mzqk.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;

import com.lorbetro.mzqk.bean.NewXQBean;
import com.lorbetro.mzqk.net.BaseObserver;

class WebListNewsObserver extends BaseObserver {
  WebListActivity activity;

  WebListNewsObserver(WebListActivity activity, Activity context, ProgressDialog dialog) {
    super(context, dialog);
    this.activity = activity;
  }

  @SuppressLint("WrongConstant")
  protected void onHandleSuccess(Object object) {
    showNews((NewXQBean) object);
  }

  @SuppressLint("WrongConstant")
  protected void showNews(NewXQBean bean) {
    if(bean!=null){
        // Only newsType 0 moves loadState to 2; other news types leave it unchanged. A null bean
        // skips the whole update.
        if(activity.newsType==0) {
            activity.loadState = 2;
        }
        //新闻 赋值
        activity.tvMainNewsTeile.setText(bean.getTitle());
        // For example, an author "A" with a day "D" is shown as "A   |   D".
        activity.tvMainNewsTime.setText(bean.getAuth()+"   |   "+bean.getDay());
        //新闻详情 赋值
        activity.htmlBuilder.append("<html>");
        activity.htmlBuilder.append("<head>");
        activity.htmlBuilder.append("<title>");
        activity.htmlBuilder.append(bean.getTitle());
        activity.htmlBuilder.append("</title>");
        activity.htmlBuilder.append("</head>");
        activity.htmlBuilder.append("<body>");
        activity.htmlBuilder.append(bean.getBody());
        activity.htmlBuilder.append("</body>");
        activity.htmlBuilder.append("</html>");
        // With a null base URL, the data loads with about:blank as its origin. The charset
        // argument declares the string's encoding as UTF-8.
        activity.wvMainNewxs.loadDataWithBaseURL(null, activity.htmlBuilder.toString(), "text/html", "utf-8", null);
        activity.wvMainNewxs.setWebViewClient(new WebListNewsWebViewClient(this));
    }
  }

  @Override
  public void onHandleError(int code, String msg) {
      // Error handling is left to BaseObserver; this override adds nothing.
      super.onHandleError( code,  msg);

  }
}
