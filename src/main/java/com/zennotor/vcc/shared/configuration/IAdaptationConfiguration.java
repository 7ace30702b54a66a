/*
 * Declares read-only tuning values for bandwidth adaptation. It has switches for HTTP video
 * bandwidth adaptation, stream monitoring, downgrade and upgrade, plus integer thresholds,
 * windows, steps and limits for each. It defines no defaults, ranges or checks, so those come from
 * whichever class implements it.
 */
package com.zennotor.vcc.shared.configuration;

public interface IAdaptationConfiguration {
  boolean isEnabledHttpVideoBandwidthAdaptation();

  boolean isEnabledAudioVideoStreamMonitoring();

  boolean isEnabledBandwidthDowngrade();

  boolean isEnabledBandwidthUpgrade();

  /**
   * Integer values carry their unit only in the method name, such as milliseconds, kilobits per
   * second or percent, so callers must convert by that name.
   */
  int getAVStreamMonitorCutoffThresholdPercentAudio();

  int getAVStreamMonitorCutoffThresholdPercentVideo();

  int getAVStreamMonitorWindowSizeMilliseconds();

  int getAVStreamMonitorConsecutiveCutoffTimeOutMs();

  int getClientVideoStreamFpsCutoffPercentage();

  int getClientVideoStreamDowngradeTimeWindowMs();

  int getMovingTimeAverageWindowMs();

  int getBandwidthApproximationWindowSize();

  int getConsecutiveDowngradeTimeOutMs();

  int getBandwidthDowngradeReservePercent();

  int getDowngradeDecisionMaximumWaitMs();

  /**
   * The only boolean among the upgrade settings; every other upgrade and probing value is an int.
   */
  boolean getUpgradeEnableProbingToRaiseVideo();

  int getUpgradeInitialStepKbps();

  int getUpgradeStepSizeFactorPercent();

  int getUpgradeStepTimeDeltaMs();

  int getUpgradeStartTimeSinceLastCongestionMs();

  int getUpgradeUpperLimitKbps();

  int getUpgradeProbingCoolDownTimeMs();

  int getUpgradeProbingVerificationAttemptsToPass();

  int getUpgradeProbingShyPeriodLengthMs();

  int getUpgradeProbingInitialBandwidthStepKbps();

  int getUpgradeProbingStepFactorPercent();

  int getUpgradeProbingBwEpsilonKbps();

  int getUpgradeProbingVerifyingPeriodLengthMs();

  int getUpgradeProbingSleepingTimeBeforeProbingMs();

  int getUpgradeProbingStabilizingPeriodLengthMs();

  int getUpgradeProbingMinStableBwKbps();

  int getUpgradeProbingAcceptabilityLevelPercent();

  int getBandwidthStableChangeRateMarginKbps();
}
