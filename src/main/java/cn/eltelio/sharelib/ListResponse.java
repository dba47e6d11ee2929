package cn.eltelio.sharelib;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** One page of the share list. */
public class ListResponse {
    @SerializedName("items") public ArrayList<ShareContent> a;
    /** The reward unit. */
    @SerializedName("unit") public String b;
    /** Rewards are shown. */
    @SerializedName("showGold") public boolean c;
    /** The page number, 0 first. */
    @SerializedName("page") public int d;
    @SerializedName("pages") public int e;
}
