/*
 * Sets the presenter field of a BaseSurveyView. injectMembers asks the stored provider for an
 * EndingSurveyPresenter and passes it to the static injectPresenter, which assigns it straight to
 * the field.
 */
package com.zennotor.vcc.android.activities.summary;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.zennotor.vcc.android.components.survey.ending.EndingSurveyPresenter;

public final class BaseSurveyView_MembersInjector implements MembersInjector<BaseSurveyView> {
  private final Provider<EndingSurveyPresenter> presenterProvider;

  public BaseSurveyView_MembersInjector(Provider<EndingSurveyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BaseSurveyView> create(Provider<EndingSurveyPresenter> presenterProvider) {
    return new BaseSurveyView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BaseSurveyView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so other injectors can reuse it. It assigns without a null check.
   */
  public static void injectPresenter(BaseSurveyView instance, EndingSurveyPresenter presenter) {
    instance.presenter = presenter;
  }
}
