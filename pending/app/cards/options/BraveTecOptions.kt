/*
 * Supplies the card transaction header layout: which transaction types are listed and which header
 * buttons each header state shows. Every HeaderButtonsProvider it returns draws on the
 * next-settlements configuration in filters and on the filterShortcut and pdfShortcut entries of
 * CardHomeShortcuts, placed in different slot orders.
 */
package app.cards.options

import app.activity.result.DrawableIds
import app.cards.home.CardHomeShortcuts
import app.cards.tags2.SelectionTag
import injection.config.AppScope
import app.navigation.share.TransactionOptionsProvider
import app.resources5.ResourceIds2
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.cards.domain.model.filter.BraveTecModel
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import product.header.HeaderButtonsProvider
import product.header.OneProductHeaderButtonConfiguration

/**
 * Anvil binds this class as the TransactionOptionsProvider for AppScope.
 */
@ContributesBinding(scope = AppScope::class, boundType = TransactionOptionsProvider::class)
class BraveTecOptions @Inject constructor() : TransactionOptionsProvider {

    /**
     * NEXT_SETTLEMENT is hidden from the type list, while the filters button navigates to
     * CARD_INTERN_NEXT_SETTLEMENT; identity comparison works because each enum entry is a single
     * instance.
     */
    override fun isTransactionTypeVisible(transactionType: BraveTecModel.TransactionType): Boolean =
        transactionType !== BraveTecModel.TransactionType.NEXT_SETTLEMENT

    /**
     * Built once per instance and returned by every getter that uses it, so all layouts share this
     * one configuration object.
     */
    private val filters = OneProductHeaderButtonConfiguration(
        ResourceIds2.pl_homeCard_label_nextsettlements,
        DrawableIds.common2_icon_nextsettlements,
        BrilaTo.CARD_INTERN_NEXT_SETTLEMENT,
        SelectionTag.PendingSettlementTag.tag,
        ResourceIds2.pl_homeCard_accessibility_nextsettlements
    )

    /**
     * variantForCreditCard is not read; each call gives a new AlternateFilterSet with PDF first
     * and filter second.
     */
    override fun collapsedTransactionOptionsPDFVisible(variantForCreditCard: Boolean): HeaderButtonsProvider =
        AlternateFilterSet()

    override fun collapsedTransactionOptionsPDFVisibleV2(variantForCreditCard: Boolean) =
        object : HeaderButtonsProvider {
            override val firstButton: OneProductHeaderButtonConfiguration
                get() = filters
            override val secondButton: OneProductHeaderButtonConfiguration
                get() = CardHomeShortcuts.filterShortcut
            override val thirdButton: OneProductHeaderButtonConfiguration
                get() = CardHomeShortcuts.pdfShortcut
        }

    override fun pdfTransactionOptions(): HeaderButtonsProvider = object : HeaderButtonsProvider {
        override val firstButton: OneProductHeaderButtonConfiguration
            get() = filters
        override val secondButton: OneProductHeaderButtonConfiguration
            get() = CardHomeShortcuts.filterShortcut
    }

    /**
     * showSearchButton is not read; SearchFilterSet sets only the second slot, so the other slots
     * keep the HeaderButtonsProvider interface's own definitions.
     */
    override fun expandedTransactionOptionsAlt(showSearchButton: Boolean): HeaderButtonsProvider = SearchFilterSet()

    class AlternateFilterSet internal constructor() : HeaderButtonsProvider {
        override val firstButton: OneProductHeaderButtonConfiguration
            get() = CardHomeShortcuts.pdfShortcut
        override val secondButton: OneProductHeaderButtonConfiguration
            get() = CardHomeShortcuts.filterShortcut
    }

    class SearchFilterSet internal constructor() : HeaderButtonsProvider {
        override val secondButton: OneProductHeaderButtonConfiguration
            get() = CardHomeShortcuts.filterShortcut
    }

}
