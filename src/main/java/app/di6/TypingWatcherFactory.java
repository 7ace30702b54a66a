/*
 * Wraps FeatureModule.provideTypingTextWatcher as a Factory: get() fetches a ChatComponent and a
 * UserInactivityManager from their Providers and has the module build a new TypingTextWatcher from
 * them, throwing NullPointerException on a null result.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.zennotor.vcc.android.components.chat.ChatComponent;
import com.zennotor.vcc.android.components.inactivity.UserInactivityManager;
import com.zennotor.vcc.android.widget.chat.input.typing.TypingTextWatcher;

public final class TypingWatcherFactory implements Factory<TypingTextWatcher> {
  private final FeatureModule module;
  private final Provider<ChatComponent> chatProvider;
  private final Provider<UserInactivityManager> inactivityProvider;

  /**
   * The short parameter names map as follows: provider goes to chatProvider and iProvider goes to
   * inactivityProvider; create takes them in the same order.
   */
  public TypingWatcherFactory(FeatureModule module, Provider<ChatComponent> provider, Provider<UserInactivityManager> iProvider) {
    this.module = module;
    this.chatProvider = provider;
    this.inactivityProvider = iProvider;
  }

  public static TypingWatcherFactory create(FeatureModule module, Provider<ChatComponent> provider, Provider<UserInactivityManager> iProvider) {
    return new TypingWatcherFactory(module, provider, iProvider);
  }

  public static TypingTextWatcher provideInstance(FeatureModule module, ChatComponent chatComponent, UserInactivityManager inactivityManager) {
    return Preconditions.checkNotNullFromProvides(module.provideTypingTextWatcher(chatComponent, inactivityManager));
  }

  @Override
  public TypingTextWatcher get() {
    // The chat component is resolved before the inactivity manager, matching the order of the
    // watcher's constructor arguments.
    return provideInstance(module, chatProvider.get(), inactivityProvider.get());
  }
}
