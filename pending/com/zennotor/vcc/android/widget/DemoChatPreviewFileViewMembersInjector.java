package com.zennotor.vcc.android.widget;

import dagger.MembersInjector;

import com.zennotor.vcc.android.components.chat.files.preview.PreviewCacheManager;

/**
 * Sets the preview cache on DemoChatPreviewFileView by assigning the field directly.
 */
public final class DemoChatPreviewFileViewMembersInjector implements MembersInjector<DemoChatPreviewFileView> {
  public static void injectPreviewCacheManager(DemoChatPreviewFileView instance,
      PreviewCacheManager previewCacheManager) {
    instance.previewCacheManager = previewCacheManager;
  }
}
