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

    data class MivoZaClientDataEvent(val clientDataDto: MivoZaConfirmDataDto) :
        MivoZaEvent()

    /**
     * hintModel is a var, so it can be reassigned after creation. As a data class property, this
     * changes equals and hashCode.
     */
    data class MivoZaDisplayHintEvent(var hintModel: HintDto) : MivoZaEvent()
    data class MivoZaDocumentVerified(val document: DocumentSecurityVerificationResultLog) :
        MivoZaEvent()

    data class MivoZaFinishedEvent(val finishedDTO: FinishMivoZaProcessDTO) :
        MivoZaEvent()

    data class MivoZaPerformStepEvent(val stepDTO: PerformMivoZaStepDTO) :
        MivoZaEvent()

    object Dismissed : MivoZaEvent()
    object Aborted : MivoZaEvent()
    object Completed : MivoZaEvent()
    object Restarted : MivoZaEvent()
    object Paused : MivoZaEvent()
    object Reset : MivoZaEvent()
    data class MivoZaTermsAndConditionsEvent(val showTermsDto: ShowTermsDto) : MivoZaEvent()
    data class MivoZaTransferUserDataEvent(val abortOlpMoneyTransferDTO: AbortOlpMoneyTransferDTO) : MivoZaEvent()

    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it. Object events are
     * singletons and share one flag for the whole process.
     */
    var handled: Boolean = false
}
