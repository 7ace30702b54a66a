/*
 * Holds one stateless, pure function that translates each known status code into exactly one key
 * through a single when expression. Nothing is cached or shared between calls, so it can be called
 * from any thread with the same result. Adding a status code means adding a branch here; otherwise
 * the code falls into the else branch.
 */
package mapping.interactionstatus

import com.zennotor.vcc.android.rest.InteractionStatusCode
import com.zennotor.vcc.android.rest.InteractionStatusCodeKeys

/**
 * Maps server interaction status codes to the keys used for localized messages. Several codes map
 * to keys with a different name (often a Mobile_ prefix), so each pair must be kept as written. No
 * code yet (null) reads as a technical disconnection.
 */
object InteractionStatusMapper {
    /**
     * The when subject is nullable, so the else branch catches both null and any code value
     * without its own branch.
     */
    fun toInteractionKeys(interactionStatusCode: InteractionStatusCode?): InteractionStatusCodeKeys =
        when (interactionStatusCode) {
            InteractionStatusCode.Agent_Bussy -> InteractionStatusCodeKeys.Agent_Bussy
            InteractionStatusCode.Disconnected_NewEngagementTabSwitch -> InteractionStatusCodeKeys.Disconnected_NewEngagementTabSwitch
            InteractionStatusCode.Agent_Error -> InteractionStatusCodeKeys.Agent_Error
            // Five codes gain the Mobile_ prefix: ClientForced, Consultant, Technical, Timeout and
            // Initialization_Failed. Every other branch keeps the same name except
            // SecondInteraction.
            InteractionStatusCode.Disconnected_ClientForced -> InteractionStatusCodeKeys.Mobile_Disconnected_ClientForced
            InteractionStatusCode.Disconnected_ClientInactivity -> InteractionStatusCodeKeys.Disconnected_ClientInactivity
            InteractionStatusCode.Disconnected_Consultant -> InteractionStatusCodeKeys.Mobile_Disconnected_Consultant
            InteractionStatusCode.Disconnected_ConsultantInactivity -> InteractionStatusCodeKeys.Disconnected_ConsultantInactivity
            InteractionStatusCode.Disconnected_MSLimit -> InteractionStatusCodeKeys.Disconnected_MSLimit
            // Here Mobile is inserted inside the name (Disconnected_MobileSecondInteraction), not
            // added as a prefix.
            InteractionStatusCode.Disconnected_SecondInteraction -> InteractionStatusCodeKeys.Disconnected_MobileSecondInteraction
            InteractionStatusCode.Disconnected_SessionExpiration -> InteractionStatusCodeKeys.Disconnected_SessionExpiration
            InteractionStatusCode.Disconnected_SourceInteractionDisconnected -> InteractionStatusCodeKeys.Disconnected_SourceInteractionDisconnected
            // This branch gives the same key as the else branch. A caller therefore cannot tell an
            // explicit technical disconnection from null or an unmapped code.
            InteractionStatusCode.Disconnected_Technical -> InteractionStatusCodeKeys.Mobile_Disconnected_Technical
            InteractionStatusCode.Disconnected_Timeout -> InteractionStatusCodeKeys.Mobile_Disconnected_Timeout
            InteractionStatusCode.Initialization_Failed -> InteractionStatusCodeKeys.Mobile_Initialization_Failed
            InteractionStatusCode.InvitationCallAfterReservedTime -> InteractionStatusCodeKeys.InvitationCallAfterReservedTime
            InteractionStatusCode.InvitationCallAlreadyEstablished -> InteractionStatusCodeKeys.InvitationCallAlreadyEstablished
            InteractionStatusCode.InvitationCallBeforeReservedTime -> InteractionStatusCodeKeys.InvitationCallBeforeReservedTime
            InteractionStatusCode.InvitationInvalidToken -> InteractionStatusCodeKeys.InvitationInvalidToken
            InteractionStatusCode.RoutingConsultantUnavailable -> InteractionStatusCodeKeys.RoutingConsultantUnavailable
            InteractionStatusCode.Waiting_Default -> InteractionStatusCodeKeys.Waiting_Default
            else -> InteractionStatusCodeKeys.Mobile_Disconnected_Technical
        }

}
