/*
 * Dagger factory for PelvitorWebRtcObject, which needs no inputs. With no providers to hold, the
 * factory has no state, so create() hands out one shared factory.
 */
package com.zennotor.vcc.android.webrtc;

import dagger.internal.Factory;

public final class PelvitorWebRtcObject_Factory implements Factory<PelvitorWebRtcObject> {
  /**
   * The factory is shared, but get() still returns a new PelvitorWebRtcObject on every call.
   */
  @Override
  public PelvitorWebRtcObject get() {
    return newInstance();
  }

  public static PelvitorWebRtcObject_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PelvitorWebRtcObject newInstance() {
    return new PelvitorWebRtcObject();
  }

  /**
   * The JVM initializes this nested class on the first call to getInstance(), so INSTANCE is made
   * once, lazily, and without explicit locking.
   */
  private static final class InstanceHolder {
    private static final PelvitorWebRtcObject_Factory INSTANCE = new PelvitorWebRtcObject_Factory();

    static PelvitorWebRtcObject_Factory getInstance() {
      return INSTANCE;
    }
  }
}
