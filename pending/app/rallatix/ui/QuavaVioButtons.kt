package app.rallatix.ui

import app.activity.result.DrawableIds
import app.ids3.IconKeys
import app.resources.ResourceIds
import product.header.OneProductHeaderButtonConfiguration
import com.calnono.one.rallatix.common.navigation.QuavaVioNavigation

/**
 * Carries a test id so UI tests can find the filter button.
 */
val filterButton = OneProductHeaderButtonConfiguration(
    titleResId = ResourceIds.filterTitle,
    iconResId = IconKeys.filter,
    navigation = QuavaVioNavigation.TRANSACTION_FILTER,
    testId = "savingsFiltersBtn"
)

/**
 * Has no testId, so the configuration's default applies.
 */
private val searchButton = OneProductHeaderButtonConfiguration(
    titleResId = ResourceIds.searchTitle,
    iconResId = DrawableIds.search,
    navigation = QuavaVioNavigation.TRANSACTION_SEARCH,
)

/**
 * Carries a test id so UI tests can find the PDF download button.
 */
val pdfButton = OneProductHeaderButtonConfiguration(
    titleResId = ResourceIds.pdfTitle,
    iconResId = DrawableIds.pdf,
    navigation = QuavaVioNavigation.TRANSACTION_PDF,
    testId = "generic_button_downloadPDF"
)
