/*
 * Implements a dagger Factory that builds a new PelvitorWebRtcReceiverMetrics on every get().
 * create() always hands out one shared factory instance.
 */
package com.zennotor.vcc.shared.media.adaptation.rapidadaptation;

import dagger.internal.Factory;

public final class PelvitorWebRtcReceiverMetrics_Factory implements Factory<PelvitorWebRtcReceiverMetrics> {
  @Override
  public PelvitorWebRtcReceiverMetrics get() {
    return newInstance();
  }

  public static PelvitorWebRtcReceiverMetrics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PelvitorWebRtcReceiverMetrics newInstance() {
    return new PelvitorWebRtcReceiverMetrics();
  }

  /**
   * Holder-class idiom: the JVM creates INSTANCE once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final PelvitorWebRtcReceiverMetrics_Factory INSTANCE = new PelvitorWebRtcReceiverMetrics_Factory();
  }
}
