/*
 * Holds mutable, process-wide settings for incoming video rapid adaptation: the on/off switch, a
 * speed test result where 0 means none, frame-rate thresholds, step sizes and bandwidth bounds in
 * kbps.
 */
package com.zennotor.vcc.shared.media.video.incoming

object ApplicationConfiguration {
    var rapidAdaptationNetworkSpeedTestResult: Long = 0
    var enableBandwidthRapidAdaptation = true
    var rapidAdaptationUpDrawnFpsThreshold = 14.5F
    var rapidAdaptationUpReceivedFpsThreshold = 14.5F
    var rapidAdaptationDownDrawnFpsThreshold = 12.5F
    var rapidAdaptationDownReceivedFpsThreshold = 9.5F
    var rapidAdaptationUpStepKbps: Long = 10
    var rapidAdaptationDrawnDownStepKbps: Long = 10
    var rapidAdaptationReceivedDownStepKbps: Long = 50
    var rapidAdaptationMaxBwKbps: Long = 600
    var rapidAdaptationMinBwKbps: Long = 50
}
