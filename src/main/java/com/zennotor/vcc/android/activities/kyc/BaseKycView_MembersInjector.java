/*
 * Dagger members injector for BaseKycView. On each injectMembers call it fetches a
 * KycBasePresenter from the stored provider and assigns it to the view's presenter field.
 */
package com.zennotor.vcc.android.activities.kyc;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.zennotor.vcc.android.feature.kyc.KycBasePresenter;

public final class BaseKycView_MembersInjector implements MembersInjector<BaseKycView> {
  private final Provider<KycBasePresenter> presenterProvider;

  public BaseKycView_MembersInjector(Provider<KycBasePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BaseKycView> create(Provider<KycBasePresenter> presenterProvider) {
    return new BaseKycView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BaseKycView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The value is assigned as given, so null passes through unchanged.
   */
  public static void injectPresenter(BaseKycView instance, KycBasePresenter presenter) {
    instance.presenter = presenter;
  }
}
