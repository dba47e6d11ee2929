/*
 * Builds a ListParams from one JSON text with optional fields, so a parsed item's type stays 0.
 */
package com.qihoo360.videosdk.data.template;

import com.qihoo360.videosdk.data.model.FeedItem;
import com.qihoo360.videosdk.data.model.news.ListParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one feed item from its JSON: {"id", "title", "duration" (s), "showtime" (ms)}.
 */
public class ItemParser {
    /** Null when the text is no JSON object. */
    public static FeedItem parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // Missing fields take defaults, so "{}" still gives an item with empty id and title
            // and zero duration and time.
            ListParams item = new ListParams();
            item.id = object.optString("id");
            item.title = object.optString("title");
            item.duration = object.optInt("duration");
            item.timestamp = object.optLong("showtime");
            return item;
        } catch (JSONException e) {
            return null;
        }
    }
}
