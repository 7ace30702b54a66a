/*
 * Declares a contract of no-argument accessor methods, each returning one service interface from
 * the shared communication service package, so that one object can hand out every service the rest
 * of the code asks for. It holds no state and no logic. Whatever implements it decides how each
 * instance is built and whether repeated calls return the same one. ServicesComponent extends it
 * without adding members, so code written against ServicesComponent sees exactly this set. The
 * order of declaration carries no meaning for callers.
 */
package com.zennotor.util.di.component;

import com.zennotor.vcc.shared.communication.service.IAgentInfoService;
import com.zennotor.vcc.shared.communication.service.IAvatarsService;
import com.zennotor.vcc.shared.communication.service.IBrandingService;
import com.zennotor.vcc.shared.communication.service.ICallReasonService;
import com.zennotor.vcc.shared.communication.service.IChatService;
import com.zennotor.vcc.shared.communication.service.IClientBanService;
import com.zennotor.vcc.shared.communication.service.IClientOperationService;
import com.zennotor.vcc.shared.communication.service.IClientScreenSharingInvitationService;
import com.zennotor.vcc.shared.communication.service.IClientScreenSharingService;
import com.zennotor.vcc.shared.communication.service.IConferenceService;
import com.zennotor.vcc.shared.communication.service.IConfigurationService;
import com.zennotor.vcc.shared.communication.service.ICryptoKeysService;
import com.zennotor.vcc.shared.communication.service.ICustomerAvatarsService;
import com.zennotor.vcc.shared.communication.service.ICustomerChatService;
import com.zennotor.vcc.shared.communication.service.ICustomerFileDownloadService;
import com.zennotor.vcc.shared.communication.service.ICustomerKnowYourCustomerService;
import com.zennotor.vcc.shared.communication.service.ICustomerSessionCallbackService;
import com.zennotor.vcc.shared.communication.service.IFileStreamUploadService;
import com.zennotor.vcc.shared.communication.service.IFileUploadService;
import com.zennotor.vcc.shared.communication.service.IHashService;
import com.zennotor.vcc.shared.communication.service.IHistogramDataCollectionService;
import com.zennotor.vcc.shared.communication.service.IHistoricalReportsWebService;
import com.zennotor.vcc.shared.communication.service.IHtmlSdkCallbackService;
import com.zennotor.vcc.shared.communication.service.IHyperLinkWithImageOperationService;
import com.zennotor.vcc.shared.communication.service.IInteractionOperationsService;
import com.zennotor.vcc.shared.communication.service.IInteractionService;
import com.zennotor.vcc.shared.communication.service.IInteractionSummaryService;
import com.zennotor.vcc.shared.communication.service.IKnowYourCustomerService;
import com.zennotor.vcc.shared.communication.service.ILogService;
import com.zennotor.vcc.shared.communication.service.IMediaService;
import com.zennotor.vcc.shared.communication.service.IMisaVioCustomerService;
import com.zennotor.vcc.shared.communication.service.IMobileSdkSessionService;
import com.zennotor.vcc.shared.communication.service.IMivoZaService;
import com.zennotor.vcc.shared.communication.service.IParticipantsInfoService;
import com.zennotor.vcc.shared.communication.service.IQueueInformationService;
import com.zennotor.vcc.shared.communication.service.IResumeInteractionService;
import com.zennotor.vcc.shared.communication.service.IScheduledMeetingCustomerService;
import com.zennotor.vcc.shared.communication.service.IBraviNoService;
import com.zennotor.vcc.shared.communication.service.ISensitiveMessagesOperationService;
import com.zennotor.vcc.shared.communication.service.ISurveyOperationService;
import com.zennotor.vcc.shared.communication.service.ITermsService;
import com.zennotor.vcc.shared.communication.service.ITimeSynchronizationService;
import com.zennotor.vcc.shared.communication.service.IVccClientSessionService;

/**
 * Adding a method here obliges every implementation, including anything implementing
 * ServicesComponent, to supply that service. Removing one breaks every caller that uses it.
 */
public interface BaseServicesCoreComponent {
    IAvatarsService avatarsService();

    IBrandingService brandingService();

    /**
     * avatarsService and customerAvatarsService return different interface types, so each needs
     * its own source and one cannot stand in for the other.
     */
    ICustomerAvatarsService customerAvatarsService();

    IConfigurationService configurationService();

    IQueueInformationService queueInformationService();

    IChatService chatService();

    IClientOperationService clientOperationService();

    IParticipantsInfoService participantsInfoService();

    IBraviNoService braviNoService();

    IVccClientSessionService vccClientSessionService();

    /**
     * Distinct from clientScreenSharingInvitationService further down, which returns a separate
     * interface type.
     */
    IClientScreenSharingService clientScreenSharingService();

    IAgentInfoService agentInfoService();

    IInteractionService interactionService();

    IFileUploadService fileUploadService();

    /**
     * Returns a different type from chatService, so code that holds one cannot be handed the
     * other.
     */
    ICustomerChatService customerChatService();

    IInteractionOperationsService interactionOperationsService();

    IMediaService mediaService();

    IInteractionSummaryService interactionSummaryService();

    ICallReasonService callReasonService();

    IKnowYourCustomerService knowYourCustomerService();

    /**
     * A separate type from knowYourCustomerService just above, so both must be supplied
     * independently.
     */
    ICustomerKnowYourCustomerService customerKnowYourCustomerService();

    ISensitiveMessagesOperationService sensitiveMessagesOperationService();

    IMobileSdkSessionService mobileSdkSessionService();

    IHtmlSdkCallbackService htmlSdkCallbackService();

    ICustomerFileDownloadService customerFileDownloadService();

    IClientScreenSharingInvitationService clientScreenSharingInvitationService();

    IConferenceService conferenceService();

    ITermsService termsService();

    IMivoZaService mivoZaService();

    /**
     * This is the same contract type that the chat link preview factory takes through its link
     * service provider, so both paths need an implementation of it to exist.
     */
    IHyperLinkWithImageOperationService hyperLinkWithImageOperationService();

    IHistoricalReportsWebService historicalReportsWebService();

    IHashService hashService();

    IResumeInteractionService resumeInteractionService();

    ISurveyOperationService surveyOperationService();

    ILogService logService();

    IHistogramDataCollectionService histogramDataCollectionService();

    ICustomerSessionCallbackService customerSessionCallbackService();

    ICryptoKeysService cryptoKeysService();

    IClientBanService clientBanService();

    IScheduledMeetingCustomerService scheduledMeetingCustomerService();

    IMisaVioCustomerService misaVioCustomerService();

    ITimeSynchronizationService timeSynchronizationService();

    /**
     * A separate type from fileUploadService, so implementations must supply both.
     */
    IFileStreamUploadService fileStreamUploadService();
}
