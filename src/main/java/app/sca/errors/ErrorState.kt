/*
 * Models the error outcomes of the SCA flow as a sealed hierarchy, so a `when` over ErrorState can
 * cover every case without an else branch. Cases with data keep it private and expose it through
 * getters. CountryError and ScaError define equality, hashing and toString by hand, while
 * GeneralError and SummaryError get them from being data classes.
 */
package app.sca.errors

import app.transfer.model.ReceiverData
import com.calnono.one.domain.model.sca.ScaErrorModel

sealed class ErrorState {
    /**
     * Being a data class, two GeneralErrors are equal only if both code and message match, even
     * though only the message has a getter.
     */
    data class GeneralError(private val code: String?, private val message: String): ErrorState() {
        fun getMessage(): String {
            return message
        }
    }
    /**
     * These three cases carry no data and are singletons, so they compare by identity.
     */
    object ServerError: ErrorState()
    object TimeoutError: ErrorState()
    object EmptyError: ErrorState()
    class CountryError protected constructor(): ErrorState() {
        private var countryError: ReceiverData? = null

        fun getCountryError(): ReceiverData? {
            return countryError
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CountryError) return false
            // Equality depends only on the wrapped ReceiverData, so two distinct instances with
            // equal data are equal.
            return countryError == other.countryError
        }

        override fun hashCode(): Int {
            return countryError!!.hashCode()
        }

        override fun toString(): String {
            return "CountryError(countryError=$countryError)"
        }
    }

    class ScaError protected constructor(): ErrorState() {
        private var errorMessage: String? = null
        private var code: String? = null
        private var scaErrorModel: ScaErrorModel? = null

        fun getErrorMessage(): String? {
            return errorMessage
        }

        fun getScaErrorModel(): ScaErrorModel? {
            return scaErrorModel
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScaError) return false
            // All three fields must match for two ScaErrors to be equal.
            if (errorMessage != other.errorMessage) return false
            if (code != other.code) return false
            return scaErrorModel == other.scaErrorModel
        }

        override fun hashCode(): Int {
            var result = errorMessage?.hashCode() ?: 0
            // Fields combine in the order errorMessage, code, scaErrorModel, each earlier total
            // multiplied by 31, with a null message or code contributing 0.
            result = result * 31 + (code?.hashCode() ?: 0)
            return result * 31 + scaErrorModel!!.hashCode()
        }

        override fun toString(): String {
            return "ScaError(errorMessage=$errorMessage, code=$code, scaErrorModel=$scaErrorModel)"
        }
    }

    /**
     * Unlike CountryError, the country data here is required, and equality and hashing come from
     * the data class.
     */
    data class SummaryError(private val countryError: ReceiverData): ErrorState(){
        fun getCountryError(): ReceiverData {
            return countryError
        }
    }
}
