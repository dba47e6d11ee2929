/*
 * Subclassing TypeToken keeps ArrayList<JsonElement> at runtime, so Gson can parse a JSON array
 * into it.
 */
package com.lorbetro.mzqk.adapter;

import java.util.ArrayList;

class ListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<com.google.gson.JsonElement>> {
    final HotWordsCallback owner;

    ListTypeToken(HotWordsCallback owner) {
        this.owner = owner;
    }
}
