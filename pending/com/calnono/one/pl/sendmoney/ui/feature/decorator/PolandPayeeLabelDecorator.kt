/*
 * Supplies Poland-specific payee label rows and identifier checks for the bank identifier provider
 * contract, and is bound in the app scope in place of BankIdentifierProviderImpl through Anvil's
 * replaces. The two methods that take a payee model cast it to PolandPayeeDetailModel, so callers
 * must pass that subtype or a ClassCastException is thrown. getAvailableIdentifiers turns the
 * optional payee fields into label and value rows tagged with PolandLabelDescriptionTag pairs.
 * getIdentifierFormat adds a country row only for BIC/SWIFT identifiers.
 */
package com.calnono.one.pl.sendmoney.ui.feature.decorator

import injection.config.AppScope
import app.favourites2.FavouriteDetailInfo
import app.poland.payee.PolandPayeeDetailModel
import resources.ResourceIds
import app.sendmoney.mapping.BankIdentifierProvider
import app.sendmoney.mapping.BankIdentifierProviderImpl
import payee.PayeeDetailModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(scope = AppScope::class, replaces = [BankIdentifierProviderImpl::class])
@AppScope
class PolandPayeeLabelDecorator : BankIdentifierProvider {
    /**
     * Rows are added in the fixed order address, title, NIP, and a null field is skipped rather
     * than shown blank. For example, a payee with only a title set gives one row, and a payee with
     * nothing set gives an empty list.
     */
    override fun getAvailableIdentifiers(payeeDetailModel: PayeeDetailModel): List<FavouriteDetailInfo> {
        val model = payeeDetailModel as PolandPayeeDetailModel
        val itemList = mutableListOf<FavouriteDetailInfo>()
        model.address?.let {
            itemList.add(
                FavouriteDetailInfo.FavouriteDetailLabelInfo(
                    ResourceIds.summary_address,
                    it,
                    PolandSendMoneyOperativeDecorator.PolandLabelDescriptionTag.ADDRESS.labelTag,
                    PolandSendMoneyOperativeDecorator.PolandLabelDescriptionTag.ADDRESS.descriptionTag,
                )
            )
        }
        model.title?.let {
            itemList.add(
                FavouriteDetailInfo.FavouriteDetailLabelInfo(
                    ResourceIds.summary_title,
                    it,
                    PolandSendMoneyOperativeDecorator.PolandLabelDescriptionTag.TITLE.labelTag,
                    PolandSendMoneyOperativeDecorator.PolandLabelDescriptionTag.TITLE.descriptionTag,
                )
            )
        }
        // The NIP row needs both the visibility flag and a non-null value, so a non-null nip with
        // isNipVisible false produces no row.
        if (model.isNipVisible)
            model.nip?.let {
                itemList.add(
                    FavouriteDetailInfo.FavouriteDetailLabelInfo(
                        ResourceIds.common_nip,
                        it,
                        PolandSendMoneyOperativeDecorator.PolandLabelDescriptionTag.NIP.labelTag,
                        PolandSendMoneyOperativeDecorator.PolandLabelDescriptionTag.NIP.descriptionTag,
                    )
                )
            }
        return itemList
    }

    /**
     * Validity is read straight from the model's isEditEnabled flag; no field content is
     * inspected.
     */
    override fun isPayeeIdentifierValid(payeeDetailModel: PayeeDetailModel): Boolean {
        return ((payeeDetailModel as PolandPayeeDetailModel).isEditEnabled)
    }

    override fun getIdentifierFormat(
        accountType: BankIdentifierModelType,
        countryName: String?,
    ): FavouriteDetailInfo.FavouriteDetailLabelInfo? {
        // Any account type other than BIC_SWIFT returns null. countryName may be null and is
        // passed through unchanged as the row's value.
        return if (accountType == BankIdentifierModelType.BIC_SWIFT) FavouriteDetailInfo.FavouriteDetailLabelInfo(
            ResourceIds.common_country,
            countryName,
            PolandSendMoneyOperativeDecorator.PolandLabelDescriptionTag.COUNTRY.labelTag,
            PolandSendMoneyOperativeDecorator.PolandLabelDescriptionTag.COUNTRY.descriptionTag,
        ) else null
    }
}
