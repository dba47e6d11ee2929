/*
 * A TypeToken subclass whose getType() yields List<ReCiBean>, so Gson can parse a JSON array into
 * that generic list.
 */
package com.lorbetro.mzqk.activity;

import com.lorbetro.mzqk.bean.ReCiBean;

import java.util.List;

class ReCiBeanListType extends com.google.gson.reflect.TypeToken<List<ReCiBean>> {
    WebListDataCallback outer;
    ReCiBeanListType(WebListDataCallback outer) {
        this.outer = outer;
    }
}
