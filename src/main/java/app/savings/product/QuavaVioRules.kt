/*
 * Declares rule queries for QuavaVioModel items. Availability, enablement and joint status default
 * to false and the limit defaults to 0. Support, eligibility, restriction, closing, transfer and
 * renewal have no default, so every implementer must answer them.
 */
package app.savings.product

import app.savings.model.QuavaVioModel
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton

interface QuavaVioRules {

    fun isAvailable(): Boolean = false

    fun isEnabled(): Boolean = false

    /**
     * Abstract, so it takes the model being checked, as isEligible and isRestricted do.
     */
    fun isSupported(quavaVioModel: QuavaVioModel): Boolean

    fun getLimit(): Int = 0

    /**
     * hasTransactions is passed by the caller alongside the model.
     */
    fun isEligible(quavaVioModel: QuavaVioModel, hasTransactions: Boolean): Boolean

    /**
     * Defaults to false, but unlike isAvailable, isEnabled and getLimit, it is overridden by
     * QuavaVioRulesImpl.
     */
    fun isJoint(): Boolean = false

    fun isClosable(): Boolean

    fun isTransferable(): Boolean

    fun isRenewable(): Boolean

    fun isRestricted(quavaVioModel: QuavaVioModel): Boolean

    /**
     * Bound through Anvil as the QuavaVioRules used in the Singleton scope. It does not
     * override isAvailable, isEnabled or getLimit, so those keep the interface defaults.
     */
    @Singleton
    @ContributesBinding(Singleton::class)
    class QuavaVioRulesImpl : QuavaVioRules {

        override fun isSupported(quavaVioModel: QuavaVioModel): Boolean {
            TODO("Not yet implemented")
        }

        override fun isRestricted(quavaVioModel: QuavaVioModel): Boolean {
            TODO("Not yet implemented")
        }

        override fun isClosable(): Boolean {
            TODO("Not yet implemented")
        }

        override fun isJoint(): Boolean {
            TODO("Not yet implemented")
        }

        override fun isRenewable(): Boolean {
            TODO("Not yet implemented")
        }

        override fun isEligible(
            quavaVioModel: QuavaVioModel,
            hasTransactions: Boolean
        ): Boolean {
            TODO("Not yet implemented")
        }

        override fun isTransferable(): Boolean {
            TODO("Not yet implemented")
        }
    }

}
