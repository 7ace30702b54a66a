/*
 * Builds the rows of a payee summary screen from a delegate that supplies the payee data,
 * configuration, localized strings and image helpers. The SummaryItems object holds stateless
 * functions that take that delegate as an argument. getInfoList walks the payee data in a fixed
 * order: holder, IBAN, country, currency, configured extra items, then bank identifier rows for
 * internal transfers. Each value is wrapped in a SummaryListItem whose content lambda draws a
 * FlameSummaryItem. Which rows appear is decided when the list is built, while the strings inside
 * a row are read each time its content lambda runs; getItemCountLabel and getDefaultFields serve
 * the footer separately from the row list.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.summary

import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
import app.common.view.iconUrlForBank
import app.figures.AccessibilityBuilder
import app.figures.FlameSummaryItem
import app.figures.SummaryDataBuilder
import app.figures.SummaryItem
import app.footer.FooterOperativeListItem
import app.images.CardImageProvider
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.sca.otp.PayeeOperativeInfoWrapper
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.SendMoneyViewHelper
import app.summary.model.SendMoneyOptionalInfoItem
import app.ui.wrapper.FlameImage
import coil.compose.rememberAsyncImagePainter
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.list.summarylist.SummaryListItem
import com.calnono.flame.components.view.v2.list.summarylist.SummaryListItemBuilder
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import com.calnono.one.sendmoneyone.ui.feature.common.model.SendMoneyOptionalInfoType
import com.calnono.one.sendmoneyone.ui.tag.CreatePayee
import com.calnono.one.strings.StringReplacement
import ui.resources2.DrawableIds

/**
 * A shared delegate that can be used for common operative functionality
 *
 **/
interface PayeeOperativeSummaryDelegate {

    /**
     * Supplies the resource id used as the IBAN row label (maxItems), the selected country text,
     * the extra summary items and the isInternalTransfer switch that gates the bank identifier
     * rows.
     */
    val operativeConfig: SendMoneyViewHelper
    /**
     * When null, getInfoList returns an empty list and the bank rows fall back to empty
     * descriptions or no rows at all.
     */
    val payeeData: PayeeOperativeInfoWrapper?
    val imageManager: ImageManager
    /**
     * Maps the first four characters of the trimmed BBAN to a description resource id for the bank
     * image in the IBAN row.
     */
    val bankCodeResolver: CardImageProvider
    /**
     * Every label is looked up here by resource id, so a missing string surfaces inside the rows,
     * not at build time.
     */
    val resourceProvider: LocalizedStrings
    /**
     * Only isCountrySupported is used here; it decides whether the IBAN row carries its bank
     * image.
     */
    val ibanValidator: AccountTextFormatter
    /**
     * Only its size is used here, by getItemCountLabel.
     */
    val summaryFields: List<FooterOperativeListItem>

    /**
     * Holds no state of its own; every function receives the delegate explicitly, so it can be
     * called for any implementation.
     */
    object SummaryItems {
        // Returns a fresh list on each call, and the row order follows the order of the add calls
        // below. A null payeeData skips the whole block and yields an empty list.
        fun getInfoList(delegate: PayeeOperativeSummaryDelegate): List<SummaryListItem> =
            mutableListOf<SummaryListItem>().also { list ->
                delegate.payeeData?.let { payeeData ->
                    if (payeeData.isShowFavouriteHolder) {
                        // The holder row is added only when isShowFavouriteHolder is true; the
                        // IBAN, country and currency rows below do not depend on this flag.
                        list.add(
                            SummaryListItemBuilder().apply {
                                // The builder inside this lambda runs when the row is composed, so
                                // the label and description reflect the delegate at that moment.
                                content { modifier ->
                                    FlameSummaryItem(
                                        data = SummaryDataBuilder().apply {
                                            label = delegate.resourceProvider.getString(
                                                ResourceIds.holderLabel
                                            ).toAnnotatedString()
                                            // A null holderName leaves the description null
                                            // instead of showing an empty text.
                                            description = payeeData.holderName?.plainToAnnotatedString()
                                            // Only an exact true adds the trusted-holder note;
                                            // false and null both give an empty info list.
                                            infoList = if (delegate.payeeData?.isTrustedHolder == true) {
                                                // The TextItem receives the localized text together
                                                // with its plain String form.
                                                delegate.resourceProvider.getString(ResourceIds.trustedHolderInfo)
                                                    .let { text ->
                                                        listOf(
                                                            SummaryItem.TextItem(
                                                                text,
                                                                text.toString()
                                                            )
                                                        )
                                                    }
                                            } else {
                                                // An empty list, not null, so the row renders with
                                                // no info lines.
                                                emptyList()
                                            }
                                        }.build(),
                                        modifier = modifier,
                                        accessibility = AccessibilityBuilder().build(),
                                        testTag = CreatePayee.HOLDER.screenTag
                                    )
                                }
                            }.build()
                        )
                    }

                    // The IBAN row needs both an ibanModel and a resolved bank image; if either is
                    // null the row is left out entirely.
                    payeeData.ibanModel?.let { ibanModel ->
                        resolveIbanImage(delegate, ibanModel)?.let { imageRes ->
                            list.add(
                                SummaryListItemBuilder().apply {
                                    content { modifier ->
                                        FlameSummaryItem(
                                            data = SummaryDataBuilder().apply {
                                                // The label resource id comes from
                                                // operativeConfig.maxItems, not from ResourceIds
                                                // like the other rows.
                                                label = delegate.resourceProvider.getString(
                                                    delegate.operativeConfig.maxItems
                                                ).toAnnotatedString()
                                                // The description is the configured selected
                                                // country, not a value read from the IBAN model.
                                                description = delegate.operativeConfig.selectedCountry.plainToAnnotatedString()
                                                // takeIf turns the whole info list into null when
                                                // the payee's country is not supported, so the label
                                                // and description still show but the bank image does
                                                // not.
                                                infoList = listOf(
                                                    SummaryItem.ImageItem(
                                                        FlameImage.PainterImage(rememberAsyncImagePainter(imageRes)),
                                                        delegate.bankCodeResolver
                                                            .getDescriptionResId(
                                                                ibanModel.codBban?.trim()?.take(4)
                                                            )?.let {
                                                                // The id comes from the first four characters of the
                                                                // trimmed codBban. For example, "  ABCD5678 " gives
                                                                // "ABCD", a shorter value is passed whole, and a
                                                                // null codBban passes null.
                                                                delegate.resourceProvider.getString(it)
                                                            }.toString()
                                                    )
                                                ).takeIf { delegate.ibanValidator.isCountrySupported(delegate.payeeData?.countryInfo) }
                                            }.build(),
                                            modifier = modifier,
                                            accessibility = AccessibilityBuilder().build(),
                                            testTag = CreatePayee.IBAN.screenTag
                                        )
                                    }
                                }.build()
                            )
                        }
                    }

                    // The country row is always added once payeeData exists.
                    list.add(
                        SummaryListItemBuilder().apply {
                            content { modifier ->
                                FlameSummaryItem(
                                    data = SummaryDataBuilder().apply {
                                        label = delegate.resourceProvider.getString(
                                            ResourceIds.countryLabel
                                        ).toAnnotatedString()
                                        // countryInfoModel is read without a null check, so it
                                        // must be present on the payee data.
                                        description = payeeData.countryInfoModel.name.plainToAnnotatedString()
                                    }.build(),
                                    modifier = modifier,
                                    accessibility = AccessibilityBuilder().build(),
                                    testTag = CreatePayee.COUNTRY.screenTag

                                )
                            }
                        }.build()
                    )

                    // The currency row is always added once payeeData exists, right after the
                    // country row.
                    list.add(
                        SummaryListItemBuilder().apply {
                            content { modifier ->
                                FlameSummaryItem(
                                    data = SummaryDataBuilder().apply {
                                        label = delegate.resourceProvider.getString(
                                            ResourceIds.currencyLabel
                                        ).toAnnotatedString()
                                        // Shows the currency code only, read without a null check
                                        // like the country name.
                                        description = payeeData.currencyInfoModel.code.plainToAnnotatedString()
                                    }.build(),
                                    modifier = modifier,
                                    accessibility = AccessibilityBuilder().build(),
                                    testTag = CreatePayee.CURRENCY.screenTag
                                )
                            }
                        }.build()
                    )
                    // Adds one row per configured extra item, in the order the configuration
                    // returns them; map is used only for its side effect and its result is
                    // dropped.
                    delegate.operativeConfig.getOptionalInfoItems(SendMoneyOptionalInfoType.PAYEE_SUMMARY_EXTRA_ITEMS)
                        .map { extraPayeeSummarySection ->
                            list.add(createOptionalInfoItem(delegate, extraPayeeSummarySection))
                        }

                    // Bank identifier rows come last, and only for internal transfers.
                    if (delegate.operativeConfig.isInternalTransfer) {
                        // This may add zero, one or two rows depending on the payee's
                        // bankIdentifierType.
                        list.addAll(getBankIdentifierItems(delegate))
                    }
                }
            }

        // Returns null when the IBAN model yields no icon URL, which makes getInfoList skip the
        // IBAN row.
        private fun resolveIbanImage(
            delegate: PayeeOperativeSummaryDelegate,
            model: IbanModel
        ): Any? {
            return model.iconUrlForBank()?.let {
                // The icon URL is resolved as a relative URL by the image manager, and the result
                // is later loaded by the async painter in the row content.
                delegate.imageManager.resolveResImage(it, ImageManager.ResType.URL_RELATIVE)
            }
        }

        // Maps one extra info item to a row. The tag's string form becomes the test tag, and the
        // delegate argument is not read.
        private fun createOptionalInfoItem(
            delegate: PayeeOperativeSummaryDelegate,
            item: SendMoneyOptionalInfoItem
        ): SummaryListItem = SummaryListItemBuilder().apply {
            content { modifier ->
                FlameSummaryItem(
                    data = SummaryDataBuilder().apply {
                        // A null title or description leaves that part of the row null.
                        label = item.title?.toAnnotatedString()
                        description = item.description?.toAnnotatedString()
                    }.build(),
                    modifier = modifier,
                    accessibility = AccessibilityBuilder().build(),
                    testTag = item.tag.toString(),
                )
            }
        }.build()

        // Picks the rows from payeeData.bankIdentifierType. A null payeeData, a null type or any
        // other type gives an empty list.
        private fun getBankIdentifierItems(delegate: PayeeOperativeSummaryDelegate): List<SummaryListItem> =
            mutableListOf<SummaryListItem>().also { list ->
                when (delegate.payeeData?.bankIdentifierType) {
                    // BIC/SWIFT payees get a single row.
                    BankIdentifierModelType.BIC_SWIFT -> list.add(getBicSwiftItem(delegate))
                    // Receiver bank data payees get a bank name row and possibly a bank address
                    // row.
                    BankIdentifierModelType.RECEIVER_DATA_BANK -> list.addAll(getBankDataItems(delegate))
                    else -> {
                        // do nothing
                    }
                }
            }

        // Builds the one BIC/SWIFT row; the code is taken from payeeData.bankData.
        private fun getBicSwiftItem(
            delegate: PayeeOperativeSummaryDelegate
        ): SummaryListItem = SummaryListItemBuilder().apply {
            content { modifier ->
                FlameSummaryItem(
                    data = SummaryDataBuilder().apply {
                        label = delegate.resourceProvider.getString(
                            ResourceIds.bicSwiftLabel
                        ).toAnnotatedString()
                        // orEmpty makes a null payeeData or bankData show as an empty description.
                        description = delegate.payeeData?.bankData.orEmpty().plainToAnnotatedString()
                    }.build(),
                    modifier = modifier,
                    accessibility = AccessibilityBuilder().build(),
                    testTag = CreatePayee.BIC_SWIFT_TAG.screenTag,
                )
            }
        }.build()

        // Always returns the bank name row, followed by the address row only when there is address
        // data.
        private fun getBankDataItems(delegate: PayeeOperativeSummaryDelegate): List<SummaryListItem> =
            mutableListOf<SummaryListItem>().also { list ->

                list.add(
                    SummaryListItemBuilder().apply {
                        content { modifier ->
                            FlameSummaryItem(
                                data = SummaryDataBuilder().apply {
                                    // The bank name row shows payeeData.bicData, falling back to
                                    // an empty string.
                                    label = delegate.resourceProvider.getString(ResourceIds.bankNameLabel).toAnnotatedString()
                                    description = delegate.payeeData?.bicData.orEmpty().plainToAnnotatedString()
                                }.build(),
                                modifier = modifier,
                                accessibility = AccessibilityBuilder().build(),
                                testTag = CreatePayee.BANK_NAME.screenTag,
                            )
                        }
                    }.build()
                )

                if (getBankAddressItems(delegate).isNotEmpty()) {
                    list.add(SummaryListItemBuilder().apply {
                        // Like the other rows, the address row builds its data only when its
                        // content lambda runs.
                        content { modifier ->
                            FlameSummaryItem(
                                data = SummaryDataBuilder().apply {
                                    label = delegate.resourceProvider.getString(ResourceIds.bankAddressLabel).toAnnotatedString()
                                    description = delegate.payeeData?.bicData.orEmpty().plainToAnnotatedString()
                                    // The address and country code lines appear as styled info
                                    // lines under the label.
                                    infoList = getBankAddressItems(delegate)
                                }.build(),
                                modifier = modifier,
                                accessibility = AccessibilityBuilder().build(),
                                testTag = CreatePayee.BANK_ADDRESS.screenTag,
                            )
                        }
                    }.build())
                }
            }

        // Returns zero, one or two styled lines: the address first, then the country code, each
        // only when non-null.
        private fun getBankAddressItems(delegate: PayeeOperativeSummaryDelegate): List<SummaryItem> =
            mutableListOf<SummaryItem>().apply {
                // A null payeeData gives an empty list, which suppresses the bank address row.
                delegate.payeeData?.let { payeeData ->
                    payeeData.address?.let {
                        add(
                            SummaryItem.StyledTextItem(
                                it.plainToAnnotatedString(),
                                { FlameConfigState.config.typography.bodyStyle(true) },
                            )
                        )
                    }
                    // A payee with only a countryCode still yields one line, so the address row is
                    // still shown.
                    payeeData.countryCode?.let {
                        add(
                            SummaryItem.StyledTextItem(
                                it.plainToAnnotatedString(),
                                { FlameConfigState.config.typography.bodyStyle(true) },
                            )
                        )
                    }
                }
            }

        // Formats the summary fields count into a localized label. For example, three
        // summaryFields substitute the number 3 into summaryFieldsCountLabel.
        fun getItemCountLabel(delegate: PayeeOperativeSummaryDelegate): String {
                // formatString fills the number placeholder, and toString turns the result into a
                // plain String for the caller.
                return delegate.resourceProvider.formatString(
                    ResourceIds.summaryFieldsCountLabel,
                    StringReplacement.forNumber().withNumber(delegate.summaryFields.size),
                ).toString()
            }

        // Returns three fixed, enabled footer items with their own icons and texts; it does not
        // read summaryFields, so its count can differ from getItemCountLabel.
        fun getDefaultFields(delegate: PayeeOperativeSummaryDelegate): List<FooterOperativeListItem> {
            // The list order sets the footer order: first, second, then third default field.
            return listOf(
                FooterOperativeListItem(
                    icon = FlameImage.Resource(DrawableIds.defaultFieldFirstIcon),
                    isEnabled = true,
                    text = delegate.resourceProvider.getString(ResourceIds.defaultFieldFirstText).toAnnotatedString()
                ),
                FooterOperativeListItem(
                    icon = FlameImage.Resource(DrawableIds.defaultFieldSecondIcon),
                    isEnabled = true,
                    text = delegate.resourceProvider.getString(ResourceIds.defaultFieldSecondText).toAnnotatedString()
                ),
                FooterOperativeListItem(
                    icon = FlameImage.Resource(DrawableIds.defaultFieldThirdIcon),
                    isEnabled = true,
                    text = delegate.resourceProvider.getString(ResourceIds.defaultFieldThirdText).toAnnotatedString()
                )
            )
        }
    }
}
