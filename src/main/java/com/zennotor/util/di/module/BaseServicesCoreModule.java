/*
 * The module has no fields, so each method's result depends only on its four arguments, and each
 * call builds a new proxy. The arguments reach the proxy constructor unchanged, with no checks or
 * extra setup in between. Each method's return type is the service interface, so consumers that
 * inject the interface never depend on the proxy class. A matching factory, as the agent info
 * factory shows, resolves the four arguments from providers, calls the method through a static
 * helper and rejects a null result.
 */
package com.zennotor.util.di.module;

import com.zennotor.vcc.shared.communication.proxies.AgentInfoServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.AvatarsServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.BrandingServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.CallReasonServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.ChatServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.ClientBanServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.ClientOperationServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.ClientScreenSharingInvitationServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.ClientScreenSharingServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.ConferenceServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.ConfigurationServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.CryptoKeysServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.CustomerAvatarsServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.CustomerChatServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.CustomerFileDownloadServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.CustomerKnowYourCustomerServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.CustomerSessionCallbackServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.FileStreamUploadServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.FileUploadServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.HashServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.HistogramDataCollectionServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.HistoricalReportsWebServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.HtmlSdkCallbackServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.HyperLinkWithImageOperationServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.proxies.InteractionOperationsServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.InteractionServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.InteractionSummaryServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.KnowYourCustomerServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.LogServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.MediaServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.MisaVioCustomerServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.MobileSdkSessionServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.MivoZaServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.ParticipantsInfoServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.QueueInformationServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.ResumeInteractionServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.ScheduledMeetingCustomerServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.BraviNoServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.SensitiveMessagesOperationServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.SurveyOperationServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.TermsServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.TimeSynchronizationServiceRestProxy;
import com.zennotor.vcc.shared.communication.proxies.VccClientSessionServiceRestProxy;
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

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

/**
 * Each method in this module builds one REST proxy for a service interface. Every proxy
 * constructor here takes the same four arguments in the same order: ion wrapper, interaction
 * config, message inspector and thread factory. If a proxy's constructor changes, change both this
 * method and the matching factory's get(). The methods have package access, so only code in
 * com.zennotor.util.di.module can call them. Neither the class nor its methods are final, so a
 * subclass in this package can replace any single binding.
 */
public class BaseServicesCoreModule {
    /**
     * Binds IAgentInfoService to a new AgentInfoServiceRestProxy.
     * BaseServicesCoreModule_ProvideAgentInfoServiceFactory fetches these four arguments from its
     * providers and passes them here in this order.
     */
    IAgentInfoService provideAgentInfoService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new AgentInfoServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Returns a fresh AvatarsServiceRestProxy on every call, because the module has no field to
     * cache one in. Any sharing of one instance must come from scoping outside this class.
     */
    IAvatarsService provideAvatarsService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new AvatarsServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Callers receive IBrandingService, not BrandingServiceRestProxy, so the proxy class can
     * change here without touching code that injects the interface.
     */
    IBrandingService provideBrandingService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new BrandingServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * A new expression never yields null, so the non-null check on this binding's result can only
     * fail if a subclass override returns null.
     */
    ICallReasonService provideCallReasonService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new CallReasonServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * The four arguments go straight to the ChatServiceRestProxy constructor. This method checks
     * none of them, so any handling of null belongs to the proxy.
     */
    IChatService provideChatService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new ChatServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * A subclass in this package can override just this method to bind IClientBanService to
     * something other than ClientBanServiceRestProxy, and leave every other binding as built here.
     */
    IClientBanService provideClientBanService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new ClientBanServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Whether this ClientOperationServiceRestProxy shares its ion wrapper, config, inspector and
     * thread factory with the other proxies depends on how those four bindings are provided, not
     * on this method.
     */
    IClientOperationService provideClientOperationService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new ClientOperationServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Same shape as provideClientScreenSharingService below, but it binds the separate invitation
     * interface. Keep the two apart when editing, since their type names differ by one word.
     */
    IClientScreenSharingInvitationService provideClientScreenSharingInvitationService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new ClientScreenSharingInvitationServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Builds a new ClientScreenSharingServiceRestProxy on each call. The module holds no state, so
     * the result depends only on the four arguments.
     */
    IClientScreenSharingService provideClientScreenSharingService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new ClientScreenSharingServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Binds IConferenceService. Renaming or moving ConferenceServiceRestProxy needs only the
     * import and this line changed, since consumers see the interface type.
     */
    IConferenceService provideConferenceService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new ConferenceServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Every call yields a separate ConfigurationServiceRestProxy. Two injections of
     * IConfigurationService get one object only if the binding is scoped elsewhere.
     */
    IConfigurationService provideConfigurationService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new ConfigurationServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Passes the thread factory it was given to CryptoKeysServiceRestProxy. Because the factory
     * arrives as an argument, this module builds no thread factory of its own.
     */
    ICryptoKeysService provideCryptoKeysService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new CryptoKeysServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Maps ICustomerAvatarsService to CustomerAvatarsServiceRestProxy. This binding is separate
     * from IAvatarsService above, though it is built from the same four arguments.
     */
    ICustomerAvatarsService provideCustomerAvatarsService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new CustomerAvatarsServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Returns the proxy typed as ICustomerChatService, which is a different type from
     * IChatService. A consumer gets only the binding for the interface it declares.
     */
    ICustomerChatService provideCustomerChatService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new CustomerChatServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Any caller must pass the arguments in the order ion wrapper, config, inspector, thread
     * factory, which is the order they are handed to CustomerFileDownloadServiceRestProxy.
     */
    ICustomerFileDownloadService provideCustomerFileDownloadService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new CustomerFileDownloadServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Creates CustomerKnowYourCustomerServiceRestProxy, which is separate from the
     * KnowYourCustomerServiceRestProxy bound further down. Each call yields a new object, and no
     * state is kept here.
     */
    ICustomerKnowYourCustomerService provideCustomerKnowYourCustomerService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new CustomerKnowYourCustomerServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * The method does nothing besides construction, so any exception here comes from the
     * CustomerSessionCallbackServiceRestProxy constructor and reaches the caller unchanged.
     */
    ICustomerSessionCallbackService provideCustomerSessionCallbackService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new CustomerSessionCallbackServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Binds IFileStreamUploadService, a different interface from IFileUploadService in the next
     * method. Both proxies receive the same dependencies.
     */
    IFileStreamUploadService provideFileStreamUploadService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new FileStreamUploadServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Hands the same four collaborators to FileUploadServiceRestProxy. Any replacement returned
     * from an override only needs to implement IFileUploadService.
     */
    IFileUploadService provideFileUploadService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new FileUploadServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Nothing is cached, so calling this twice, for example in a test, yields two different
     * HashServiceRestProxy objects built from the same arguments.
     */
    IHashService provideHashService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new HashServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Binds IHistogramDataCollectionService. The inspector parameter has the same type in every
     * method, so a single IRestMessageInspector binding in the graph serves every proxy this
     * module makes.
     */
    IHistogramDataCollectionService provideHistogramDataCollectionService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new HistogramDataCollectionServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Constructs HistoricalReportsWebServiceRestProxy from the given dependencies and returns it
     * as IHistoricalReportsWebService. No validation or configuration happens after construction.
     */
    IHistoricalReportsWebService provideHistoricalReportsWebService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new HistoricalReportsWebServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Returns a new HtmlSdkCallbackServiceRestProxy. Like its siblings it never returns null, so
     * the factory's null check passes unless this method is overridden.
     */
    IHtmlSdkCallbackService provideHtmlSdkCallbackService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new HtmlSdkCallbackServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * The InteractionConfig parameter has the same type in every method, so swapping that binding
     * changes the config for every proxy at once, not just the
     * HyperLinkWithImageOperationServiceRestProxy.
     */
    IHyperLinkWithImageOperationService provideHyperLinkWithImageOperationService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new HyperLinkWithImageOperationServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Provides IInteractionOperationsService, which is distinct from IInteractionService in the
     * next method despite the similar name. Mixing up the two return types would bind the wrong
     * proxy.
     */
    IInteractionOperationsService provideInteractionOperationsService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new InteractionOperationsServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Each call builds a separate InteractionServiceRestProxy, so any state a proxy holds is not
     * shared between two instances created here.
     */
    IInteractionService provideInteractionService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new InteractionServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Takes no Context or File. IInteractionSummaryService is built only from the four shared
     * arguments, as every other method here is.
     */
    IInteractionSummaryService provideInteractionSummaryService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new InteractionSummaryServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Maps IKnowYourCustomerService to KnowYourCustomerServiceRestProxy. The customer-prefixed
     * variant above is a separate interface, with its own proxy and method.
     */
    IKnowYourCustomerService provideKnowYourCustomerService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new KnowYourCustomerServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Builds LogServiceRestProxy with no extra setup. Exceptions thrown by its constructor are not
     * caught here and reach whoever requested ILogService.
     */
    ILogService provideLogService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new LogServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Provides IMediaService through MediaServiceRestProxy. Overriding this in a subclass in this
     * package changes only this binding and leaves the other proxies as built here.
     */
    IMediaService provideMediaService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new MediaServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Binds IMisaVioCustomerService to MisaVioCustomerServiceRestProxy using the same four
     * dependencies. The module keeps no reference to the proxy after returning it.
     */
    IMisaVioCustomerService provideMisaVioCustomerService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new MisaVioCustomerServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Creates MobileSdkSessionServiceRestProxy, which is separate from the client session proxy
     * built by the last method. Each interface has its own binding here.
     */
    IMobileSdkSessionService provideMobileSdkSessionService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new MobileSdkSessionServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Binds IMivoZaService to MivoZaServiceRestProxy. The module has no fields, so no earlier call
     * to another of its methods can affect this one.
     */
    IMivoZaService provideMivoZaService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new MivoZaServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Returns the proxy upcast to IParticipantsInfoService, so consumers do not see the concrete
     * type unless they cast.
     */
    IParticipantsInfoService provideParticipantsInfoService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new ParticipantsInfoServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Builds QueueInformationServiceRestProxy with the thread factory it was given. Whether
     * proxies share threads depends on that SafeThreadFactory2 instance, not on this method.
     */
    IQueueInformationService provideQueueInformationService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new QueueInformationServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Binds IResumeInteractionService. Construction is the whole body, so any setup this proxy
     * needs must wrap the new expression, without touching the other methods.
     */
    IResumeInteractionService provideResumeInteractionService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new ResumeInteractionServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Maps IScheduledMeetingCustomerService to ScheduledMeetingCustomerServiceRestProxy. The four
     * parameters are passed one to one in declaration order, which keeps the pass-through easy to
     * check.
     */
    IScheduledMeetingCustomerService provideScheduledMeetingCustomerService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new ScheduledMeetingCustomerServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Provides IBraviNoService via BraviNoServiceRestProxy, built from the same four dependencies
     * with no other input and no state kept in the module.
     */
    IBraviNoService provideBraviNoService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new BraviNoServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Returns a new SensitiveMessagesOperationServiceRestProxy. This method adds no handling of
     * its own, so whatever is done with the inspector happens inside the proxy.
     */
    ISensitiveMessagesOperationService provideSensitiveMessagesOperationService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new SensitiveMessagesOperationServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Binds ISurveyOperationService. Like every method here, it can run in any order relative to
     * the others, since none of them reads or writes module state.
     */
    ISurveyOperationService provideSurveyOperationService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new SurveyOperationServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Builds TermsServiceRestProxy. An override that returned null would make the factory's
     * checkNotNull throw a NullPointerException whenever ITermsService is requested.
     */
    ITermsService provideTermsService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new TermsServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Returns ITimeSynchronizationService backed by a fresh TimeSynchronizationServiceRestProxy.
     * The proxy receives the same config reference the caller passed, since Java passes object
     * references, not copies.
     */
    ITimeSynchronizationService provideTimeSynchronizationService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new TimeSynchronizationServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }

    /**
     * Binds IVccClientSessionService to VccClientSessionServiceRestProxy. Being last has no
     * effect, since Dagger matches bindings by return type, not by method order.
     */
    IVccClientSessionService provideVccClientSessionService(IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return new VccClientSessionServiceRestProxy(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory);
    }
}
