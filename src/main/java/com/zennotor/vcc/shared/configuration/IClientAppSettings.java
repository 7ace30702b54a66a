/*
 * Exposes client application settings: which audio, video and chat channels are offered, WebRTC
 * and TURN use, pending callback polling, logging levels, upload limits, advertising and marketing
 * panels, inactivity timeouts, surveys, diagnostic tests and network speed checks. Every member
 * takes no parameters, and the interface states no defaults.
 */
package com.zennotor.vcc.shared.configuration;

import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig;
import com.zennotor.vcc.android.rest.ImageAdType;
import com.zennotor.vcc.android.rest.LoggerLevel;
import com.zennotor.vcc.android.rest.TurnUrl;

public interface IClientAppSettings {
  int geHintDisplayerHintDurationInSeconds();

  /**
   * Returns an array of TurnUrl entries rather than a single address.
   */
  TurnUrl[] getWebRtcTurnUrls();

  /**
   * Boxed Boolean, so it may return null, and unboxing it into a boolean without a check throws
   * NullPointerException.
   */
  Boolean getTryToUseWebRtc();

  boolean isAudioChannelAvailable();

  boolean isVideoChannelAvailable();

  boolean isChatChannelAvailable();

  String getNumberOfPhoneSupport();

  boolean askForPendingCallbacks();

  int getPendingCallbacksIntervalInSeconds();

  int getPendingCallbacksStopAfterInteractionCreatedInSeconds();

  boolean isSendingLogsEnabled();

  LoggerLevel getRemoteLoggerLevel();

  LoggerLevel getCustomerLoggerLevel();

  boolean isAgentOccupancyInformation();

  boolean isLowQualityConnectionInformationEnabled();

  /**
   * A long with no unit in its name, unlike its seconds-based neighbours.
   */
  long getTimeToDisplayAgentOccupancyInformation();

  int getChangeConnectionPreferenceTimeout();

  String[] getClientFileTransmissionAllowedExtension();

  int getMaxUploadedFileSizeInBytes();

  boolean getClientBackgroundChoose();

  boolean getMarketingPanelOnVideoEnabled();

  boolean getMarketingPanelOnChatEnabled();

  boolean getMarketingPanelOnAudioEnabled();

  boolean hasStaticImageAd();

  boolean hasVideoAd();

  String getStreamingAdUri();

  String getSmoothStreamingAdUri();

  int getMaxMessageLength();

  String getAnnotationHighlighterPenConfig();

  String getAnnotationArrowSvg();

  ImageAdType getStaticImageAdType();

  int getTimeForSingleImageInSeconds();

  FastCustomizationConfig getFastCustomizationConfig();

  /**
   * Neither of these two delays states a unit in its name.
   */
  int getHideUiDelay();

  int getMouseInactivityDelay();

  /**
   * Warning and disconnect thresholds come in two pairs in seconds: a general pair and a pair
   * marked ForNoWaiting.
   */
  int getInactivityWarningInSeconds();

  int getInactivityDisconnectInSeconds();

  int getInactivityWarningForNoWaitingInSeconds();

  int getInactivityDisconnectForNoWaitingInSeconds();

  String getPdfLicenceInfo();

  boolean isConversationUpgradeBlocked();

  boolean isContinuousChatEnabled();

  boolean isNoWaitingChatEnabled();

  boolean isContinuousChatBusinessFeatureOnServerEnabled();

  boolean isMessageBeforeOutOfWorkingHours();

  int timeToDisplayMessageBeforeOutOfWorkingHours();

  boolean isStartedFromExternalCommunicator();

  boolean getIsSurveyEnabled();

  boolean getSurveyIsEnabledForDisconnectedTechnical();

  boolean omitTechnicalSetupDiag();

  boolean omitTcpConnectivityTest();

  /**
   * A millisecond duration held as a long, like getNetworkSpeedDurationMilis.
   */
  long getTcpConnectivityTestMaxDurationMilis();

  String getDeploymentSpecificSettings();

  boolean getIsChatMessageReceivedSoundEnabled();

  boolean isMobileAndroidIsVp8BatPreviewBlackListed();

  int getMobileAndroidVp8RotationDegreeOffset();

  boolean isMobileAndroidIsWebrtcBlackListedOpenSLES();

  boolean isHyperLinkWithImageEnabled();

  String getNetworkSpeedURLAudioVideo();

  String getNetworkSpeedURLAudioOnly();

  long getNetworkSpeedDurationMilis();
}
