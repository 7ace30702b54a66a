/*
 * Implements a dagger Factory that returns a new PelvitorWebRtcSenderMetrics on each get(), while
 * create() returns one shared factory.
 */
package com.zennotor.vcc.shared.media.adaptation.rapidadaptation;

import dagger.internal.Factory;

public final class PelvitorWebRtcSenderMetrics_Factory implements Factory<PelvitorWebRtcSenderMetrics> {
  @Override
  public PelvitorWebRtcSenderMetrics get() {
    return newInstance();
  }

  public static PelvitorWebRtcSenderMetrics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PelvitorWebRtcSenderMetrics newInstance() {
    return new PelvitorWebRtcSenderMetrics();
  }

  /**
   * The nested class is initialized on first use, so the single factory is created lazily and only
   * once.
   */
  private static final class InstanceHolder {
    private static final PelvitorWebRtcSenderMetrics_Factory INSTANCE = new PelvitorWebRtcSenderMetrics_Factory();
  }
}
