/*
 * Sets three collaborators on a DemoChatLinkPreviewView: a preview cache manager, a style provider
 * and a text-resources provider. Each one goes through its own static method that writes one
 * field.
 */
package com.zennotor.vcc.android.widget;

import injection2.Marker2;

import com.zennotor.vcc.android.components.chat.files.preview.PreviewCacheManager;
import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;

public final class DemoChatLinkPreviewViewMembersInjector implements Marker2<DemoChatLinkPreviewView> {
  /**
   * Overwrites any cache manager the view already holds, with no check on the value.
   */
  public static void injectPreviewCacheManager(DemoChatLinkPreviewView instance,
      PreviewCacheManager previewCacheManager) {
    instance.previewCacheManager = previewCacheManager;
  }

  public static void injectStyleProvider(DemoChatLinkPreviewView instance,
      IStyleProvider styleProvider) {
    instance.styleProvider = styleProvider;
  }

  public static void injectTextResourcesProvider(DemoChatLinkPreviewView instance,
      ITextResourcesProvider textResourcesProvider) {
    instance.textResourcesProvider = textResourcesProvider;
  }
}
