/*
 * Supplies VideoSynchronizationLogic objects for dependency injection; the factory needs no
 * dependencies, so one shared factory instance serves every caller of create.
 */
package com.zennotor.vcc.shared.media.video;

import dagger.internal.Factory;

public final class VideoSynchronizationLogic_Factory implements Factory<VideoSynchronizationLogic> {
  @Override
  public VideoSynchronizationLogic get() {
    return newInstance();
  }

  public static VideoSynchronizationLogic_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoSynchronizationLogic newInstance() {
    return new VideoSynchronizationLogic();
  }

  /**
   * The holder class defers creating the shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final VideoSynchronizationLogic_Factory INSTANCE = new VideoSynchronizationLogic_Factory();
  }
}
