/*
 * Binds the video_list view into VidoFragment's videoListView and clears it on unbind. A view that
 * is missing or of another type makes binding throw.
 */
package com.lorbetro.mzqk.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbetro.mzqk.R;
import com.qihoo360.videosdk.exportui.VideoEmbedListView;

/**
 * Binds VidoFragment's video feed.
 */
public class VidoFragmentBinder<T extends VidoFragment> implements Unbinder {
  protected T target;

  public VidoFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;
    target.videoListView = finder.findRequiredViewAsType(source, R.id.video_list, "field 'videoListView'", VideoEmbedListView.class);
  }

  @Override
  public void unbind() {
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.videoListView = null;
    target = null;
  }
}
