/*
 * Turns KYC process events into UI states by parsing each step's JSON payload with the injected
 * Gson. map sends RunStep events through mapStep, which picks a parser by stepType. Each parser
 * decodes stepDataSerialized into its own definition class and builds a state model. Seven step
 * types only surface an assistance hint or a loading state, and Holograms, TakePhoto, ConfirmData,
 * Summary and Agreement build richer models. Unknown step types, TakePhoto sub-steps other than
 * Realization, and hologram indexes other than 0 or 1 become KycErrorState. Button labels are
 * looked up by action name, ignoring case, through findButtonContent.
 */
package app.kyc.mapper

import injection.config.AppScope
import kyc.KnowYourCustomerEvent as Event
import com.google.gson.Gson
import com.zennotor.vcc.android.feature.kyc.local.KycHologramSwayType
import com.zennotor.vcc.android.rest.AgreementStepDefinition
import com.zennotor.vcc.android.rest.ChecklistStepDefinition
import com.zennotor.vcc.android.rest.ConfirmDataStepDefinition
import com.zennotor.vcc.android.rest.ExternalFormStepDefinition
import com.zennotor.vcc.android.rest.HologramSubStepDefnition
import com.zennotor.vcc.android.rest.IdentificationStepDefinition
import com.zennotor.vcc.android.rest.InstructionStepDefinition
import com.zennotor.vcc.android.rest.KnowYourCustomerCompleteStepInfo
import com.zennotor.vcc.android.rest.KnowYourCustomerStep
import com.zennotor.vcc.android.rest.KnowYourCustomerSubStep
import com.zennotor.vcc.android.rest.LivenessCheckStepDefinition
import com.zennotor.vcc.android.rest.LoadPhotoStepDefinition
import com.zennotor.vcc.android.rest.StepButton
import com.zennotor.vcc.android.rest.SummaryStepDefinition
import com.zennotor.vcc.android.rest.TakePhotoRealizationSubStepDefinition
import com.zennotor.vcc.android.rest.VerificationStepDefinition
import kyc.AssistHint
import kyc.ClientData
import kyc.HologramStep
import kyc.KycAgreementsModel
import kyc.KycConfirmDataModel
import kyc.KycErrorState
import kyc.KycLoadingState
import kyc.KycState
import kyc.KycSuccessState
import kyc.KycTakePhotoModel
import kyc.SummaryStep
import timber.log.Timber

@AppScope
class KycStepMapper(private val gson: Gson) {

	/**
	 * Every event yields a state. A completed process always becomes KycErrorState.
	 */
	fun map(event: Event): KycState = when (event) {
		is Event.RunStep -> mapStepEvent(event)
		is Event.CompleteStep -> mapSimpleEvent(event)
		is Event.CompleteProcess -> KycErrorState
	}

	/**
	 * Only unwraps the step info; all per-type decisions happen in mapStep.
	 */
	private fun mapStepEvent(event: Event.RunStep): KycState {
		return mapStep(event.info)
	}


    /**
     * Any stepType not listed here falls through to KycErrorState, so a new step type shows an
     * error until a branch is added for it.
     */
    private fun mapStep(stepInfo: KnowYourCustomerCompleteStepInfo): KycState {
        return when (stepInfo.stepType) {
            KnowYourCustomerStep.Agreement -> mapAgreementStep(stepInfo)
            KnowYourCustomerStep.TakePhoto -> mapTakePhotoStep(stepInfo)
            KnowYourCustomerStep.ConfirmData -> mapConfirmDataStep(stepInfo)
            KnowYourCustomerStep.Holograms -> mapHologramStep(stepInfo)
            KnowYourCustomerStep.Summary -> mapSummaryStep(stepInfo)
            KnowYourCustomerStep.Instruction -> mapInstructionStep(stepInfo)
            KnowYourCustomerStep.LivenessCheck -> mapLivenessCheckStep(stepInfo)
            KnowYourCustomerStep.Identification -> mapIdentificationStep(stepInfo)
            KnowYourCustomerStep.Verification -> mapVerificationStep(stepInfo)
            KnowYourCustomerStep.ExternalForm -> mapExternalFormStep(stepInfo)
            KnowYourCustomerStep.LoadPhoto -> mapLoadPhotoStep(stepInfo)
            KnowYourCustomerStep.Checklist -> mapChecklistStep(stepInfo)
            else -> KycErrorState
        }
    }

    /**
     * Null, empty and whitespace-only hints all count as absent. For example, "  " gives
     * KycLoadingState, while "Hold still" gives AssistHint("Hold still"). The six parsers below
     * follow the same rule with their own definition classes.
     */
    private fun mapInstructionStep(stepInfo: KnowYourCustomerCompleteStepInfo): KycState {
        val step =
            gson.fromJson(stepInfo.stepDataSerialized, InstructionStepDefinition::class.java)

        val hint = step.assistClientHint
        return if (hint.isNullOrBlank()) {
            KycLoadingState
        } else {
            AssistHint(step.assistClientHint)
        }
    }

    private fun mapLivenessCheckStep(stepInfo: KnowYourCustomerCompleteStepInfo): KycState {
        val step =
            gson.fromJson(stepInfo.stepDataSerialized, LivenessCheckStepDefinition::class.java)

        val hint = step.assistClientHint
        return if (hint.isNullOrBlank()) {
            KycLoadingState
        } else {
            AssistHint(step.assistClientHint)
        }
    }

    private fun mapIdentificationStep(stepInfo: KnowYourCustomerCompleteStepInfo): KycState {
        val step =
            gson.fromJson(stepInfo.stepDataSerialized, IdentificationStepDefinition::class.java)

        val hint = step.assistClientHint
        return if (hint.isNullOrBlank()) {
            KycLoadingState
        } else {
            AssistHint(step.assistClientHint)
        }
    }

    private fun mapVerificationStep(stepInfo: KnowYourCustomerCompleteStepInfo): KycState {
        val step =
            gson.fromJson(stepInfo.stepDataSerialized, VerificationStepDefinition::class.java)

        val hint = step.assistClientHint
        return if (hint.isNullOrBlank()) {
            KycLoadingState
        } else {
            AssistHint(step.assistClientHint)
        }
    }

    private fun mapExternalFormStep(stepInfo: KnowYourCustomerCompleteStepInfo): KycState {
        val step =
            gson.fromJson(stepInfo.stepDataSerialized, ExternalFormStepDefinition::class.java)

        val hint = step.assistClientHint
        return if (hint.isNullOrBlank()) {
            KycLoadingState
        } else {
            AssistHint(step.assistClientHint)
        }
    }

    private fun mapLoadPhotoStep(stepInfo: KnowYourCustomerCompleteStepInfo): KycState {
        val step =
            gson.fromJson(stepInfo.stepDataSerialized, LoadPhotoStepDefinition::class.java)

        val hint = step.assistClientHint
        return if (hint.isNullOrBlank()) {
            KycLoadingState
        } else {
            AssistHint(step.assistClientHint)
        }
    }

    private fun mapChecklistStep(stepInfo: KnowYourCustomerCompleteStepInfo): KycState {
        val step =
            gson.fromJson(stepInfo.stepDataSerialized, ChecklistStepDefinition::class.java)

        val hint = step.assistClientHint
        return if (hint.isNullOrBlank()) {
            KycLoadingState
        } else {
            AssistHint(step.assistClientHint)
        }
    }


    /**
     * The button label prefers a button whose action is "Next" in any case, then the first
     * button's content, then "". For example, [{action:"close", content:"Done"}] yields "Done",
     * and an empty array yields "".
     */
    private fun mapSummaryStep(stepInfo: KnowYourCustomerCompleteStepInfo): KycState {
        val summaryStepDefinition =
            gson.fromJson(stepInfo.stepDataSerialized, SummaryStepDefinition::class.java)
        return SummaryStep(
            detailTitle = summaryStepDefinition.detailTitle,
            detailContent = summaryStepDefinition.detailContent,
            buttonContent = summaryStepDefinition.buttons.findButtonContent("Next") ?: summaryStepDefinition.buttons.firstOrNull()?.content
                    ?: ""
        )
    }

    /**
     * Only two hologram indexes are supported: 0 maps to a vertical sway and 1 to a horizontal
     * one.
     */
    private fun mapHologramStep(holograms: KnowYourCustomerCompleteStepInfo): KycState {
        val hologramDefinition =
            gson.fromJson(holograms.stepDataSerialized, HologramSubStepDefnition::class.java)

        val type = when (hologramDefinition.index) {
            0 -> KycHologramSwayType.Vertical
            1 -> KycHologramSwayType.Horizontal
            else -> {
                // The return inside the when branch leaves mapHologramStep itself, so no
                // HologramStep is built for an unsupported index such as 2.
                Timber.w("Unsupported hologram for index: ${hologramDefinition.index}")
                return KycErrorState
            }
        }

        return HologramStep(
            message = hologramDefinition.title,
            type = type
        )
    }

    /**
     * Rows follow customerDataOrder, not the map's own key order. Keys that appear only in
     * customerData are never shown. If a key repeats in the order list, its row repeats too.
     */
    private fun mapConfirmDataStep(confirmData: KnowYourCustomerCompleteStepInfo): KycState {
        val confirmDataDefinition =
            gson.fromJson(confirmData.stepDataSerialized, ConfirmDataStepDefinition::class.java)

        val customerDataOrder = confirmDataDefinition.customerDataOrder
        val notOrderedClientDataKeys = confirmDataDefinition.customerData.keys
        // A key missing from customerData is dropped here. For example, order [name, city, zip]
        // with data {name, zip} gives the rows name and zip, in that order.
        val clientDataKeys = customerDataOrder.filter { it in notOrderedClientDataKeys }

        return KycConfirmDataModel(
            title = confirmDataDefinition.customerDataTitle,
            subTitle = confirmDataDefinition.subtitle,
            clientData = clientDataKeys.map { key ->
                val label = confirmDataDefinition.customerDataTextResources[key]
                // This only logs; the fallback to the raw key is applied when the ClientData is
                // built.
                if (label == null) {
                    Timber.d("translated key for $key not found, using default")
                }
                val value = confirmDataDefinition.customerData[key]
                // The value comes from the same map whose keys were filtered above, so this branch
                // is reached only when the map stores an explicit null.
                if (value == null) {
                    Timber.d("value for key: $key not found, using empty string")
                }

                ClientData(
                    dataLabel = label ?: key,
                    dataValue = value ?: ""
                )
            },
            acceptButtonLabel = confirmDataDefinition.buttons.findButtonContent("Next"),
            cancelButtonLabel = confirmDataDefinition.buttons.findButtonContent("Cancel")
        )
    }

    /**
     * Only the Realization sub-step is turned into a camera model; any other sub-step ends the
     * mapping with KycErrorState.
     */
    private fun mapTakePhotoStep(takePhoto: KnowYourCustomerCompleteStepInfo): KycState {
        val takePhotoDefinition = gson.fromJson(
            takePhoto.stepDataSerialized,
            TakePhotoRealizationSubStepDefinition::class.java
        )

        if (takePhotoDefinition.subStep != KnowYourCustomerSubStep.Realization) {
            Timber.w("Not supported kyc TakePhoto SubStep: ${takePhotoDefinition.subStep}")
            return KycErrorState
        }

        return KycTakePhotoModel(
            hintTitle = takePhotoDefinition.title,
            hintTimeout = takePhotoDefinition.timeoutInSeconds.toInt(),
            borderType = takePhotoDefinition.borderType,
            photoType = takePhotoDefinition.photoType
        )
    }

    private fun mapAgreementStep(agreementStep: KnowYourCustomerCompleteStepInfo): KycState {
        val agreementDefinition = gson.fromJson(
            agreementStep.stepDataSerialized,
            AgreementStepDefinition::class.java
        )

        // The accept button starts enabled only when no agreement is required. all returns true on
        // an empty array, so a step with no agreements also starts enabled.
        val isObligatoryChecked = agreementDefinition.agreements.all { it.isRequired.not() }

        return KycAgreementsModel(
            title = agreementDefinition.title,
            subTitle = agreementDefinition.subtitle,
            acceptButtonEnabled = isObligatoryChecked,
            acceptButtonLabel = agreementDefinition.buttons.findButtonContent("Next"),
            cancelButtonLabel = agreementDefinition.buttons.findButtonContent("Cancel"),
            agreements = agreementDefinition.agreements.toList(),
            checkAllCaps = agreementDefinition.checkAllText
        )
    }

    /**
     * Completing a Holograms step is the only completion treated as success; completing any other
     * step gives KycErrorState.
     */
    private fun mapSimpleEvent(event: Event.CompleteStep): KycState = when (event.info.stepType) {
        KnowYourCustomerStep.Holograms -> KycSuccessState
        else -> KycErrorState
    }

    /**
     * The first button whose action matches wins. The function returns null when there is no
     * match, which callers either pass on as a missing label or replace with a fallback.
     */
    private fun Array<StepButton>.findButtonContent(action: String): String? =
        find { it.action.equals(action, ignoreCase = true) }?.content

    companion object
}
