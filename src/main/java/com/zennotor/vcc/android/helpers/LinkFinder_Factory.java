/*
 * Dagger factory for LinkFinder, which needs no dependencies; each get call builds a new
 * LinkFinder.
 */
package com.zennotor.vcc.android.helpers;

import dagger.internal.Factory;

public final class LinkFinder_Factory implements Factory<LinkFinder> {
  @Override
  public LinkFinder get() {
    return newInstance();
  }

  public static LinkFinder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LinkFinder newInstance() {
    return new LinkFinder();
  }

  /**
   * The holder class creates the single factory on first use of create.
   */
  private static final class InstanceHolder {
    private static final LinkFinder_Factory INSTANCE = new LinkFinder_Factory();
  }
}
