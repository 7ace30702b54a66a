package com.zennotor.vcc.android.widget;

import ZV.b_2;

import com.zennotor.vcc.android.components.chat.files.preview.PreviewCacheManager;

/**
 * Sets the preview cache on DemoChatPreviewFileView by assigning the field directly.
 */
public final class DemoChatPreviewFileViewMembersInjector implements b_2<DemoChatPreviewFileView> {
  public static void injectPreviewCacheManager(DemoChatPreviewFileView instance,
      PreviewCacheManager previewCacheManager) {
    instance.previewCacheManager = previewCacheManager;
  }
}
