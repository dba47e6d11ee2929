/*
 * Drives a channel portal made of a ViewPager of scene pages and a ScrollTitle tab strip, and
 * keeps the two in step. The channel list from ChannelManager feeds both the pager adapter and the
 * tab titles, so index i means the same channel in the list, the pager and the strip. Page
 * settling is detected in onPageScrolled, which records the position, clears tab badges and hands
 * pendingItems to the settled page. Title clicks, hide requests and channel jumps all act on the
 * page the adapter returns for the current item, when that page is a PortalView.
 */
package com.qihoo360.videosdk.page.portal;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.VideoSDK;
import com.qihoo360.videosdk.imedia.ImediaHelper;
import com.qihoo360.videosdk.control.channel.ChannelManager;
import com.qihoo360.videosdk.control.request.ConfigLoader;
import com.qihoo360.videosdk.control.display.ThemeManager;
import com.qihoo360.videosdk.data.model.FeedItem;
import com.qihoo360.videosdk.data.model.scene.channel.SceneEntry;
import com.qihoo360.videosdk.data.model.scene.channel.SceneInfo;
import com.qihoo360.videosdk.data.Reporter;
import com.qihoo360.videosdk.export.support.SceneCommData;
import com.qihoo360.videosdk.util.DensityUtils;
import com.qihoo360.videosdk.page.adapter.ScenePagerAdapter;
import com.qihoo360.videosdk.page.manager.PortalRegistry;
import com.qihoo360.videosdk.ui.common.ScrollTitle;
import com.qihoo360.videosdk.view.impl.ContainerNews9;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PortalViewHelper implements ViewPager.OnPageChangeListener, ScrollTitle.OnTitleItemClickListener {

    private static final boolean DEBUG = VideoSDK.isDebug();
    private final ViewGroup rootView;
    private final Context context;
    private final SceneCommData sceneData;
    /**
     * Package-visible so that DeferredBindTask can read the current item.
     */
    ViewPager viewPager;
    private HorizontalScrollView titleScrollView;
    private View titleDivider;
    private RelativeLayout portalLayout;
    private ViewGroup nightOverlay;
    private RelativeLayout titleLayout;
    /**
     * Package-visible so that DeferredBindTask can look up the current page through it.
     */
    ScenePagerAdapter pagerAdapter;
    private ScrollTitle scrollTitle;
    /**
     * Last pager position handled by onPageScrolled. It starts at -1 so that the first settle at
     * position 0 still counts as new.
     */
    private int position = -1;
    /**
     * Items held for the channel named by pendingChannel. onPageScrolled gives a copy to that
     * channel's page when it settles, then clears this list and sets it to null.
     */
    private List<FeedItem> pendingItems;
    private String pendingChannel;
    /**
     * Channel entries behind both the pager adapter and the title strip. jumpToChannel replaces
     * this list each time it runs.
     */
    private List<SceneEntry> list;
    public PortalViewHelper(ViewGroup viewGroup, SceneCommData sceneData) {
        this.rootView = viewGroup;
        this.context = viewGroup.getContext();
        this.sceneData = sceneData;
        // The list must be loaded before initViews hands it to the title strip. initViews creates
        // the adapter that refreshAdapter then fills.
        this.list = ChannelManager.getChannels(this.context);
        this.initViews();
        this.refreshAdapter();
        ChannelManager.release();
        ConfigLoader.load();
    }

    /**
     * Joins channel and id with an underscore; for example, "video" and 12 give "video_12". The
     * result is the key recorded with PortalRegistry.
     */
    private String buildCacheKey(String channel, int channelId) {
        return channel + "_" + channelId;
    }

    /**
     * Maps each entry to its SceneInfo in list order, so title index i matches entry i.
     */
    private List<SceneInfo> toItemList(List<SceneEntry> entries) {
        ArrayList<SceneInfo> items = new ArrayList<SceneInfo>();
        Iterator<SceneEntry> iterator = entries.iterator();

        while(iterator.hasNext()) {
            SceneEntry sceneEntry = iterator.next();
            items.add(sceneEntry.info);
        }

        return items;
    }

    private void initViews() {
        this.portalLayout = (RelativeLayout)this.rootView.findViewById(R.id.rl_portal);
        this.nightOverlay = (ViewGroup)this.rootView.findViewById(R.id.rl_night_overlay);
        this.titleLayout = (RelativeLayout)this.rootView.findViewById(R.id.rl_title);
        this.viewPager = (ViewPager)this.rootView.findViewById(R.id.news_vp);
        this.titleScrollView = (HorizontalScrollView)this.rootView.findViewById(R.id.news_sv_title);
        this.titleDivider = this.rootView.findViewById(R.id.v_title_divider);
        this.viewPager.addOnPageChangeListener(this);
        this.pagerAdapter = new ScenePagerAdapter(this.context, this.sceneData);
        this.scrollTitle = (ScrollTitle)this.rootView.findViewById(R.id.news_ll_title);
        this.scrollTitle.setData(this.toItemList(this.list));
        this.scrollTitle.setFocusPostion(0);
        this.scrollTitle.setTheme(ThemeManager.getSceneTheme(this.sceneData.scene, this.sceneData.subscene));
        this.scrollTitle.notifyDataChanged();
        // The adapter is attached here while it is still empty; refreshAdapter supplies the scenes
        // afterwards.
        this.viewPager.setAdapter(this.pagerAdapter);
        this.scrollTitle.setOnTitleItemClickListener(this);
    }

    private void refreshAdapter() {
        this.pagerAdapter.setScenes(this.list);
        this.pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Runs when a page settles. If that page's tab shows a badge, the badge is cleared and the
     * entry is selected in ChannelManager; tabs without a badge are left alone. Landing on a
     * badged "imedia" tab also enables ImediaHelper.
     */
    private void syncCurrentTab() {
        if(this.scrollTitle.hasBadge(this.viewPager.getCurrentItem())) {
            SceneEntry entry = this.list.get(this.viewPager.getCurrentItem());
            if(entry != null && "imedia".equals(entry.info.channel)) {
                ImediaHelper.setEnabled(this.context, true);
            }

            this.scrollTitle.clearBadge(this.viewPager.getCurrentItem());
            ChannelManager.select(this.list.get(this.viewPager.getCurrentItem()));
        }

    }

    private void applyTheme(int themeId) {
        // A value of -1 leaves every view unchanged. A theme id that cannot be loaded as a
        // TypedArray is ignored too, with the stack trace printed only in debug builds.
        if(themeId != -1) {
            TypedArray typedArray = null;

            try {
                typedArray = this.context.getResources().obtainTypedArray(themeId);
            } catch (Exception e) {
                if(DEBUG) {
                    e.printStackTrace();
                }
            }

            if(typedArray != null) {
                // The second argument of each getColor is the fallback used when the theme lacks
                // that attribute.
                int portalBgColor = typedArray.getColor(R.styleable.NewsSDKTheme_newssdk_portal_bg_color, -657931);
                typedArray.getDrawable(R.styleable.NewsSDKTheme_newssdk_title_edit_bg);
                typedArray.getDrawable(R.styleable.NewsSDKTheme_newssdk_title_edit_add_img);
                int dividerColor = typedArray.getColor(R.styleable.NewsSDKTheme_newssdk_title_divider_color, -1513240);
                int titleBgColor = typedArray.getColor(R.styleable.NewsSDKTheme_newssdk_title_bg_color, -657931);
                typedArray.recycle();
                this.titleScrollView.setBackgroundColor(titleBgColor);
                this.titleDivider.setBackgroundColor(dividerColor);
                this.portalLayout.setBackgroundColor(portalBgColor);
                // Only NightTheme shows the night overlay; any other loaded theme hides it.
                if(themeId == R.style.NightTheme) {
                    this.nightOverlay.setVisibility(View.VISIBLE);
                } else {
                    this.nightOverlay.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Reloads the channels and rebinds the adapter, then moves the pager and strip to the first
     * entry whose channel matches. It uses index 0 when the channel is empty or not found. It
     * returns false only when the reloaded list is null or empty.
     */
    private boolean jumpToChannel(String channel) {
        boolean jumped = false;
        this.list = ChannelManager.getChannels(this.context);
        this.pagerAdapter.setScenes(this.list);
        this.viewPager.setAdapter(this.pagerAdapter);
        if(this.list != null && this.list.size() > 0) {
            int index = 0;
            int i;
            if(!TextUtils.isEmpty(channel)) {
                // The first match wins. For example, channels [a, b, c] with channel "b" give
                // index 1.
                for(i = 0; i < this.list.size(); ++i) {
                    SceneEntry entry = this.list.get(i);
                    if(channel.equals(entry.info.channel)) {
                        index = i;
                        break;
                    }
                }
            }

            if(DEBUG) {
                Log.d("VideoPortalViewHelper", "jump to " + this.list.get(index).info.title + " success");
            }

            // Passing false jumps without a smooth-scroll animation.
            this.viewPager.setCurrentItem(index, false);
            this.scrollTitle.setData(this.toItemList(this.list));
            this.scrollTitle.setFocusPostion(index);
            this.scrollTitle.notifyDataChanged();
            if(this.scrollTitle.hasBadge(index)) {
                this.scrollTitle.clearBadge(index);
            }
            ChannelManager.select(this.list.get(index));

            // If "imedia" was not found, index stays 0 and this step is skipped. The same happens
            // when "imedia" sits at index 0.
            if("imedia".equals(channel) && index != 0) {
                ImediaHelper.setEnabled(this.context, true);
            }
            jumped = true;
        }

        return jumped;
    }

    /**
     * Applies the theme to this helper's own views, then passes the same id to the title strip.
     */
    public void setTheme(int themeId) {
        this.applyTheme(themeId);
        this.scrollTitle.setTheme(themeId);
    }

    @Override
    public void onTitleItemClick(View view) {
        // Each title view's tag holds its tab index.
        Integer tag = (Integer)view.getTag();
        // Clicking the tab already shown hides it through setHidden(true), which refreshes that
        // page. Any other tab is jumped to without animation.
        if(tag.intValue() == this.viewPager.getCurrentItem()) {
            this.setHidden(true);
        } else {
            this.viewPager.setCurrentItem(tag.intValue(), false);
            this.scrollTitle.scrollToPosition(tag);
        }

        // For channel "video" and id 12, the params read "&channel=video&channel_id=12".
        String params = "&channel=" + this.list.get(tag).info.channel + "&channel_id=" + this.list.get(tag).channelId;
        Reporter.report(this.context, this.sceneData, "refresh_channel", params);
    }

    public void setHiddenForChannel(String channel, boolean hide) {
        this.setHidden(hide);
    }

    /**
     * Acts only on the current page. Passing true stops the shared ContainerNews9 player and
     * refreshes the page; passing false scrolls the page to the top. Errors from stopping playback
     * are swallowed so the page step still runs.
     */
    public void setHidden(boolean hide) {
        PortalView portalView;
        try {
            if(hide && ContainerNews9.VIDEOPLAYER != null) {
                ContainerNews9.VIDEOPLAYER.stopPlayback();
            }
        } catch (Throwable ignored) {
            ;
        }
        ViewGroup page = this.pagerAdapter.getPage(this.viewPager.getCurrentItem());
        if(page instanceof PortalView) {
            portalView = (PortalView)page;
        } else {
            portalView = null;
        }

        if(portalView != null) {
            if(hide) {
                portalView.refresh();
            } else {
                portalView.scrollToTop();
            }
        }
    }

    /**
     * Returns true at once when the current entry already has the requested channel, without
     * reloading. Otherwise it returns the result of jumpToChannel. An empty channel never counts
     * as already selected, so it always jumps, landing on index 0.
     */
    public boolean ensureChannel(String channel) {
        boolean result = false;
        if(this.list.isEmpty()) {
            result = false;
        } else {
            SceneEntry current = this.list.get(this.viewPager.getCurrentItem());
            boolean alreadySelected = false;
            if(!TextUtils.isEmpty(channel) && current != null && !TextUtils.isEmpty(current.info.channel) && channel.equals(current.info.channel)) {
                alreadySelected = true;
            }

            if(alreadySelected) {
                result = true;
            } else {
                result = this.jumpToChannel(channel);
            }
        }

        return result;
    }

    public void setThemeWithFocus(int themeId) {
        this.applyTheme(themeId);
        this.scrollTitle.setTheme(themeId);
    }

    public boolean ensureChannelSelected(String channel) {
        return this.ensureChannel(channel);
    }

    /**
     * Scales the 36 dp title height by percent. For example, at 2x density 36 dp is 72 px, and
     * percent 50 gives 72 * 50 / 100 = 36 px. Multiplying before dividing truncates the integer
     * only once.
     */
    public void setTitleHeight(int percent) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)this.titleLayout.getLayoutParams();
        layoutParams.height = DensityUtils.dip2px(this.context, 36.0F) * percent / 100;
        if(DEBUG) {
            Log.d("VideoPortalViewHelper", "height=" + layoutParams.height);
        }

        // The new height only takes effect after a layout pass.
        this.titleLayout.requestLayout();
    }

    /**
     * After the jump, succeeds only if the current item equals the position last recorded by
     * onPageScrolled. In that case DeferredBindTask shows the page 600 ms later; otherwise false
     * is returned and nothing is posted.
     */
    public boolean scrollToChannel(String channel) {
        this.jumpToChannel(channel);
        boolean result;
        if(this.position != this.viewPager.getCurrentItem()) {
            result = false;
        } else {
            this.rootView.postDelayed(new DeferredBindTask(this), 600L);
            result = true;
        }

        return result;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if(DEBUG) {
            Log.d("VideoPortalViewHelper", "state=" + state);
        }

        // When the pager comes to rest, the strip's focus and scroll catch up with the current
        // item.
        if(state == ViewPager.SCROLL_STATE_IDLE) {
            this.scrollTitle.setFocusPostion(this.viewPager.getCurrentItem());
            this.scrollTitle.scrollToPosition(this.viewPager.getCurrentItem());
        }

    }

    @Override
    public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
        // Forwarded on every callback so the strip can follow the drag.
        this.scrollTitle.onPageScrolled(pos, positionOffset, positionOffsetPixels);
        if(DEBUG) {
            Log.d("VideoPortalViewHelper", "pagescroll position = " + pos + ",positionOffsetPixels" + positionOffsetPixels);
        }

        // A zero pixel offset means the page sits exactly at pos. Comparing with position runs
        // this block once per newly settled page rather than on every callback.
        if(positionOffsetPixels == 0 && pos != this.position) {
            this.position = pos;
            this.syncCurrentTab();
            if(DEBUG) {
                Log.d("VideoPortalViewHelper", "hit position = " + pos);
            }

            // Failures while recording the position are swallowed so that delivery of pending
            // items below still runs.
            try {
                SceneEntry entry = this.list.get(pos);
                PortalRegistry.recordPosition(this.sceneData.scene, this.sceneData.subscene, pos, this.buildCacheKey(entry.info.channel, entry.channelId));
            } catch (Exception ignored) {
                ;
            }

            // Pending items go only to a page whose channel equals pendingChannel, and only when
            // there are some. They are copied first, so the page never holds the list that is
            // cleared right after.
            if(this.list.get(pos).info.channel.equals(this.pendingChannel) && this.pendingItems != null && this.pendingItems.size() > 0) {
                ArrayList<FeedItem> items = new ArrayList<FeedItem>();
                items.addAll(this.pendingItems);
                ViewGroup pageGroup = this.pagerAdapter.getPage(this.viewPager.getCurrentItem());
                PortalView portalView;
                if(pageGroup instanceof PortalView) {
                    portalView = (PortalView)pageGroup;
                } else {
                    portalView = null;
                }

                if(portalView != null) {
                    portalView.updateItems(items);
                }

                this.pendingItems.clear();
                this.pendingItems = null;
            }
        }

    }

    @Override
    public void onPageSelected(int pos) {
        if(DEBUG) {
            Log.d("VideoPortalViewHelper", "pageSelected position =" + pos);
        }
    }

}
