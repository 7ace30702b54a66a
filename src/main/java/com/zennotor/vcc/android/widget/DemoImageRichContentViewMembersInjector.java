/*
 * Sets a preview cache manager and a style provider on a DemoImageRichContentView, each through a
 * separate static setter.
 */
package com.zennotor.vcc.android.widget;

import injection2.Marker2;

import com.zennotor.vcc.android.components.chat.files.preview.PreviewCacheManager;
import com.zennotor.vcc.shared.configuration.IStyleProvider;

public final class DemoImageRichContentViewMembersInjector implements Marker2<DemoImageRichContentView> {
  /**
   * Each setter writes only its own field, so the two can be called in either order.
   */
  public static void injectPreviewCacheManager(DemoImageRichContentView instance,
      PreviewCacheManager previewCacheManager) {
    instance.previewCacheManager = previewCacheManager;
  }

  public static void injectStyleProvider(DemoImageRichContentView instance,
      IStyleProvider styleProvider) {
    instance.styleProvider = styleProvider;
  }
}
