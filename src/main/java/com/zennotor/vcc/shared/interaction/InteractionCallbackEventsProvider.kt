/*
 * Turns callback messages from the interaction's callback channel into application events and
 * publishes them on the interaction event aggregator. dispatchEvent folds the action name to lower
 * case. It handles the actions that need extra work itself: a participants lookup, two events for
 * one action, a media configuration refresh, or the choice between the two vallerel flows. Every
 * other action goes to getInteractionEvent, which maps it to one event object or to null.
 * UploadFileStarted and UploadFileFinished share a map keyed by file id. getCallbackChannel
 * returns null until initializeCallbackChannel has run.
 */
package com.zennotor.vcc.shared.interaction

import injection.config.AppScope
import app.empty.EmptyHolder
import app.empty.InteractionClosingEvent
import app.error.NotifyRoutingResultEvent
import app.events4.ConsultantChatMessageReceivedEvent
import app.events4.ConsultantTypingEvent
import app.events4.ChatMessageDeliveredToAgentEvent as ChatMessageDeliveredEvent
import app.vallerel.events.MivoZaEvent
import app.vallerel.events.SendAgreementOlpSessionEvent
import app.sentinel.CustomerBanEvent as ClientBanEvent
import app.util6.NoOpHolder
import com.google.gson.Gson
import com.zennotor.vcc.android.business.IMediaStateProvider
import com.zennotor.vcc.android.events.citi.sessionmanagement.ExtendKeepAliveEvent
import com.zennotor.vcc.android.events.files.ConsultantFileEvent
import com.zennotor.vcc.android.events.files.TransferredFileType
import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent
import com.zennotor.vcc.android.exceptions.VccApplicationException
import com.zennotor.vcc.android.rest.AbortOlpMoneyTransferDTO
import com.zennotor.vcc.android.rest.AgentScreenSharingStartNotificationChangedInfo
import com.zennotor.vcc.android.rest.AuthenticationSummaryDTO
import com.zennotor.vcc.android.rest.BeginTransferDTO
import com.zennotor.vcc.android.rest.CallbackDTO
import com.zennotor.vcc.android.rest.ChangeInteractionTypeDTO
import com.zennotor.vcc.android.rest.ChangeInteractionTypePermissionDTO
import com.zennotor.vcc.android.rest.ChatMessageDto
import com.zennotor.vcc.android.rest.ChatMessageReadRequest
import com.zennotor.vcc.android.rest.ClientBanDTO
import com.zennotor.vcc.android.rest.DisplaySurveyRequest
import com.zennotor.vcc.android.rest.DocumentSecurityVerificationResultLog
import com.zennotor.vcc.android.rest.FinishMivoZaProcessDTO
import com.zennotor.vcc.android.rest.HintDto
import com.zennotor.vcc.android.rest.InteractionBeginHoldDTO
import com.zennotor.vcc.android.rest.InteractionClosingDTO
import com.zennotor.vcc.android.rest.InteractionInitResult
import com.zennotor.vcc.android.rest.InteractionInitializedDTO
import com.zennotor.vcc.android.rest.KnowYourCustomerCompleteStepInfo
import com.zennotor.vcc.android.rest.KnowYourCustomerProcessStatusInfo
import com.zennotor.vcc.android.rest.MessageInfo
import com.zennotor.vcc.android.rest.MivoZaConfirmDataDto
import com.zennotor.vcc.android.rest.OperationAuthorizationRequestDTO
import com.zennotor.vcc.android.rest.OperationAuthorizationSummaryDTO
import com.zennotor.vcc.android.rest.PartyRole
import com.zennotor.vcc.android.rest.PerformMivoZaStepDTO
import com.zennotor.vcc.android.rest.ProvideAuthenticationDataDTO
import com.zennotor.vcc.android.rest.RoomActivePartiesCollectionChangedDto
import com.zennotor.vcc.android.rest.BraviNoSwitchDTO
import com.zennotor.vcc.android.rest.SendFileFinishedDTO
import com.zennotor.vcc.android.rest.SendFileStartedDTO
import com.zennotor.vcc.android.rest.ShowTermsDto
import com.zennotor.vcc.android.rest.UploadFilePrepareRequest
import com.zennotor.vcc.android.rest.UploadFileType
import com.zennotor.vcc.android.rest.WebRtcSignallingDto
import com.zennotor.vcc.shared.communication.IChannel
import com.zennotor.vcc.shared.communication.IChannelFactory
import com.zennotor.vcc.shared.communication.IInteractionChannelsMonitoring
import com.zennotor.vcc.shared.communication.callback.CallbackEventsProvider
import com.zennotor.vcc.shared.communication.callback.InteractionCallbackAction
import com.zennotor.vcc.shared.communication.service.IParticipantsInfoService
import com.zennotor.vcc.shared.events.CallbackMetaData
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.helpers.DataContractSerializer
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes
import com.zennotor.util.nio.ChannelHandler
import screensharing.ClientScreenSharingEvent
import screensharing.ScreenSharingRequestSingleton
import screensharing.ScreenSharingStatusSingleton
import events2.DisplaySurveyEvent
import file.events.SendFileStartedDtoEvent
import file.events.SendFileStartedEvent
import file.events.UploadFileFinishedEvent
import util.EmptyMarker
import util.InteractionOnHoldEvent
import interaction2.CustomerPartyInitializedEvent
import interaction.permission.ChangeInteractionTypeEvent
import interaction.permission.ChangeInteractionTypePermissionRequestedEvent
import interaction.permission.DecisionOnInteractionTypeChangePermissionEvent
import app.interaction.transfer.InteractionBeginTransferEvent
import app.interaction.transfer.InteractionTransferRequestedEvent
import app.authentication.AuthenticationEvent as ProvideAuthenticationDataEvent
import app.authentication.AuthenticationSummaryEvent
import app.authorization.AuthorizationEvent as OperationAuthorizationRequestEvent
import app.authorization.AuthorizationSummaryEvent as OperationAuthorizationSummaryEvent
import app.room.RoomActivePartiesChangedEvent
import app.room.SendWebRtcSignallingDataEvent
import app.recording.BraviNoSwitchEvent as SelectiveRecordingSwitchEvent
import app.recording.BraviNoStateEvent as SelectiveRecordingStateChangedEvent
import kyc.KnowYourCustomerEvent

import java.util.Calendar
import java.util.HashMap

import timber.log.Timber

/**
 * Collaborators: the channel factory and channel monitoring are used only in
 * initializeCallbackChannel. The aggregator receives every event. The media state provider is told
 * when the interaction's configuration may have changed. The participants service is queried on
 * each InteractionInitialized. Gson parses the nested reason code of InteractionClosing. The
 * serializer goes straight to the base class.
 */
@AppScope
class InteractionCallbackEventsProvider(
    dataContractSerializer: DataContractSerializer,
    private val channelFactory: IChannelFactory,
    private val interactionEventAggregator: IInteractionEventAggregator,
    private val mediaStateProvider: IMediaStateProvider,
    private val participantsService: IParticipantsInfoService,
    private val interactionChannelsMonitoring: IInteractionChannelsMonitoring,
    private val gson: Gson
) : CallbackEventsProvider(dataContractSerializer) {

    /**
     * Stays null until initializeCallbackChannel runs, and each call of that method replaces it
     * with a newly created channel.
     */
    private var callbackChannel: IChannel? = null
    /**
     * Picks between the two online vallerel flows. It changes how OlpDataSent and
     * FinishMivoZaProcess are turned into events.
     */
    private var useOldOlp = false
    /**
     * Holds upload prepare requests keyed by fileId, and only those of type OwnConsultantFile.
     * UploadFileFinished looks them up by the same id. A second start with the same fileId
     * replaces the earlier request.
     */
    private var dtoUploadFilePrepareRequests: HashMap<String, UploadFilePrepareRequest> = HashMap()

    /**
     * Returns null if initializeCallbackChannel has not yet been called.
     */
    override fun getCallbackChannel() = callbackChannel

    /**
     * Builds a CallbackDTO with only the action name and serialized argument set; the id and
     * sender are left at their defaults. FinishMivoZaProcess uses it in the old flow to build a
     * PerformMivoZaStep callback with argument {"Step":-1}.
     */
    private fun prepareDreamDto(interactionCallbackAction: InteractionCallbackAction, serializedArgument: String) =
        CallbackDTO().apply {
            actionName = interactionCallbackAction.id
            this.serializedArgument = serializedArgument
        }

    /**
     * Entry point for each received callback. A few actions are handled inline, some publishing
     * more than one event or none. All others are delegated to getInteractionEvent, and its result
     * is published only when it is not null.
     */
    override fun dispatchEvent(callbackDto: CallbackDTO) {
        Timber.d("dispatchEvent: %s", callbackDto)
        Timber.d("callbackDto.serializedArgument: ${callbackDto.serializedArgument} ")
        // Both sides of every comparison are lower-cased, so matching ignores case:
        // "InteractionInitialized" and "interactioninitialized" select the same branch.
        val actionName = callbackDto.actionName.lowercase()
        // The metadata keeps the action name in its received case, not the lower-cased copy. Only
        // some events (file start, chat message, typing) receive it.
        val callbackMetaData = CallbackMetaData(callbackDto.id, callbackDto.senderPublicId, callbackDto.actionName)
        when (actionName) {

            // The DTO is parsed at once, but the event is published only inside the callback
            // passed to getAllParticipants, so it goes out whenever that callback runs. It carries
            // the whole participant list.
            InteractionCallbackAction.InteractionInitialized.id.lowercase() -> {
                val dto = deserializeArgument(InteractionInitializedDTO::class.java, callbackDto)
                participantsService.getAllParticipants {

                    // Takes the first participant with role Agent; an empty list or one with no
                    // agent gives null.
                    val agent = it.allParticipants.firstOrNull { ap -> ap.role == PartyRole.Agent }

                    if (agent == null)
                        // With no agent present, only this warning is logged and no
                        // InteractionInitializedEvent is published for this callback.
                        Timber.w("Agent participant is null, but it shouldn't. Response; $it")
                    else {
                        interactionEventAggregator.publish(
                            InteractionInitializedEvent(
                                interactionInitializedDTO = dto,
                                participant = it.allParticipants.toList()
                            )
                        )

                    }

                }
            }

            // Publishes two events in this order: the DTO with its callback metadata, then a
            // generic DOWNLOADS file event with no data from the callback.
            InteractionCallbackAction.SendFileStarted.id.lowercase() -> {
                val dto = deserializeArgument(SendFileStartedDTO::class.java, callbackDto)
                interactionEventAggregator.publish(SendFileStartedDtoEvent(dto, callbackMetaData))
                interactionEventAggregator.publish(SendFileStartedEvent(TransferredFileType.DOWNLOADS))
            }

            // The type-change event is published before the media state provider is notified, so
            // listeners have received the event by the time that notification is made.
            InteractionCallbackAction.ChangeInteractionType.id.lowercase() -> {
                val dto = deserializeArgument(ChangeInteractionTypeDTO::class.java, callbackDto)
                val event = ChangeInteractionTypeEvent(dto)
                interactionEventAggregator.publish(event)
                mediaStateProvider.notifyConfigurationChanged()
            }

            InteractionCallbackAction.OlpDataSent.id.lowercase() -> {
                // Only the old flow treats OlpDataSent as the end of vallerel. In the new flow
                // this action publishes nothing.
                if (useOldOlp) {
                    interactionEventAggregator.publish(
                        MivoZaEvent.FinishedEvent(
                            deserializeArgument(
                                FinishMivoZaProcessDTO::class.java,
                                callbackDto
                            )
                        )
                    )
                }
            }

            // In the new flow only the finished event is published. In the old flow the step event
            // goes out first and the finished event second, both in this call.
            InteractionCallbackAction.FinishMivoZaProcess.id.lowercase() -> {
                // In the old OLP flow a synthetic step -1 is published before the finish event.
                if (!useOldOlp) {
                    interactionEventAggregator.publish(
                        MivoZaEvent.FinishedEvent(
                            deserializeArgument(
                                FinishMivoZaProcessDTO::class.java,
                                callbackDto
                            )
                        )
                    )
                } else {
                    // The synthetic step argument is parsed by the same deserializer as a real
                    // step, so listeners get an ordinary PerformMivoZaStepDTO.
                    interactionEventAggregator.publish(
                        MivoZaEvent.PerformStepEvent(
                            deserializeArgument(
                                PerformMivoZaStepDTO::class.java,
                                prepareDreamDto(
                                    InteractionCallbackAction.PerformMivoZaStep,
                                    "{\"Step\":-1}"
                                )
                            )
                        )
                    )
                    // In both flows the finished event is parsed from the received callback, not
                    // from the synthetic one.
                    interactionEventAggregator.publish(
                        MivoZaEvent.FinishedEvent(
                            deserializeArgument(
                                FinishMivoZaProcessDTO::class.java,
                                callbackDto
                            )
                        )
                    )
                }
            }

            // Publishes no event and does not read the argument; it only triggers a media
            // configuration refresh.
            InteractionCallbackAction.RequestDeviceAvailabilityCheck.id.lowercase() -> {
                mediaStateProvider.notifyConfigurationChanged()
            }

            else -> {
                // A null result, whether the action is known or unknown, means nothing is
                // published here.
                getInteractionEvent(callbackDto, callbackMetaData)?.let {
                    interactionEventAggregator.publish(it)
                }
            }
        }
    }

    /**
     * Maps one callback to one event object using a subject-less when, where the first matching
     * branch wins. It returns null for ClientRequestsUpgrade, UploadFileStarted and any
     * unrecognised action. UploadFileFinished may also publish an extra event directly before
     * returning.
     */
    private fun getInteractionEvent(callbackDto: CallbackDTO, callbackMetaData: CallbackMetaData): Any? {

        val actionName = callbackDto.actionName.lowercase()
        Timber.d("getInteractionEvent dispatchEvent:${actionName} ")
        // Declared without a value and assigned exactly once in every branch below, so the
        // compiler checks that each path yields a result.
        val dispatchEvent: Any?

        when {
            actionName == InteractionCallbackAction.RelayChatMessage.id.lowercase() -> {
                val deserialize = deserializeArgument(ChatMessageDto::class.java, callbackDto)
                dispatchEvent = ConsultantChatMessageReceivedEvent(deserialize, callbackMetaData)
            }

            actionName == InteractionCallbackAction.InteractionClosing.id.lowercase() -> {
                Timber.d("InteractionClosing:callbackDto:$callbackDto")
                val dto = deserializeArgument(InteractionClosingDTO::class.java, callbackDto)
                Timber.d("InteractionClosing:dto:$dto")
                // reasonCode holds JSON of its own, so after the DTO is parsed this string is
                // parsed a second time with Gson into MessageInfo.
                val m = gson.fromJson(dto.reasonCode, MessageInfo::class.java)
                val interactionClosingEvent = InteractionClosingEvent(m)
                Timber.d("InteractionClosing:interactionClosingEvent:$interactionClosingEvent")
                dispatchEvent = interactionClosingEvent
            }

            actionName == InteractionCallbackAction.NotifyRoutingResult.id.lowercase() -> {
                val dto = deserializeArgument(InteractionInitResult::class.java, callbackDto)
                dispatchEvent = NotifyRoutingResultEvent(dto)
            }

            actionName == InteractionCallbackAction.RelaySecondPartyIsTypingChatMessage.id.lowercase() -> {
                val dto = deserializeArgument(ChatMessageDto::class.java, callbackDto)
                // true marks the agent as typing; the parsed message goes along with the metadata.
                dispatchEvent = ConsultantTypingEvent(true, dto, callbackMetaData)
            }

            // The argument is not read. A placeholder message with empty text, stamped with the
            // device's current time, goes out with typing set to false.
            actionName == InteractionCallbackAction.RelaySecondPartyClearTypingChatMessage.id.lowercase() -> {
                val dto = ChatMessageDto().apply {
                    message = ""
                    absoluteTime = Calendar.getInstance().time
                }

                dispatchEvent = ConsultantTypingEvent(false, dto, callbackMetaData)
            }

            // The published event is an EmptyMarker, which carries nothing from the parsed DTO.
            actionName == InteractionCallbackAction.InteractionBeginHold.id.lowercase() -> {
                deserializeArgument(InteractionBeginHoldDTO::class.java, callbackDto)
                dispatchEvent = EmptyMarker()
            }

            // Published without reading the callback argument.
            actionName == InteractionCallbackAction.InteractionOnHold.id.lowercase() -> {
                dispatchEvent = InteractionOnHoldEvent()
            }

            actionName == InteractionCallbackAction.RequestInteractionTypeChangePermission.id.lowercase() -> {
                val dto = deserializeArgument(ChangeInteractionTypeDTO::class.java, callbackDto)
                val event = ChangeInteractionTypePermissionRequestedEvent(dto)
                dispatchEvent = event
            }

            actionName == InteractionCallbackAction.InteractionTransferRequested.id.lowercase() -> {
                dispatchEvent = InteractionTransferRequestedEvent()
            }

            actionName == InteractionCallbackAction.InteractionBeginTransfer.id.lowercase() -> {
                val dto = deserializeArgument(BeginTransferDTO::class.java, callbackDto)
                dispatchEvent = InteractionBeginTransferEvent(dto)
            }

            actionName == InteractionCallbackAction.ProvideAuthenticationData.id.lowercase() -> {
                val dto = deserializeArgument(ProvideAuthenticationDataDTO::class.java, callbackDto)
                dispatchEvent = ProvideAuthenticationDataEvent(dto)
            }

            actionName == InteractionCallbackAction.RelayAuthenticationSummary.id.lowercase() -> {
                val dto = deserializeArgument(AuthenticationSummaryDTO::class.java, callbackDto)
                dispatchEvent = AuthenticationSummaryEvent(dto)
            }

            // The argument is not read; the event only carries the PERMISSION type.
            actionName == InteractionCallbackAction.RequestCustomerFileUpload.id.lowercase() -> {
                dispatchEvent = ConsultantFileEvent(ConsultantFileEvent.Type.PERMISSION)
            }

            actionName == InteractionCallbackAction.RequestOperationAuthorization.id.lowercase() -> {
                val dto = deserializeArgument(OperationAuthorizationRequestDTO::class.java, callbackDto)
                dispatchEvent = OperationAuthorizationRequestEvent(dto)
            }

            actionName == InteractionCallbackAction.RelayOperationAuthorizationSummary.id.lowercase() -> {
                val dto = deserializeArgument(OperationAuthorizationSummaryDTO::class.java, callbackDto)
                dispatchEvent = OperationAuthorizationSummaryEvent(dto)
            }

            actionName == InteractionCallbackAction.CustomerPartyInitialized.id.lowercase() -> {
                dispatchEvent = CustomerPartyInitializedEvent()
            }

            // A recognised action that publishes nothing. Listing it here keeps it out of the
            // unsupported-operation warning below.
            actionName == InteractionCallbackAction.ClientRequestsUpgrade.id.lowercase() -> {
                dispatchEvent = null
            }

            actionName == InteractionCallbackAction.DecisionOnInteractionTypeChangePermission.id.lowercase() -> {
                val dto = deserializeArgument(ChangeInteractionTypePermissionDTO::class.java, callbackDto)
                dispatchEvent = DecisionOnInteractionTypeChangePermissionEvent(dto)

            }

            // No event is published. The request is stored only when its type is
            // OwnConsultantFile; other upload types are parsed and then dropped.
            actionName == InteractionCallbackAction.UploadFileStarted.id.lowercase() -> {
                val uploadFilePrepareRequest = deserializeArgument(UploadFilePrepareRequest::class.java, callbackDto)

                val uploadFileType = uploadFilePrepareRequest.uploadFileType

                if (uploadFileType == UploadFileType.OwnConsultantFile) {
                    dtoUploadFilePrepareRequests[uploadFilePrepareRequest.fileId] = uploadFilePrepareRequest
                }

                dispatchEvent = null
            }

            // Example: a start for file "a" of type OwnConsultantFile, then a finish for "a",
            // publishes UploadFileFinishedEvent here and then the returned DOWNLOADS event. A
            // finish whose id was never stored gives only the DOWNLOADS event.
            actionName == InteractionCallbackAction.UploadFileFinished.id.lowercase() -> {
                val uploadFileFinished = deserializeArgument(SendFileFinishedDTO::class.java, callbackDto)
                dtoUploadFilePrepareRequests[uploadFileFinished.fileId]?.let {
                    // Published directly, so it reaches listeners before the event returned from
                    // this branch, which dispatchEvent publishes afterwards.
                    interactionEventAggregator.publish(
                        UploadFileFinishedEvent(
                            it,
                            uploadFileFinished
                        )
                    )
                }

                dispatchEvent = SendFileStartedEvent(TransferredFileType.DOWNLOADS)
            }

            // The delivery confirmation is parsed as a ChatMessageReadRequest and wrapped without
            // metadata.
            actionName == InteractionCallbackAction.ChatMessegeDelivered.id.lowercase() -> {
                dispatchEvent =
                    ChatMessageDeliveredEvent(deserializeArgument(ChatMessageReadRequest::class.java, callbackDto))
            }

            actionName == InteractionCallbackAction.DisplaySurvey.id.lowercase() -> {
                dispatchEvent = DisplaySurveyEvent(deserializeArgument(DisplaySurveyRequest::class.java, callbackDto))
            }

            // No argument is read; the event is created empty.
            actionName == InteractionCallbackAction.SendAgreementOlpSession.id.lowercase() -> {
                dispatchEvent = SendAgreementOlpSessionEvent()
            }

            // This action and the four after it read no argument; each maps to a fixed MivoZaEvent
            // object whose name differs from the action's name.
            actionName == InteractionCallbackAction.BeginMivoZa.id.lowercase() -> {
                dispatchEvent = MivoZaEvent.Started
            }

            // Real steps arrive here. The old-flow FinishMivoZaProcess builds a synthetic step -1
            // that is parsed the same way but published from dispatchEvent.
            actionName == InteractionCallbackAction.PerformMivoZaStep.id.lowercase() -> {
                dispatchEvent = MivoZaEvent.PerformStepEvent(
                    deserializeArgument(
                        PerformMivoZaStepDTO::class.java,
                        callbackDto
                    )
                )
            }

            actionName == InteractionCallbackAction.RequestMivoZaPermission.id.lowercase() -> {
                dispatchEvent = MivoZaEvent.Dismissed
            }

            actionName == InteractionCallbackAction.DecisionOnMivoZaPermission.id.lowercase() -> {
                dispatchEvent = MivoZaEvent.Reset
            }

            actionName == InteractionCallbackAction.TakeMivoZaPhoto.id.lowercase() -> {
                dispatchEvent = MivoZaEvent.Completed
            }

            actionName == InteractionCallbackAction.CancelMivoZaPhoto.id.lowercase() -> {
                dispatchEvent = MivoZaEvent.Aborted
            }

            // The client data to be confirmed is parsed as MivoZaConfirmDataDto and wrapped in
            // ClientDataEvent.
            actionName == InteractionCallbackAction.ShareOlpClientData.id.lowercase() -> {
                dispatchEvent =
                    MivoZaEvent.ClientDataEvent(
                        deserializeArgument(
                            MivoZaConfirmDataDto::class.java,
                            callbackDto
                        )
                    )
            }
            // The terms arrive as ShowTermsDto and are wrapped for display.
            actionName == InteractionCallbackAction.SendTermsToClient.id.lowercase() -> {
                dispatchEvent =
                    MivoZaEvent.TermsAndConditionsEvent(
                        deserializeArgument(
                            ShowTermsDto::class.java,
                            callbackDto
                        )
                    )
            }
            // Reads no argument and maps to the fixed Resumed object.
            actionName == InteractionCallbackAction.ClientAgreementToAbortOlpWithTransfer.id.lowercase() -> {
                dispatchEvent = MivoZaEvent.Resumed
            }
            // This action's argument is parsed as AbortOlpMoneyTransferDTO, not as a client-data
            // type.
            actionName == InteractionCallbackAction.CancelMivoZaShowClientData.id.lowercase() -> {
                dispatchEvent =
                    MivoZaEvent.TransferUserDataEvent(
                        deserializeArgument(
                            AbortOlpMoneyTransferDTO::class.java,
                            callbackDto
                        )
                    )
            }

            // This action and TermDataSend read no argument and map to fixed MivoZaEvent objects.
            actionName == InteractionCallbackAction.OlpSwitchCameras.id.lowercase() -> {
                dispatchEvent = MivoZaEvent.Restarted
            }

            actionName == InteractionCallbackAction.TermDataSend.id.lowercase() -> {
                dispatchEvent = MivoZaEvent.Paused
            }
            // The document security result is parsed as a verification log and wrapped in
            // DocumentVerifiedEvent.
            actionName == InteractionCallbackAction.MivoZaDocumentSecurityResult.id.lowercase() -> {
                dispatchEvent =
                    MivoZaEvent.DocumentVerifiedEvent(
                        deserializeArgument(
                            DocumentSecurityVerificationResultLog::class.java,
                            callbackDto
                        )
                    )
            }
            // Neither this action nor ExtendSession reads its argument.
            actionName == InteractionCallbackAction.ExtendKeepAliveRequest.id.lowercase() -> {
                dispatchEvent = ExtendKeepAliveEvent()
            }
            actionName == InteractionCallbackAction.ExtendSession.id.lowercase() -> {
                dispatchEvent = NoOpHolder()
            }
            // The hint is parsed as HintDto and wrapped as a MivoZa display event.
            actionName == InteractionCallbackAction.DisplayHint.id.lowercase() -> {
                dispatchEvent = MivoZaEvent.DisplayHintEvent(deserializeArgument(HintDto::class.java, callbackDto))
            }

            // The whole callback, including its serialized argument, is logged before the
            // signalling data is parsed.
            actionName == InteractionCallbackAction.SendWebRtcSignallingData.id.lowercase() -> {
                Timber.d("SendWebRtcSignallingData action " + callbackDto)
                dispatchEvent = SendWebRtcSignallingDataEvent(deserializeArgument(WebRtcSignallingDto::class.java, callbackDto))
            }

            // Reads no argument; the event is an EmptyHolder with nothing from the callback.
            actionName == InteractionCallbackAction.NotifyExternalSessionTerminated.id.lowercase() -> {
                dispatchEvent = EmptyHolder()
            }

            // The changed set of active room parties is parsed and wrapped in
            // RoomActivePartiesChangedEvent.
            actionName == InteractionCallbackAction.RoomActivePartiesCollectionChanged.id.lowercase() -> {
                dispatchEvent = RoomActivePartiesChangedEvent(deserializeArgument(RoomActivePartiesCollectionChangedDto::class.java, callbackDto))
            }

            // Only the identifier from the parsed DTO is passed on in the ban event.
            actionName == InteractionCallbackAction.RequestBanExecution.id.lowercase() -> {
                val dto = deserializeArgument(ClientBanDTO::class.java, callbackDto)
                dispatchEvent = ClientBanEvent(dto.identifier)
            }

            // This action and the next two all produce ClientScreenSharingEvent, each naming just
            // one flag as true: requestStart, requestStop or statusChanged.
            actionName == InteractionCallbackAction.ClientScreenSharingRequestStart.id.lowercase() -> {
                dispatchEvent = ClientScreenSharingEvent(requestStart = true)
            }

            actionName == InteractionCallbackAction.ClientScreenSharingRequestStop.id.lowercase() -> {
                dispatchEvent = ClientScreenSharingEvent(requestStop = true)
            }

            actionName == InteractionCallbackAction.ClientScreenSharingStatusChanged.id.lowercase() -> {
                dispatchEvent = ClientScreenSharingEvent(statusChanged = true)
            }
            // This action and BraviNoStateChanged parse the same BraviNoSwitchDTO type but are
            // published as different event types.
            actionName == InteractionCallbackAction.BraviNoRequestStart.id.lowercase() -> {
                Timber.d("SelectiveRecordingSwitchEvent action " + callbackDto)
                dispatchEvent = SelectiveRecordingSwitchEvent(deserializeArgument(
                    BraviNoSwitchDTO::class.java,
                    callbackDto
                ))
            }

            actionName == InteractionCallbackAction.BraviNoStateChanged.id.lowercase() -> {
                dispatchEvent = SelectiveRecordingStateChangedEvent(deserializeArgument(
                    BraviNoSwitchDTO::class.java,
                    callbackDto
                ))
            }
            // RunStep and CompleteStep both parse KnowYourCustomerCompleteStepInfo and differ only
            // in the event wrapper.
            actionName == InteractionCallbackAction.KnowYourCustomerRunStep.id.lowercase() -> {
                dispatchEvent = KnowYourCustomerEvent.RunStep(
                    deserializeArgument(
                        KnowYourCustomerCompleteStepInfo::class.java,
                        callbackDto
                    )
                )

            }
            actionName == InteractionCallbackAction.KnowYourCustomerCompleteStep.id.lowercase() -> {
                dispatchEvent = KnowYourCustomerEvent.CompleteStep(
                    deserializeArgument(
                        KnowYourCustomerCompleteStepInfo::class.java,
                        callbackDto
                    )
                )

            }
            // The process status is parsed as KnowYourCustomerProcessStatusInfo, unlike the two
            // step actions above.
            actionName == InteractionCallbackAction.KnowYourCustomerCompleteProcess.id.lowercase() -> {
                dispatchEvent = KnowYourCustomerEvent.CompleteProcess(
                    deserializeArgument(
                        KnowYourCustomerProcessStatusInfo::class.java,
                        callbackDto
                    )
                )

            }
            // The argument is parsed, but the published event is the ScreenSharingRequestSingleton
            // object, which holds none of its fields.
            actionName== InteractionCallbackAction.ClientScreenSharingStartNotificationChanged.id.lowercase() ->{
                val serialized = deserializeArgument(AgentScreenSharingStartNotificationChangedInfo::class.java, callbackDto)
                dispatchEvent = ScreenSharingRequestSingleton
            }

            // Reads no argument; the event is the ScreenSharingStatusSingleton object.
            actionName== InteractionCallbackAction.ClientSharingAgentRevokeStart.id.lowercase() ->{
                    dispatchEvent = ScreenSharingStatusSingleton
            }
            else -> {
                // Unknown actions are logged as a warning with an exception for its stack trace.
                // Nothing is thrown, so the remaining callbacks keep flowing.
                Timber.w(
                    VccApplicationException("unsupported operation"),
                    "actionName: %s, callbackDto: %s",
                    actionName,
                    callbackDto
                )
                dispatchEvent = null
            }
        }

        // Null tells dispatchEvent to publish nothing for this callback.
        return dispatchEvent
    }

    /**
     * Sets up the callback channel in this order: create it for the Callback content type,
     * register it with channel monitoring through the factory, install the data handler, then
     * start publishing. The handler is in place before startPublishing is called.
     */
    override fun initializeCallbackChannel(dataListener: ChannelHandler) {
        // Each call overwrites the field, so getCallbackChannel afterwards returns the newest
        // channel.
        callbackChannel = channelFactory.createChannel(TransmissionContentTypes.Callback)

        callbackChannel.let {
            // createChannel never returns null; the field is nullable only until this runs.
            channelFactory.initializeInteractionChannel(it!!, interactionChannelsMonitoring)
            it?.initializeCallbackDataReadyHandler(dataListener)
            it?.startPublishing()
        }
    }
}
