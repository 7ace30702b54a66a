/*
 * Dagger factory for ChatConfig. Both get and the static provide method call the provide method of
 * the module with no arguments and throw NullPointerException if it returns null. create only
 * wraps the constructor.
 */
package com.zennotor.util.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.android.activities.fragments.chat.ChatConfig;

public final class BaseCoreModule_ProvideChatConfig$libcore_demoProdReleaseFactory implements Factory<ChatConfig> {
  private final BaseCoreModule module;

  @Override
  public ChatConfig get() {
    // Nothing is cached here, so each get asks the module again.
    return provideChatConfig$libcore_demoProdRelease(module);
  }

  public BaseCoreModule_ProvideChatConfig$libcore_demoProdReleaseFactory(BaseCoreModule module) {
    this.module = module;
  }

  public static BaseCoreModule_ProvideChatConfig$libcore_demoProdReleaseFactory create(BaseCoreModule module) {
    return new BaseCoreModule_ProvideChatConfig$libcore_demoProdReleaseFactory(module);
  }

  public static ChatConfig provideChatConfig$libcore_demoProdRelease(BaseCoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatConfig$libcore_demoProdRelease());
  }
}
