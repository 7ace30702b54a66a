/*
 * Defines three fixed card home header button configurations, for filter, search and PDF download,
 * as file-private values. The getters below hand out the filter and PDF ones. Each getter returns
 * the same shared instance on every call, so callers must not expect a new object. The filter
 * button takes its icon from DrawableIds, while search and PDF take theirs from IconKeys.
 */
package app.cards.home

import app.cards.tags.ViewTag
import com.calnono.one.cards.common.navigation.BrilaTo
import app.activity.result.DrawableIds
import app.ids3.IconKeys
import product.header.OneProductHeaderButtonConfiguration
import app.resources5.ResourceIds2

/**
 * Each configuration is built once, when the file's top-level values are initialised. Its
 * navigation target is a BrilaTo value and its test tag comes from ViewTag.
 */
private val filterShortcut = OneProductHeaderButtonConfiguration(
    ResourceIds2.omPaymentFilterScreenTitle,
    DrawableIds.ico_filter,
    BrilaTo.CARD_INTERN_FILTER,
    ViewTag.HomeProductButtonTag.HomeProductFiltersButtonTag.tag,
    ResourceIds2.a11y_btn_options_settings
)

private val searchShortcut = OneProductHeaderButtonConfiguration(
    ResourceIds2.a11y_btn_search,
    IconKeys.ico_search,
    BrilaTo.CARD_TRANSACTIONS_SEARCH,
    ViewTag.HomeProductButtonTag.HomeProductSearchButtonTag.tag,
    ResourceIds2.a11y_btn_search
)

private val pdfShortcut = OneProductHeaderButtonConfiguration(
    ResourceIds2.pdfDownloadTitle,
    IconKeys.ico_pdf_download,
    BrilaTo.CARD_INTERN_TRANSACTION_PDF,
    ViewTag.HomeProductButtonTag.HomeProductPdfButtonTag.tag,
    ResourceIds2.a11y_btn_download_excel
)

/**
 * Returns the shared PDF configuration rather than a copy.
 */
fun getPdfShortcut(): OneProductHeaderButtonConfiguration = pdfShortcut

fun getFilterShortcut(): OneProductHeaderButtonConfiguration = filterShortcut
