/*
 * Creates a new PelvitorChatMessagesList on each get() from two boolean settings, timestamps and
 * grouping, each read from its own provider; newInstance() accepts the flags directly.
 */
package com.zennotor.vcc.android.components.chat.list;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PelvitorChatMessagesListFactory implements Factory<PelvitorChatMessagesList> {
  private final Provider<Boolean> showTimestamps;

  private final Provider<Boolean> groupMessages;

  public PelvitorChatMessagesListFactory(Provider<Boolean> showTimestamps,
      Provider<Boolean> groupMessages) {
    this.showTimestamps = showTimestamps;
    this.groupMessages = groupMessages;
  }

  @Override
  public PelvitorChatMessagesList get() {
    // Both values are Boolean, so only their position keeps showTimestamps before groupMessages; a
    // null from either provider throws NullPointerException on unboxing.
    return newInstance(showTimestamps.get(), groupMessages.get());
  }

  public static PelvitorChatMessagesListFactory create(Provider<Boolean> showTimestamps,
      Provider<Boolean> groupMessages) {
    return new PelvitorChatMessagesListFactory(showTimestamps, groupMessages);
  }

  public static PelvitorChatMessagesList newInstance(boolean showTimestamps,
      boolean groupMessages) {
    return new PelvitorChatMessagesList(showTimestamps, groupMessages);
  }
}
