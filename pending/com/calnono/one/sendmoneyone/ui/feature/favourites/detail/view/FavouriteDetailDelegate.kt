/*
 * Turns a saved payee into the ordered list of FavouriteDetailInfo rows shown for a favourite's
 * detail. buildItems reads the payee's detail, country and currency data and runs names and
 * account numbers through the injected formatters. It appends rows in a fixed order: avatar,
 * alias, optional holder, account, optional identifier format, currency, then bank identifier
 * rows. The bank rows depend on the account type: IBAN adds none, BIC/SWIFT adds its code, and
 * every other type goes through addBankData. DefaultFavouriteDetailDelegate only supplies the
 * collaborators, and all behaviour lives in the interface's default and private methods.
 */
package com.calnono.one.sendmoneyone.ui.feature.favourites.detail.view

import share.ShareableManager
import injection.config.AppScope
import transferconfig.TransferFormConfig
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.BankIdentifierProvider
import app.sendmoney.mapping.SendMoneyViewHelper
import app.sendmoney.model.BankDataModel
import app.sendmoney.model.PayeeDetailWrapperModel
import app.sendmoney.model.TransferBeneficiary
import app.favourites2.FavouriteDetailInfo
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import com.squareup.anvil.annotations.ContributesBinding
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.images.CardImageProvider
import app.common.view.IconUrls
import com.calnono.one.sendmoneyone.ui.tag.LabelDescriptionTag

interface FavouriteDetailDelegate {

    val accountDecorator: AccountTextFormatter
    val operativeDecorator: SendMoneyViewHelper
    val detailDecorator: BankIdentifierProvider
    val shareableManager: ShareableManager
    val sendMoneyConfig: TransferFormConfig
    val productLogoProvider: CardImageProvider

    /**
     * Falls back to the payee id when no name is stored. buildItems repeats the same expression
     * for its avatar and alias rows.
     */
    fun PayeeDetailWrapperModel.getDisplayName(): String =
        operativeDecorator.formatAmountText(detail.name ?: detail.payeeId)

    /**
     * onClick runs from the account row's QR action, and the share action hands its argument
     * straight to shareableManager. Each call builds and returns a new list.
     */
    fun PayeeDetailWrapperModel.buildItems(onClick: () -> Unit): List<FavouriteDetailInfo> {
        val items = mutableListOf<FavouriteDetailInfo>()

        // Starts from the formatter's version of the alias. If it ends up null, the account row
        // shows the raw alias instead.
        var accountNumber = accountDecorator.maskIban(detail.alias)
        // Null when the payee has no id, which also suppresses the holder row below.
        val identifier = detail.payeeId?.let { operativeDecorator.formatAmountText(it) }
        val displayName = operativeDecorator.formatAmountText(detail.name ?: detail.payeeId)

        items += FavouriteDetailInfo.FavouriteDetailAvatarInfo(displayName)
        items += FavouriteDetailInfo.FavouriteDetailLabelInfo(
            ResourceIds2.aliasLabel, displayName,
            LabelDescriptionTag.ALIAS.labelTag,
            LabelDescriptionTag.ALIAS.descriptionTag
        )

        // Needs both the periodic-transfer flag and a non-empty formatted id, so a payee whose id
        // formats to an empty string gets no holder row.
        if (sendMoneyConfig.isPeriodicEnabled && identifier.orEmpty().isNotEmpty()) {
            items += FavouriteDetailInfo.FavouriteHolderInfo(
                identifier ?: "", detail.isTrusted,
                LabelDescriptionTag.HOLDER
            )
        }

        // The formatted account number is only kept for IBAN accounts or when the country check holds
        if (detail.typeAccount != BankIdentifierModelType.IBAN &&
            !countryInfoModel.isSwitzerland()
        ) {
            accountNumber = null
        }

        items += FavouriteDetailInfo.FavouriteDetailAccountInfo(
            accountNumber = accountNumber ?: detail.alias,
            alias = detail.accountDestination,
            onOpenQrClick = { onClick() },
            onShareClick = { shareableManager.share(it) },
            isSepa = detail.isSepa,
            iconUrl = formatIban(this),
            logoBank = maskIban(this)
        )

        // Added only when the provider returns a row for this account type and country code.
        detailDecorator.getIdentifierFormat(
            detail.typeAccount,
            countryInfoModel.countryCode
        )?.let { items += it }


        items += FavouriteDetailInfo.FavouriteDetailLabelInfo(
            ResourceIds2.currencyLabel,
            currencyInfoModel.currencyCode,
            LabelDescriptionTag.CURRENCY.labelTag,
            LabelDescriptionTag.CURRENCY.descriptionTag
        )

        // Bank rows always follow the currency row, and the available-identifier row, when
        // present, comes last.
        items += buildBankIdentifierItems(detail)
        detailDecorator.getAvailableIdentifiers(detail)?.let { items += it }

        return items
    }

    /**
     * Appends into both caller-owned lists rather than returning new ones. Branch id goes before
     * locality in the address list. The address row is added only if infoList holds at least one
     * entry at that point, counting anything the caller had already put there.
     */
    fun addBankData(
        bankDataModel: BankDataModel,
        favouriteDetailItems: MutableList<FavouriteDetailInfo>,
        infoList: MutableList<String>
    ) {
        bankDataModel.bankName?.let {
            favouriteDetailItems += FavouriteDetailInfo.FavouriteDetailLabelInfo(
                ResourceIds2.bankNameLabel, it,
                LabelDescriptionTag.BANK_NAME.labelTag,
                LabelDescriptionTag.BANK_NAME.descriptionTag
            )
        }
        bankDataModel.branchId?.let { infoList += it }
        bankDataModel.bankLocality?.let { infoList += it }

        if (infoList.isNotEmpty()) {
            favouriteDetailItems += FavouriteDetailInfo.FavouriteDetailLabelListInfo(
                ResourceIds2.bankAddressLabel,
                infoList,
                LabelDescriptionTag.BANK_ADDRESS
            )
        }
    }

    /**
     * Anvil's ContributesBinding makes this the FavouriteDetailDelegate supplied in AppScope. It
     * has no body because every behaviour comes from the interface defaults.
     */
    @ContributesBinding(AppScope::class)
    class DefaultFavouriteDetailDelegate(
        private val stringLoader: LocalizedStrings,
        override val accountDecorator: AccountTextFormatter,
        override val operativeDecorator: SendMoneyViewHelper,
        override val detailDecorator: BankIdentifierProvider,
        override val shareableManager: ShareableManager,
        override val sendMoneyConfig: TransferFormConfig,
        override val productLogoProvider: CardImageProvider
    ) : FavouriteDetailDelegate

    /**
     * Returns null for every non-IBAN type. drop and take never throw on short input: after
     * trimming, "AB12CDEF3456" yields "CDEF", a six-character alias yields only its last two
     * characters, and a four-character alias yields an empty string.
     */
    private fun maskIban(payee: PayeeDetailWrapperModel): String? {
        return when (payee.detail.typeAccount) {
            BankIdentifierModelType.IBAN -> {
                // The four characters after the country code and check digits
                productLogoProvider.getBankLogoDescription(
                    payee.detail.alias.trim().drop(4).take(4),
                    null
                )
            }

            else -> null
        }
    }

    /**
     * Parses the raw alias as an IBAN only for IBAN-type payees, and every other type gets null.
     */
    private fun formatIban(payee: PayeeDetailWrapperModel): CharSequence? {
        return when (payee.detail.typeAccount) {
            BankIdentifierModelType.IBAN -> IconUrls.iconUrlForBank(IbanModel.createFromString(payee.detail.alias))
            else -> null
        }
    }

    private fun buildBankIdentifierItems(
        detail: TransferBeneficiary
    ): List<FavouriteDetailInfo> {
        val items = mutableListOf<FavouriteDetailInfo>()
        // A fresh address list on each call, so entries never carry over between payees.
        val infoList = mutableListOf<String>()

        when (detail.typeAccount) {
            BankIdentifierModelType.IBAN -> Unit
            BankIdentifierModelType.BIC_SWIFT -> {
                detail.bankDetails?.bicSwift?.let {
                    items += FavouriteDetailInfo.FavouriteDetailLabelInfo(
                        ResourceIds2.bicSwiftLabel, it,
                        LabelDescriptionTag.BIC_SWIFT_TAG.labelTag,
                        LabelDescriptionTag.BIC_SWIFT_TAG.descriptionTag
                    )
                }
            }

            else -> {
                // A type other than IBAN or BIC/SWIFT that has no bank data model produces no rows
                // at all.
                detail.bankDetails?.bankDataModel?.let {
                    addBankData(it, items, infoList)
                }
            }
        }

        return items
    }
}
