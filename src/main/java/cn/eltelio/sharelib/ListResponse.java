/*
 * Deserialized data for one page of the share list, with its reward display settings.
 */
package cn.eltelio.sharelib;

import java.util.ArrayList;

/** One page of the share list. */
public class ListResponse {
    public ArrayList<ShareContent> items;
    /** The reward unit. */
    public String unit;
    /** Rewards are shown. */
    public boolean showGold;
    /** The page number, 0 first. */
    public int page;
    public int pages;
}
