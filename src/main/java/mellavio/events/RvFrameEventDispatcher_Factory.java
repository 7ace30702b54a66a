package mellavio.events;

import javax.inject.Provider;

import dagger.internal.Factory;


/**
 * Every get() builds a new RvFrameEventDispatcher from the current values of its providers; nothing is
 * cached here.
 */
public final class RvFrameEventDispatcher_Factory implements Factory<RvFrameEventDispatcher> {
  public RvFrameEventDispatcher_Factory() {
  }

  @Override
  public RvFrameEventDispatcher get() {
    return newInstance();
  }

  public static RvFrameEventDispatcher_Factory create() {
    return new RvFrameEventDispatcher_Factory();
  }

  public static RvFrameEventDispatcher newInstance() {
    return new RvFrameEventDispatcher();
  }
}
