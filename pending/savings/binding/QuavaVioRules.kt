/*
 * Supplies the savings product rules: isAvailable, isEnabled and isJoint are fixed constants, the
 * model checks all hinge on subType being SAVINGS, and the remaining properties fall back to
 * interface defaults.
 */
package savings.binding

import injection.config.AppScope
import app.savings.model.QuavaVioModel
import app.savings.product.QuavaVioRules as QuavaVioRulesInterface
import com.calnono.one.pl.domain.rallatix.PolandQuavaVioSubType
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Replaces the default QuavaVioRulesImpl binding in AppScope, so injection supplies this
 * class instead.
 */
@ContributesBinding(
    scope = AppScope::class,
    replaces = [QuavaVioRulesInterface.QuavaVioRulesImpl::class]
)
@AppScope
class QuavaVioRules : QuavaVioRulesInterface {

    override val isAvailable = true
    override val isEnabled = false

    /**
     * Gives false for a null model, because the safe call yields null, which never equals SAVINGS.
     * With hasTransactions false it returns false before the model is read.
     */
    override fun isEligible(quavaVioModel: QuavaVioModel?, hasTransactions: Boolean): Boolean {
        return hasTransactions && quavaVioModel?.subType == PolandQuavaVioSubType.SAVINGS
    }

    /**
     * This and the other super getters return the interface's default implementation, so changing
     * that default changes this class too.
     */
    override val limit: Int
        get() = super.limit
    override val isJoint = false
    override val isClosable: Boolean
        get() = super.isClosable
    override val isTransferable: Boolean
        get() = super.isTransferable
    override val isRenewable: Boolean
        get() = super.isRenewable

    override fun isSupported(quavaVioModel: QuavaVioModel?): Boolean {
        return quavaVioModel?.subType == PolandQuavaVioSubType.SAVINGS
    }

    /**
     * Uses the same test as isSupported, so every supported model is also reported as restricted.
     */
    override fun isRestricted(quavaVioModel: QuavaVioModel?): Boolean {
        return quavaVioModel?.subType == PolandQuavaVioSubType.SAVINGS
    }
}
