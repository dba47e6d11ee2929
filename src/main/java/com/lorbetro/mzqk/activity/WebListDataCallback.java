package com.lorbetro.mzqk.activity;

import com.lorbetro.mzqk.bean.ReCiBean;

import java.io.IOException;
import java.util.List;

/**
 * Appends related words from a response to wordList, then signals WebListHandler to refresh.
 */
class WebListDataCallback implements c.h {
  WebListActivity activity;

  WebListDataCallback(WebListActivity activity) {
    this.activity = activity;
  }

  /**
   * Failure does nothing, and wordList stays as it was.
   */
  public void a(c.g p0, IOException p1) {
  }

    public void a(c.g p0, c.aq p1) throws IOException {
        String string = p1.g().g();
        // A null string adds nothing. Parsed items are appended to wordList, not swapped in, and
        // message 110 triggers the adapter refresh.
        if (string != null) {

            List<ReCiBean> list = new com.google.a.j().a(string, new ReCiBeanListType(this).b());

            for (int i = 0; i < list.size(); i++) {
                activity.wordList.add(list.get(i));
            }

            activity.handler.sendEmptyMessage(110);
        }
    }
}
