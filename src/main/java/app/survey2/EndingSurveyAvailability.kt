/*
 * Decides whether the ending survey may be offered by overriding the parent's isSurveyEnabled. The
 * constructor passes every argument to PelvitorEndingSurveyComponent and keeps its own references
 * to the configuration provider and interaction object for this check. The global survey switch
 * must be on. When the interaction status is Disconnected_Technical, a separate setting must also
 * be true.
 */
package app.survey2

import app.config4.InteractionConfig
import com.zennotor.vcc.android.components.survey.ending.PelvitorEndingSurveyComponent
import com.zennotor.vcc.android.rest.InteractionStatusCode
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.communication.service.ISurveyOperationService
import com.zennotor.vcc.shared.interaction.IInteractionObject
import timber.log.Timber

class EndingSurveyAvailability(
    surveyOperationService: ISurveyOperationService,
    private val applicationConfigurationProvider2: IClientApplicationConfigurationProvider,
    interactionConfig: InteractionConfig,
    private val interactionObject2: IInteractionObject
) : PelvitorEndingSurveyComponent(
    surveyOperationService,
    applicationConfigurationProvider2,
    interactionConfig,
    interactionObject2
) {

    override fun isSurveyEnabled(): Boolean {
        return applicationConfigurationProvider2.isSurveyEnabled &&
                when (interactionObject2.interactionStatusCode) {
                    // Comparing with true makes a null setting count as false. For example, with
                    // the switch on, this status and the setting null, the result is false.
                    InteractionStatusCode.Disconnected_Technical ->
                        true == applicationConfigurationProvider2.surveyIsEnabledForDisconnectedTechnical
                    else -> true
                }.also {
                    // The log is attached to the when result only. Because && short-circuits,
                    // nothing is logged when the global switch is off.
                    Timber.d("isSurveyAvailable result $it for: interactionStatusCode:${interactionObject2.interactionStatusCode}, isSurveyEnabled:${applicationConfigurationProvider2.isSurveyEnabled}, surveyIsEnabledForDisconnectedTechnical:${applicationConfigurationProvider2.surveyIsEnabledForDisconnectedTechnical}")
                }
    }
}
