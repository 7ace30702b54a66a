package app.lifecycle2;

import javax.inject.Provider;

import dagger.internal.Factory;


/**
 * Every get() builds a new AppLifecycleMonitorImpl from the current values of its providers; nothing is
 * cached here.
 */
public final class AppLifecycleMonitorImpl_Factory implements Factory<AppLifecycleMonitorImpl> {
  public AppLifecycleMonitorImpl_Factory() {
  }

  @Override
  public AppLifecycleMonitorImpl get() {
    return newInstance();
  }

  public static AppLifecycleMonitorImpl_Factory create() {
    return new AppLifecycleMonitorImpl_Factory();
  }

  public static AppLifecycleMonitorImpl newInstance() {
    return new AppLifecycleMonitorImpl();
  }
}
