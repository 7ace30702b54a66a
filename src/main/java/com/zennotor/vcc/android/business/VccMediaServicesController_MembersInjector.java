/*
 * Sets the incomingVideoBandwidthMonitor field of a VccMediaServicesController that has already
 * been built. injectMembers takes one value from the stored Provider on each call and delegates to
 * the static injectIncomingVideoBandwidthMonitor. VccMediaServicesController_Factory.get() also
 * calls that static method directly after construction.
 */
package com.zennotor.vcc.android.business;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.zennotor.vcc.shared.media.video.incoming.IncomingVideoBandwidthMonitor;

public final class VccMediaServicesController_MembersInjector implements MembersInjector<VccMediaServicesController> {
  private final Provider<IncomingVideoBandwidthMonitor> incomingVideoBandwidthMonitorProvider;

  public VccMediaServicesController_MembersInjector(
      Provider<IncomingVideoBandwidthMonitor> incomingVideoBandwidthMonitorProvider) {
    this.incomingVideoBandwidthMonitorProvider = incomingVideoBandwidthMonitorProvider;
  }

  public static MembersInjector<VccMediaServicesController> create(
      Provider<IncomingVideoBandwidthMonitor> incomingVideoBandwidthMonitorProvider) {
    return new VccMediaServicesController_MembersInjector(incomingVideoBandwidthMonitorProvider);
  }

  @Override
  public void injectMembers(VccMediaServicesController instance) {
    // Calling injectMembers again replaces the field with whatever the provider returns next.
    injectIncomingVideoBandwidthMonitor(instance, incomingVideoBandwidthMonitorProvider.get());
  }

  public static void injectIncomingVideoBandwidthMonitor(VccMediaServicesController instance,
      IncomingVideoBandwidthMonitor incomingVideoBandwidthMonitor) {
    // This is a plain assignment with no null check, so a null monitor is stored as is.
    instance.incomingVideoBandwidthMonitor = incomingVideoBandwidthMonitor;
  }
}
