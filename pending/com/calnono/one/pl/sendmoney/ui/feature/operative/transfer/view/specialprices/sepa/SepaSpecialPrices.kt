/*
 * Reads and updates the special-price choice of a transfer kept in a shared Store. Every property
 * is derived on each read from infoWrapper. selectSpecialPrice writes a new
 * PolandSpecialPricesInfoModel into its extraData, so currentSpecialPriceType reflects the choice
 * afterwards. The class is multibound as a ViewModel in AppScope and built through
 * SepaSpecialPricesFactory.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.view.specialprices.sepa

import android.text.format.DateUtils
import androidx.lifecycle.ViewModel
import com.calnono.one.pl.sendmoney.domain.model.PolandAccountModelType
import com.calnono.one.pl.sendmoney.domain.model.transfer.SpecialPricesTransactionType
import com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.model.PolandSpecialPriceType
import com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.model.PolandSpecialPriceType.INDEX0_CASE1
import com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.model.PolandSpecialPriceType.INDEX1_CASE8
import com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.model.PolandSpecialPriceType.INDEX2_CASEA
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneInfoWrapper
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneSendType
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import javax.inject.Inject
import poland.transfer.PolandSpecialPricesInfoModel
import poland.transfer.SpecialPricesResponse
import app.store.Store
import app.store.StoreHolder
import store.stored

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class SepaSpecialPrices @Inject constructor(override val store: Store) : ViewModel(),
    StoreHolder {
    // Stored in the shared data under the class name of TransferOneInfoWrapper
    var infoWrapper: TransferOneInfoWrapper? by stored()

    /**
     * Matches the case saved in extraData against each enum's finalFeeServiceIdTypeModel. A
     * missing wrapper, extraData of another type or no match falls back to INDEX0_CASE1.
     */
    val currentSpecialPriceType: PolandSpecialPriceType
        get() = PolandSpecialPriceType.values().find {
            it.finalFeeServiceIdTypeModel ==
                    (infoWrapper?.extraData as? PolandSpecialPricesInfoModel)?.case
        } ?: INDEX0_CASE1

    val specialPricesResponse: SpecialPricesResponse?
        get() = infoWrapper?.fxInfo as? SpecialPricesResponse

    val isScheduledPaymentInFuture: Boolean
        get() {
            // A missing sendStart becomes 0 ms, the epoch, which isToday reports as false, so in
            // that case only the scheduled send type decides the result.
            return !DateUtils.isToday(infoWrapper?.sendStart?.timeInMillis ?: 0L) &&
            infoWrapper?.sendDateType == TransferOneSendType.of(TransferOneSendType.SCHEDULED)
        }

    val isSavingsAccount: Boolean
        get() = infoWrapper?.countryDetail?.accountModelType == PolandAccountModelType.SAVINGS

    /**
     * True only for INDEX1_CASE8 or INDEX2_CASEA when the response type is SIXTY_THREE or
     * FIFTY_NINE. For example, INDEX0_CASE1 is never available, and a missing response or type
     * gives false.
     */
    fun isSpecialPriceAvailable(specialPriceType: PolandSpecialPriceType): Boolean {
        return specialPricesResponse?.specialPricesType?.let {
            (specialPriceType == INDEX1_CASE8 ||
                    specialPriceType == INDEX2_CASEA) &&
                    (it == SpecialPricesTransactionType.SIXTY_THREE ||
                            it == SpecialPricesTransactionType.FIFTY_NINE)
        } ?: false
    }

    /**
     * Copies the first listed case matching the type's finalFeeServiceIdTypeModel, with its
     * taxesAmount and the response's specialPricesType, into extraData. With no response, no match
     * or no wrapper, nothing changes.
     */
    fun selectSpecialPrice(specialPriceType: PolandSpecialPriceType) {
        specialPricesResponse?.listCases?.firstOrNull {
            it.case == specialPriceType.finalFeeServiceIdTypeModel
        }?.run {
            infoWrapper?.extraData = PolandSpecialPricesInfoModel(
                this.case,
                taxesAmount,
                specialPricesResponse?.specialPricesType
            )
        }
    }
}
