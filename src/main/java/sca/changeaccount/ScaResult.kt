/*
 * Models the outcomes of an SCA step as a sealed hierarchy, so a when over ScaResult can cover
 * success, cancellation, SCA error and service error without an else branch. The two objects are
 * singletons compared by identity. The two classes compare and hash by their fields.
 */
package sca.changeaccount

import com.calnono.one.domain.model.sca.ScaErrorModel

sealed class ScaResult {

    object ScaSuccess : ScaResult()

    object ScaCancelled : ScaResult()


    class ScaError protected constructor() : ScaResult() {
        var errorMessage: String? = null
        private set
        var code: String? = null
            private set
        lateinit var scaErrorModel: ScaErrorModel
            private set

        /**
         * Reads scaErrorModel, which is lateinit, so equals, hashCode and toString need it set
         * first.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScaError) return false

            if (errorMessage != other.errorMessage) return false
            if (code != other.code) return false
            if (scaErrorModel != other.scaErrorModel) return false

            return true
        }

        override fun hashCode(): Int {
            // Null fields hash as 0. With errorMessage and code both null, the result is 31 * (31
            // * 0 + 0) + h = h, where h is scaErrorModel's hash.
            var result = errorMessage?.hashCode() ?: 0
            result = 31 * result + (code?.hashCode() ?: 0)
            result = 31 * result + scaErrorModel.hashCode()
            return result
        }

        override fun toString(): String {
            return "ScaError(errorMessage=$errorMessage, code=$code, scaErrorModel=$scaErrorModel)"
        }
    }

    class ServiceError(
        val message: String = ""
    ) : ScaResult() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ServiceError) return false

            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            return message.hashCode()
        }

        override fun toString(): String {
            return "ServiceError(message=$message)"
        }
    }
}
