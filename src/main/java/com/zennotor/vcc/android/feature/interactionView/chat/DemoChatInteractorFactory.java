/*
 * Dagger factory that builds a new ChatPresenter around the ChatInteractor taken from its provider
 * on each get call; newInstance does the same construction for callers already holding an
 * interactor.
 */
package com.zennotor.vcc.android.feature.interactionView.chat;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.zennotor.vcc.android.feature.interactionView.chat.interactor.ChatInteractor;

public final class DemoChatInteractorFactory implements Factory<ChatPresenter> {
  /**
   * Resolved only inside get, never at construction.
   */
  private final Provider<ChatInteractor> interactorProvider;

  public DemoChatInteractorFactory(Provider<ChatInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static DemoChatInteractorFactory create(Provider<ChatInteractor> interactorProvider) {
    return new DemoChatInteractorFactory(interactorProvider);
  }

  public static ChatPresenter newInstance(ChatInteractor interactor) {
    return new ChatPresenter(interactor);
  }

  @Override
  public ChatPresenter get() {
    return newInstance(interactorProvider.get());
  }
}
