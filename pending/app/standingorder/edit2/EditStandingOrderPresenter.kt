/*
 * Supplies the Poland-specific IBAN formatting and edit-form rules for the standing-order edit
 * screen, and is bound in the app scope in place of the default IbanFormatting. The edit wrapper
 * is not held in a field; a property delegate reads it from the shared Store each time. So
 * createVisualTransformation always sees whichever wrapper was last put under the wrapper's
 * class-name key.
 */
package app.standingorder.edit2

import injection.config.AppScope
import app.format.IbanFormatter
import app.images.CardImageProvider
import app.resources5.ResourceIds2
import app.sendmoney.mapping.SendMoneyViewHelper
import app.standingorder.edit.EditStandingOrderViewConfigurationModel
import app.store.Store
import app.store.StoreHolder
import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.SendMoneyRegexInputType
import com.squareup.anvil.annotations.ContributesBinding
import iban.format.IbanFormatting
import input.iban.IbanVisualTransformation
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import standingorder2.EditStandingOrderWrapper
import standingorder2.EditStandingOrderWrapper.StandingOrderEditEventSwitches
import standingorder2.EditStandingOrderWrapper.StandingOrderEditEventTransfers
import transferconfig.TransferFormConfig

@ContributesBinding(AppScope::class, IbanFormatting::class, replaces = [IbanFormatting.DefaultIbanFormatting::class])
class EditStandingOrderPresenter(
    private val config: TransferFormConfig,
    private val formatter: IbanFormatter,
    private val sharedDataInterface: Store,
    private val productLogoProvider: CardImageProvider,
    private val sendMoneyOperativeDecorator: SendMoneyViewHelper,
) : StoreHolder, IbanFormatting {
    // Shared through the store, keyed by the wrapper's class name
    private val wrapper: EditStandingOrderWrapper by object : ReadWriteProperty<StoreHolder, EditStandingOrderWrapper> {
        // Each read goes back to the store with no caching, so the two reads in
        // createVisualTransformation can return different objects if the store changes between
        // them.
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): EditStandingOrderWrapper {
            val store = thisRef.store
            // canonicalName is null only for local or anonymous classes, so the fallback keeps a
            // usable key. Whoever writes the wrapper must use the same key.
            val key = EditStandingOrderWrapper::class.java.canonicalName ?: EditStandingOrderWrapper::class.java.name
            return store.get(key) as EditStandingOrderWrapper
        }

        // Writes under the same key that getValue reads, so a later read returns this value.
        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: EditStandingOrderWrapper) {
            val store = thisRef.store
            val key = EditStandingOrderWrapper::class.java.canonicalName ?: EditStandingOrderWrapper::class.java.name
            store.put(key, value)
        }
    }

    /**
     * The delegate reaches the store through thisRef.store, which is this getter, so the injected
     * Store is the one the wrapper is shared in.
     */
    override val store: Store
        get() = sharedDataInterface

    override val maxLength: Int?
        get() = ResourceIds2.polandMaxLength

    /**
     * The country code is fixed to Poland whatever the input IBAN.
     */
    override fun formatIban(iban: String): String =
        formatter.formatIban(iban, IbanConstants.Countries.POLAND.code)

    /**
     * A new model is built on each access. Beneficiary is editable up to 140 characters, and the
     * recipient pattern comes from the view helper's HOLDER regex.
     */
    override val countryRules: EditStandingOrderViewConfigurationModel
        get() = EditStandingOrderViewConfigurationModel(
            beneficiaryEditable = true,
            beneficiaryMaxLength = 140,
            descriptionMaxLength = config.minPeriodDays,
            descriptionRegex = Regex(config.currencyCode),
            recipientRegex = Regex(sendMoneyOperativeDecorator.getRegexPattern(SendMoneyRegexInputType.HOLDER))
        )

    /**
     * isSepa is passed through unchanged. The internal flag comes from the destination account's
     * isNrb. A switches wrapper with no destination account gives false, and any wrapper that is
     * not StandingOrderEditEventSwitches is cast to StandingOrderEditEventTransfers.
     */
    override fun createVisualTransformation(isSepa: Boolean): IbanVisualTransformation {
        val isInternalSepa = if (wrapper is StandingOrderEditEventSwitches) {
            (wrapper as StandingOrderEditEventSwitches).data.destinationAccount?.isNrb ?: false
        } else (wrapper as StandingOrderEditEventTransfers).data.destinationAccount.isNrb
        return IbanVisualTransformation(isSepa, isInternalSepa)
    }

    companion object
}
