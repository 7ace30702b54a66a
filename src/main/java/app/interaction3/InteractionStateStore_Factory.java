package app.interaction3;

import javax.inject.Provider;

import dagger.internal.Factory;


/**
 * Every get() builds a new InteractionStateStore from the current values of its providers; nothing is
 * cached here.
 */
public final class InteractionStateStore_Factory implements Factory<InteractionStateStore> {
  public InteractionStateStore_Factory() {
  }

  @Override
  public InteractionStateStore get() {
    return newInstance();
  }

  public static InteractionStateStore_Factory create() {
    return new InteractionStateStore_Factory();
  }

  public static InteractionStateStore newInstance() {
    return new InteractionStateStore();
  }
}
