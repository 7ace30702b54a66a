/*
 * Holds one set of client application settings as a mutable object. Each private field has a
 * public getter that returns it and a public setter that overwrites it, with no checks, defaults
 * or conversions. Scalar settings use the Boolean and Integer wrappers, so a field that was never
 * set stays null and callers must test for null before unboxing. Array settings are stored and
 * returned by reference and are never copied here. Many Client… and Agent… accessors carry
 * @Deprecated, which only adds compile-time warnings. toString renders the settings as labelled
 * name and value pairs, and renders arrays through Arrays.toString.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

/**
 * No constructor is declared, so Java supplies the no-argument one, and a fresh instance has every
 * field null, the int array included. Field names begin with a capital letter, and each accessor
 * name is get or set followed by that name unchanged. That rule yields getters such as
 * getIsSurveyEnabled for the Is… flags, and getGetPendingCallbacksIntervalInSeconds for the field
 * whose own name starts with Get.
 */
public class ClientAppSettingsDTO {
	
	/**
	 * Holds the DisableProcessingOption reference exactly as it was passed to
	 * setDisableProcessingAV. toString prints it through that object's own toString, or as the
	 * text null while the field is unset.
	 */
	private DisableProcessingOption DisableProcessingAV;
	/**
	 * A wrapper Boolean has three states: true, false and null. A caller writing if
	 * (dto.getDisableAVSynchronization()) throws NullPointerException while the field is still
	 * null, and Boolean.TRUE.equals(...) avoids that.
	 */
	private Boolean DisableAVSynchronization;
	/**
	 * Stored apart from ForceHttpTunneling and EnableHttpVideoBandwidthAdaptation. This class lets
	 * any mix of the three be set, including true for one and null for the others.
	 */
	private Boolean EnableClientHttpHandling;
	/**
	 * Null, false and true are all kept as given. Nothing here supplies a default when the setter
	 * is never called, so a reader that wants one must choose it itself.
	 */
	private Boolean AllowReadStreamBuffering;
	private Boolean SecureTransmission;
	/**
	 * The downgrade switch and the reserve percent below are separate fields. Setting the percent
	 * does not turn the switch on, and no clamp keeps the percent inside 0 to 100, so a value of
	 * 150 is stored and returned as 150.
	 */
	private Boolean EnableBandwidthDowngrade;
	private Integer BandwidthDowngradeReservePercent;
	/**
	 * Turning this off does not clear or hide the Upgrade… values that follow. They stay readable
	 * and settable whatever this flag holds, because the class enforces no link between them.
	 */
	private Boolean EnableBandwidthUpgrade;
	
	/**
	 * The millisecond fields in this group are Integer, so the largest storable span is
	 * Integer.MAX_VALUE, which is 2147483647 ms or about 24.86 days. Negative spans are stored
	 * too, since nothing here rejects them.
	 */
	private Integer UpgradeStartTimeSinceLastCongestionMs;
	/**
	 * Kbps and Percent values in this group are whole numbers only. A step of 12.5 percent cannot
	 * be held and must be rounded before the setter is called.
	 */
	private Integer UpgradeInitialStepKbps;
	private Integer UpgradeStepSizeFactorPercent;
	private Integer UpgradeStepTimeDeltaMs;
	private Integer UpgradeUpperLimitKbps;
	/**
	 * Flag for the eleven UpgradeProbing… fields that follow. Those fields keep their values while
	 * this is false or null, and each can be read or written on its own.
	 */
	private Boolean UpgradeEnableProbingToRaiseVideo;
	private Integer UpgradeProbingBwEpsilonKbps;
	private Integer UpgradeProbingStepFactorPercent;
	private Integer UpgradeProbingMinStableBwKbps;
	/**
	 * The acceptability level is a whole-number percent with no range check. Zero, negative
	 * numbers and values above 100 are all kept unchanged.
	 */
	private Integer UpgradeProbingAcceptabilityLevelPercent;
	private Integer UpgradeProbingSleepingTimeBeforeProbingMs;
	private Integer UpgradeProbingInitialBandwidthStepKbps;
	private Integer UpgradeProbingShyPeriodLengthMs;
	private Integer UpgradeProbingVerifyingPeriodLengthMs;
	private Integer UpgradeProbingStabilizingPeriodLengthMs;
	private Integer UpgradeProbingCoolDownTimeMs;
	/**
	 * Attempt count held as an Integer. The setter accepts zero or a negative value just as it
	 * accepts a positive one.
	 */
	private Integer UpgradeProbingVerificationAttemptsToPass;
	
	/**
	 * Switch for the four AVStreamMonitor… fields below. Those fields keep whatever was set on
	 * them regardless of this flag's value.
	 */
	private Boolean EnableAudioVideoStreamMonitoring;
	private Integer AVStreamMonitorWindowSizeMilliseconds;
	/**
	 * The audio and video cutoff thresholds are separate fields and may hold different values.
	 * Neither is clamped to the 0 to 100 range.
	 */
	private Integer AVStreamMonitorCutoffThresholdPercentAudio;
	private Integer AVStreamMonitorCutoffThresholdPercentVideo;
	private Integer AVStreamMonitorConsecutiveCutoffTimeOutMs;

	/**
	 * Separate from AllowDisplayLogs, MaxRemoteErrorLogCount and the two logger level fields. Each
	 * of these is set on its own, and none is derived from this flag.
	 */
	private Boolean SendingLogsEnabled;

	/**
	 * Array of TurnUrl references held by the instance itself. It may be null, empty or contain
	 * null elements. toString renders it with Arrays.toString, giving null for a null array, []
	 * for an empty one, and each element's own toString otherwise.
	 */
	private TurnUrl[] WebRtcTurnUrls;
	/**
	 * The field has the same name as its type. In getImageAdType and setImageAdType the type is
	 * spelled with its package-qualified name, which names the same type used in this declaration.
	 */
	private ImageAdType ImageAdType;

	/**
	 * Stored with no link to WebRtcTurnUrls. True here together with a null URL array is accepted
	 * without complaint.
	 */
	private Boolean TryToUseWebRtc;

	/**
	 * One of several advertising switches, alongside ShowAdCampaign and ShowStaticImageAd. None is
	 * computed from another, so each must be set on its own.
	 */
	private Boolean ProfileHasAd;
    
	/**
	 * The joined, transfer and left message flags (this one and the two below) are three
	 * independent Booleans. Enabling one leaves the others null until they are set.
	 */
	private Boolean AgentJoinedInteractionMessageEnabled;

	private Boolean AgentTransferMessageEnabled;
    
	private Boolean AgentLeftInteractionMessageEnabled;

	/**
	 * Like ImageAdType, this field shares its name with its type. Its accessors spell the type
	 * with the package prefix.
	 */
	private RecordAudioVideoInteraction RecordAudioVideoInteraction;

	private Boolean RestartCaptureSourceForVideoCalls;

	/**
	 * Each Hist… metric has a String …ActiveFor value. Four of them (received and sent Fps,
	 * received and sent Bandwidth) also have an Integer …FrequencyInSecond value, while
	 * ChannelReconnect and ServicesExecutionTime have none. The String is kept unparsed, so
	 * nothing here checks its format.
	 */
	private String HistChannelReconnectActiveFor;

	private String HistServicesExecutionTimeActiveFor;

	private String HistReceivedFpsActiveFor;

	/**
	 * The frequency is a whole number, with seconds given only by its name. Zero and negative
	 * values are kept as stored, so a reader that schedules with it has to guard against them.
	 */
	private Integer HistReceivedFpsFrequencyInSecond;

	private String HistSentFpsActiveFor;

	private Integer HistSentFpsFrequencyInSecond;

	private String HistReceivedBandwidthActiveFor;

	private Integer HistReceivedBandwidthFrequencyInSecond;

	private String HistSentBandwidthActiveFor;

	private Integer HistSentBandwidthFrequencyInSecond;

	/**
	 * Unlike the four frequency fields above, this one has no …ActiveFor partner; it stands alone
	 * in the Hist group.
	 */
	private Integer HistSentToServerFrequencyInSecond;

	/**
	 * Does not gate the Hist… fields above. They remain set and readable whether this holds true,
	 * false or null.
	 */
	private Boolean HistLoggingIsEnabled;

	/**
	 * Stored apart from DefaultClientVideoCameraState. Both can be true at once, since no rule
	 * here excludes that combination.
	 */
	private Boolean NoCameraAllowed;
    
	/**
	 * Starts the screen-share text group: the popup flag, the four bold and italic flags, the
	 * alignment and the bullet list. All are independent, so bold and italic may both be true for
	 * the same text.
	 */
	private Boolean EnhancedScreenSharePopUpRequest;

	private Boolean ItalicTextAboutStartingScreenShare;

	private Boolean BoldQuestionTextAboutStartingScreenShare;

	private Boolean ItalicQuestionTextAboutStartingScreenShare;

	/**
	 * The field and its type share a name. getAlignTextAboutStartingScreenShare and its setter
	 * write the type with its package prefix.
	 */
	private AlignTextAboutStartingScreenShare AlignTextAboutStartingScreenShare;
    
	private Boolean BoldTextAboutStartingScreenShare;

	/**
	 * String array held by reference. A caller that changes an element of the array returned by
	 * the getter changes what this object, and its toString, reports.
	 */
	private String[] BulletsTextAboutStartingScreenShare;

	private Boolean DisableDeviceAvailabilityChecker;

	private Boolean ChatExpandAutomaticallyForAVInteractions;

	/**
	 * AllowDisplayLogs, AllowDisplayDebugOptions and AllowDisplayErrorMessages are separate
	 * Booleans, and none implies another here. For example, enabling debug options does not enable
	 * logs.
	 */
	private Boolean AllowDisplayLogs;

	private Boolean AllowDisplayDebugOptions;

	private Boolean AllowDisplayErrorMessages;
    
	/**
	 * Count of remote error logs held as an Integer. There is no minimum, so 0 and negative values
	 * are kept as given.
	 */
	private Integer MaxRemoteErrorLogCount;
    
	/**
	 * The remote and local levels use the same type but are set separately and may differ. Copying
	 * one into the other takes a call to each setter.
	 */
	private LoggerLevel RemoteLoggerLevel;

	/**
	 * The field carries the simple name of its own type. Its accessors spell the type with the
	 * package prefix, which refers to the same type declared here.
	 */
	private LoggerLevel LoggerLevel;
    
	/**
	 * WaitingMessageInterval and WaitingDelay carry no unit in their names, and nothing here
	 * assigns one. Both are passed through unchanged.
	 */
	private Integer WaitingMessageInterval;

	private Integer WaitingDelay;
    
	/**
	 * Default camera state as a Boolean. Null means it was never set, which differs from false
	 * only for a reader that checks for null.
	 */
	private Boolean DefaultClientVideoCameraState;
    
	/**
	 * No unit in the name. The Integer is stored and returned unchanged, null included.
	 */
	private Integer BandwidthTestTime;
    
	/**
	 * The base path and the two …PathPattern strings are kept as separate values. No method here
	 * combines a base with a pattern.
	 */
	private String AvatarPathBase;
    
	private String FacebookAvatarPathPattern;

	private String StAvatarPathPattern;
	
	/**
	 * Warning and disconnect times come in general, Mobile and Web forms. They are six separate
	 * Integers. Nothing here falls back from a null Mobile or Web value to the general one, or
	 * checks that a warning time is smaller than its disconnect time.
	 */
	private Integer InactivityWarningInSeconds;
	
	private Integer MobileInactivityWarningInSeconds;
	
	private Integer WebInactivityWarningInSeconds;
	
	private Integer InactivityDisconnectInSeconds;
	
	private Integer MobileInactivityDisconnectInSeconds;
	
	private Integer WebInactivityDisconnectInSeconds;
	
	/**
	 * Maximum length held as an Integer. The class enforces it on no text; it only carries the
	 * number.
	 */
	private Integer MaxChatMessageLength;
	
	/**
	 * No unit in the name, and the value is stored unchecked.
	 */
	private Integer IOKTimeout;

	/**
	 * No unit in the name either. Zero and negative values are kept as given.
	 */
	private Integer ChangeConnectionPreferenceTimeout;

	/**
	 * The two URLs pair by name (AudioVideo and AudioOnly) with the two NetworkSpeedRequired…Kbps
	 * thresholds below. The class stores all four as unrelated fields.
	 */
	private String NetworkSpeedURLAudioVideo;

	private String NetworkSpeedURLAudioOnly;

	/**
	 * Setting this to true does not clear the network speed URLs, thresholds or test duration
	 * around it.
	 */
	private Boolean OmitTechnicalSetupDiag;

	/**
	 * Required speed in whole kbps. For example, 512 is held as the Integer 512 with no unit
	 * conversion.
	 */
	private Integer NetworkSpeedRequiredAudioVideoKbps;

	private Integer NetworkSpeedRequiredAudioOnlyKbps;

	/**
	 * Duration field with Milis in its name. As an Integer it caps at 2147483647, and negative
	 * values are not rejected.
	 */
	private Integer NetworkSpeedTestDurationMilis;

	/**
	 * The maximum TCP test duration is kept even when OmitTcpConnectivityTest below is true.
	 */
	private Integer TcpConnectivityTestMaxDurationMilis;

	private Boolean OmitTcpConnectivityTest;

	/**
	 * Separate from EnableClientHttpHandling. This class allows both to hold any value at once.
	 */
	private Boolean ForceHttpTunneling;

	/**
	 * License info kept as one String. It appears verbatim in the toString output.
	 */
	private String PdfSigningLicenseInfo;
	
	/**
	 * Two delays, one plain and one Osx, set independently. Setting one leaves the other null.
	 */
	private Integer MouseInactivityDelay;
    
	private Integer MouseInactivityDelayOsx;

	/**
	 * The campaign switch and the AdCampaignImage and SmoothStreamingAdUri strings are
	 * independent. A true switch with null strings is stored as is.
	 */
	private Boolean ShowAdCampaign;

	private String AdCampaignImage;

	private String SmoothStreamingAdUri;
	
	/**
	 * Maximum password length carried as an Integer only. Nothing here measures or trims a
	 * password.
	 */
	private Integer AuthenticationMaxPasswordLength;
	
	/**
	 * Ping count, period and duration stay set when PingOmit is true, because the class does not
	 * clear them.
	 */
	private Integer PingTimes;
	
	private Integer PingPeriod;
	
	private Integer PingDuration;
	
	private Boolean PingOmit;
	
	/**
	 * Heads the HTTP video bandwidth adaptation values that follow: the rate margin, the decision
	 * wait and consecutive timeout times, the averaging window and the approximation window size.
	 * Each is an independent Integer.
	 */
	private Boolean EnableHttpVideoBandwidthAdaptation;
	
	private Integer BandwidthStableChangeRateMarginKbps;
	
	private Integer DowngradeDecisionMaximumWaitMs;
	
	private Integer ConsecutiveDowngradeTimeOutMs;
	
	private Integer MovingTimeAverageWindowMs;
	
	/**
	 * A window size with no unit in its name, unlike MovingTimeAverageWindowMs just above it.
	 */
	private Integer BandwidthApproximationWindowSize;
	
	/**
	 * The TCP and HTTP buffer lengths are separate fields, and so are the two audio player buffer
	 * counts below. Here a value for one transport is never copied to the other.
	 */
	private Integer MediaBuffersLengthTcpMilliseconds;
	
	private Integer MediaBuffersLengthHttpMilliseconds;
	
	private Integer AdditionalBufferingTimeMilliseconds;
	
	private Integer TcpAudioPlayerBuffersCount;
	
	private Integer HttpAudioPlayerBuffersCount;
	
	/**
	 * Time window and FPS cutoff percentage for the client video stream. The percentage is not
	 * clamped to the 0 to 100 range.
	 */
	private Integer ClientVideoStreamDowngradeTimeWindowMs;
	
	private Integer ClientVideoStreamFpsCutoffPercentage;
	
	private Boolean DisableAlreFenOnInteractionStart;

	/**
	 * A single String. Any structure inside it is not parsed by this class.
	 */
	private String  DeploymentSpecificSettings;

	/**
	 * Hint duration in whole seconds, going by the name, so fractions cannot be expressed.
	 */
	private Integer HintDisplayerHintDurationInSeconds;

	private Boolean EnableVideoPreviewDuringScreenSharing;

	/**
	 * Authentication timeout in seconds, going by the name. It is independent of
	 * AutorizationIdleTime and AutorizationPanelHideTimeOnSuccess below, whose names carry no
	 * unit.
	 */
	private Integer AuthenticationTimeOutSeconds;

	private String ClientChatAgentGuestBackgroudColor;

	private String ClientChatAgentGuestMessageBorderColor;

	/**
	 * The consultant and client name replacement flags are set separately.
	 * ReplaceAgentNameWithText further down is a third, unrelated flag.
	 */
	private Boolean ReplaceConsultantName;

	private Boolean ReplaceClientName;

	private Integer AutorizationIdleTime;

	private Integer AutorizationPanelHideTimeOnSuccess;

	/**
	 * Three marketing panel switches, for chat, audio and video. Each is its own Boolean, so
	 * enabling one leaves the others as they were.
	 */
	private Boolean MarketingPanelOnChatEnabled;

	private Boolean MarketingPanelOnAudioEnabled;

	private Boolean MarketingPanelOnVideoEnabled;

	private String AnnotationHighlighterPenConfig;

	private String AnnotationArrowSvg;

	private String AnnotationArrowXaml;

	private String AnnotationArrowPng;

	private String AgentFileBoxAdditionalElementsColor;

	private String AgentFileTextColor;

	private String AgentFileTitleColor;

	private String AgentIconColor;

	/**
	 * Client file strings. ClientFileText and ClientFileTitle lack the Color suffix their Agent
	 * counterparts have, and the accessor names follow these field names exactly.
	 */
	private String ClientFileBoxAdditionalElementsColor;

	private String ClientFileText;

	private String ClientFileTitle;

	private String ClientIconColor;
	
	/**
	 * Deprecated accessors. The value is still printed by toString.
	 */
	private String ExpiredFileTextColor;

	/**
	 * Key material kept as one String. Nothing here parses it or checks it against
	 * IsClientDataEncryptionEnabled, and toString prints it in full.
	 */
	private String ClientDataEncryptionCertificatePublicKeyXml;

    /**
     * The encryption flag and the certificate string are independent. True with a null certificate
     * is stored as is.
     */
    private Boolean IsClientDataEncryptionEnabled;

    /**
     * From here through ClientActiveDeviceButtonBorder, each Client… string has deprecated
     * accessors. The fields themselves carry no annotation and are still printed by toString.
     */
    private String ClientPlaceholderFontColor;

    private String ClientChatCustomerBackgroundColor;

    private String ClientChatCustomerFontColor;

    private String ClientChatAgentBackgroundColor;

    private String ClientChatAgentFontColor;

    private String ClientChatBackgroundColor;

    private String ClientLogo;

    private String ClientBackgroundImage;

    private String ClientChatCustomerMessageBorderColor;

    private String ClientChatAgentMessageBorderColor;

    private String ClientWebNotificationLogo;

    private String ClientSystemMessageFontColor;

    private String ClientSystemMessageBackgroundColor;

    private String ClientSystemMessageIconColor;

    private String ClientPositiveButtonBorder;
    
    private String ClientPositiveButtonsFontColor;
    
    private String ClientNegativeButtonFontColor;
    
    private String ClientSurveyStarsColor;
    
    private String ClientPopupSecondaryColor;
    
    private String ClientPopupSecondaryFontColor;
    
    private String ClientPopupFontColor;
    
    private String ClientConsultantTitleColor;
    
    private String ClientActiveDeviceFontColor;
    
    private String ClientChatInputFontColor;
    
    private String ClientHintBackgroundColor;
    
    private String ClientNonActiveDeviceButtonBackgroundGradientStart;

    private String ClientActiveDeviceButtonBackgroundGradientStart;

    private String ClientActiveDeviceButtonBackgroundGradientEnd;

    private String ClientIconLightColor;

    private String ClientIconDarkColor;

    private String ClientColoredElementsOfTheSurvey;
    
    private String ClientActiveDeviceButtonBorder;

    /**
     * Continuous chat flag stored as given. Nothing in this class reads it apart from its getter
     * and toString.
     */
    private Boolean IsContinuousChatEnabled;

    /**
     * The static image ad switch and TimeForSingleImageInSeconds are separate. The time is kept
     * even while the switch is false.
     */
    private Boolean ShowStaticImageAd;

    private Integer TimeForSingleImageInSeconds;

    private Boolean ShowEnableMicrophoneScreen;

    /**
     * The save-on-change flag, IsSurveyEnabled and SurveySaveDelayInSeconds are independent. A
     * delay may be set while saving on change is off.
     */
    private Boolean IsSurveySaveOnChangeEnabled;

    /**
     * Main, secondary and font strings with deprecated accessors. toString still prints all three.
     */
    private String ClientMainColor;

    private String ClientSecondaryColor;

    private String ClientFontColor;
    
    private Integer SurveySaveDelayInSeconds;

    /**
     * A Boolean only; it carries no call id itself.
     */
    private Boolean DisplayNumericCallId;

    /**
     * Reconnect limits mix units by name: a try count, two millisecond gaps and a timeout in
     * seconds. Converting between them, for example turning ReconnectTimeoutSec 30 into 30000 ms,
     * is left to whoever reads the values.
     */
    private Integer ReconnectMaxTriesCount;

    /**
     * The initial delay and the maximum gap below are independent. An initial delay larger than
     * the maximum is stored without complaint.
     */
    private Integer ReconnectInitialDelayMs;
    
    private Integer ReconnectMaxTimeBetweenReconnectsMs;

    private Integer ReconnectTimeoutSec;

    /**
     * The blocking flag is kept apart from UpgradeTimeoutInSeconds. A timeout may be set while
     * upgrades are blocked.
     */
    private Boolean IsConversationUpgradeBlocked;

    /**
     * Encoding config as a raw String, not parsed here.
     */
    private String MobileVideoEncodingConfig;
    
    private String ClientPopupColor;
    
    private String ClientCallButtonBackgroundGradientStart;
    
    private String ClientCallButtonBackgroundGradientEnd;
    
    private String ClientCallButtonBorder;
    
    private String ClientCallButtonFont;
    
    private String ClientChatInputFieldBorderColor;
    
    private String ClientChatInputFieldBackgroundColor;
    
    private String ClientChatInputFieldCursorColor;
    
    private String ClientChatDetailsFontColor;
    
    private String ClientChatMessageNotificationColor;

    /**
     * Allowed extensions as a String array held by reference. Elements are stored exactly as
     * given, so case and any leading dot are not normalised here.
     */
    private String[] ClientFileTransmissionAllowedExtensions;

    private String ClientConsultantNameColor;
    
    private String ClientPositiveButtonBackgroundGradientEnd;
    
    private String ClientPositiveButtonBackgroundGradientStart;
    
    private String ClientFaceBorderDefaultColor;
    
    private String ClientNonActiveDeviceButtonBackgroundGradientEnd;
    
    private String ClientButtonBorderColor;
    
    private String ClientButtonOutlineColor;
    
    private String ClientLinkFontColor;
    
    private String ClientOffButtonColor;
    
    private String ClientAudioConverstaionIndicationColor;
    
    /**
     * The only Integer among the deprecated styling fields. There is no range check, so any int is
     * kept, negative values included.
     */
    private Integer ClientOnHoverOnFocusButtonBrightnessLevel;
    
    /**
     * The only Boolean among the deprecated styling fields. Null, false and true are all stored.
     */
    private Boolean ClientBackgroundChoose;
    
    private String ClientBackgroundColor;
    
    private String ClientButtonEmptyFontColor;
    
    private String ClientButtonFilledFontColor;

    /**
     * The redirection switch and its fallback URL are separate. A true switch with a null URL is
     * stored as is.
     */
    private Boolean CloseRedirectionEnabled;
    
    private String CloseRedirectionUrlIfNoParent;

    /**
     * The survey options for technical disconnects and for callbacks, and the SummaryTimeout after
     * them, are independent of IsSurveyEnabled.
     */
    private Boolean SurveyIsEnabledForDisconnectedTechnical;

    private Boolean SurveyWaitForCallbackEnabled;

    private Integer SummaryTimeout;

    private Boolean IsChatMessageReceivedSoundEnabled;

    private Boolean ShowLogoImage;

    private Boolean IsLowQualityConnectionInformationEnabled;

    /**
     * Display time with no unit in the name, stored unchanged.
     */
    private Integer CustomerHintMessageDisplayTime;

    /**
     * The flag and CustomWaitingTime are separate. The time is returned by its getter whatever the
     * flag holds.
     */
    private Boolean IsCustomWaitingTime;

    private Integer CustomWaitingTime;

    /**
     * The occupancy flag and its display time are separate fields, like the custom waiting time
     * pair above.
     */
    private Boolean IsAgentOccupancyInformation;

    private Integer TimeToDisplayAgentOccupancyInformation;

    private Boolean MobileEnableHorizontalPresentation;

    /**
     * Stored apart from the MobileAndroid…Vp8… fields further down, none of which is derived from
     * this one.
     */
    private Boolean BlockVp8Interaction;

    private Boolean EnableChangeChannelBeforeInteractionBegins;

    /**
     * Style as a free String. No allowed values are checked here.
     */
    private String GuiStyle;

    /**
     * File download permission, chat hiding and file manager hiding are three separate Booleans.
     */
    private Boolean PermissionToDownloadFile;

    private Boolean IsClientChatHidden;

    private Boolean IsClientFileManagerHidden;
    
    private Boolean SSHideChatInputAndDisclaimerDuringInvValid;

    /**
     * Upgrade timeout in whole seconds, going by the name. As an Integer it allows up to
     * 2147483647.
     */
    private Integer UpgradeTimeoutInSeconds;

    private Integer DeferredTerminationTimeInSeconds;

    /**
     * The stop-after time and the polling interval below go with AskForPendingCallbacks by name.
     * The class keeps all three independent. These field names start with Get, which gives their
     * accessors the doubled getGet… and setGet… prefixes.
     */
    private Integer GetPendingCallbacksStopAfterInteractionCreatedInSeconds;

    private Integer GetPendingCallbacksIntervalInSeconds;

    private Boolean AskForPendingCallbacks;

    private Boolean ShowOptionReturnToBanking;

    private Boolean BlockSendingMessagesOWH;

    /**
     * Warning and disconnection values for customers who have not authenticated. Unlike the
     * InSeconds inactivity fields, these names carry no unit, and nothing orders the warning
     * before the disconnection.
     */
    private Integer InactivityWarningForNoAuthenticateCustomer;

    private Integer InactivityDisconnectionForNoAuthenticateCustomer;
    
    /**
     * Count of messages fetched at startup, going by the name. It is separate from
     * ChatHistoryNumberOfHistoricalMessagesInCache, and the class does not check that one fits
     * within the other.
     */
    private Integer MessageCountDownloadOnStartup;

    /**
     * Feature names as a String array held by reference. No method here searches it, so any
     * membership test is done by whoever reads the array.
     */
    private String[] ClientBusinessFeatures;

    /**
     * The hyperlink disclaimer and hyperlink-with-image flags are separate Booleans.
     */
    private Boolean DisplayingHyperlinkDisclaimer;

    private Boolean IsHyperLinkWithImageEnabled;
    
    /**
     * Grouping interval in whole seconds, going by the name, stored unchecked.
     */
    private Integer ChatGroupMessagesIntervalInSeconds;

    /**
     * Address kept as a String. No URI parsing or scheme check happens here.
     */
    private String WebsocketAddress;

    private Integer ChatHistoryNumberOfHistoricalMessagesInCache;

    private Integer DesktopNotificationDisplayInSeconds;

    /**
     * Kept as a String, so leading zeros, spaces and a leading plus sign survive where an Integer
     * would drop them.
     */
    private String NumberOfPhoneSupport;

    /**
     * The queue position and interaction timer display flags are independent Booleans.
     */
    private Boolean DisplayPositionInQueue;

    private Boolean ShowInteractionTimer;

    /**
     * The flag and TimeToDisplayMessageBeforeOutOfWorkingHours are separate fields.
     */
    private Boolean IsMessageBeforeOutOfWorkingHours;

    private Integer TimeToDisplayMessageBeforeOutOfWorkingHours;

    /**
     * Byte limit held as an Integer, so its largest value is 2147483647 bytes, one byte short of 2
     * GiB, and a larger limit cannot be expressed. This field and MaxUploadedFileSizeInBytes are
     * independent.
     */
    private Integer OlpMaxUploadedFileSizeInBytes;

    /**
     * Time frame with no unit in the name.
     */
    private Integer WcagMobileWaitingForConnectionTimeFrameForHint;

    /**
     * Array of BlacklistedSystemDTO held by reference. In toString, Arrays.toString shows each
     * element through its own toString.
     */
    private BlacklistedSystemDTO[] BlacklistedSystem;

    /**
     * The three MobileAndroid… settings are separate, and none is derived from BlockVp8Interaction
     * or TryToUseWebRtc.
     */
    private Boolean MobileAndroidIsWebrtcBlackListedOpenSLES;

    /**
     * The rotation offset is stored with no modulo, so 450 stays 450 rather than becoming 90.
     * Negative offsets are kept too.
     */
    private Integer MobileAndroidVp8RotationDegreeOffset;

    private Boolean MobileAndroidIsVp8BatPreviewBlackListed;

    /**
     * The call reason flag and list are separate. The list is kept while the flag is false, and
     * may be null while the flag is true.
     */
    private Boolean CallReasonEnabled;

    private String[] CallReasonList;

    private Boolean ClientBanEnabled;

    /**
     * Deprecated accessors, like those of the other ClientNonActiveDeviceButton… fields.
     */
    private String ClientNonActiveDeviceButtonBorder;

    /**
     * JSON only by its name. The value is raw text that this class neither parses nor validates.
     */
    private String DesignerModeJSON;

    /**
     * File transmission tuning: the throttle time, the chunk sizes, the error threshold and the
     * minimum interval are independent values.
     */
    private Integer FileTransmissionChunkSizeReductionThrottleTimeMs;

    /**
     * The only primitive array here. Its elements are int, so none can be null, though the array
     * reference itself starts null. toString prints it with Arrays.toString, turning {4, 8} into
     * [4, 8].
     */
    private int[] FileTransmissionChunkSizes;

    private Integer FileTransmissionErrorThreshold;

    private Integer FileTransmissionMinimumIntervalMs;

    private Boolean HideCloseButton;

    /**
     * HolidayParameterItem array held by reference. Arrays.toString in toString prints each item
     * through its own toString.
     */
    private HolidayParameterItem[] HolidayList;

    /**
     * The chat, audio and video availability flags (this one, 542 and 546) are separate from
     * IsSurveyEnabled, which sits between them.
     */
    private Boolean IsAudioChannelAvailable;

    private Boolean IsChatChannelAvailable;

    private Boolean IsSurveyEnabled;

    private Boolean IsVideoChannelAvailable;

    /**
     * Byte limit with the same Integer ceiling as OlpMaxUploadedFileSizeInBytes, 2147483647.
     */
    private Integer MaxUploadedFileSizeInBytes;

    /**
     * URL held as a String without parsing.
     */
    private String OOWHLinkButtonUrl;

    /**
     * Retry count with no lower-bound check.
     */
    private Integer OperationAuthorizationRetryCount;

    /**
     * Browser list as a String array held by reference.
     */
    private String[] OutboundInvitationScreenShareAvailableBrowser;

    private Boolean ReplaceAgentNameWithText;

    /**
     * A String rather than a Boolean. The values it takes are not checked here.
     */
    private String ScreenShareEnabledBySource;

    /**
     * Separate from DisplayingHyperlinkDisclaimer and SSHideChatInputAndDisclaimerDuringInvValid.
     * Each disclaimer-related flag is set on its own.
     */
    private Boolean ShowDisclaimerMessage;

    /**
     * Returns the stored Integer as is, null included. Assigning the result to an int unboxes it
     * and throws NullPointerException while the field is unset.
     */
    public Integer getAVStreamMonitorConsecutiveCutoffTimeOutMs() {
        return AVStreamMonitorConsecutiveCutoffTimeOutMs;
    }

    public Integer getAVStreamMonitorCutoffThresholdPercentAudio() {
        return AVStreamMonitorCutoffThresholdPercentAudio;
    }

    public Integer getAVStreamMonitorCutoffThresholdPercentVideo() {
        return AVStreamMonitorCutoffThresholdPercentVideo;
    }

    public Integer getAVStreamMonitorWindowSizeMilliseconds() {
        return AVStreamMonitorWindowSizeMilliseconds;
    }

    /**
     * Returns the image String unchanged. It is null until setAdCampaignImage runs, whatever
     * getShowAdCampaign returns.
     */
    public String getAdCampaignImage() {
        return AdCampaignImage;
    }

    public Integer getAdditionalBufferingTimeMilliseconds() {
        return AdditionalBufferingTimeMilliseconds;
    }
    
    @Deprecated
    public String getAgentFileBoxAdditionalElementsColor() {
        return AgentFileBoxAdditionalElementsColor;
    }

    @Deprecated
    public String getAgentFileTextColor() {
        return AgentFileTextColor;
    }

    @Deprecated
    public String getAgentFileTitleColor() {
        return AgentFileTitleColor;
    }

    @Deprecated
    public String getAgentIconColor() {
        return AgentIconColor;
    }

    public Boolean getAgentJoinedInteractionMessageEnabled() {
        return AgentJoinedInteractionMessageEnabled;
    }

    public Boolean getAgentLeftInteractionMessageEnabled() {
        return AgentLeftInteractionMessageEnabled;
    }

    public Boolean getAgentTransferMessageEnabled() {
        return AgentTransferMessageEnabled;
    }

    /**
     * The return type carries its package prefix. It is the same type the
     * AlignTextAboutStartingScreenShare field was declared with, a field whose name is also that
     * type's simple name.
     */
    public com.zennotor.vcc.android.rest.AlignTextAboutStartingScreenShare getAlignTextAboutStartingScreenShare() {
        return AlignTextAboutStartingScreenShare;
    }

    public Boolean getAllowDisplayDebugOptions() {
        return AllowDisplayDebugOptions;
    }

    public Boolean getAllowDisplayErrorMessages() {
        return AllowDisplayErrorMessages;
    }

    public Boolean getAllowDisplayLogs() {
        return AllowDisplayLogs;
    }

    public Boolean getAllowReadStreamBuffering() {
        return AllowReadStreamBuffering;
    }
    
    public String getAnnotationArrowPng() {
        return AnnotationArrowPng;
    }

    /**
     * Deprecated, like getAnnotationArrowXaml below. Both still return the stored String
     * unchanged.
     */
    @Deprecated
    public String getAnnotationArrowSvg() {
        return AnnotationArrowSvg;
    }

    @Deprecated
    public String getAnnotationArrowXaml() {
        return AnnotationArrowXaml;
    }

    public String getAnnotationHighlighterPenConfig() {
        return AnnotationHighlighterPenConfig;
    }

    /**
     * Uses the get prefix, as every Boolean getter here does, and returns null until set.
     */
    public Boolean getAskForPendingCallbacks() {
        return AskForPendingCallbacks;
    }

    public Integer getAuthenticationMaxPasswordLength() {
        return AuthenticationMaxPasswordLength;
    }

    public Integer getAuthenticationTimeOutSeconds() {
        return AuthenticationTimeOutSeconds;
    }

    public Integer getAutorizationIdleTime() {
        return AutorizationIdleTime;
    }

    public Integer getAutorizationPanelHideTimeOnSuccess() {
        return AutorizationPanelHideTimeOnSuccess;
    }

    public String getAvatarPathBase() {
        return AvatarPathBase;
    }

    public Integer getBandwidthApproximationWindowSize() {
        return BandwidthApproximationWindowSize;
    }

    public Integer getBandwidthDowngradeReservePercent() {
        return BandwidthDowngradeReservePercent;
    }

    public Integer getBandwidthStableChangeRateMarginKbps() {
        return BandwidthStableChangeRateMarginKbps;
    }

    public Integer getBandwidthTestTime() {
        return BandwidthTestTime;
    }

    /**
     * Returns the array this object holds, not a copy. Changing an element through the result
     * changes this object's state and what toString prints.
     */
    public BlacklistedSystemDTO[] getBlacklistedSystem() {
        return BlacklistedSystem;
    }

    public Boolean getBlockSendingMessagesOWH() {
        return BlockSendingMessagesOWH;
    }

    public Boolean getBlockVp8Interaction() {
        return BlockVp8Interaction;
    }

    public Boolean getBoldQuestionTextAboutStartingScreenShare() {
        return BoldQuestionTextAboutStartingScreenShare;
    }

    public Boolean getBoldTextAboutStartingScreenShare() {
        return BoldTextAboutStartingScreenShare;
    }

    /**
     * Returns the same array the setter stored. It is null if
     * setBulletsTextAboutStartingScreenShare was never called or was given null.
     */
    public String[] getBulletsTextAboutStartingScreenShare() {
        return BulletsTextAboutStartingScreenShare;
    }

    public Boolean getCallReasonEnabled() {
        return CallReasonEnabled;
    }

    /**
     * The returned list may be non-null while getCallReasonEnabled is false, because the class
     * does not link the two.
     */
    public String[] getCallReasonList() {
        return CallReasonList;
    }

    public Integer getChangeConnectionPreferenceTimeout() {
        return ChangeConnectionPreferenceTimeout;
    }

    public Boolean getChatExpandAutomaticallyForAVInteractions() {
        return ChatExpandAutomaticallyForAVInteractions;
    }

    public Integer getChatGroupMessagesIntervalInSeconds() {
        return ChatGroupMessagesIntervalInSeconds;
    }

    public Integer getChatHistoryNumberOfHistoricalMessagesInCache() {
        return ChatHistoryNumberOfHistoricalMessagesInCache;
    }

    /**
     * Deprecated accessor for a gradient end value. Its Start counterpart below is deprecated as
     * well.
     */
    @Deprecated
    public String getClientActiveDeviceButtonBackgroundGradientEnd() {
        return ClientActiveDeviceButtonBackgroundGradientEnd;
    }

    @Deprecated
    public String getClientActiveDeviceButtonBackgroundGradientStart() {
        return ClientActiveDeviceButtonBackgroundGradientStart;
    }

    @Deprecated
    public String getClientActiveDeviceButtonBorder() {
        return ClientActiveDeviceButtonBorder;
    }

    @Deprecated
    public String getClientActiveDeviceFontColor() {
        return ClientActiveDeviceFontColor;
    }

    @Deprecated
    public String getClientAudioConverstaionIndicationColor() {
        return ClientAudioConverstaionIndicationColor;
    }

    /**
     * The deprecated Boolean among the styling getters. It returns null, not false, while unset.
     */
    @Deprecated
    public Boolean getClientBackgroundChoose() {
        return ClientBackgroundChoose;
    }

    @Deprecated
    public String getClientBackgroundColor() {
        return ClientBackgroundColor;
    }

    @Deprecated
    public String getClientBackgroundImage() {
        return ClientBackgroundImage;
    }

    public Boolean getClientBanEnabled() {
        return ClientBanEnabled;
    }

    /**
     * Returns the stored array itself. An empty array and null are different results, and the
     * getter passes either one through.
     */
    public String[] getClientBusinessFeatures() {
        return ClientBusinessFeatures;
    }

    @Deprecated
    public String getClientButtonBorderColor() {
        return ClientButtonBorderColor;
    }

    @Deprecated
    public String getClientButtonEmptyFontColor() {
        return ClientButtonEmptyFontColor;
    }

    @Deprecated
    public String getClientButtonFilledFontColor() {
        return ClientButtonFilledFontColor;
    }

    @Deprecated
    public String getClientButtonOutlineColor() {
        return ClientButtonOutlineColor;
    }

    @Deprecated
    public String getClientCallButtonBackgroundGradientEnd() {
        return ClientCallButtonBackgroundGradientEnd;
    }

    @Deprecated
    public String getClientCallButtonBackgroundGradientStart() {
        return ClientCallButtonBackgroundGradientStart;
    }

    @Deprecated
    public String getClientCallButtonBorder() {
        return ClientCallButtonBorder;
    }

    @Deprecated
    public String getClientCallButtonFont() {
        return ClientCallButtonFont;
    }

    @Deprecated
    public String getClientChatAgentBackgroundColor() {
        return ClientChatAgentBackgroundColor;
    }

    @Deprecated
    public String getClientChatAgentFontColor() {
        return ClientChatAgentFontColor;
    }

    @Deprecated
    public String getClientChatAgentGuestBackgroudColor() {
        return ClientChatAgentGuestBackgroudColor;
    }

    @Deprecated
    public String getClientChatAgentGuestMessageBorderColor() {
        return ClientChatAgentGuestMessageBorderColor;
    }

    @Deprecated
    public String getClientChatAgentMessageBorderColor() {
        return ClientChatAgentMessageBorderColor;
    }

    @Deprecated
    public String getClientChatBackgroundColor() {
        return ClientChatBackgroundColor;
    }

    @Deprecated
    public String getClientChatCustomerBackgroundColor() {
        return ClientChatCustomerBackgroundColor;
    }

    @Deprecated
    public String getClientChatCustomerFontColor() {
        return ClientChatCustomerFontColor;
    }

    @Deprecated
    public String getClientChatCustomerMessageBorderColor() {
        return ClientChatCustomerMessageBorderColor;
    }

    @Deprecated
    public String getClientChatDetailsFontColor() {
        return ClientChatDetailsFontColor;
    }

    @Deprecated
    public String getClientChatInputFieldBackgroundColor() {
        return ClientChatInputFieldBackgroundColor;
    }

    @Deprecated
    public String getClientChatInputFieldBorderColor() {
        return ClientChatInputFieldBorderColor;
    }

    @Deprecated
    public String getClientChatInputFieldCursorColor() {
        return ClientChatInputFieldCursorColor;
    }

    @Deprecated
    public String getClientChatInputFontColor() {
        return ClientChatInputFontColor;
    }

    @Deprecated
    public String getClientChatMessageNotificationColor() {
        return ClientChatMessageNotificationColor;
    }

    @Deprecated
    public String getClientColoredElementsOfTheSurvey() {
        return ClientColoredElementsOfTheSurvey;
    }

    @Deprecated
    public String getClientConsultantNameColor() {
        return ClientConsultantNameColor;
    }

    @Deprecated
    public String getClientConsultantTitleColor() {
        return ClientConsultantTitleColor;
    }

    /**
     * Returns the whole key string, or null until it is set. The IsClientDataEncryptionEnabled
     * flag is not consulted.
     */
    public String getClientDataEncryptionCertificatePublicKeyXml() {
        return ClientDataEncryptionCertificatePublicKeyXml;
    }

    @Deprecated
    public String getClientFaceBorderDefaultColor() {
        return ClientFaceBorderDefaultColor;
    }

    @Deprecated
    public String getClientFileBoxAdditionalElementsColor() {
        return ClientFileBoxAdditionalElementsColor;
    }

    @Deprecated
    public String getClientFileText() {
        return ClientFileText;
    }

    @Deprecated
    public String getClientFileTitle() {
        return ClientFileTitle;
    }

    /**
     * Returns the stored extension array, not a copy, so edits to it affect this object.
     */
    public String[] getClientFileTransmissionAllowedExtensions() {
        return ClientFileTransmissionAllowedExtensions;
    }

    @Deprecated
    public String getClientFontColor() {
        return ClientFontColor;
    }

    @Deprecated
    public String getClientHintBackgroundColor() {
        return ClientHintBackgroundColor;
    }

    @Deprecated
    public String getClientIconColor() {
        return ClientIconColor;
    }

    @Deprecated
    public String getClientIconDarkColor() {
        return ClientIconDarkColor;
    }

    @Deprecated
    public String getClientIconLightColor() {
        return ClientIconLightColor;
    }

    @Deprecated
    public String getClientLinkFontColor() {
        return ClientLinkFontColor;
    }

    @Deprecated
    public String getClientLogo() {
        return ClientLogo;
    }

    @Deprecated
    public String getClientMainColor() {
        return ClientMainColor;
    }

    @Deprecated
    public String getClientNegativeButtonFontColor() {
        return ClientNegativeButtonFontColor;
    }

    @Deprecated
    public String getClientNonActiveDeviceButtonBackgroundGradientEnd() {
        return ClientNonActiveDeviceButtonBackgroundGradientEnd;
    }

    @Deprecated
    public String getClientNonActiveDeviceButtonBackgroundGradientStart() {
        return ClientNonActiveDeviceButtonBackgroundGradientStart;
    }

    @Deprecated
    public String getClientNonActiveDeviceButtonBorder() {
        return ClientNonActiveDeviceButtonBorder;
    }

    @Deprecated
    public String getClientOffButtonColor() {
        return ClientOffButtonColor;
    }

    /**
     * Deprecated Integer getter. Unboxing a null result throws NullPointerException.
     */
    @Deprecated
    public Integer getClientOnHoverOnFocusButtonBrightnessLevel() {
        return ClientOnHoverOnFocusButtonBrightnessLevel;
    }

    @Deprecated
    public String getClientPlaceholderFontColor() {
        return ClientPlaceholderFontColor;
    }

    @Deprecated
    public String getClientPopupColor() {
        return ClientPopupColor;
    }

    @Deprecated
    public String getClientPopupFontColor() {
        return ClientPopupFontColor;
    }

    @Deprecated
    public String getClientPopupSecondaryColor() {
        return ClientPopupSecondaryColor;
    }

    @Deprecated
    public String getClientPopupSecondaryFontColor() {
        return ClientPopupSecondaryFontColor;
    }

    @Deprecated
    public String getClientPositiveButtonBackgroundGradientEnd() {
        return ClientPositiveButtonBackgroundGradientEnd;
    }

    @Deprecated
    public String getClientPositiveButtonBackgroundGradientStart() {
        return ClientPositiveButtonBackgroundGradientStart;
    }

    @Deprecated
    public String getClientPositiveButtonBorder() {
        return ClientPositiveButtonBorder;
    }

    @Deprecated
    public String getClientPositiveButtonsFontColor() {
        return ClientPositiveButtonsFontColor;
    }

    @Deprecated
    public String getClientSecondaryColor() {
        return ClientSecondaryColor;
    }

    @Deprecated
    public String getClientSurveyStarsColor() {
        return ClientSurveyStarsColor;
    }

    @Deprecated
    public String getClientSystemMessageBackgroundColor() {
        return ClientSystemMessageBackgroundColor;
    }

    @Deprecated
    public String getClientSystemMessageFontColor() {
        return ClientSystemMessageFontColor;
    }

    @Deprecated
    public String getClientSystemMessageIconColor() {
        return ClientSystemMessageIconColor;
    }

    public Integer getClientVideoStreamDowngradeTimeWindowMs() {
        return ClientVideoStreamDowngradeTimeWindowMs;
    }

    public Integer getClientVideoStreamFpsCutoffPercentage() {
        return ClientVideoStreamFpsCutoffPercentage;
    }

    @Deprecated
    public String getClientWebNotificationLogo() {
        return ClientWebNotificationLogo;
    }

    public Boolean getCloseRedirectionEnabled() {
        return CloseRedirectionEnabled;
    }

    public String getCloseRedirectionUrlIfNoParent() {
        return CloseRedirectionUrlIfNoParent;
    }

    public Integer getConsecutiveDowngradeTimeOutMs() {
        return ConsecutiveDowngradeTimeOutMs;
    }

    /**
     * Returned regardless of what getIsCustomWaitingTime holds.
     */
    public Integer getCustomWaitingTime() {
        return CustomWaitingTime;
    }

    public Integer getCustomerHintMessageDisplayTime() {
        return CustomerHintMessageDisplayTime;
    }

    public Boolean getDefaultClientVideoCameraState() {
        return DefaultClientVideoCameraState;
    }

    public Integer getDeferredTerminationTimeInSeconds() {
        return DeferredTerminationTimeInSeconds;
    }

    /**
     * Raw String, returned unparsed.
     */
    public String getDeploymentSpecificSettings() {
        return DeploymentSpecificSettings;
    }

    /**
     * Raw JSON text, never parsed or validated here.
     */
    public String getDesignerModeJSON() {
        return DesignerModeJSON;
    }

    public Integer getDesktopNotificationDisplayInSeconds() {
        return DesktopNotificationDisplayInSeconds;
    }

    /**
     * Returns the three-state Boolean unchanged. Null signals that no value was set.
     */
    public Boolean getDisableAVSynchronization() {
        return DisableAVSynchronization;
    }

    public Boolean getDisableAlreFenOnInteractionStart() {
        return DisableAlreFenOnInteractionStart;
    }

    public Boolean getDisableDeviceAvailabilityChecker() {
        return DisableDeviceAvailabilityChecker;
    }

    /**
     * The qualified return type names the same DisableProcessingOption type the field was declared
     * with.
     */
    public com.zennotor.vcc.android.rest.DisableProcessingOption getDisableProcessingAV() {
        return DisableProcessingAV;
    }

    public Boolean getDisplayNumericCallId() {
        return DisplayNumericCallId;
    }

    public Boolean getDisplayPositionInQueue() {
        return DisplayPositionInQueue;
    }

    public Boolean getDisplayingHyperlinkDisclaimer() {
        return DisplayingHyperlinkDisclaimer;
    }

    public Integer getDowngradeDecisionMaximumWaitMs() {
        return DowngradeDecisionMaximumWaitMs;
    }

    public Boolean getEnableAudioVideoStreamMonitoring() {
        return EnableAudioVideoStreamMonitoring;
    }

    public Boolean getEnableBandwidthDowngrade() {
        return EnableBandwidthDowngrade;
    }

    public Boolean getEnableBandwidthUpgrade() {
        return EnableBandwidthUpgrade;
    }

    public Boolean getEnableChangeChannelBeforeInteractionBegins() {
        return EnableChangeChannelBeforeInteractionBegins;
    }

    public Boolean getEnableClientHttpHandling() {
        return EnableClientHttpHandling;
    }

    public Boolean getEnableHttpVideoBandwidthAdaptation() {
        return EnableHttpVideoBandwidthAdaptation;
    }

    public Boolean getEnableVideoPreviewDuringScreenSharing() {
        return EnableVideoPreviewDuringScreenSharing;
    }

    public Boolean getEnhancedScreenSharePopUpRequest() {
        return EnhancedScreenSharePopUpRequest;
    }

    @Deprecated
    public String getExpiredFileTextColor() {
        return ExpiredFileTextColor;
    }

    public String getFacebookAvatarPathPattern() {
        return FacebookAvatarPathPattern;
    }

    public Integer getFileTransmissionChunkSizeReductionThrottleTimeMs() {
        return FileTransmissionChunkSizeReductionThrottleTimeMs;
    }

    /**
     * Returns the int array itself. Writing into it, for example result[0] = 1, changes this
     * object's chunk sizes.
     */
    public int[] getFileTransmissionChunkSizes() {
        return FileTransmissionChunkSizes;
    }

    public Integer getFileTransmissionErrorThreshold() {
        return FileTransmissionErrorThreshold;
    }

    public Integer getFileTransmissionMinimumIntervalMs() {
        return FileTransmissionMinimumIntervalMs;
    }

    public Boolean getForceHttpTunneling() {
        return ForceHttpTunneling;
    }

    /**
     * The doubled Get comes from prefixing get to the field name
     * GetPendingCallbacksIntervalInSeconds.
     */
    public Integer getGetPendingCallbacksIntervalInSeconds() {
        return GetPendingCallbacksIntervalInSeconds;
    }

    /**
     * Carries the same doubled prefix and returns the stored Integer, null included.
     */
    public Integer getGetPendingCallbacksStopAfterInteractionCreatedInSeconds() {
        return GetPendingCallbacksStopAfterInteractionCreatedInSeconds;
    }

    public String getGuiStyle() {
        return GuiStyle;
    }

    public Boolean getHideCloseButton() {
        return HideCloseButton;
    }

    public Integer getHintDisplayerHintDurationInSeconds() {
        return HintDisplayerHintDurationInSeconds;
    }

    public String getHistChannelReconnectActiveFor() {
        return HistChannelReconnectActiveFor;
    }

    /**
     * Returns only this flag. The Hist… getters around it return their values whatever it holds.
     */
    public Boolean getHistLoggingIsEnabled() {
        return HistLoggingIsEnabled;
    }

    public String getHistReceivedBandwidthActiveFor() {
        return HistReceivedBandwidthActiveFor;
    }

    public Integer getHistReceivedBandwidthFrequencyInSecond() {
        return HistReceivedBandwidthFrequencyInSecond;
    }

    public String getHistReceivedFpsActiveFor() {
        return HistReceivedFpsActiveFor;
    }

    public Integer getHistReceivedFpsFrequencyInSecond() {
        return HistReceivedFpsFrequencyInSecond;
    }

    public String getHistSentBandwidthActiveFor() {
        return HistSentBandwidthActiveFor;
    }

    public Integer getHistSentBandwidthFrequencyInSecond() {
        return HistSentBandwidthFrequencyInSecond;
    }

    public String getHistSentFpsActiveFor() {
        return HistSentFpsActiveFor;
    }

    public Integer getHistSentFpsFrequencyInSecond() {
        return HistSentFpsFrequencyInSecond;
    }

    public Integer getHistSentToServerFrequencyInSecond() {
        return HistSentToServerFrequencyInSecond;
    }

    public String getHistServicesExecutionTimeActiveFor() {
        return HistServicesExecutionTimeActiveFor;
    }

    /**
     * Returns the holiday array itself, not a copy.
     */
    public HolidayParameterItem[] getHolidayList() {
        return HolidayList;
    }

    public Integer getHttpAudioPlayerBuffersCount() {
        return HttpAudioPlayerBuffersCount;
    }

    public Integer getIOKTimeout() {
        return IOKTimeout;
    }

    /**
     * The qualified return type is the same ImageAdType the field uses.
     */
    public com.zennotor.vcc.android.rest.ImageAdType getImageAdType() {
        return ImageAdType;
    }

    public Integer getInactivityDisconnectInSeconds() {
        return InactivityDisconnectInSeconds;
    }

    public Integer getInactivityDisconnectionForNoAuthenticateCustomer() {
        return InactivityDisconnectionForNoAuthenticateCustomer;
    }

    public Integer getInactivityWarningForNoAuthenticateCustomer() {
        return InactivityWarningForNoAuthenticateCustomer;
    }

    public Integer getInactivityWarningInSeconds() {
        return InactivityWarningInSeconds;
    }

    /**
     * The getters for Is… fields read getIs… rather than is…, because every accessor here is get
     * plus the unchanged field name.
     */
    public Boolean getIsAgentOccupancyInformation() {
        return IsAgentOccupancyInformation;
    }

    public Boolean getIsAudioChannelAvailable() {
        return IsAudioChannelAvailable;
    }

    public Boolean getIsChatChannelAvailable() {
        return IsChatChannelAvailable;
    }

    public Boolean getIsChatMessageReceivedSoundEnabled() {
        return IsChatMessageReceivedSoundEnabled;
    }

    public Boolean getIsClientChatHidden() {
        return IsClientChatHidden;
    }

    public Boolean getIsClientDataEncryptionEnabled() {
        return IsClientDataEncryptionEnabled;
    }

    public Boolean getIsClientFileManagerHidden() {
        return IsClientFileManagerHidden;
    }

    public Boolean getIsContinuousChatEnabled() {
        return IsContinuousChatEnabled;
    }

    public Boolean getIsConversationUpgradeBlocked() {
        return IsConversationUpgradeBlocked;
    }

    public Boolean getIsCustomWaitingTime() {
        return IsCustomWaitingTime;
    }

    public Boolean getIsHyperLinkWithImageEnabled() {
        return IsHyperLinkWithImageEnabled;
    }

    public Boolean getIsLowQualityConnectionInformationEnabled() {
        return IsLowQualityConnectionInformationEnabled;
    }

    public Boolean getIsMessageBeforeOutOfWorkingHours() {
        return IsMessageBeforeOutOfWorkingHours;
    }

    public Boolean getIsSurveyEnabled() {
        return IsSurveyEnabled;
    }

    public Boolean getIsSurveySaveOnChangeEnabled() {
        return IsSurveySaveOnChangeEnabled;
    }

    public Boolean getIsVideoChannelAvailable() {
        return IsVideoChannelAvailable;
    }

    public Boolean getItalicQuestionTextAboutStartingScreenShare() {
        return ItalicQuestionTextAboutStartingScreenShare;
    }

    public Boolean getItalicTextAboutStartingScreenShare() {
        return ItalicTextAboutStartingScreenShare;
    }

    /**
     * Qualified return type. The field is also named LoggerLevel.
     */
    public com.zennotor.vcc.android.rest.LoggerLevel getLoggerLevel() {
        return LoggerLevel;
    }

    public Boolean getMarketingPanelOnAudioEnabled() {
        return MarketingPanelOnAudioEnabled;
    }

    public Boolean getMarketingPanelOnChatEnabled() {
        return MarketingPanelOnChatEnabled;
    }

    public Boolean getMarketingPanelOnVideoEnabled() {
        return MarketingPanelOnVideoEnabled;
    }

    public Integer getMaxChatMessageLength() {
        return MaxChatMessageLength;
    }

    public Integer getMaxRemoteErrorLogCount() {
        return MaxRemoteErrorLogCount;
    }

    /**
     * Integer result, so with Integer.MAX_VALUE as its ceiling the largest limit it can report is
     * 2147483647 bytes.
     */
    public Integer getMaxUploadedFileSizeInBytes() {
        return MaxUploadedFileSizeInBytes;
    }

    public Integer getMediaBuffersLengthHttpMilliseconds() {
        return MediaBuffersLengthHttpMilliseconds;
    }

    public Integer getMediaBuffersLengthTcpMilliseconds() {
        return MediaBuffersLengthTcpMilliseconds;
    }

    /**
     * Returns the count as stored. Nothing compares it with
     * getChatHistoryNumberOfHistoricalMessagesInCache.
     */
    public Integer getMessageCountDownloadOnStartup() {
        return MessageCountDownloadOnStartup;
    }

    public Boolean getMobileAndroidIsVp8BatPreviewBlackListed() {
        return MobileAndroidIsVp8BatPreviewBlackListed;
    }

    public Boolean getMobileAndroidIsWebrtcBlackListedOpenSLES() {
        return MobileAndroidIsWebrtcBlackListedOpenSLES;
    }

    /**
     * Returns the offset exactly as stored, for example 450, with no reduction modulo 360.
     */
    public Integer getMobileAndroidVp8RotationDegreeOffset() {
        return MobileAndroidVp8RotationDegreeOffset;
    }

    public Boolean getMobileEnableHorizontalPresentation() {
        return MobileEnableHorizontalPresentation;
    }

    public Integer getMobileInactivityDisconnectInSeconds() {
        return MobileInactivityDisconnectInSeconds;
    }

    public Integer getMobileInactivityWarningInSeconds() {
        return MobileInactivityWarningInSeconds;
    }

    public String getMobileVideoEncodingConfig() {
        return MobileVideoEncodingConfig;
    }

    public Integer getMouseInactivityDelay() {
        return MouseInactivityDelay;
    }

    public Integer getMouseInactivityDelayOsx() {
        return MouseInactivityDelayOsx;
    }

    public Integer getMovingTimeAverageWindowMs() {
        return MovingTimeAverageWindowMs;
    }

    public Integer getNetworkSpeedRequiredAudioOnlyKbps() {
        return NetworkSpeedRequiredAudioOnlyKbps;
    }

    public Integer getNetworkSpeedRequiredAudioVideoKbps() {
        return NetworkSpeedRequiredAudioVideoKbps;
    }

    public Integer getNetworkSpeedTestDurationMilis() {
        return NetworkSpeedTestDurationMilis;
    }

    public String getNetworkSpeedURLAudioOnly() {
        return NetworkSpeedURLAudioOnly;
    }

    public String getNetworkSpeedURLAudioVideo() {
        return NetworkSpeedURLAudioVideo;
    }

    public Boolean getNoCameraAllowed() {
        return NoCameraAllowed;
    }

    /**
     * String result, so any formatting characters in the number survive.
     */
    public String getNumberOfPhoneSupport() {
        return NumberOfPhoneSupport;
    }

    public String getOOWHLinkButtonUrl() {
        return OOWHLinkButtonUrl;
    }

    public Integer getOlpMaxUploadedFileSizeInBytes() {
        return OlpMaxUploadedFileSizeInBytes;
    }

    public Boolean getOmitTcpConnectivityTest() {
        return OmitTcpConnectivityTest;
    }

    public Boolean getOmitTechnicalSetupDiag() {
        return OmitTechnicalSetupDiag;
    }

    public Integer getOperationAuthorizationRetryCount() {
        return OperationAuthorizationRetryCount;
    }

    /**
     * Returns the stored browser array, not a copy.
     */
    public String[] getOutboundInvitationScreenShareAvailableBrowser() {
        return OutboundInvitationScreenShareAvailableBrowser;
    }

    public String getPdfSigningLicenseInfo() {
        return PdfSigningLicenseInfo;
    }

    public Boolean getPermissionToDownloadFile() {
        return PermissionToDownloadFile;
    }

    public Integer getPingDuration() {
        return PingDuration;
    }

    public Boolean getPingOmit() {
        return PingOmit;
    }

    public Integer getPingPeriod() {
        return PingPeriod;
    }

    /**
     * Returned even when getPingOmit is true.
     */
    public Integer getPingTimes() {
        return PingTimes;
    }

    public Boolean getProfileHasAd() {
        return ProfileHasAd;
    }

    public Integer getReconnectInitialDelayMs() {
        return ReconnectInitialDelayMs;
    }

    public Integer getReconnectMaxTimeBetweenReconnectsMs() {
        return ReconnectMaxTimeBetweenReconnectsMs;
    }

    public Integer getReconnectMaxTriesCount() {
        return ReconnectMaxTriesCount;
    }

    /**
     * Seconds going by the name, unlike the millisecond reconnect values.
     */
    public Integer getReconnectTimeoutSec() {
        return ReconnectTimeoutSec;
    }

    /**
     * Qualified return type; the field shares the type's name.
     */
    public com.zennotor.vcc.android.rest.RecordAudioVideoInteraction getRecordAudioVideoInteraction() {
        return RecordAudioVideoInteraction;
    }

    /**
     * Qualified return type, the same type that getLoggerLevel returns.
     */
    public com.zennotor.vcc.android.rest.LoggerLevel getRemoteLoggerLevel() {
        return RemoteLoggerLevel;
    }

    public Boolean getReplaceAgentNameWithText() {
        return ReplaceAgentNameWithText;
    }

    public Boolean getReplaceClientName() {
        return ReplaceClientName;
    }

    public Boolean getReplaceConsultantName() {
        return ReplaceConsultantName;
    }

    public Boolean getRestartCaptureSourceForVideoCalls() {
        return RestartCaptureSourceForVideoCalls;
    }

    public Boolean getSSHideChatInputAndDisclaimerDuringInvValid() {
        return SSHideChatInputAndDisclaimerDuringInvValid;
    }

    /**
     * Returns a String, not a Boolean, despite the Enabled in the name.
     */
    public String getScreenShareEnabledBySource() {
        return ScreenShareEnabledBySource;
    }

    public Boolean getSecureTransmission() {
        return SecureTransmission;
    }

    public Boolean getSendingLogsEnabled() {
        return SendingLogsEnabled;
    }

    public Boolean getShowAdCampaign() {
        return ShowAdCampaign;
    }

    public Boolean getShowDisclaimerMessage() {
        return ShowDisclaimerMessage;
    }

    public Boolean getShowEnableMicrophoneScreen() {
        return ShowEnableMicrophoneScreen;
    }

    public Boolean getShowInteractionTimer() {
        return ShowInteractionTimer;
    }

    public Boolean getShowLogoImage() {
        return ShowLogoImage;
    }

    public Boolean getShowOptionReturnToBanking() {
        return ShowOptionReturnToBanking;
    }

    public Boolean getShowStaticImageAd() {
        return ShowStaticImageAd;
    }

    /**
     * The URI is kept and returned as a plain String.
     */
    public String getSmoothStreamingAdUri() {
        return SmoothStreamingAdUri;
    }

    public String getStAvatarPathPattern() {
        return StAvatarPathPattern;
    }

    public Integer getSummaryTimeout() {
        return SummaryTimeout;
    }

    public Boolean getSurveyIsEnabledForDisconnectedTechnical() {
        return SurveyIsEnabledForDisconnectedTechnical;
    }

    public Integer getSurveySaveDelayInSeconds() {
        return SurveySaveDelayInSeconds;
    }

    public Boolean getSurveyWaitForCallbackEnabled() {
        return SurveyWaitForCallbackEnabled;
    }

    public Integer getTcpAudioPlayerBuffersCount() {
        return TcpAudioPlayerBuffersCount;
    }

    public Integer getTcpConnectivityTestMaxDurationMilis() {
        return TcpConnectivityTestMaxDurationMilis;
    }

    /**
     * Returned even while getShowStaticImageAd is false.
     */
    public Integer getTimeForSingleImageInSeconds() {
        return TimeForSingleImageInSeconds;
    }

    public Integer getTimeToDisplayAgentOccupancyInformation() {
        return TimeToDisplayAgentOccupancyInformation;
    }

    public Integer getTimeToDisplayMessageBeforeOutOfWorkingHours() {
        return TimeToDisplayMessageBeforeOutOfWorkingHours;
    }

    public Boolean getTryToUseWebRtc() {
        return TryToUseWebRtc;
    }

    /**
     * Returns the flag alone. The UpgradeProbing… getters return their values whatever it holds.
     */
    public Boolean getUpgradeEnableProbingToRaiseVideo() {
        return UpgradeEnableProbingToRaiseVideo;
    }

    public Integer getUpgradeInitialStepKbps() {
        return UpgradeInitialStepKbps;
    }

    public Integer getUpgradeProbingAcceptabilityLevelPercent() {
        return UpgradeProbingAcceptabilityLevelPercent;
    }

    public Integer getUpgradeProbingBwEpsilonKbps() {
        return UpgradeProbingBwEpsilonKbps;
    }

    public Integer getUpgradeProbingCoolDownTimeMs() {
        return UpgradeProbingCoolDownTimeMs;
    }

    public Integer getUpgradeProbingInitialBandwidthStepKbps() {
        return UpgradeProbingInitialBandwidthStepKbps;
    }

    public Integer getUpgradeProbingMinStableBwKbps() {
        return UpgradeProbingMinStableBwKbps;
    }

    public Integer getUpgradeProbingShyPeriodLengthMs() {
        return UpgradeProbingShyPeriodLengthMs;
    }

    public Integer getUpgradeProbingSleepingTimeBeforeProbingMs() {
        return UpgradeProbingSleepingTimeBeforeProbingMs;
    }

    public Integer getUpgradeProbingStabilizingPeriodLengthMs() {
        return UpgradeProbingStabilizingPeriodLengthMs;
    }

    public Integer getUpgradeProbingStepFactorPercent() {
        return UpgradeProbingStepFactorPercent;
    }

    public Integer getUpgradeProbingVerificationAttemptsToPass() {
        return UpgradeProbingVerificationAttemptsToPass;
    }

    public Integer getUpgradeProbingVerifyingPeriodLengthMs() {
        return UpgradeProbingVerifyingPeriodLengthMs;
    }

    public Integer getUpgradeStartTimeSinceLastCongestionMs() {
        return UpgradeStartTimeSinceLastCongestionMs;
    }

    public Integer getUpgradeStepSizeFactorPercent() {
        return UpgradeStepSizeFactorPercent;
    }

    public Integer getUpgradeStepTimeDeltaMs() {
        return UpgradeStepTimeDeltaMs;
    }

    public Integer getUpgradeTimeoutInSeconds() {
        return UpgradeTimeoutInSeconds;
    }

    /**
     * The upper limit is returned as stored, with no check against the initial step or any other
     * Upgrade… value.
     */
    public Integer getUpgradeUpperLimitKbps() {
        return UpgradeUpperLimitKbps;
    }

    public Integer getWaitingDelay() {
        return WaitingDelay;
    }

    public Integer getWaitingMessageInterval() {
        return WaitingMessageInterval;
    }

    public Integer getWcagMobileWaitingForConnectionTimeFrameForHint() {
        return WcagMobileWaitingForConnectionTimeFrameForHint;
    }

    public Integer getWebInactivityDisconnectInSeconds() {
        return WebInactivityDisconnectInSeconds;
    }

    public Integer getWebInactivityWarningInSeconds() {
        return WebInactivityWarningInSeconds;
    }

    /**
     * Returns the stored TurnUrl array itself. Null, empty and non-empty arrays pass through
     * unchanged.
     */
    public TurnUrl[] getWebRtcTurnUrls() {
        return WebRtcTurnUrls;
    }

    /**
     * Returns the address string as stored, with no scheme check.
     */
    public String getWebsocketAddress() {
        return WebsocketAddress;
    }

    /**
     * The parameter has the same name as the field, so the assignment needs this. to reach the
     * field, as in every setter here. Without it, the parameter would be assigned to itself and
     * the field left unchanged. Null is accepted, so a setter call can clear a value.
     */
    public void setAVStreamMonitorConsecutiveCutoffTimeOutMs(Integer AVStreamMonitorConsecutiveCutoffTimeOutMs) {
        this.AVStreamMonitorConsecutiveCutoffTimeOutMs = AVStreamMonitorConsecutiveCutoffTimeOutMs;
    }

    public void setAVStreamMonitorCutoffThresholdPercentAudio(Integer AVStreamMonitorCutoffThresholdPercentAudio) {
        this.AVStreamMonitorCutoffThresholdPercentAudio = AVStreamMonitorCutoffThresholdPercentAudio;
    }

    public void setAVStreamMonitorCutoffThresholdPercentVideo(Integer AVStreamMonitorCutoffThresholdPercentVideo) {
        this.AVStreamMonitorCutoffThresholdPercentVideo = AVStreamMonitorCutoffThresholdPercentVideo;
    }

    public void setAVStreamMonitorWindowSizeMilliseconds(Integer AVStreamMonitorWindowSizeMilliseconds) {
        this.AVStreamMonitorWindowSizeMilliseconds = AVStreamMonitorWindowSizeMilliseconds;
    }

    /**
     * No check that ShowAdCampaign is true; the image is stored either way.
     */
    public void setAdCampaignImage(String AdCampaignImage) {
        this.AdCampaignImage = AdCampaignImage;
    }

    public void setAdditionalBufferingTimeMilliseconds(Integer AdditionalBufferingTimeMilliseconds) {
        this.AdditionalBufferingTimeMilliseconds = AdditionalBufferingTimeMilliseconds;
    }

    /**
     * The deprecated setter still writes the field, and toString prints the new value.
     */
    @Deprecated
    public void setAgentFileBoxAdditionalElementsColor(String AgentFileBoxAdditionalElementsColor) {
        this.AgentFileBoxAdditionalElementsColor = AgentFileBoxAdditionalElementsColor;
    }

    @Deprecated
    public void setAgentFileTextColor(String AgentFileTextColor) {
        this.AgentFileTextColor = AgentFileTextColor;
    }

    @Deprecated
    public void setAgentFileTitleColor(String AgentFileTitleColor) {
        this.AgentFileTitleColor = AgentFileTitleColor;
    }

    @Deprecated
    public void setAgentIconColor(String AgentIconColor) {
        this.AgentIconColor = AgentIconColor;
    }

    public void setAgentJoinedInteractionMessageEnabled(Boolean AgentJoinedInteractionMessageEnabled) {
        this.AgentJoinedInteractionMessageEnabled = AgentJoinedInteractionMessageEnabled;
    }

    public void setAgentLeftInteractionMessageEnabled(Boolean AgentLeftInteractionMessageEnabled) {
        this.AgentLeftInteractionMessageEnabled = AgentLeftInteractionMessageEnabled;
    }

    public void setAgentTransferMessageEnabled(Boolean AgentTransferMessageEnabled) {
        this.AgentTransferMessageEnabled = AgentTransferMessageEnabled;
    }

    /**
     * The parameter type is spelled with the package prefix, matching the field's declared type.
     */
    public void setAlignTextAboutStartingScreenShare(com.zennotor.vcc.android.rest.AlignTextAboutStartingScreenShare AlignTextAboutStartingScreenShare) {
        this.AlignTextAboutStartingScreenShare = AlignTextAboutStartingScreenShare;
    }

    public void setAllowDisplayDebugOptions(Boolean AllowDisplayDebugOptions) {
        this.AllowDisplayDebugOptions = AllowDisplayDebugOptions;
    }

    public void setAllowDisplayErrorMessages(Boolean AllowDisplayErrorMessages) {
        this.AllowDisplayErrorMessages = AllowDisplayErrorMessages;
    }

    public void setAllowDisplayLogs(Boolean AllowDisplayLogs) {
        this.AllowDisplayLogs = AllowDisplayLogs;
    }

    public void setAllowReadStreamBuffering(Boolean AllowReadStreamBuffering) {
        this.AllowReadStreamBuffering = AllowReadStreamBuffering;
    }

    public void setAnnotationArrowPng(String AnnotationArrowPng) {
        this.AnnotationArrowPng = AnnotationArrowPng;
    }

    @Deprecated
    public void setAnnotationArrowSvg(String AnnotationArrowSvg) {
        this.AnnotationArrowSvg = AnnotationArrowSvg;
    }

    @Deprecated
    public void setAnnotationArrowXaml(String AnnotationArrowXaml) {
        this.AnnotationArrowXaml = AnnotationArrowXaml;
    }

    public void setAnnotationHighlighterPenConfig(String AnnotationHighlighterPenConfig) {
        this.AnnotationHighlighterPenConfig = AnnotationHighlighterPenConfig;
    }

    public void setAskForPendingCallbacks(Boolean AskForPendingCallbacks) {
        this.AskForPendingCallbacks = AskForPendingCallbacks;
    }

    public void setAuthenticationMaxPasswordLength(Integer AuthenticationMaxPasswordLength) {
        this.AuthenticationMaxPasswordLength = AuthenticationMaxPasswordLength;
    }

    public void setAuthenticationTimeOutSeconds(Integer AuthenticationTimeOutSeconds) {
        this.AuthenticationTimeOutSeconds = AuthenticationTimeOutSeconds;
    }

    public void setAutorizationIdleTime(Integer AutorizationIdleTime) {
        this.AutorizationIdleTime = AutorizationIdleTime;
    }

    public void setAutorizationPanelHideTimeOnSuccess(Integer AutorizationPanelHideTimeOnSuccess) {
        this.AutorizationPanelHideTimeOnSuccess = AutorizationPanelHideTimeOnSuccess;
    }

    public void setAvatarPathBase(String AvatarPathBase) {
        this.AvatarPathBase = AvatarPathBase;
    }

    public void setBandwidthApproximationWindowSize(Integer BandwidthApproximationWindowSize) {
        this.BandwidthApproximationWindowSize = BandwidthApproximationWindowSize;
    }

    public void setBandwidthDowngradeReservePercent(Integer BandwidthDowngradeReservePercent) {
        this.BandwidthDowngradeReservePercent = BandwidthDowngradeReservePercent;
    }

    public void setBandwidthStableChangeRateMarginKbps(Integer BandwidthStableChangeRateMarginKbps) {
        this.BandwidthStableChangeRateMarginKbps = BandwidthStableChangeRateMarginKbps;
    }

    public void setBandwidthTestTime(Integer BandwidthTestTime) {
        this.BandwidthTestTime = BandwidthTestTime;
    }

    /**
     * Keeps the caller's array object rather than a copy. Later changes the caller makes to that
     * array show through getBlacklistedSystem and toString.
     */
    public void setBlacklistedSystem(BlacklistedSystemDTO[] BlacklistedSystem) {
        this.BlacklistedSystem = BlacklistedSystem;
    }

    public void setBlockSendingMessagesOWH(Boolean BlockSendingMessagesOWH) {
        this.BlockSendingMessagesOWH = BlockSendingMessagesOWH;
    }

    public void setBlockVp8Interaction(Boolean BlockVp8Interaction) {
        this.BlockVp8Interaction = BlockVp8Interaction;
    }

    public void setBoldQuestionTextAboutStartingScreenShare(Boolean BoldQuestionTextAboutStartingScreenShare) {
        this.BoldQuestionTextAboutStartingScreenShare = BoldQuestionTextAboutStartingScreenShare;
    }

    public void setBoldTextAboutStartingScreenShare(Boolean BoldTextAboutStartingScreenShare) {
        this.BoldTextAboutStartingScreenShare = BoldTextAboutStartingScreenShare;
    }

    /**
     * Stores the reference passed in. Passing null clears the bullets.
     */
    public void setBulletsTextAboutStartingScreenShare(String[] BulletsTextAboutStartingScreenShare) {
        this.BulletsTextAboutStartingScreenShare = BulletsTextAboutStartingScreenShare;
    }

    public void setCallReasonEnabled(Boolean CallReasonEnabled) {
        this.CallReasonEnabled = CallReasonEnabled;
    }

    /**
     * Stored without checking CallReasonEnabled. An empty array stays distinct from null.
     */
    public void setCallReasonList(String[] CallReasonList) {
        this.CallReasonList = CallReasonList;
    }

    public void setChangeConnectionPreferenceTimeout(Integer ChangeConnectionPreferenceTimeout) {
        this.ChangeConnectionPreferenceTimeout = ChangeConnectionPreferenceTimeout;
    }

    public void setChatExpandAutomaticallyForAVInteractions(Boolean ChatExpandAutomaticallyForAVInteractions) {
        this.ChatExpandAutomaticallyForAVInteractions = ChatExpandAutomaticallyForAVInteractions;
    }

    public void setChatGroupMessagesIntervalInSeconds(Integer ChatGroupMessagesIntervalInSeconds) {
        this.ChatGroupMessagesIntervalInSeconds = ChatGroupMessagesIntervalInSeconds;
    }

    public void setChatHistoryNumberOfHistoricalMessagesInCache(Integer ChatHistoryNumberOfHistoricalMessagesInCache) {
        this.ChatHistoryNumberOfHistoricalMessagesInCache = ChatHistoryNumberOfHistoricalMessagesInCache;
    }

    @Deprecated
    public void setClientActiveDeviceButtonBackgroundGradientEnd(String ClientActiveDeviceButtonBackgroundGradientEnd) {
        this.ClientActiveDeviceButtonBackgroundGradientEnd = ClientActiveDeviceButtonBackgroundGradientEnd;
    }

    @Deprecated
    public void setClientActiveDeviceButtonBackgroundGradientStart(String ClientActiveDeviceButtonBackgroundGradientStart) {
        this.ClientActiveDeviceButtonBackgroundGradientStart = ClientActiveDeviceButtonBackgroundGradientStart;
    }

    @Deprecated
    public void setClientActiveDeviceButtonBorder(String ClientActiveDeviceButtonBorder) {
        this.ClientActiveDeviceButtonBorder = ClientActiveDeviceButtonBorder;
    }

    @Deprecated
    public void setClientActiveDeviceFontColor(String ClientActiveDeviceFontColor) {
        this.ClientActiveDeviceFontColor = ClientActiveDeviceFontColor;
    }

    /**
     * Deprecated setter. The field name's spelling is carried into the method name unchanged.
     */
    @Deprecated
    public void setClientAudioConverstaionIndicationColor(String ClientAudioConverstaionIndicationColor) {
        this.ClientAudioConverstaionIndicationColor = ClientAudioConverstaionIndicationColor;
    }

    @Deprecated
    public void setClientBackgroundChoose(Boolean ClientBackgroundChoose) {
        this.ClientBackgroundChoose = ClientBackgroundChoose;
    }

    @Deprecated
    public void setClientBackgroundColor(String ClientBackgroundColor) {
        this.ClientBackgroundColor = ClientBackgroundColor;
    }

    @Deprecated
    public void setClientBackgroundImage(String ClientBackgroundImage) {
        this.ClientBackgroundImage = ClientBackgroundImage;
    }

    public void setClientBanEnabled(Boolean ClientBanEnabled) {
        this.ClientBanEnabled = ClientBanEnabled;
    }

    /**
     * Keeps the array by reference, as the other array setters do.
     */
    public void setClientBusinessFeatures(String[] ClientBusinessFeatures) {
        this.ClientBusinessFeatures = ClientBusinessFeatures;
    }

    @Deprecated
    public void setClientButtonBorderColor(String ClientButtonBorderColor) {
        this.ClientButtonBorderColor = ClientButtonBorderColor;
    }

    @Deprecated
    public void setClientButtonEmptyFontColor(String ClientButtonEmptyFontColor) {
        this.ClientButtonEmptyFontColor = ClientButtonEmptyFontColor;
    }

    @Deprecated
    public void setClientButtonFilledFontColor(String ClientButtonFilledFontColor) {
        this.ClientButtonFilledFontColor = ClientButtonFilledFontColor;
    }

    @Deprecated
    public void setClientButtonOutlineColor(String ClientButtonOutlineColor) {
        this.ClientButtonOutlineColor = ClientButtonOutlineColor;
    }

    @Deprecated
    public void setClientCallButtonBackgroundGradientEnd(String ClientCallButtonBackgroundGradientEnd) {
        this.ClientCallButtonBackgroundGradientEnd = ClientCallButtonBackgroundGradientEnd;
    }

    @Deprecated
    public void setClientCallButtonBackgroundGradientStart(String ClientCallButtonBackgroundGradientStart) {
        this.ClientCallButtonBackgroundGradientStart = ClientCallButtonBackgroundGradientStart;
    }

    @Deprecated
    public void setClientCallButtonBorder(String ClientCallButtonBorder) {
        this.ClientCallButtonBorder = ClientCallButtonBorder;
    }

    @Deprecated
    public void setClientCallButtonFont(String ClientCallButtonFont) {
        this.ClientCallButtonFont = ClientCallButtonFont;
    }

    @Deprecated
    public void setClientChatAgentBackgroundColor(String ClientChatAgentBackgroundColor) {
        this.ClientChatAgentBackgroundColor = ClientChatAgentBackgroundColor;
    }

    @Deprecated
    public void setClientChatAgentFontColor(String ClientChatAgentFontColor) {
        this.ClientChatAgentFontColor = ClientChatAgentFontColor;
    }

    @Deprecated
    public void setClientChatAgentGuestBackgroudColor(String ClientChatAgentGuestBackgroudColor) {
        this.ClientChatAgentGuestBackgroudColor = ClientChatAgentGuestBackgroudColor;
    }

    @Deprecated
    public void setClientChatAgentGuestMessageBorderColor(String ClientChatAgentGuestMessageBorderColor) {
        this.ClientChatAgentGuestMessageBorderColor = ClientChatAgentGuestMessageBorderColor;
    }

    @Deprecated
    public void setClientChatAgentMessageBorderColor(String ClientChatAgentMessageBorderColor) {
        this.ClientChatAgentMessageBorderColor = ClientChatAgentMessageBorderColor;
    }

    @Deprecated
    public void setClientChatBackgroundColor(String ClientChatBackgroundColor) {
        this.ClientChatBackgroundColor = ClientChatBackgroundColor;
    }

    @Deprecated
    public void setClientChatCustomerBackgroundColor(String ClientChatCustomerBackgroundColor) {
        this.ClientChatCustomerBackgroundColor = ClientChatCustomerBackgroundColor;
    }

    @Deprecated
    public void setClientChatCustomerFontColor(String ClientChatCustomerFontColor) {
        this.ClientChatCustomerFontColor = ClientChatCustomerFontColor;
    }

    @Deprecated
    public void setClientChatCustomerMessageBorderColor(String ClientChatCustomerMessageBorderColor) {
        this.ClientChatCustomerMessageBorderColor = ClientChatCustomerMessageBorderColor;
    }

    @Deprecated
    public void setClientChatDetailsFontColor(String ClientChatDetailsFontColor) {
        this.ClientChatDetailsFontColor = ClientChatDetailsFontColor;
    }

    @Deprecated
    public void setClientChatInputFieldBackgroundColor(String ClientChatInputFieldBackgroundColor) {
        this.ClientChatInputFieldBackgroundColor = ClientChatInputFieldBackgroundColor;
    }

    @Deprecated
    public void setClientChatInputFieldBorderColor(String ClientChatInputFieldBorderColor) {
        this.ClientChatInputFieldBorderColor = ClientChatInputFieldBorderColor;
    }

    @Deprecated
    public void setClientChatInputFieldCursorColor(String ClientChatInputFieldCursorColor) {
        this.ClientChatInputFieldCursorColor = ClientChatInputFieldCursorColor;
    }

    @Deprecated
    public void setClientChatInputFontColor(String ClientChatInputFontColor) {
        this.ClientChatInputFontColor = ClientChatInputFontColor;
    }

    @Deprecated
    public void setClientChatMessageNotificationColor(String ClientChatMessageNotificationColor) {
        this.ClientChatMessageNotificationColor = ClientChatMessageNotificationColor;
    }

    @Deprecated
    public void setClientColoredElementsOfTheSurvey(String ClientColoredElementsOfTheSurvey) {
        this.ClientColoredElementsOfTheSurvey = ClientColoredElementsOfTheSurvey;
    }

    @Deprecated
    public void setClientConsultantNameColor(String ClientConsultantNameColor) {
        this.ClientConsultantNameColor = ClientConsultantNameColor;
    }

    @Deprecated
    public void setClientConsultantTitleColor(String ClientConsultantTitleColor) {
        this.ClientConsultantTitleColor = ClientConsultantTitleColor;
    }

    /**
     * Stores the key string without parsing it, and does not touch IsClientDataEncryptionEnabled.
     */
    public void setClientDataEncryptionCertificatePublicKeyXml(String ClientDataEncryptionCertificatePublicKeyXml) {
        this.ClientDataEncryptionCertificatePublicKeyXml = ClientDataEncryptionCertificatePublicKeyXml;
    }

    @Deprecated
    public void setClientFaceBorderDefaultColor(String ClientFaceBorderDefaultColor) {
        this.ClientFaceBorderDefaultColor = ClientFaceBorderDefaultColor;
    }

    @Deprecated
    public void setClientFileBoxAdditionalElementsColor(String ClientFileBoxAdditionalElementsColor) {
        this.ClientFileBoxAdditionalElementsColor = ClientFileBoxAdditionalElementsColor;
    }

    @Deprecated
    public void setClientFileText(String ClientFileText) {
        this.ClientFileText = ClientFileText;
    }

    @Deprecated
    public void setClientFileTitle(String ClientFileTitle) {
        this.ClientFileTitle = ClientFileTitle;
    }

    /**
     * No normalisation is applied; each extension element is stored as given.
     */
    public void setClientFileTransmissionAllowedExtensions(String[] ClientFileTransmissionAllowedExtensions) {
        this.ClientFileTransmissionAllowedExtensions = ClientFileTransmissionAllowedExtensions;
    }

    @Deprecated
    public void setClientFontColor(String ClientFontColor) {
        this.ClientFontColor = ClientFontColor;
    }

    @Deprecated
    public void setClientHintBackgroundColor(String ClientHintBackgroundColor) {
        this.ClientHintBackgroundColor = ClientHintBackgroundColor;
    }

    @Deprecated
    public void setClientIconColor(String ClientIconColor) {
        this.ClientIconColor = ClientIconColor;
    }

    @Deprecated
    public void setClientIconDarkColor(String ClientIconDarkColor) {
        this.ClientIconDarkColor = ClientIconDarkColor;
    }

    @Deprecated
    public void setClientIconLightColor(String ClientIconLightColor) {
        this.ClientIconLightColor = ClientIconLightColor;
    }

    @Deprecated
    public void setClientLinkFontColor(String ClientLinkFontColor) {
        this.ClientLinkFontColor = ClientLinkFontColor;
    }

    /**
     * Deprecated setter for a logo string. The value is stored and later printed by toString like
     * any other field.
     */
    @Deprecated
    public void setClientLogo(String ClientLogo) {
        this.ClientLogo = ClientLogo;
    }

    @Deprecated
    public void setClientMainColor(String ClientMainColor) {
        this.ClientMainColor = ClientMainColor;
    }

    @Deprecated
    public void setClientNegativeButtonFontColor(String ClientNegativeButtonFontColor) {
        this.ClientNegativeButtonFontColor = ClientNegativeButtonFontColor;
    }

    @Deprecated
    public void setClientNonActiveDeviceButtonBackgroundGradientEnd(String ClientNonActiveDeviceButtonBackgroundGradientEnd) {
        this.ClientNonActiveDeviceButtonBackgroundGradientEnd = ClientNonActiveDeviceButtonBackgroundGradientEnd;
    }

    @Deprecated
    public void setClientNonActiveDeviceButtonBackgroundGradientStart(String ClientNonActiveDeviceButtonBackgroundGradientStart) {
        this.ClientNonActiveDeviceButtonBackgroundGradientStart = ClientNonActiveDeviceButtonBackgroundGradientStart;
    }

    @Deprecated
    public void setClientNonActiveDeviceButtonBorder(String ClientNonActiveDeviceButtonBorder) {
        this.ClientNonActiveDeviceButtonBorder = ClientNonActiveDeviceButtonBorder;
    }

    @Deprecated
    public void setClientOffButtonColor(String ClientOffButtonColor) {
        this.ClientOffButtonColor = ClientOffButtonColor;
    }

    /**
     * Deprecated Integer setter with no bounds check on the brightness level.
     */
    @Deprecated
    public void setClientOnHoverOnFocusButtonBrightnessLevel(Integer ClientOnHoverOnFocusButtonBrightnessLevel) {
        this.ClientOnHoverOnFocusButtonBrightnessLevel = ClientOnHoverOnFocusButtonBrightnessLevel;
    }

    @Deprecated
    public void setClientPlaceholderFontColor(String ClientPlaceholderFontColor) {
        this.ClientPlaceholderFontColor = ClientPlaceholderFontColor;
    }

    @Deprecated
    public void setClientPopupColor(String ClientPopupColor) {
        this.ClientPopupColor = ClientPopupColor;
    }

    @Deprecated
    public void setClientPopupFontColor(String ClientPopupFontColor) {
        this.ClientPopupFontColor = ClientPopupFontColor;
    }

    @Deprecated
    public void setClientPopupSecondaryColor(String ClientPopupSecondaryColor) {
        this.ClientPopupSecondaryColor = ClientPopupSecondaryColor;
    }

    @Deprecated
    public void setClientPopupSecondaryFontColor(String ClientPopupSecondaryFontColor) {
        this.ClientPopupSecondaryFontColor = ClientPopupSecondaryFontColor;
    }

    @Deprecated
    public void setClientPositiveButtonBackgroundGradientEnd(String ClientPositiveButtonBackgroundGradientEnd) {
        this.ClientPositiveButtonBackgroundGradientEnd = ClientPositiveButtonBackgroundGradientEnd;
    }

    @Deprecated
    public void setClientPositiveButtonBackgroundGradientStart(String ClientPositiveButtonBackgroundGradientStart) {
        this.ClientPositiveButtonBackgroundGradientStart = ClientPositiveButtonBackgroundGradientStart;
    }

    @Deprecated
    public void setClientPositiveButtonBorder(String ClientPositiveButtonBorder) {
        this.ClientPositiveButtonBorder = ClientPositiveButtonBorder;
    }

    @Deprecated
    public void setClientPositiveButtonsFontColor(String ClientPositiveButtonsFontColor) {
        this.ClientPositiveButtonsFontColor = ClientPositiveButtonsFontColor;
    }

    @Deprecated
    public void setClientSecondaryColor(String ClientSecondaryColor) {
        this.ClientSecondaryColor = ClientSecondaryColor;
    }

    @Deprecated
    public void setClientSurveyStarsColor(String ClientSurveyStarsColor) {
        this.ClientSurveyStarsColor = ClientSurveyStarsColor;
    }

    @Deprecated
    public void setClientSystemMessageBackgroundColor(String ClientSystemMessageBackgroundColor) {
        this.ClientSystemMessageBackgroundColor = ClientSystemMessageBackgroundColor;
    }

    @Deprecated
    public void setClientSystemMessageFontColor(String ClientSystemMessageFontColor) {
        this.ClientSystemMessageFontColor = ClientSystemMessageFontColor;
    }

    @Deprecated
    public void setClientSystemMessageIconColor(String ClientSystemMessageIconColor) {
        this.ClientSystemMessageIconColor = ClientSystemMessageIconColor;
    }

    public void setClientVideoStreamDowngradeTimeWindowMs(Integer ClientVideoStreamDowngradeTimeWindowMs) {
        this.ClientVideoStreamDowngradeTimeWindowMs = ClientVideoStreamDowngradeTimeWindowMs;
    }

    public void setClientVideoStreamFpsCutoffPercentage(Integer ClientVideoStreamFpsCutoffPercentage) {
        this.ClientVideoStreamFpsCutoffPercentage = ClientVideoStreamFpsCutoffPercentage;
    }

    @Deprecated
    public void setClientWebNotificationLogo(String ClientWebNotificationLogo) {
        this.ClientWebNotificationLogo = ClientWebNotificationLogo;
    }

    public void setCloseRedirectionEnabled(Boolean CloseRedirectionEnabled) {
        this.CloseRedirectionEnabled = CloseRedirectionEnabled;
    }

    public void setCloseRedirectionUrlIfNoParent(String CloseRedirectionUrlIfNoParent) {
        this.CloseRedirectionUrlIfNoParent = CloseRedirectionUrlIfNoParent;
    }

    public void setConsecutiveDowngradeTimeOutMs(Integer ConsecutiveDowngradeTimeOutMs) {
        this.ConsecutiveDowngradeTimeOutMs = ConsecutiveDowngradeTimeOutMs;
    }

    /**
     * Storing a time does not set IsCustomWaitingTime.
     */
    public void setCustomWaitingTime(Integer CustomWaitingTime) {
        this.CustomWaitingTime = CustomWaitingTime;
    }

    public void setCustomerHintMessageDisplayTime(Integer CustomerHintMessageDisplayTime) {
        this.CustomerHintMessageDisplayTime = CustomerHintMessageDisplayTime;
    }

    public void setDefaultClientVideoCameraState(Boolean DefaultClientVideoCameraState) {
        this.DefaultClientVideoCameraState = DefaultClientVideoCameraState;
    }

    public void setDeferredTerminationTimeInSeconds(Integer DeferredTerminationTimeInSeconds) {
        this.DeferredTerminationTimeInSeconds = DeferredTerminationTimeInSeconds;
    }

    public void setDeploymentSpecificSettings(String DeploymentSpecificSettings) {
        this.DeploymentSpecificSettings = DeploymentSpecificSettings;
    }

    public void setDesignerModeJSON(String DesignerModeJSON) {
        this.DesignerModeJSON = DesignerModeJSON;
    }

    public void setDesktopNotificationDisplayInSeconds(Integer DesktopNotificationDisplayInSeconds) {
        this.DesktopNotificationDisplayInSeconds = DesktopNotificationDisplayInSeconds;
    }

    public void setDisableAVSynchronization(Boolean DisableAVSynchronization) {
        this.DisableAVSynchronization = DisableAVSynchronization;
    }

    public void setDisableAlreFenOnInteractionStart(Boolean DisableAlreFenOnInteractionStart) {
        this.DisableAlreFenOnInteractionStart = DisableAlreFenOnInteractionStart;
    }

    public void setDisableDeviceAvailabilityChecker(Boolean DisableDeviceAvailabilityChecker) {
        this.DisableDeviceAvailabilityChecker = DisableDeviceAvailabilityChecker;
    }

    /**
     * Qualified parameter type, the same type as the field.
     */
    public void setDisableProcessingAV(com.zennotor.vcc.android.rest.DisableProcessingOption DisableProcessingAV) {
        this.DisableProcessingAV = DisableProcessingAV;
    }

    public void setDisplayNumericCallId(Boolean DisplayNumericCallId) {
        this.DisplayNumericCallId = DisplayNumericCallId;
    }

    public void setDisplayPositionInQueue(Boolean DisplayPositionInQueue) {
        this.DisplayPositionInQueue = DisplayPositionInQueue;
    }

    public void setDisplayingHyperlinkDisclaimer(Boolean DisplayingHyperlinkDisclaimer) {
        this.DisplayingHyperlinkDisclaimer = DisplayingHyperlinkDisclaimer;
    }

    public void setDowngradeDecisionMaximumWaitMs(Integer DowngradeDecisionMaximumWaitMs) {
        this.DowngradeDecisionMaximumWaitMs = DowngradeDecisionMaximumWaitMs;
    }

    public void setEnableAudioVideoStreamMonitoring(Boolean EnableAudioVideoStreamMonitoring) {
        this.EnableAudioVideoStreamMonitoring = EnableAudioVideoStreamMonitoring;
    }

    public void setEnableBandwidthDowngrade(Boolean EnableBandwidthDowngrade) {
        this.EnableBandwidthDowngrade = EnableBandwidthDowngrade;
    }

    public void setEnableBandwidthUpgrade(Boolean EnableBandwidthUpgrade) {
        this.EnableBandwidthUpgrade = EnableBandwidthUpgrade;
    }

    public void setEnableChangeChannelBeforeInteractionBegins(Boolean EnableChangeChannelBeforeInteractionBegins) {
        this.EnableChangeChannelBeforeInteractionBegins = EnableChangeChannelBeforeInteractionBegins;
    }

    public void setEnableClientHttpHandling(Boolean EnableClientHttpHandling) {
        this.EnableClientHttpHandling = EnableClientHttpHandling;
    }

    public void setEnableHttpVideoBandwidthAdaptation(Boolean EnableHttpVideoBandwidthAdaptation) {
        this.EnableHttpVideoBandwidthAdaptation = EnableHttpVideoBandwidthAdaptation;
    }

    public void setEnableVideoPreviewDuringScreenSharing(Boolean EnableVideoPreviewDuringScreenSharing) {
        this.EnableVideoPreviewDuringScreenSharing = EnableVideoPreviewDuringScreenSharing;
    }

    public void setEnhancedScreenSharePopUpRequest(Boolean EnhancedScreenSharePopUpRequest) {
        this.EnhancedScreenSharePopUpRequest = EnhancedScreenSharePopUpRequest;
    }

    @Deprecated
    public void setExpiredFileTextColor(String ExpiredFileTextColor) {
        this.ExpiredFileTextColor = ExpiredFileTextColor;
    }

    public void setFacebookAvatarPathPattern(String FacebookAvatarPathPattern) {
        this.FacebookAvatarPathPattern = FacebookAvatarPathPattern;
    }

    public void setFileTransmissionChunkSizeReductionThrottleTimeMs(Integer FileTransmissionChunkSizeReductionThrottleTimeMs) {
        this.FileTransmissionChunkSizeReductionThrottleTimeMs = FileTransmissionChunkSizeReductionThrottleTimeMs;
    }

    /**
     * Keeps the caller's int array. Changing an element afterwards, for example sizes[0] = 1,
     * changes what getFileTransmissionChunkSizes and toString report.
     */
    public void setFileTransmissionChunkSizes(int[] FileTransmissionChunkSizes) {
        this.FileTransmissionChunkSizes = FileTransmissionChunkSizes;
    }

    public void setFileTransmissionErrorThreshold(Integer FileTransmissionErrorThreshold) {
        this.FileTransmissionErrorThreshold = FileTransmissionErrorThreshold;
    }

    public void setFileTransmissionMinimumIntervalMs(Integer FileTransmissionMinimumIntervalMs) {
        this.FileTransmissionMinimumIntervalMs = FileTransmissionMinimumIntervalMs;
    }

    public void setForceHttpTunneling(Boolean ForceHttpTunneling) {
        this.ForceHttpTunneling = ForceHttpTunneling;
    }

    /**
     * The setter also carries the doubled Get taken from the field name.
     */
    public void setGetPendingCallbacksIntervalInSeconds(Integer GetPendingCallbacksIntervalInSeconds) {
        this.GetPendingCallbacksIntervalInSeconds = GetPendingCallbacksIntervalInSeconds;
    }

    public void setGetPendingCallbacksStopAfterInteractionCreatedInSeconds(Integer GetPendingCallbacksStopAfterInteractionCreatedInSeconds) {
        this.GetPendingCallbacksStopAfterInteractionCreatedInSeconds = GetPendingCallbacksStopAfterInteractionCreatedInSeconds;
    }

    public void setGuiStyle(String GuiStyle) {
        this.GuiStyle = GuiStyle;
    }

    public void setHideCloseButton(Boolean HideCloseButton) {
        this.HideCloseButton = HideCloseButton;
    }

    public void setHintDisplayerHintDurationInSeconds(Integer HintDisplayerHintDurationInSeconds) {
        this.HintDisplayerHintDurationInSeconds = HintDisplayerHintDurationInSeconds;
    }

    public void setHistChannelReconnectActiveFor(String HistChannelReconnectActiveFor) {
        this.HistChannelReconnectActiveFor = HistChannelReconnectActiveFor;
    }

    /**
     * Changing this flag leaves every Hist… field as it was.
     */
    public void setHistLoggingIsEnabled(Boolean HistLoggingIsEnabled) {
        this.HistLoggingIsEnabled = HistLoggingIsEnabled;
    }

    public void setHistReceivedBandwidthActiveFor(String HistReceivedBandwidthActiveFor) {
        this.HistReceivedBandwidthActiveFor = HistReceivedBandwidthActiveFor;
    }

    public void setHistReceivedBandwidthFrequencyInSecond(Integer HistReceivedBandwidthFrequencyInSecond) {
        this.HistReceivedBandwidthFrequencyInSecond = HistReceivedBandwidthFrequencyInSecond;
    }

    public void setHistReceivedFpsActiveFor(String HistReceivedFpsActiveFor) {
        this.HistReceivedFpsActiveFor = HistReceivedFpsActiveFor;
    }

    public void setHistReceivedFpsFrequencyInSecond(Integer HistReceivedFpsFrequencyInSecond) {
        this.HistReceivedFpsFrequencyInSecond = HistReceivedFpsFrequencyInSecond;
    }

    public void setHistSentBandwidthActiveFor(String HistSentBandwidthActiveFor) {
        this.HistSentBandwidthActiveFor = HistSentBandwidthActiveFor;
    }

    public void setHistSentBandwidthFrequencyInSecond(Integer HistSentBandwidthFrequencyInSecond) {
        this.HistSentBandwidthFrequencyInSecond = HistSentBandwidthFrequencyInSecond;
    }

    public void setHistSentFpsActiveFor(String HistSentFpsActiveFor) {
        this.HistSentFpsActiveFor = HistSentFpsActiveFor;
    }

    public void setHistSentFpsFrequencyInSecond(Integer HistSentFpsFrequencyInSecond) {
        this.HistSentFpsFrequencyInSecond = HistSentFpsFrequencyInSecond;
    }

    public void setHistSentToServerFrequencyInSecond(Integer HistSentToServerFrequencyInSecond) {
        this.HistSentToServerFrequencyInSecond = HistSentToServerFrequencyInSecond;
    }

    public void setHistServicesExecutionTimeActiveFor(String HistServicesExecutionTimeActiveFor) {
        this.HistServicesExecutionTimeActiveFor = HistServicesExecutionTimeActiveFor;
    }

    /**
     * Holiday array kept by reference.
     */
    public void setHolidayList(HolidayParameterItem[] HolidayList) {
        this.HolidayList = HolidayList;
    }

    public void setHttpAudioPlayerBuffersCount(Integer HttpAudioPlayerBuffersCount) {
        this.HttpAudioPlayerBuffersCount = HttpAudioPlayerBuffersCount;
    }

    public void setIOKTimeout(Integer IOKTimeout) {
        this.IOKTimeout = IOKTimeout;
    }

    /**
     * Qualified parameter type, the same type as the field.
     */
    public void setImageAdType(com.zennotor.vcc.android.rest.ImageAdType ImageAdType) {
        this.ImageAdType = ImageAdType;
    }

    public void setInactivityDisconnectInSeconds(Integer InactivityDisconnectInSeconds) {
        this.InactivityDisconnectInSeconds = InactivityDisconnectInSeconds;
    }

    public void setInactivityDisconnectionForNoAuthenticateCustomer(Integer InactivityDisconnectionForNoAuthenticateCustomer) {
        this.InactivityDisconnectionForNoAuthenticateCustomer = InactivityDisconnectionForNoAuthenticateCustomer;
    }

    public void setInactivityWarningForNoAuthenticateCustomer(Integer InactivityWarningForNoAuthenticateCustomer) {
        this.InactivityWarningForNoAuthenticateCustomer = InactivityWarningForNoAuthenticateCustomer;
    }

    public void setInactivityWarningInSeconds(Integer InactivityWarningInSeconds) {
        this.InactivityWarningInSeconds = InactivityWarningInSeconds;
    }

    public void setIsAgentOccupancyInformation(Boolean IsAgentOccupancyInformation) {
        this.IsAgentOccupancyInformation = IsAgentOccupancyInformation;
    }

    public void setIsAudioChannelAvailable(Boolean IsAudioChannelAvailable) {
        this.IsAudioChannelAvailable = IsAudioChannelAvailable;
    }

    public void setIsChatChannelAvailable(Boolean IsChatChannelAvailable) {
        this.IsChatChannelAvailable = IsChatChannelAvailable;
    }

    public void setIsChatMessageReceivedSoundEnabled(Boolean IsChatMessageReceivedSoundEnabled) {
        this.IsChatMessageReceivedSoundEnabled = IsChatMessageReceivedSoundEnabled;
    }

    public void setIsClientChatHidden(Boolean IsClientChatHidden) {
        this.IsClientChatHidden = IsClientChatHidden;
    }

    /**
     * Enabling the flag does not require the certificate string to be set first.
     */
    public void setIsClientDataEncryptionEnabled(Boolean IsClientDataEncryptionEnabled) {
        this.IsClientDataEncryptionEnabled = IsClientDataEncryptionEnabled;
    }

    public void setIsClientFileManagerHidden(Boolean IsClientFileManagerHidden) {
        this.IsClientFileManagerHidden = IsClientFileManagerHidden;
    }

    public void setIsContinuousChatEnabled(Boolean IsContinuousChatEnabled) {
        this.IsContinuousChatEnabled = IsContinuousChatEnabled;
    }

    public void setIsConversationUpgradeBlocked(Boolean IsConversationUpgradeBlocked) {
        this.IsConversationUpgradeBlocked = IsConversationUpgradeBlocked;
    }

    public void setIsCustomWaitingTime(Boolean IsCustomWaitingTime) {
        this.IsCustomWaitingTime = IsCustomWaitingTime;
    }

    public void setIsHyperLinkWithImageEnabled(Boolean IsHyperLinkWithImageEnabled) {
        this.IsHyperLinkWithImageEnabled = IsHyperLinkWithImageEnabled;
    }

    public void setIsLowQualityConnectionInformationEnabled(Boolean IsLowQualityConnectionInformationEnabled) {
        this.IsLowQualityConnectionInformationEnabled = IsLowQualityConnectionInformationEnabled;
    }

    public void setIsMessageBeforeOutOfWorkingHours(Boolean IsMessageBeforeOutOfWorkingHours) {
        this.IsMessageBeforeOutOfWorkingHours = IsMessageBeforeOutOfWorkingHours;
    }

    public void setIsSurveyEnabled(Boolean IsSurveyEnabled) {
        this.IsSurveyEnabled = IsSurveyEnabled;
    }

    public void setIsSurveySaveOnChangeEnabled(Boolean IsSurveySaveOnChangeEnabled) {
        this.IsSurveySaveOnChangeEnabled = IsSurveySaveOnChangeEnabled;
    }

    public void setIsVideoChannelAvailable(Boolean IsVideoChannelAvailable) {
        this.IsVideoChannelAvailable = IsVideoChannelAvailable;
    }

    public void setItalicQuestionTextAboutStartingScreenShare(Boolean ItalicQuestionTextAboutStartingScreenShare) {
        this.ItalicQuestionTextAboutStartingScreenShare = ItalicQuestionTextAboutStartingScreenShare;
    }

    public void setItalicTextAboutStartingScreenShare(Boolean ItalicTextAboutStartingScreenShare) {
        this.ItalicTextAboutStartingScreenShare = ItalicTextAboutStartingScreenShare;
    }

    /**
     * Qualified parameter type. The parameter, the field and the type all share one simple name.
     */
    public void setLoggerLevel(com.zennotor.vcc.android.rest.LoggerLevel LoggerLevel) {
        this.LoggerLevel = LoggerLevel;
    }

    public void setMarketingPanelOnAudioEnabled(Boolean MarketingPanelOnAudioEnabled) {
        this.MarketingPanelOnAudioEnabled = MarketingPanelOnAudioEnabled;
    }

    public void setMarketingPanelOnChatEnabled(Boolean MarketingPanelOnChatEnabled) {
        this.MarketingPanelOnChatEnabled = MarketingPanelOnChatEnabled;
    }

    public void setMarketingPanelOnVideoEnabled(Boolean MarketingPanelOnVideoEnabled) {
        this.MarketingPanelOnVideoEnabled = MarketingPanelOnVideoEnabled;
    }

    public void setMaxChatMessageLength(Integer MaxChatMessageLength) {
        this.MaxChatMessageLength = MaxChatMessageLength;
    }

    public void setMaxRemoteErrorLogCount(Integer MaxRemoteErrorLogCount) {
        this.MaxRemoteErrorLogCount = MaxRemoteErrorLogCount;
    }

    /**
     * No upper or lower bound check, so negative limits are stored.
     */
    public void setMaxUploadedFileSizeInBytes(Integer MaxUploadedFileSizeInBytes) {
        this.MaxUploadedFileSizeInBytes = MaxUploadedFileSizeInBytes;
    }

    public void setMediaBuffersLengthHttpMilliseconds(Integer MediaBuffersLengthHttpMilliseconds) {
        this.MediaBuffersLengthHttpMilliseconds = MediaBuffersLengthHttpMilliseconds;
    }

    public void setMediaBuffersLengthTcpMilliseconds(Integer MediaBuffersLengthTcpMilliseconds) {
        this.MediaBuffersLengthTcpMilliseconds = MediaBuffersLengthTcpMilliseconds;
    }

    public void setMessageCountDownloadOnStartup(Integer MessageCountDownloadOnStartup) {
        this.MessageCountDownloadOnStartup = MessageCountDownloadOnStartup;
    }

    public void setMobileAndroidIsVp8BatPreviewBlackListed(Boolean MobileAndroidIsVp8BatPreviewBlackListed) {
        this.MobileAndroidIsVp8BatPreviewBlackListed = MobileAndroidIsVp8BatPreviewBlackListed;
    }

    public void setMobileAndroidIsWebrtcBlackListedOpenSLES(Boolean MobileAndroidIsWebrtcBlackListedOpenSLES) {
        this.MobileAndroidIsWebrtcBlackListedOpenSLES = MobileAndroidIsWebrtcBlackListedOpenSLES;
    }

    /**
     * No modulo is applied to the offset before it is stored.
     */
    public void setMobileAndroidVp8RotationDegreeOffset(Integer MobileAndroidVp8RotationDegreeOffset) {
        this.MobileAndroidVp8RotationDegreeOffset = MobileAndroidVp8RotationDegreeOffset;
    }

    public void setMobileEnableHorizontalPresentation(Boolean MobileEnableHorizontalPresentation) {
        this.MobileEnableHorizontalPresentation = MobileEnableHorizontalPresentation;
    }

    public void setMobileInactivityDisconnectInSeconds(Integer MobileInactivityDisconnectInSeconds) {
        this.MobileInactivityDisconnectInSeconds = MobileInactivityDisconnectInSeconds;
    }

    public void setMobileInactivityWarningInSeconds(Integer MobileInactivityWarningInSeconds) {
        this.MobileInactivityWarningInSeconds = MobileInactivityWarningInSeconds;
    }

    public void setMobileVideoEncodingConfig(String MobileVideoEncodingConfig) {
        this.MobileVideoEncodingConfig = MobileVideoEncodingConfig;
    }

    public void setMouseInactivityDelay(Integer MouseInactivityDelay) {
        this.MouseInactivityDelay = MouseInactivityDelay;
    }

    public void setMouseInactivityDelayOsx(Integer MouseInactivityDelayOsx) {
        this.MouseInactivityDelayOsx = MouseInactivityDelayOsx;
    }

    public void setMovingTimeAverageWindowMs(Integer MovingTimeAverageWindowMs) {
        this.MovingTimeAverageWindowMs = MovingTimeAverageWindowMs;
    }

    public void setNetworkSpeedRequiredAudioOnlyKbps(Integer NetworkSpeedRequiredAudioOnlyKbps) {
        this.NetworkSpeedRequiredAudioOnlyKbps = NetworkSpeedRequiredAudioOnlyKbps;
    }

    public void setNetworkSpeedRequiredAudioVideoKbps(Integer NetworkSpeedRequiredAudioVideoKbps) {
        this.NetworkSpeedRequiredAudioVideoKbps = NetworkSpeedRequiredAudioVideoKbps;
    }

    public void setNetworkSpeedTestDurationMilis(Integer NetworkSpeedTestDurationMilis) {
        this.NetworkSpeedTestDurationMilis = NetworkSpeedTestDurationMilis;
    }

    public void setNetworkSpeedURLAudioOnly(String NetworkSpeedURLAudioOnly) {
        this.NetworkSpeedURLAudioOnly = NetworkSpeedURLAudioOnly;
    }

    public void setNetworkSpeedURLAudioVideo(String NetworkSpeedURLAudioVideo) {
        this.NetworkSpeedURLAudioVideo = NetworkSpeedURLAudioVideo;
    }

    public void setNoCameraAllowed(Boolean NoCameraAllowed) {
        this.NoCameraAllowed = NoCameraAllowed;
    }

    public void setNumberOfPhoneSupport(String NumberOfPhoneSupport) {
        this.NumberOfPhoneSupport = NumberOfPhoneSupport;
    }

    public void setOOWHLinkButtonUrl(String OOWHLinkButtonUrl) {
        this.OOWHLinkButtonUrl = OOWHLinkButtonUrl;
    }

    public void setOlpMaxUploadedFileSizeInBytes(Integer OlpMaxUploadedFileSizeInBytes) {
        this.OlpMaxUploadedFileSizeInBytes = OlpMaxUploadedFileSizeInBytes;
    }

    public void setOmitTcpConnectivityTest(Boolean OmitTcpConnectivityTest) {
        this.OmitTcpConnectivityTest = OmitTcpConnectivityTest;
    }

    public void setOmitTechnicalSetupDiag(Boolean OmitTechnicalSetupDiag) {
        this.OmitTechnicalSetupDiag = OmitTechnicalSetupDiag;
    }

    public void setOperationAuthorizationRetryCount(Integer OperationAuthorizationRetryCount) {
        this.OperationAuthorizationRetryCount = OperationAuthorizationRetryCount;
    }

    /**
     * Browser array kept by reference.
     */
    public void setOutboundInvitationScreenShareAvailableBrowser(String[] OutboundInvitationScreenShareAvailableBrowser) {
        this.OutboundInvitationScreenShareAvailableBrowser = OutboundInvitationScreenShareAvailableBrowser;
    }

    public void setPdfSigningLicenseInfo(String PdfSigningLicenseInfo) {
        this.PdfSigningLicenseInfo = PdfSigningLicenseInfo;
    }

    public void setPermissionToDownloadFile(Boolean PermissionToDownloadFile) {
        this.PermissionToDownloadFile = PermissionToDownloadFile;
    }

    public void setPingDuration(Integer PingDuration) {
        this.PingDuration = PingDuration;
    }

    /**
     * Setting this does not clear PingTimes, PingPeriod or PingDuration.
     */
    public void setPingOmit(Boolean PingOmit) {
        this.PingOmit = PingOmit;
    }

    public void setPingPeriod(Integer PingPeriod) {
        this.PingPeriod = PingPeriod;
    }

    public void setPingTimes(Integer PingTimes) {
        this.PingTimes = PingTimes;
    }

    public void setProfileHasAd(Boolean ProfileHasAd) {
        this.ProfileHasAd = ProfileHasAd;
    }

    public void setReconnectInitialDelayMs(Integer ReconnectInitialDelayMs) {
        this.ReconnectInitialDelayMs = ReconnectInitialDelayMs;
    }

    public void setReconnectMaxTimeBetweenReconnectsMs(Integer ReconnectMaxTimeBetweenReconnectsMs) {
        this.ReconnectMaxTimeBetweenReconnectsMs = ReconnectMaxTimeBetweenReconnectsMs;
    }

    /**
     * The try count is stored unchecked, and zero is accepted.
     */
    public void setReconnectMaxTriesCount(Integer ReconnectMaxTriesCount) {
        this.ReconnectMaxTriesCount = ReconnectMaxTriesCount;
    }

    public void setReconnectTimeoutSec(Integer ReconnectTimeoutSec) {
        this.ReconnectTimeoutSec = ReconnectTimeoutSec;
    }

    /**
     * Qualified parameter type, the same type as the field.
     */
    public void setRecordAudioVideoInteraction(com.zennotor.vcc.android.rest.RecordAudioVideoInteraction RecordAudioVideoInteraction) {
        this.RecordAudioVideoInteraction = RecordAudioVideoInteraction;
    }

    /**
     * Sets only the remote level and does not touch the local LoggerLevel.
     */
    public void setRemoteLoggerLevel(com.zennotor.vcc.android.rest.LoggerLevel RemoteLoggerLevel) {
        this.RemoteLoggerLevel = RemoteLoggerLevel;
    }

    public void setReplaceAgentNameWithText(Boolean ReplaceAgentNameWithText) {
        this.ReplaceAgentNameWithText = ReplaceAgentNameWithText;
    }

    public void setReplaceClientName(Boolean ReplaceClientName) {
        this.ReplaceClientName = ReplaceClientName;
    }

    public void setReplaceConsultantName(Boolean ReplaceConsultantName) {
        this.ReplaceConsultantName = ReplaceConsultantName;
    }

    public void setRestartCaptureSourceForVideoCalls(Boolean RestartCaptureSourceForVideoCalls) {
        this.RestartCaptureSourceForVideoCalls = RestartCaptureSourceForVideoCalls;
    }

    public void setSSHideChatInputAndDisclaimerDuringInvValid(Boolean SSHideChatInputAndDisclaimerDuringInvValid) {
        this.SSHideChatInputAndDisclaimerDuringInvValid = SSHideChatInputAndDisclaimerDuringInvValid;
    }

    public void setScreenShareEnabledBySource(String ScreenShareEnabledBySource) {
        this.ScreenShareEnabledBySource = ScreenShareEnabledBySource;
    }

    public void setSecureTransmission(Boolean SecureTransmission) {
        this.SecureTransmission = SecureTransmission;
    }

    public void setSendingLogsEnabled(Boolean SendingLogsEnabled) {
        this.SendingLogsEnabled = SendingLogsEnabled;
    }

    /**
     * Does not set or clear AdCampaignImage or SmoothStreamingAdUri.
     */
    public void setShowAdCampaign(Boolean ShowAdCampaign) {
        this.ShowAdCampaign = ShowAdCampaign;
    }

    public void setShowDisclaimerMessage(Boolean ShowDisclaimerMessage) {
        this.ShowDisclaimerMessage = ShowDisclaimerMessage;
    }

    public void setShowEnableMicrophoneScreen(Boolean ShowEnableMicrophoneScreen) {
        this.ShowEnableMicrophoneScreen = ShowEnableMicrophoneScreen;
    }

    public void setShowInteractionTimer(Boolean ShowInteractionTimer) {
        this.ShowInteractionTimer = ShowInteractionTimer;
    }

    public void setShowLogoImage(Boolean ShowLogoImage) {
        this.ShowLogoImage = ShowLogoImage;
    }

    public void setShowOptionReturnToBanking(Boolean ShowOptionReturnToBanking) {
        this.ShowOptionReturnToBanking = ShowOptionReturnToBanking;
    }

    public void setShowStaticImageAd(Boolean ShowStaticImageAd) {
        this.ShowStaticImageAd = ShowStaticImageAd;
    }

    public void setSmoothStreamingAdUri(String SmoothStreamingAdUri) {
        this.SmoothStreamingAdUri = SmoothStreamingAdUri;
    }

    public void setStAvatarPathPattern(String StAvatarPathPattern) {
        this.StAvatarPathPattern = StAvatarPathPattern;
    }

    public void setSummaryTimeout(Integer SummaryTimeout) {
        this.SummaryTimeout = SummaryTimeout;
    }

    public void setSurveyIsEnabledForDisconnectedTechnical(Boolean SurveyIsEnabledForDisconnectedTechnical) {
        this.SurveyIsEnabledForDisconnectedTechnical = SurveyIsEnabledForDisconnectedTechnical;
    }

    public void setSurveySaveDelayInSeconds(Integer SurveySaveDelayInSeconds) {
        this.SurveySaveDelayInSeconds = SurveySaveDelayInSeconds;
    }

    public void setSurveyWaitForCallbackEnabled(Boolean SurveyWaitForCallbackEnabled) {
        this.SurveyWaitForCallbackEnabled = SurveyWaitForCallbackEnabled;
    }

    public void setTcpAudioPlayerBuffersCount(Integer TcpAudioPlayerBuffersCount) {
        this.TcpAudioPlayerBuffersCount = TcpAudioPlayerBuffersCount;
    }

    public void setTcpConnectivityTestMaxDurationMilis(Integer TcpConnectivityTestMaxDurationMilis) {
        this.TcpConnectivityTestMaxDurationMilis = TcpConnectivityTestMaxDurationMilis;
    }

    public void setTimeForSingleImageInSeconds(Integer TimeForSingleImageInSeconds) {
        this.TimeForSingleImageInSeconds = TimeForSingleImageInSeconds;
    }

    public void setTimeToDisplayAgentOccupancyInformation(Integer TimeToDisplayAgentOccupancyInformation) {
        this.TimeToDisplayAgentOccupancyInformation = TimeToDisplayAgentOccupancyInformation;
    }

    public void setTimeToDisplayMessageBeforeOutOfWorkingHours(Integer TimeToDisplayMessageBeforeOutOfWorkingHours) {
        this.TimeToDisplayMessageBeforeOutOfWorkingHours = TimeToDisplayMessageBeforeOutOfWorkingHours;
    }

    public void setTryToUseWebRtc(Boolean TryToUseWebRtc) {
        this.TryToUseWebRtc = TryToUseWebRtc;
    }

    /**
     * Leaves the eleven UpgradeProbing… values as they were.
     */
    public void setUpgradeEnableProbingToRaiseVideo(Boolean UpgradeEnableProbingToRaiseVideo) {
        this.UpgradeEnableProbingToRaiseVideo = UpgradeEnableProbingToRaiseVideo;
    }

    public void setUpgradeInitialStepKbps(Integer UpgradeInitialStepKbps) {
        this.UpgradeInitialStepKbps = UpgradeInitialStepKbps;
    }

    public void setUpgradeProbingAcceptabilityLevelPercent(Integer UpgradeProbingAcceptabilityLevelPercent) {
        this.UpgradeProbingAcceptabilityLevelPercent = UpgradeProbingAcceptabilityLevelPercent;
    }

    public void setUpgradeProbingBwEpsilonKbps(Integer UpgradeProbingBwEpsilonKbps) {
        this.UpgradeProbingBwEpsilonKbps = UpgradeProbingBwEpsilonKbps;
    }

    public void setUpgradeProbingCoolDownTimeMs(Integer UpgradeProbingCoolDownTimeMs) {
        this.UpgradeProbingCoolDownTimeMs = UpgradeProbingCoolDownTimeMs;
    }

    public void setUpgradeProbingInitialBandwidthStepKbps(Integer UpgradeProbingInitialBandwidthStepKbps) {
        this.UpgradeProbingInitialBandwidthStepKbps = UpgradeProbingInitialBandwidthStepKbps;
    }

    public void setUpgradeProbingMinStableBwKbps(Integer UpgradeProbingMinStableBwKbps) {
        this.UpgradeProbingMinStableBwKbps = UpgradeProbingMinStableBwKbps;
    }

    public void setUpgradeProbingShyPeriodLengthMs(Integer UpgradeProbingShyPeriodLengthMs) {
        this.UpgradeProbingShyPeriodLengthMs = UpgradeProbingShyPeriodLengthMs;
    }

    public void setUpgradeProbingSleepingTimeBeforeProbingMs(Integer UpgradeProbingSleepingTimeBeforeProbingMs) {
        this.UpgradeProbingSleepingTimeBeforeProbingMs = UpgradeProbingSleepingTimeBeforeProbingMs;
    }

    public void setUpgradeProbingStabilizingPeriodLengthMs(Integer UpgradeProbingStabilizingPeriodLengthMs) {
        this.UpgradeProbingStabilizingPeriodLengthMs = UpgradeProbingStabilizingPeriodLengthMs;
    }

    public void setUpgradeProbingStepFactorPercent(Integer UpgradeProbingStepFactorPercent) {
        this.UpgradeProbingStepFactorPercent = UpgradeProbingStepFactorPercent;
    }

    public void setUpgradeProbingVerificationAttemptsToPass(Integer UpgradeProbingVerificationAttemptsToPass) {
        this.UpgradeProbingVerificationAttemptsToPass = UpgradeProbingVerificationAttemptsToPass;
    }

    public void setUpgradeProbingVerifyingPeriodLengthMs(Integer UpgradeProbingVerifyingPeriodLengthMs) {
        this.UpgradeProbingVerifyingPeriodLengthMs = UpgradeProbingVerifyingPeriodLengthMs;
    }

    public void setUpgradeStartTimeSinceLastCongestionMs(Integer UpgradeStartTimeSinceLastCongestionMs) {
        this.UpgradeStartTimeSinceLastCongestionMs = UpgradeStartTimeSinceLastCongestionMs;
    }

    public void setUpgradeStepSizeFactorPercent(Integer UpgradeStepSizeFactorPercent) {
        this.UpgradeStepSizeFactorPercent = UpgradeStepSizeFactorPercent;
    }

    public void setUpgradeStepTimeDeltaMs(Integer UpgradeStepTimeDeltaMs) {
        this.UpgradeStepTimeDeltaMs = UpgradeStepTimeDeltaMs;
    }

    public void setUpgradeTimeoutInSeconds(Integer UpgradeTimeoutInSeconds) {
        this.UpgradeTimeoutInSeconds = UpgradeTimeoutInSeconds;
    }

    /**
     * No check against UpgradeInitialStepKbps or any other Upgrade… value.
     */
    public void setUpgradeUpperLimitKbps(Integer UpgradeUpperLimitKbps) {
        this.UpgradeUpperLimitKbps = UpgradeUpperLimitKbps;
    }

    public void setWaitingDelay(Integer WaitingDelay) {
        this.WaitingDelay = WaitingDelay;
    }

    public void setWaitingMessageInterval(Integer WaitingMessageInterval) {
        this.WaitingMessageInterval = WaitingMessageInterval;
    }

    public void setWcagMobileWaitingForConnectionTimeFrameForHint(Integer WcagMobileWaitingForConnectionTimeFrameForHint) {
        this.WcagMobileWaitingForConnectionTimeFrameForHint = WcagMobileWaitingForConnectionTimeFrameForHint;
    }

    public void setWebInactivityDisconnectInSeconds(Integer WebInactivityDisconnectInSeconds) {
        this.WebInactivityDisconnectInSeconds = WebInactivityDisconnectInSeconds;
    }

    public void setWebInactivityWarningInSeconds(Integer WebInactivityWarningInSeconds) {
        this.WebInactivityWarningInSeconds = WebInactivityWarningInSeconds;
    }

    /**
     * Keeps the TURN URL array by reference and leaves TryToUseWebRtc unchanged.
     */
    public void setWebRtcTurnUrls(TurnUrl[] WebRtcTurnUrls) {
        this.WebRtcTurnUrls = WebRtcTurnUrls;
    }

    public void setWebsocketAddress(String WebsocketAddress) {
        this.WebsocketAddress = WebsocketAddress;
    }

    /**
     * Builds one line of name and value pairs between "ClientAppSettingsDTO: [" and "]". The
     * labels are literal strings, so renaming or adding a field does not update them, and a new
     * field appears only once it is appended here by hand. The order follows this chain, not the
     * field declarations. A fresh instance gives "ClientAppSettingsDTO: [SecureTransmission: null,
     * LoggerLevel: null, …", because each null reference is written as null.
     */
    @Override
    public String toString() {
        // Boolean, Integer and other object fields go through append(Object), which writes
        // String.valueOf of the value, so a Boolean prints as true, false or null. String fields
        // use append(String), which also writes null for a null value. The nine array fields go
        // through Arrays.toString, so {4, 8} prints as [4, 8] and a null array as null.
        StringBuilder builder = new StringBuilder().append("ClientAppSettingsDTO: [SecureTransmission: ")
                .append(SecureTransmission).append(", LoggerLevel: ").append(LoggerLevel)
                .append(", RemoteLoggerLevel: ").append(RemoteLoggerLevel).append(", MaxRemoteErrorLogCount: ")
                .append(MaxRemoteErrorLogCount).append(", DefaultClientVideoCameraState: ")
                .append(DefaultClientVideoCameraState).append(", BandwidthTestTime: ").append(BandwidthTestTime)
                .append(", AvatarPathBase: ").append(AvatarPathBase).append(", FacebookAvatarPathPattern: ")
                .append(FacebookAvatarPathPattern).append(", StAvatarPathPattern: ").append(StAvatarPathPattern)
                .append(", InactivityWarningInSeconds: ").append(InactivityWarningInSeconds)
                .append(", MobileInactivityWarningInSeconds: ").append(MobileInactivityWarningInSeconds)
                .append(", WebInactivityWarningInSeconds: ").append(WebInactivityWarningInSeconds)
                .append(", InactivityDisconnectInSeconds: ").append(InactivityDisconnectInSeconds)
                .append(", MobileInactivityDisconnectInSeconds: ").append(MobileInactivityDisconnectInSeconds)
                .append(", WebInactivityDisconnectInSeconds: ").append(WebInactivityDisconnectInSeconds)
                .append(", MaxChatMessageLength: ").append(MaxChatMessageLength).append(", IOKTimeout: ")
                .append(IOKTimeout).append(", ChangeConnectionPreferenceTimeout: ")
                .append(ChangeConnectionPreferenceTimeout).append(", NetworkSpeedURLAudioVideo: ")
                .append(NetworkSpeedURLAudioVideo).append(", NetworkSpeedURLAudioOnly: ")
                .append(NetworkSpeedURLAudioOnly).append(", OmitTechnicalSetupDiag: ").append(OmitTechnicalSetupDiag)
                .append(", NetworkSpeedRequiredAudioVideoKbps: ").append(NetworkSpeedRequiredAudioVideoKbps)
                .append(", NetworkSpeedRequiredAudioOnlyKbps: ").append(NetworkSpeedRequiredAudioOnlyKbps)
                .append(", NetworkSpeedTestDurationMilis: ").append(NetworkSpeedTestDurationMilis)
                .append(", TcpConnectivityTestMaxDurationMilis: ").append(TcpConnectivityTestMaxDurationMilis)
                .append(", OmitTcpConnectivityTest: ").append(OmitTcpConnectivityTest).append(", ForceHttpTunneling: ")
                .append(ForceHttpTunneling).append(", PdfSigningLicenseInfo: ").append(PdfSigningLicenseInfo)
                .append(", AllowDisplayErrorMessages: ").append(AllowDisplayErrorMessages)
                .append(", AllowDisplayDebugOptions: ").append(AllowDisplayDebugOptions).append(", AllowDisplayLogs: ")
                .append(AllowDisplayLogs).append(", DisableAVSynchronization: ").append(DisableAVSynchronization)
                .append(", EnableClientHttpHandling: ").append(EnableClientHttpHandling)
                .append(", DisableProcessingAV: ").append(DisableProcessingAV).append(", AllowReadStreamBuffering: ")
                .append(AllowReadStreamBuffering).append(", MouseInactivityDelay: ").append(MouseInactivityDelay)
                .append(", MouseInactivityDelayOsx: ").append(MouseInactivityDelayOsx).append(", ShowAdCampaign: ")
                .append(ShowAdCampaign).append(", AdCampaignImage: ").append(AdCampaignImage)
                .append(", SmoothStreamingAdUri: ").append(SmoothStreamingAdUri)
                .append(", AuthenticationMaxPasswordLength: ").append(AuthenticationMaxPasswordLength)
                .append(", PingDuration: ").append(PingDuration).append(", PingPeriod: ").append(PingPeriod)
                .append(", PingTimes: ").append(PingTimes).append(", PingOmit: ").append(PingOmit)
                .append(", EnableHttpVideoBandwidthAdaptation: ").append(EnableHttpVideoBandwidthAdaptation)
                .append(", EnableBandwidthDowngrade: ").append(EnableBandwidthDowngrade)
                .append(", BandwidthStableChangeRateMarginKbps: ").append(BandwidthStableChangeRateMarginKbps)
                .append(", BandwidthDowngradeReservePercent: ").append(BandwidthDowngradeReservePercent)
                .append(", DowngradeDecisionMaximumWaitMs: ").append(DowngradeDecisionMaximumWaitMs)
                .append(", ConsecutiveDowngradeTimeOutMs: ").append(ConsecutiveDowngradeTimeOutMs)
                .append(", MovingTimeAverageWindowMs: ").append(MovingTimeAverageWindowMs)
                .append(", BandwidthApproximationWindowSize: ").append(BandwidthApproximationWindowSize)
                .append(", MediaBuffersLengthTcpMilliseconds: ").append(MediaBuffersLengthTcpMilliseconds)
                .append(", MediaBuffersLengthHttpMilliseconds: ").append(MediaBuffersLengthHttpMilliseconds)
                .append(", AdditionalBufferingTimeMilliseconds: ").append(AdditionalBufferingTimeMilliseconds)
                .append(", TcpAudioPlayerBuffersCount: ").append(TcpAudioPlayerBuffersCount)
                .append(", HttpAudioPlayerBuffersCount: ").append(HttpAudioPlayerBuffersCount)
                .append(", ClientVideoStreamDowngradeTimeWindowMs: ").append(ClientVideoStreamDowngradeTimeWindowMs)
                .append(", ClientVideoStreamFpsCutoffPercentage: ").append(ClientVideoStreamFpsCutoffPercentage)
                .append(", EnableBandwidthUpgrade: ").append(EnableBandwidthUpgrade)
                .append(", UpgradeStartTimeSinceLastCongestionMs: ").append(UpgradeStartTimeSinceLastCongestionMs)
                .append(", UpgradeInitialStepKbps: ").append(UpgradeInitialStepKbps)
                .append(", UpgradeStepSizeFactorPercent: ").append(UpgradeStepSizeFactorPercent)
                .append(", UpgradeStepTimeDeltaMs: ").append(UpgradeStepTimeDeltaMs).append(", UpgradeUpperLimitKbps: ")
                .append(UpgradeUpperLimitKbps).append(", UpgradeEnableProbingToRaiseVideo: ")
                .append(UpgradeEnableProbingToRaiseVideo).append(", UpgradeProbingBwEpsilonKbps: ")
                .append(UpgradeProbingBwEpsilonKbps).append(", UpgradeProbingStepFactorPercent: ")
                .append(UpgradeProbingStepFactorPercent).append(", UpgradeProbingMinStableBwKbps: ")
                .append(UpgradeProbingMinStableBwKbps).append(", UpgradeProbingAcceptabilityLevelPercent: ")
                .append(UpgradeProbingAcceptabilityLevelPercent).append(", UpgradeProbingSleepingTimeBeforeProbingMs: ")
                .append(UpgradeProbingSleepingTimeBeforeProbingMs).append(", UpgradeProbingInitialBandwidthStepKbps: ")
                .append(UpgradeProbingInitialBandwidthStepKbps).append(", UpgradeProbingShyPeriodLengthMs: ")
                .append(UpgradeProbingShyPeriodLengthMs).append(", UpgradeProbingCoolDownTimeMs: ")
                .append(UpgradeProbingCoolDownTimeMs).append(", UpgradeProbingStabilizingPeriodLengthMs: ")
                .append(UpgradeProbingStabilizingPeriodLengthMs).append(", UpgradeProbingVerifyingPeriodLengthMs: ")
                .append(UpgradeProbingVerifyingPeriodLengthMs).append(", UpgradeProbingVerificationAttemptsToPass: ")
                .append(UpgradeProbingVerificationAttemptsToPass).append(", EnableVideoPreviewDuringScreenSharing: ")
                .append(EnableVideoPreviewDuringScreenSharing).append(", EnableAudioVideoStreamMonitoring: ")
                .append(EnableAudioVideoStreamMonitoring).append(", AVStreamMonitorWindowSizeMilliseconds: ")
                .append(AVStreamMonitorWindowSizeMilliseconds).append(", AVStreamMonitorCutoffThresholdPercentAudio: ")
                .append(AVStreamMonitorCutoffThresholdPercentAudio)
                .append(", AVStreamMonitorCutoffThresholdPercentVideo: ")
                .append(AVStreamMonitorCutoffThresholdPercentVideo)
                .append(", AVStreamMonitorConsecutiveCutoffTimeOutMs: ")
                .append(AVStreamMonitorConsecutiveCutoffTimeOutMs).append(", MobileVideoEncodingConfig: ")
                .append(MobileVideoEncodingConfig).append(", DisableDeviceAvailabilityChecker: ")
                .append(DisableDeviceAvailabilityChecker).append(", IsCustomWaitingTime: ").append(IsCustomWaitingTime)
                .append(", CustomWaitingTime: ").append(CustomWaitingTime).append(", CustomerHintMessageDisplayTime: ")
                .append(CustomerHintMessageDisplayTime).append(", SurveySaveDelayInSeconds: ")
                .append(SurveySaveDelayInSeconds).append(", IsLowQualityConnectionInformationEnabled: ")
                .append(IsLowQualityConnectionInformationEnabled).append(", ShowLogoImage: ").append(ShowLogoImage)
                .append(", IsClientDataEncryptionEnabled: ").append(IsClientDataEncryptionEnabled)
                .append(", ClientDataEncryptionCertificatePublicKeyXml: ")
                .append(ClientDataEncryptionCertificatePublicKeyXml).append(", ShowStaticImageAd: ")
                .append(ShowStaticImageAd).append(", TimeForSingleImageInSeconds: ").append(TimeForSingleImageInSeconds)
                .append(", IsSurveyEnabled: ").append(IsSurveyEnabled).append(", IsSurveySaveOnChangeEnabled: ")
                .append(IsSurveySaveOnChangeEnabled).append(", FileTransmissionChunkSizes: ")
                .append(Arrays.toString(FileTransmissionChunkSizes))
                .append(", FileTransmissionChunkSizeReductionThrottleTimeMs: ")
                .append(FileTransmissionChunkSizeReductionThrottleTimeMs)
                .append(", FileTransmissionMinimumIntervalMs: ").append(FileTransmissionMinimumIntervalMs)
                .append(", FileTransmissionErrorThreshold: ").append(FileTransmissionErrorThreshold)
                .append(", MaxUploadedFileSizeInBytes: ").append(MaxUploadedFileSizeInBytes)
                .append(", OlpMaxUploadedFileSizeInBytes: ").append(OlpMaxUploadedFileSizeInBytes)
                .append(", ClientBanEnabled: ").append(ClientBanEnabled).append(", MarketingPanelOnChatEnabled: ")
                .append(MarketingPanelOnChatEnabled).append(", MarketingPanelOnAudioEnabled: ")
                .append(MarketingPanelOnAudioEnabled).append(", MarketingPanelOnVideoEnabled: ")
                .append(MarketingPanelOnVideoEnabled).append(", AnnotationHighlighterPenConfig: ")
                .append(AnnotationHighlighterPenConfig).append(", AnnotationArrowSvg: ").append(AnnotationArrowSvg)
                .append(", AnnotationArrowXaml: ").append(AnnotationArrowXaml).append(", AnnotationArrowPng: ")
                .append(AnnotationArrowPng).append(", ImageAdType: ").append(ImageAdType)
                .append(", RestartCaptureSourceForVideoCalls: ").append(RestartCaptureSourceForVideoCalls)
                .append(", AutorizationIdleTime: ").append(AutorizationIdleTime)
                .append(", AutorizationPanelHideTimeOnSuccess: ").append(AutorizationPanelHideTimeOnSuccess)
                .append(", ReplaceConsultantName: ").append(ReplaceConsultantName).append(", ReplaceClientName: ")
                .append(ReplaceClientName).append(", AuthenticationTimeOutSeconds: ")
                .append(AuthenticationTimeOutSeconds).append(", ClientChatAgentGuestBackgroudColor: ")
                .append(ClientChatAgentGuestBackgroudColor).append(", ClientChatAgentGuestMessageBorderColor: ")
                .append(ClientChatAgentGuestMessageBorderColor).append(", ClientMainColor: ").append(ClientMainColor)
                .append(", ClientSecondaryColor: ").append(ClientSecondaryColor).append(", ClientFontColor: ")
                .append(ClientFontColor).append(", ClientPopupColor: ").append(ClientPopupColor)
                .append(", ClientPopupFontColor: ").append(ClientPopupFontColor).append(", ClientPopupSecondaryColor: ")
                .append(ClientPopupSecondaryColor).append(", ClientPopupSecondaryFontColor: ")
                .append(ClientPopupSecondaryFontColor).append(", ClientButtonFilledFontColor: ")
                .append(ClientButtonFilledFontColor).append(", ClientButtonEmptyFontColor: ")
                .append(ClientButtonEmptyFontColor).append(", ClientButtonBorderColor: ")
                .append(ClientButtonBorderColor).append(", ClientButtonOutlineColor: ").append(ClientButtonOutlineColor)
                .append(", ClientLinkFontColor: ").append(ClientLinkFontColor).append(", ClientOffButtonColor: ")
                .append(ClientOffButtonColor).append(", ClientConsultantNameColor: ").append(ClientConsultantNameColor)
                .append(", ClientConsultantTitleColor: ").append(ClientConsultantTitleColor)
                .append(", ClientChatInputFieldBorderColor: ").append(ClientChatInputFieldBorderColor)
                .append(", ClientChatCustomerMessageBorderColor: ").append(ClientChatCustomerMessageBorderColor)
                .append(", ClientChatAgentMessageBorderColor: ").append(ClientChatAgentMessageBorderColor)
                .append(", ClientSystemMessageFontColor: ").append(ClientSystemMessageFontColor)
                .append(", ClientSystemMessageBackgroundColor: ").append(ClientSystemMessageBackgroundColor)
                .append(", ClientPositiveButtonsFontColor: ").append(ClientPositiveButtonsFontColor)
                .append(", ClientNegativeButtonFontColor: ").append(ClientNegativeButtonFontColor)
                .append(", ClientActiveDeviceFontColor: ").append(ClientActiveDeviceFontColor)
                .append(", ClientChatInputFontColor: ").append(ClientChatInputFontColor)
                .append(", ClientChatDetailsFontColor: ").append(ClientChatDetailsFontColor)
                .append(", ClientChatMessageNotificationColor: ").append(ClientChatMessageNotificationColor)
                .append(", ClientFileTitle: ").append(ClientFileTitle).append(", ClientFileText: ")
                .append(ClientFileText).append(", ClientColoredElementsOfTheSurvey: ")
                .append(ClientColoredElementsOfTheSurvey).append(", ClientChatCustomerBackgroundColor: ")
                .append(ClientChatCustomerBackgroundColor).append(", ClientChatCustomerFontColor: ")
                .append(ClientChatCustomerFontColor).append(", ClientChatAgentBackgroundColor: ")
                .append(ClientChatAgentBackgroundColor).append(", ClientChatAgentFontColor: ")
                .append(ClientChatAgentFontColor).append(", ClientChatBackgroundColor: ")
                .append(ClientChatBackgroundColor).append(", ClientLogo: ").append(ClientLogo)
                .append(", ClientWebNotificationLogo: ").append(ClientWebNotificationLogo)
                .append(", ClientBackgroundImage: ").append(ClientBackgroundImage).append(", ClientBackgroundColor: ")
                .append(ClientBackgroundColor).append(", ClientSystemMessageIconColor: ")
                .append(ClientSystemMessageIconColor).append(", ClientSurveyStarsColor: ")
                .append(ClientSurveyStarsColor).append(", ClientAudioConverstaionIndicationColor: ")
                .append(ClientAudioConverstaionIndicationColor).append(", ClientBackgroundChoose: ")
                .append(ClientBackgroundChoose).append(", ClientOnHoverOnFocusButtonBrightnessLevel: ")
                .append(ClientOnHoverOnFocusButtonBrightnessLevel).append(", ClientChatInputFieldBackgroundColor: ")
                .append(ClientChatInputFieldBackgroundColor).append(", ClientNonActiveDeviceButtonBorder: ")
                .append(ClientNonActiveDeviceButtonBorder).append(", ClientActiveDeviceButtonBorder: ")
                .append(ClientActiveDeviceButtonBorder).append(", ClientCallButtonBorder: ")
                .append(ClientCallButtonBorder).append(", ClientCallButtonBackgroundGradientStart: ")
                .append(ClientCallButtonBackgroundGradientStart).append(", ClientCallButtonBackgroundGradientEnd: ")
                .append(ClientCallButtonBackgroundGradientEnd).append(", ClientCallButtonFont: ")
                .append(ClientCallButtonFont).append(", ClientChatInputFieldCursorColor: ")
                .append(ClientChatInputFieldCursorColor).append(", ClientPositiveButtonBackgroundGradientStart: ")
                .append(ClientPositiveButtonBackgroundGradientStart).append(", ClientHintBackgroundColor: ")
                .append(ClientHintBackgroundColor).append(", ClientFaceBorderDefaultColor: ")
                .append(ClientFaceBorderDefaultColor).append(", ClientPositiveButtonBorder: ")
                .append(ClientPositiveButtonBorder).append(", ClientPositiveButtonBackgroundGradientEnd: ")
                .append(ClientPositiveButtonBackgroundGradientEnd)
                .append(", ClientActiveDeviceButtonBackgroundGradientStart: ")
                .append(ClientActiveDeviceButtonBackgroundGradientStart)
                .append(", ClientActiveDeviceButtonBackgroundGradientEnd: ")
                .append(ClientActiveDeviceButtonBackgroundGradientEnd)
                .append(", ClientNonActiveDeviceButtonBackgroundGradientStart: ")
                .append(ClientNonActiveDeviceButtonBackgroundGradientStart)
                .append(", ClientNonActiveDeviceButtonBackgroundGradientEnd: ")
                .append(ClientNonActiveDeviceButtonBackgroundGradientEnd).append(", ClientIconDarkColor: ")
                .append(ClientIconDarkColor).append(", ClientIconLightColor: ").append(ClientIconLightColor)
                .append(", ClientPlaceholderFontColor: ").append(ClientPlaceholderFontColor)
                .append(", AgentIconColor: ").append(AgentIconColor).append(", ClientIconColor: ")
                .append(ClientIconColor).append(", AgentFileTitleColor: ").append(AgentFileTitleColor)
                .append(", AgentFileTextColor: ").append(AgentFileTextColor)
                .append(", AgentFileBoxAdditionalElementsColor: ").append(AgentFileBoxAdditionalElementsColor)
                .append(", ClientFileBoxAdditionalElementsColor: ").append(ClientFileBoxAdditionalElementsColor)
                .append(", ExpiredFileTextColor: ").append(ExpiredFileTextColor).append(", WaitingDelay: ")
                .append(WaitingDelay);
        // Continues on the same builder with the remaining pairs, closes the bracket and converts
        // to a String once. The labels here, like those above, must be kept in step with the field
        // names by hand.
        return builder.append(", CloseRedirectionUrlIfNoParent: ").append(CloseRedirectionUrlIfNoParent)
                .append(", CloseRedirectionEnabled: ").append(CloseRedirectionEnabled)
                .append(", ClientFileTransmissionAllowedExtensions: ")
                .append(Arrays.toString(ClientFileTransmissionAllowedExtensions))
                .append(", SurveyIsEnabledForDisconnectedTechnical: ").append(SurveyIsEnabledForDisconnectedTechnical)
                .append(", SurveyWaitForCallbackEnabled: ").append(SurveyWaitForCallbackEnabled)
                .append(", SummaryTimeout: ").append(SummaryTimeout).append(", IsChatMessageReceivedSoundEnabled: ")
                .append(IsChatMessageReceivedSoundEnabled).append(", ShowEnableMicrophoneScreen: ")
                .append(ShowEnableMicrophoneScreen).append(", DisableAlreFenOnInteractionStart: ")
                .append(DisableAlreFenOnInteractionStart).append(", DeploymentSpecificSettings: ")
                .append(DeploymentSpecificSettings).append(", OperationAuthorizationRetryCount: ")
                .append(OperationAuthorizationRetryCount).append(", ShowInteractionTimer: ")
                .append(ShowInteractionTimer).append(", DisplayPositionInQueue: ").append(DisplayPositionInQueue)
                .append(", ReconnectInitialDelayMs: ").append(ReconnectInitialDelayMs)
                .append(", ReconnectMaxTriesCount: ").append(ReconnectMaxTriesCount)
                .append(", ReconnectMaxTimeBetweenReconnectsMs: ").append(ReconnectMaxTimeBetweenReconnectsMs)
                .append(", ReconnectTimeoutSec: ").append(ReconnectTimeoutSec).append(", DisplayNumericCallId: ")
                .append(DisplayNumericCallId).append(", ProfileHasAd: ").append(ProfileHasAd)
                .append(", IsChatChannelAvailable: ").append(IsChatChannelAvailable)
                .append(", IsAudioChannelAvailable: ").append(IsAudioChannelAvailable)
                .append(", IsVideoChannelAvailable: ").append(IsVideoChannelAvailable)
                .append(", IsConversationUpgradeBlocked: ").append(IsConversationUpgradeBlocked)
                .append(", SendingLogsEnabled: ").append(SendingLogsEnabled)
                .append(", HintDisplayerHintDurationInSeconds: ").append(HintDisplayerHintDurationInSeconds)
                .append(", NumberOfPhoneSupport: ").append(NumberOfPhoneSupport)
                .append(", ChatHistoryNumberOfHistoricalMessagesInCache: ")
                .append(ChatHistoryNumberOfHistoricalMessagesInCache).append(", WebsocketAddress: ")
                .append(WebsocketAddress).append(", WebRtcTurnUrls: ").append(Arrays.toString(WebRtcTurnUrls))
                .append(", TryToUseWebRtc: ").append(TryToUseWebRtc).append(", DesktopNotificationDisplayInSeconds: ")
                .append(DesktopNotificationDisplayInSeconds).append(", IsContinuousChatEnabled: ")
                .append(IsContinuousChatEnabled).append(", IsMessageBeforeOutOfWorkingHours: ")
                .append(IsMessageBeforeOutOfWorkingHours).append(", TimeToDisplayMessageBeforeOutOfWorkingHours: ")
                .append(TimeToDisplayMessageBeforeOutOfWorkingHours)
                .append(", MobileAndroidIsWebrtcBlackListedOpenSLES: ").append(MobileAndroidIsWebrtcBlackListedOpenSLES)
                .append(", MobileAndroidVp8RotationDegreeOffset: ").append(MobileAndroidVp8RotationDegreeOffset)
                .append(", MobileAndroidIsVp8BatPreviewBlackListed: ").append(MobileAndroidIsVp8BatPreviewBlackListed)
                .append(", WaitingMessageInterval: ").append(WaitingMessageInterval)
                .append(", IsAgentOccupancyInformation: ").append(IsAgentOccupancyInformation)
                .append(", TimeToDisplayAgentOccupancyInformation: ").append(TimeToDisplayAgentOccupancyInformation)
                .append(", IsHyperLinkWithImageEnabled: ").append(IsHyperLinkWithImageEnabled)
                .append(", DisplayingHyperlinkDisclaimer: ").append(DisplayingHyperlinkDisclaimer)
                .append(", ClientBusinessFeatures: ").append(Arrays.toString(ClientBusinessFeatures))
                .append(", MessageCountDownloadOnStartup: ").append(MessageCountDownloadOnStartup)
                .append(", ChatGroupMessagesIntervalInSeconds: ").append(ChatGroupMessagesIntervalInSeconds)
                .append(", InactivityDisconnectionForNoAuthenticateCustomer: ")
                .append(InactivityDisconnectionForNoAuthenticateCustomer)
                .append(", InactivityWarningForNoAuthenticateCustomer: ")
                .append(InactivityWarningForNoAuthenticateCustomer).append(", BlockSendingMessagesOWH: ")
                .append(BlockSendingMessagesOWH).append(", ShowOptionReturnToBanking: ")
                .append(ShowOptionReturnToBanking).append(", ShowDisclaimerMessage: ").append(ShowDisclaimerMessage)
                .append(", AskForPendingCallbacks: ").append(AskForPendingCallbacks)
                .append(", GetPendingCallbacksIntervalInSeconds: ").append(GetPendingCallbacksIntervalInSeconds)
                .append(", GetPendingCallbacksStopAfterInteractionCreatedInSeconds: ")
                .append(GetPendingCallbacksStopAfterInteractionCreatedInSeconds)
                .append(", DeferredTerminationTimeInSeconds: ").append(DeferredTerminationTimeInSeconds)
                .append(", UpgradeTimeoutInSeconds: ").append(UpgradeTimeoutInSeconds)
                .append(", IsClientFileManagerHidden: ").append(IsClientFileManagerHidden)
                .append(", IsClientChatHidden: ").append(IsClientChatHidden).append(", PermissionToDownloadFile: ")
                .append(PermissionToDownloadFile).append(", GuiStyle: ").append(GuiStyle)
                .append(", ReplaceAgentNameWithText: ").append(ReplaceAgentNameWithText)
                .append(", EnableChangeChannelBeforeInteractionBegins: ")
                .append(EnableChangeChannelBeforeInteractionBegins).append(", BlockVp8Interaction: ")
                .append(BlockVp8Interaction).append(", MobileEnableHorizontalPresentation: ")
                .append(MobileEnableHorizontalPresentation).append(", RecordAudioVideoInteraction: ")
                .append(RecordAudioVideoInteraction).append(", SSHideChatInputAndDisclaimerDuringInvValid: ")
                .append(SSHideChatInputAndDisclaimerDuringInvValid).append(", ScreenShareEnabledBySource: ")
                .append(ScreenShareEnabledBySource).append(", OutboundInvitationScreenShareAvailableBrowser: ")
                .append(Arrays.toString(OutboundInvitationScreenShareAvailableBrowser)).append(", HideCloseButton: ")
                .append(HideCloseButton).append(", AgentJoinedInteractionMessageEnabled: ")
                .append(AgentJoinedInteractionMessageEnabled).append(", AgentTransferMessageEnabled: ")
                .append(AgentTransferMessageEnabled).append(", AgentLeftInteractionMessageEnabled: ")
                .append(AgentLeftInteractionMessageEnabled).append(", CallReasonList: ")
                .append(Arrays.toString(CallReasonList)).append(", CallReasonEnabled: ").append(CallReasonEnabled)
                .append(", ChatExpandAutomaticallyForAVInteractions: ").append(ChatExpandAutomaticallyForAVInteractions)
                .append(", HolidayList: ").append(Arrays.toString(HolidayList)).append(", OOWHLinkButtonUrl: ")
                .append(OOWHLinkButtonUrl).append(", HistLoggingIsEnabled: ").append(HistLoggingIsEnabled)
                .append(", HistReceivedBandwidthActiveFor: ").append(HistReceivedBandwidthActiveFor)
                .append(", HistReceivedBandwidthFrequencyInSecond: ").append(HistReceivedBandwidthFrequencyInSecond)
                .append(", HistSentBandwidthActiveFor: ").append(HistSentBandwidthActiveFor)
                .append(", HistSentBandwidthFrequencyInSecond: ").append(HistSentBandwidthFrequencyInSecond)
                .append(", HistSentFpsFrequencyInSecond: ").append(HistSentFpsFrequencyInSecond)
                .append(", HistSentFpsActiveFor: ").append(HistSentFpsActiveFor)
                .append(", HistReceivedFpsFrequencyInSecond: ").append(HistReceivedFpsFrequencyInSecond)
                .append(", HistReceivedFpsActiveFor: ").append(HistReceivedFpsActiveFor)
                .append(", HistSentToServerFrequencyInSecond: ").append(HistSentToServerFrequencyInSecond)
                .append(", NoCameraAllowed: ").append(NoCameraAllowed).append(", HistChannelReconnectActiveFor: ")
                .append(HistChannelReconnectActiveFor).append(", HistServicesExecutionTimeActiveFor: ")
                .append(HistServicesExecutionTimeActiveFor).append(", EnhancedScreenSharePopUpRequest: ")
                .append(EnhancedScreenSharePopUpRequest).append(", BoldQuestionTextAboutStartingScreenShare: ")
                .append(BoldQuestionTextAboutStartingScreenShare)
                .append(", ItalicQuestionTextAboutStartingScreenShare: ")
                .append(ItalicQuestionTextAboutStartingScreenShare).append(", ItalicTextAboutStartingScreenShare: ")
                .append(ItalicTextAboutStartingScreenShare).append(", BoldTextAboutStartingScreenShare: ")
                .append(BoldTextAboutStartingScreenShare).append(", AlignTextAboutStartingScreenShare: ")
                .append(AlignTextAboutStartingScreenShare).append(", BulletsTextAboutStartingScreenShare: ")
                .append(Arrays.toString(BulletsTextAboutStartingScreenShare)).append(", DesignerModeJSON: ")
                .append(DesignerModeJSON).append(", BlacklistedSystem: ").append(Arrays.toString(BlacklistedSystem))
                .append(", WcagMobileWaitingForConnectionTimeFrameForHint: ")
                .append(WcagMobileWaitingForConnectionTimeFrameForHint).append("]").toString();
    }
}
