/*
 * Dagger factory for the presentation-chat state mapper, which takes no constructor arguments, so
 * neither the factory nor get() needs any dependency.
 */
package presentationchatmapper;

import dagger.internal.Factory;

import presentationchat.PelvitorPresentationChatModelToStateMapper;

/**
 * Stateless factory kept as one shared instance; every get() builds a new mapper.
 */
public final class PresentationChatModelToStateMapperImpl_Factory implements Factory<PelvitorPresentationChatModelToStateMapper> {
  @Override
  public PelvitorPresentationChatModelToStateMapper get() {
    return newInstance();
  }

  public static PresentationChatModelToStateMapperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PelvitorPresentationChatModelToStateMapper newInstance() {
    return new PelvitorPresentationChatModelToStateMapper();
  }

  /**
   * The JVM initializes this holder only on the first create() call and only once, giving a lazy
   * single instance without locking.
   */
  private static final class InstanceHolder {
    private static final PresentationChatModelToStateMapperImpl_Factory INSTANCE = new PresentationChatModelToStateMapperImpl_Factory();
  }
}
