package app.di6;

import aW.e_2;
import aW.i_2;
import L20.a_2;
import com.zennotor.vcc.android.components.chat.ChatComponent;
import com.zennotor.vcc.android.components.inactivity.UserInactivityManager;
import com.zennotor.vcc.android.widget.chat.input.typing.TypingTextWatcher;

/**
 * Supplies a TypingTextWatcher that links chat typing to the inactivity manager. Both dependencies
 * are read on every get().
 */
public final class TypingWatcherFactory implements e_2<TypingTextWatcher> {
  private final FeatureModule module;
  private final a_2<ChatComponent> chatProvider;
  private final a_2<UserInactivityManager> inactivityProvider;

  public TypingWatcherFactory(FeatureModule module, a_2<ChatComponent> provider, a_2<UserInactivityManager> iProvider) {
    this.module = module;
    this.chatProvider = provider;
    this.inactivityProvider = iProvider;
  }

  public static TypingWatcherFactory create(FeatureModule module, a_2<ChatComponent> provider, a_2<UserInactivityManager> iProvider) {
    return new TypingWatcherFactory(module, provider, iProvider);
  }

  public static TypingTextWatcher provideInstance(FeatureModule module, ChatComponent chatComponent, UserInactivityManager inactivityManager) {
    return i_2.e(module.provideTypingTextWatcher(chatComponent, inactivityManager));
  }

  @Override
  public TypingTextWatcher get() {
    // The chat component is fetched before the inactivity manager, following Java's left-to-right
    // argument evaluation.
    return provideInstance(module, chatProvider.get(), inactivityProvider.get());
  }
}
