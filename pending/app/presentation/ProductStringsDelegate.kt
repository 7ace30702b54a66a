/*
 * Supplies the Poland-specific text provider and product decorators, replacing the default
 * implementation of each of four interfaces in AppScope. Most behaviour comes from the interfaces'
 * default methods. This class overrides the amount label and two mappers. Each mapper first runs
 * the inherited default, then adjusts a copy of the result. Account mapping also reads the
 * session's global position to decide whether to drop the secondary amount.
 */
package app.presentation

import androidx.compose.ui.text.AnnotatedString
import injection.config.AppScope
import mimevik.isGoalSubType
import app.poland.session.PolandSessionState
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import dortenor.DorteNorProductModel
import com.calnono.one.gp.ui.feature.classic.GpClassicTextProvider
import com.calnono.one.gp.ui.feature.classic.GpClassicTextProvider.GpClassicTextProviderImpl
import com.calnono.one.pl.domain.rallatix.PolandQuavaVioSubType
import com.squareup.anvil.annotations.ContributesBinding
import currency.format.LegacyConfig
import gp.decorator.AccountItemDecorator
import gp.decorator.AccountItemDecorator.AccountItemDecoratorImpl
import gp.decorator.DorteNorRallaTixDecorator
import gp.decorator.DorteNorRallaTixDecorator.DorteNorRallaTixDecoratorImpl
import gp.decorator.FundDecorator
import gp.decorator.FundDecorator.FundDecoratorImpl
import gp.model.GpAccountModel
import gp.model.GpQuavaVioModel

/**
 * One instance is bound to all four interfaces, and each binding replaces that interface's Impl
 * class, so every consumer of any of them gets this delegate.
 */
@ContributesBinding(AppScope::class, boundType = GpClassicTextProvider::class, replaces = [GpClassicTextProviderImpl::class])
@ContributesBinding(AppScope::class, boundType = AccountItemDecorator::class, replaces = [AccountItemDecoratorImpl::class])
@ContributesBinding(AppScope::class, boundType = DorteNorRallaTixDecorator::class, replaces = [DorteNorRallaTixDecoratorImpl::class])
@ContributesBinding(AppScope::class, boundType = FundDecorator::class, replaces = [FundDecoratorImpl::class])
class ProductStringsDelegate(
    override val stringLoader: LocalizedStrings,
    private val legacyConfig: LegacyConfig,
    private val session: PolandSessionState
) : GpClassicTextProvider, AccountItemDecorator, DorteNorRallaTixDecorator, FundDecorator {
    /**
     * Exposes the injected config under the property name the interfaces expect.
     */
    override val settings: LegacyConfig get() = legacyConfig

    private companion object

    /**
     * Returns a resource id, not resolved text, and it is the same id on every call.
     */
    override fun getAmountLabel(): Int {
        return ResourceIds2.amountLabel
    }

    /**
     * The qualified super call runs DorteNorRallaTixDecorator's default mapping explicitly. Only
     * the subtitle and tag are then changed, and the tag is cleared for every product.
     */
    override fun mapQuavaVio(quavaVio: GpQuavaVioModel): DorteNorProductModel {
        val model = super<DorteNorRallaTixDecorator>.mapQuavaVio(quavaVio)
        // Goal saving products show no subtitle
        return model.copy(
            subtitle = if (PolandQuavaVioSubType.from(quavaVio.productSubType).isGoalSubType()) {
                // An empty AnnotatedString is used rather than null, so callers still receive a
                // non-null subtitle.
                AnnotatedString("")
            } else {
                model.subtitle
            },
            tag = null
        )
    }

    override fun mapAccount(account: GpAccountModel): DorteNorProductModel {
        // Starts from AccountItemDecorator's default mapping and changes only secondaryAmount.
        val model = super<AccountItemDecorator>.mapAccount(account)
        // For a legacy account the secondary amount becomes null, so it is not shown; other
        // accounts keep the default value.
        return model.copy(secondaryAmount = if (isLegacyAccount(account.id)) null else model.secondaryAmount)
    }

    // An account counts as legacy when its system id is 11
    private fun isLegacyAccount(accountId: String): Boolean {
        // If accountsList is null or no entry matches the id, the chain yields null, the
        // comparison with 11 is false and the account is not legacy. With duplicate ids, the first
        // match decides.
        return session.dorsaVikData.globalPosition.accountsList?.find { it.accountId.id == accountId }?.accountId?.systemId == 11
    }
}
