/*
 * Builds a ChatSurveyPresenterImpl from a ChatSurveyComponent, either from a ready value via
 * newInstance or through a provider resolved on each get.
 */
package com.zennotor.vcc.android.components.survey.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatSurveyComponentFactory implements Factory<ChatSurveyPresenterImpl> {
  private final Provider<ChatSurveyComponent> dependency;

  public ChatSurveyComponentFactory(Provider<ChatSurveyComponent> dependency) {
    this.dependency = dependency;
  }

  public static ChatSurveyComponentFactory create(Provider<ChatSurveyComponent> dependency) {
    return new ChatSurveyComponentFactory(dependency);
  }

  public static ChatSurveyPresenterImpl newInstance(ChatSurveyComponent dependency) {
    return new ChatSurveyPresenterImpl(dependency);
  }

  @Override
  public ChatSurveyPresenterImpl get() {
    // Each call resolves the component again and returns a new presenter.
    return newInstance(dependency.get());
  }
}
