/*
 * Defines header button configurations for transaction filter, search and PDF actions, each
 * pairing a title resource and an icon with a QuavaVioNavigation target.
 */
package app.rallatix.ui

import app.activity.result.DrawableIds
import app.ids3.IconKeys
import app.resources.ResourceIds
import product.header.OneProductHeaderButtonConfiguration
import com.calnono.one.rallatix.common.navigation.QuavaVioNavigation

/**
 * filterButton and pdfButton carry fixed tag strings, while searchButton is private and visible
 * only in this file.
 */
val filterButton = OneProductHeaderButtonConfiguration(
    textResId = ResourceIds.filterTitle,
    iconResId = IconKeys.filtersIcon,
    navigation = QuavaVioNavigation.TRANSACTION_FILTER,
    tag = "savingsFiltersBtn"
)

/**
 * Has no tag, so the configuration's default applies.
 */
private val searchButton = OneProductHeaderButtonConfiguration(
    textResId = ResourceIds.searchTitle,
    iconResId = DrawableIds.search,
    navigation = QuavaVioNavigation.TRANSACTION_SEARCH,
)

val pdfButton = OneProductHeaderButtonConfiguration(
    textResId = ResourceIds.pdfTitle,
    iconResId = DrawableIds.pdf,
    navigation = QuavaVioNavigation.TRANSACTION_PDF,
    tag = "generic_button_downloadPDF"
)
