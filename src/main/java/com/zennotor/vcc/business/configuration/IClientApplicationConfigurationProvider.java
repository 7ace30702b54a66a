/*
 * Declares the application-wide configuration contract. It merges the communication, client app
 * settings, media buffering, adaptation and media configuration interfaces, and adds
 * client-specific getters for reconnection, display permissions, file handling, holidays,
 * statistics and accessibility timing. Remote settings enter through setRemoteSettings, which
 * returns an RxJava Completable so callers can react when applying ends. Callbacks registered with
 * subscribeToSettingsChanges or invokeWhenRemoteSettingsAvailable receive the provider itself.
 */
package com.zennotor.vcc.business.configuration;

import javax.inject.Singleton;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.feature.statscollection.InteractionStatsConfiguration;
import com.zennotor.vcc.android.rest.ClientAppSettingsDTO;
import com.zennotor.vcc.android.rest.HolidayParameterItem;
import com.zennotor.vcc.android.rest.RecordAudioVideoInteraction;
import com.zennotor.vcc.shared.business.file.IFileTransmissionConfiguration;
import com.zennotor.vcc.shared.configuration.IAdaptationConfiguration;
import com.zennotor.vcc.shared.configuration.IClientAppSettings;
import com.zennotor.vcc.shared.configuration.ICommunicationConfiguration;
import com.zennotor.vcc.shared.configuration.IMediaBufferingConfiguration;
import com.zennotor.vcc.shared.configuration.IMediaConfiguration;

import io.reactivex.Completable;

@Singleton
public interface IClientApplicationConfigurationProvider extends ICommunicationConfiguration, IClientAppSettings, IMediaBufferingConfiguration, IAdaptationConfiguration, IMediaConfiguration {

	int getReconnectTimeoutSec();

	boolean isLogsOverridden();

	String getBroadcastPermission();

	boolean isClientScreenSharingEnabled();

	boolean getCustomerAllowDisplayLogs();

	boolean getCustomerAllowDisplayErrorMessages();

	boolean getCustomerAllowDisplayDebugOptions();

	RecordAudioVideoInteraction getRecordAudioVideoInteractionMode();

	void changeInitParamsMediumType(String newMediumType);

	/**
	 * The callback gets the provider itself rather than a separate settings value, so handlers
	 * read current values through the same getters.
	 */
	void subscribeToSettingsChanges(Action1<IClientApplicationConfigurationProvider> callback);

	/**
	 * Callers learn through the returned Completable whether applying the settings completed or
	 * failed.
	 */
	Completable setRemoteSettings(ClientAppSettingsDTO appSettings);

	void setInteractionSocketAddressFromDTO();

	void invokeWhenRemoteSettingsAvailable(Action1<IClientApplicationConfigurationProvider> callback);

	String getInitParams();

	String getVersionText();

	String getLogConfigText();

	boolean isConferenceEnabled();

	boolean mobileEnableHorizontalPresentation();

	String getMobileVideoEncodingConfig();

	boolean isClientFileManagerHidden();

	boolean isDisplayingHyperlinkDisclaimer();

	boolean showDisclaimerMessage();

	boolean isPermissionToDownloadFile();

	HolidayParameterItem[] getHolidayList();

	boolean isSShideChatInputAndDisclaimerDuringInvitationValid();

	IFileTransmissionConfiguration getFileTransmissionConfiguration();

	int getReconnectInitialDelayMs();

	int getReconnectMaxTriesCount();

	int getReconnectMaxTimeBetweenReconnectsMs();

	boolean isClientChatHidden();

	/**
	 * These two getters return boxed Integer rather than int, so they may yield null. Callers must
	 * check before unboxing, or the unboxing throws NullPointerException.
	 */
	Integer getNetworkSpeedRequiredAudioOnlyKbps();

	Integer getNetworkSpeedRequiredAudioVideoKbps();

	InteractionStatsConfiguration getInteractionStatsConfiguration();

	int getWcagTimeInSecondsForAnnouncingApplicationState();

	boolean getShowOptionReturnToBanking();

	boolean isBlockSendingMessagesOWH();

	int getCustomerMaxRemoteErrorLogCount();

	boolean isConversationExportEnabled();

	boolean blockVp8();

	int getMessageCountDownloadOnStartup();
}
