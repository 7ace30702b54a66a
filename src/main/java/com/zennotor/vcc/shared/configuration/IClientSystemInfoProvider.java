/*
 * Gathers client device details: a system info DTO, the network type as an int, the screen
 * resolution, and logging of memory, system, GC and processor state.
 */
package com.zennotor.vcc.shared.configuration;

import com.zennotor.vcc.android.rest.ClientSystemInfoDTO;
import com.zennotor.vcc.shared.media.video.VideoResolution;

public interface IClientSystemInfoProvider {
  ClientSystemInfoDTO getClientSystemInfo();

  int getNetworkType();

  void logMemoryUsage();

  VideoResolution getScreenResolution();

  void logSystemInfo();

  void logGcStats();

  void logProcessorUsage();
}
