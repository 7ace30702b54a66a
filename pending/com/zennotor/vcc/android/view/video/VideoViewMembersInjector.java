package com.zennotor.vcc.android.view.video;

import injection.FieldInjector;

import eU.BaseVideoPresenter;

public final class VideoViewMembersInjector implements FieldInjector<AbstractVideoLayout> {

  /**
   * Stores the given presenter in the layout's presenter field as is, null included; there is no
   * check and no other side effect.
   */
  public static void injectListener(final AbstractVideoLayout instance,
      final BaseVideoPresenter p) {
    instance.presenter = p;
  }
}
