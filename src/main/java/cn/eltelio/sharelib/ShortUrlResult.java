package cn.eltelio.sharelib;

import com.google.gson.annotations.SerializedName;

public class ShortUrlResult {
    @SerializedName("short") public String a;
    @SerializedName("long") public String b;
}
