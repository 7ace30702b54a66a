/*
 * Dagger members injector for BaseOLPView. On each injectMembers call it pulls a
 * BaseTakePhotoPresenter from the stored provider and writes it to the presenter field.
 */
package com.zennotor.vcc.android.activities.mivoza;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.BaseTakePhotoPresenter;

public final class BaseOLPView_MembersInjector implements MembersInjector<BaseOLPView> {
  private final Provider<BaseTakePhotoPresenter> presenterProvider;

  public BaseOLPView_MembersInjector(Provider<BaseTakePhotoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BaseOLPView> create(
      Provider<BaseTakePhotoPresenter> presenterProvider) {
    return new BaseOLPView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BaseOLPView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the field must be at least package-visible.
   */
  public static void injectPresenter(BaseOLPView instance, BaseTakePhotoPresenter presenter) {
    instance.presenter = presenter;
  }
}
