package app.events.bus;

import javax.inject.Provider;

import dagger.internal.Factory;


/**
 * Every get() builds a new EventBusImpl from the current values of its providers; nothing is
 * cached here.
 */
public final class EventBusImpl_Factory implements Factory<EventBusImpl> {
  public EventBusImpl_Factory() {
  }

  @Override
  public EventBusImpl get() {
    return newInstance();
  }

  public static EventBusImpl_Factory create() {
    return new EventBusImpl_Factory();
  }

  public static EventBusImpl newInstance() {
    return new EventBusImpl();
  }
}
