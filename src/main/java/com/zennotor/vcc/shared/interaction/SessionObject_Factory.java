/*
 * Supplies SessionObject instances. The factory itself is a single shared instance held in
 * InstanceHolder, but each get or newInstance call builds a new SessionObject.
 */
package com.zennotor.vcc.shared.interaction;

import dagger.internal.Factory;

public final class SessionObject_Factory implements Factory<SessionObject> {
  @Override
  public SessionObject get() {
    return newInstance();
  }

  public static SessionObject_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionObject newInstance() {
    return new SessionObject();
  }

  /**
   * Holder-class idiom: INSTANCE is created the first time create touches this class, and JVM
   * class initialization makes that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final SessionObject_Factory INSTANCE = new SessionObject_Factory();
  }
}
