/*
 * A single static setter, named injectListener, that hands a BaseVideoPresenter to an
 * AbstractVideoLayout by writing its presenter field.
 */
package com.zennotor.vcc.android.view.video;

import injection2.Marker2;

import eU.BaseVideoPresenter;

public final class VideoViewMembersInjector implements Marker2<AbstractVideoLayout> {

  public static void injectListener(final AbstractVideoLayout instance,
      final BaseVideoPresenter p) {
    instance.presenter = p;
  }
}
