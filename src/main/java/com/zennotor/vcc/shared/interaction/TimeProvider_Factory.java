package com.zennotor.vcc.shared.interaction;

import javax.inject.Provider;

import dagger.internal.Factory;


/**
 * Every get() builds a new TimeProvider from the current values of its providers; nothing is
 * cached here.
 */
public final class TimeProvider_Factory implements Factory<TimeProvider> {
  public TimeProvider_Factory() {
  }

  @Override
  public TimeProvider get() {
    return newInstance();
  }

  public static TimeProvider_Factory create() {
    return new TimeProvider_Factory();
  }

  public static TimeProvider newInstance() {
    return new TimeProvider();
  }
}
