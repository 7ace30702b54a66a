/*
 * Fragment extensions that open the send-money bottom sheets from the calling fragment. Some
 * delegate to the shared showBottomSheet helper with a sheet fragment class and either a Bundle of
 * string arguments or a shared tag resource. The rest create the sheet themselves with a
 * BottomSheetConfig carrying localized accessibility text and show it on childFragmentManager.
 * Those self-built sheets are non-dismissible with no top line, except the prefix sheet, which
 * sets only its header text.
 */
package ui.modalsheet

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.bottomsheet2.BottomSheetConfig
import app.resources5.ResourceIds2
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.one.components.extension.showBottomSheet
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.contacts.SendMoneyContactListBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.country.CountryBottomSheetData
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.country.SendMoneyCountryBottomSheet
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.country.showCountryBottomSheet
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.currency.SendMoneyCurrencyBottomSheet
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.currency.SendMoneyCurrencyBottomSheetModel
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.currency.showSheet
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.ibanswift.SendMoneyIbanBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.ibanswift.SendMoneySwiftBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.origin.SendMoneySelectOriginBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentcost.SendMoneyPaymentCostBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentperiodicity.SendMoneyPeriodicityDayTypeBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentperiodicity.SendMoneyPeriodicityTypeBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.prefix.TransferPrefixBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.recipientdata.TransferRecipientDataBottomSheetFragment
import res.MiscResourceIds

/**
 * The language goes under the current_language key; if the language or its appLanguage is null, a
 * null string is stored there. topLine is forwarded as showTopLineWhenExpanded.
 */
internal fun Fragment.showSwiftSheet(
    currentLanguage: Language?,
    topLine: Boolean = true,
) {
    showBottomSheet(
        bottomSheetFragmentClass = SendMoneySwiftBottomSheetFragment::class.java,
        showTopLineWhenExpanded = topLine,
        arguments = Bundle().apply {
            putString("current_language", currentLanguage?.appLanguage?.language)
        }
    )
}

/**
 * Built with its own config: non-dismissible, no top line, and a header text localized through the
 * fragment at call time. It is then shown under the sheet's own tag.
 */
internal fun Fragment.showRecipientDataSheet() {
    TransferRecipientDataBottomSheetFragment
        .newInstance(
            BottomSheetConfig(
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    headerText = getString(ResourceIds2.sendMoneyBS__content_description_title)
                ),
                isDismissible = false,
                showTopLine = false,
            )
        )
        .show(childFragmentManager, TransferRecipientDataBottomSheetFragment.tag)
}

    /**
     * Only a tag resource is passed; the contact list, payment cost, both periodicity and origin
     * sheets all share this same tagResId.
     */
    internal fun Fragment.showContactListSheet() {
        showBottomSheet(
            bottomSheetFragmentClass = SendMoneyContactListBottomSheetFragment::class.java,
            tagResId = MiscResourceIds.miscResource
        )
    }

/**
 * Starts in the collapsed state and adds a pull-bar label to the accessibility text; the country
 * code reaches the sheet wrapped in CountryBottomSheetData.
 */
internal fun Fragment.showCountrySheet(
    countryCode: String,
) {
    SendMoneyCountryBottomSheet().showCountryBottomSheet(
        fragmentManager = childFragmentManager,
        viewModel = CountryBottomSheetData(countryCode),
        sheetConfig = BottomSheetConfig(
            type = SheetStateType.CollapsedState,
            contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                headerText = getString(ResourceIds2.sendMoneyBS__content_description_title),
                pullBarLabel = getString(ResourceIds2.d48__localized__bottom_sheet_pull_bar_label)
            ),
            isDismissible = false,
            showTopLine = false,
        )
    )
}

    /**
     * Shares the country sheet's config; the expression body returns whatever showSheet returns.
     * excludeCurrencyCode defaults to null before going into the model with currencyCode.
     */
    internal fun Fragment.showCurrencySheet(
        currencyCode: String?,
        excludeCurrencyCode: ArrayList<String>? = null,
    ) = SendMoneyCurrencyBottomSheet().showSheet(
        fragmentManager = childFragmentManager,
        viewModel = SendMoneyCurrencyBottomSheetModel(currencyCode, excludeCurrencyCode),
        sheetConfig = BottomSheetConfig(
            type = SheetStateType.CollapsedState,
            contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                headerText = getString(ResourceIds2.sendMoneyBS__content_description_title),
                pullBarLabel = getString(ResourceIds2.d48__localized__bottom_sheet_pull_bar_label)
            ),
            isDismissible = false,
            showTopLine = false,
        )
    )

    /**
     * countryCode is non-null, so country_code always holds a real string; topLine maps to
     * showTopLineWhenExpanded as in showSwiftSheet.
     */
    internal fun Fragment.showIbanSheet(
        currentLanguage: Language?,
        countryCode: String,
        topLine: Boolean = true,
    ) {
        showBottomSheet(
            bottomSheetFragmentClass = SendMoneyIbanBottomSheetFragment::class.java,
            showTopLineWhenExpanded = topLine,
            arguments = Bundle().apply {
                // The language string here comes from language?.language, whereas showSwiftSheet
                // reads appLanguage?.language; a null language still stores null.
                putString("current_language", currentLanguage?.language?.language)
                putString("country_code", countryCode)
            }
        )
    }

    /**
     * Opened by class and shared tag only, with no arguments.
     */
    internal fun Fragment.showPaymentCostSheet() {
        showBottomSheet(
            bottomSheetFragmentClass = SendMoneyPaymentCostBottomSheetFragment::class.java,
            tagResId = MiscResourceIds.miscResource
        )
    }

    /**
     * Shown without arguments; a sibling of the day-type sheet below, and both use the shared tag.
     */
    internal fun Fragment.showPeriodicityTypeSheet() {
        showBottomSheet(
            bottomSheetFragmentClass = SendMoneyPeriodicityTypeBottomSheetFragment::class.java,
            tagResId = MiscResourceIds.miscResource
        )
    }

    internal fun Fragment.showPeriodicityDayTypeSheet() {
        showBottomSheet(
            bottomSheetFragmentClass = SendMoneyPeriodicityDayTypeBottomSheetFragment::class.java,
            tagResId = MiscResourceIds.miscResource
        )
    }

    /**
     * Only the header text is configured, so dismissibility and the top line keep
     * BottomSheetConfig's defaults, unlike the recipient data sheet.
     */
    internal fun Fragment.showPrefixSheet() {
        TransferPrefixBottomSheetFragment
            .newInstance(
                BottomSheetConfig(
                    contentDescription = BottomSheetConfig.BottomSheetContentDescription(headerText = getString(ResourceIds2.sendMoneyBS__content_description_title))
                )
            )
            .show(childFragmentManager, TransferPrefixBottomSheetFragment.tag)
    }

    /**
     * Opened with the shared tag and no arguments, like the contact list sheet.
     */
    internal fun Fragment.showOriginSheet() {
        showBottomSheet(
            bottomSheetFragmentClass = SendMoneySelectOriginBottomSheetFragment::class.java,
            tagResId = MiscResourceIds.miscResource
        )
    }
