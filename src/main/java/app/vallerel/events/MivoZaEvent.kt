/*
 * Defines the closed set of events the flow can emit, so a when over MivoZaEvent can be exhaustive
 * without an else branch. Lifecycle changes are singleton objects, while steps that deliver server
 * data are data classes compared by their DTO.
 */
package app.vallerel.events

import com.zennotor.vcc.android.rest.AbortOlpMoneyTransferDTO
import com.zennotor.vcc.android.rest.DocumentSecurityVerificationResultLog
import com.zennotor.vcc.android.rest.FinishMivoZaProcessDTO
import com.zennotor.vcc.android.rest.HintDto
import com.zennotor.vcc.android.rest.MivoZaConfirmDataDto
import com.zennotor.vcc.android.rest.PerformMivoZaStepDTO
import com.zennotor.vcc.android.rest.ShowTermsDto

/**
 * Events of the online vallerel flow. Objects carry no data; data classes wrap the DTO
 * received for that step.
 */
sealed class MivoZaEvent {
    object Started : MivoZaEvent()
    object Resumed : MivoZaEvent()

    data class ClientDataEvent(val clientDataDto: MivoZaConfirmDataDto) :
        MivoZaEvent()

    /**
     * Unlike the other wrappers, the hint is a var and can be replaced after creation.
     */
    data class DisplayHintEvent(var hintModel: HintDto) : MivoZaEvent()
    data class DocumentVerifiedEvent(val document: DocumentSecurityVerificationResultLog) :
        MivoZaEvent()

    data class FinishedEvent(val finishedDTO: FinishMivoZaProcessDTO) :
        MivoZaEvent()

    data class PerformStepEvent(val stepDTO: PerformMivoZaStepDTO) :
        MivoZaEvent()

    object Dismissed : MivoZaEvent()
    object Aborted : MivoZaEvent()
    object Completed : MivoZaEvent()
    object Restarted : MivoZaEvent()
    object Paused : MivoZaEvent()
    object Reset : MivoZaEvent()
    data class TermsAndConditionsEvent(val showTermsDto: ShowTermsDto) : MivoZaEvent()
    data class TransferUserDataEvent(val abortOlpMoneyTransferDTO: AbortOlpMoneyTransferDTO) : MivoZaEvent()

    /**
     * Declared in the body, so data-class equality ignores it; objects are singletons, so marking
     * one handled persists for every later emission.
     */
    var handled: Boolean = false
}
