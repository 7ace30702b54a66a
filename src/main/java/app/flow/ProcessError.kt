/*
 * Closed set of error outcomes a flow can report, so a when over it can cover every case without
 * an else branch; the data objects stand for errors that carry no detail.
 */
package app.flow

import app.transfer.model.ReceiverData
import app.transfer.model.TransferStepMarker
import com.calnono.one.domain.model.sca.ScaErrorModel

sealed class ProcessError {

    data class GeneralError(val code: String?, val message: String) : ProcessError()

    class ScaError protected constructor() : ProcessError() {
        var errorMessage: String? = null
            private set

        private var code: String? = null

        /**
         * Because this is lateinit, reading it, including through equals, hashCode or toString,
         * throws until it has been set.
         */
        lateinit var scaErrorModel: ScaErrorModel
            private set

        /**
         * Value equality written by hand over all three fields, including the private code; an
         * instance of any other class never compares equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ScaError

            if (errorMessage != other.errorMessage) return false
            if (code != other.code) return false
            if (scaErrorModel != other.scaErrorModel) return false

            return true
        }

        /**
         * Uses the same three fields as equals, so equal errors hash alike; a null string
         * contributes 0.
         */
        override fun hashCode(): Int {
            var result = errorMessage?.hashCode() ?: 0
            result = 31 * result + (code?.hashCode() ?: 0)
            result = 31 * result + scaErrorModel.hashCode()
            return result
        }

        override fun toString(): String =
            "ScaError(errorMessage=$errorMessage, code=$code, scaErrorModel=$scaErrorModel)"
    }

    data object InputError : ProcessError()

    data object NotEnoughProducts : ProcessError()

    data class CountryError(val countryError: ReceiverData) : ProcessError()

    data class SummaryError(val countryError: ReceiverData) : ProcessError()

    data class FlowError(val flowErrorType: TransferStepMarker) : ProcessError()

    data object FatalError : ProcessError()
}
