/*
 * Dagger factory for an aggregator with no dependencies. create returns a single factory held
 * lazily in InstanceHolder, while get and newInstance each build a new aggregator.
 */
package com.zennotor.vcc.shared.media;

import dagger.internal.Factory;

public final class MediaStreamingAggregator_Factory implements Factory<MediaStreamingAggregator> {
  @Override
  public MediaStreamingAggregator get() {
    return newInstance();
  }

  public static MediaStreamingAggregator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaStreamingAggregator newInstance() {
    return new MediaStreamingAggregator();
  }

  /**
   * Loaded on first use of create, which gives one shared factory without explicit locking.
   */
  private static final class InstanceHolder {
    private static final MediaStreamingAggregator_Factory INSTANCE =
        new MediaStreamingAggregator_Factory();
  }
}
