/*
 * Supplies one PortalView page per scene entry to a ViewPager, keyed by "video_" plus the entry's
 * channel id. Pages are held in a cache through weak references, so instantiateItem reuses a page
 * that is still reachable and otherwise creates and starts a new one. getPage looks up the same
 * cache by index without creating anything, and setScenes swaps the data source.
 */
package com.qihoo360.videosdk.page.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qihoo360.videosdk.data.model.scene.channel.SceneEntry;
import com.qihoo360.videosdk.export.support.SceneCommData;
import com.qihoo360.videosdk.page.portal.PortalView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * PagerAdapter视图适配器
 */
public class ScenePagerAdapter extends PagerAdapter {

    /**
     * 应用上下文
     */
    private final Context context;

    /**
     * 场景数据
     */
    private final SceneCommData sceneComm;

    /**
     * 缓存视图
     */
    private final HashMap<String, WeakReference<ViewGroup>> viewCache
            = new HashMap<String, WeakReference<ViewGroup>>();

    /**
     * 场景数据列表, 用于作为适配器的数据源
     */
    private List<SceneEntry> scenes;

    /**
     * 唯一的构造函数
     *
     * @param context   应用上下文
     * @param sceneComm 场景数据
     */
    public ScenePagerAdapter(Context context, SceneCommData sceneComm) {
        this.context = context;
        this.sceneComm = sceneComm;
    }

    /**
     * 创建新的场景视图
     *
     * @param scene 场景数据
     * @return 新创建的场景视图
     */
    private ViewGroup createPage(SceneEntry scene) {
        // The page is started as soon as it is built, before it is put in the cache or added to a
        // container.
        PortalView portalView = new PortalView(context, sceneComm, scene);
        portalView.start();
        return portalView;
    }

    /**
     * 根据场景序号获取视图
     *
     * @param index 场景序号
     * @return 对应序号的场景视图
     */
    public ViewGroup getPage(int index) {
        String pageName = null;
        int pageId = 0;
        // An index at or past the end leaves pageName null. The key then becomes null, and because
        // instantiateItem only stores non-empty keys, the lookup yields null.
        if (scenes != null && scenes.size() > index) {
            final SceneEntry scene = scenes.get(index);
            pageName = scene.info.title;
            pageId = scene.channelId;
        }
        // Builds the same key as instantiateItem, but only when the entry's title is non-null; for
        // channelId 5 that key is "video_5".
        final String channel = pageName != null ? ("video_" + pageId) : null;
        final WeakReference<ViewGroup> ref = viewCache.get(channel);
        return ref != null ? ref.get() : null;
    }

    /**
     * 设置场景数据列表
     *
     * @param scenes 场景数据列表
     */
    public void setScenes(List<SceneEntry> scenes) {
        // Only the reference is kept and no notification is sent, so the pager sees the new count
        // only after notifyDataSetChanged.
        this.scenes = scenes;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; its cache entry stays, so a later instantiateItem for the same
        // channel can reattach the same page if it is still reachable.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return scenes != null ? scenes.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final SceneEntry scene = scenes.get(position);
        // A null entry gives a null key, so no page is built and null is returned.
        final String channel = scene != null ? ("video_" + scene.channelId) : null;
        ViewGroup page = null;
        if (!TextUtils.isEmpty(channel)) {
            WeakReference<ViewGroup> ref = viewCache.get(channel);
            page = ref != null ? ref.get() : null;
            // A missing entry or a page already collected both lead to a new page that replaces
            // the cache entry.
            if (page == null) {
                page = createPage(scene);
                viewCache.put(channel, new WeakReference<ViewGroup>(page));
            }
        }
        // A cached page may still be attached, and it is added only when it has no parent.
        if (page != null && page.getParent() == null) {
            container.addView(page);
        }
        return page;
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        // instantiateItem returns the page itself as the key object, so identity is the match.
        return v == o;
    }
}
