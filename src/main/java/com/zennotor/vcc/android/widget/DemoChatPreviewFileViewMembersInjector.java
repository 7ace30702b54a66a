/*
 * Gives a DemoChatPreviewFileView its preview cache manager through one static setter.
 */
package com.zennotor.vcc.android.widget;

import injection2.Marker2;

import com.zennotor.vcc.android.components.chat.files.preview.PreviewCacheManager;

public final class DemoChatPreviewFileViewMembersInjector implements Marker2<DemoChatPreviewFileView> {
  /**
   * Because this is a direct field write, the field cannot be private, and a null argument is
   * stored as is.
   */
  public static void injectPreviewCacheManager(DemoChatPreviewFileView instance,
      PreviewCacheManager previewCacheManager) {
    instance.previewCacheManager = previewCacheManager;
  }
}
