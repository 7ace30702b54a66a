/*
 * Defines the header button configurations for Excel extract, PDF extract, filters and transaction
 * search. Each one pairs a label resource, an icon, a description resource, a navigation target
 * and a plain name string. Icons come from DrawableIds for Excel and search and from IconKeys for
 * PDF and filters.
 */
package app.accounts.decorator

import app.activity.result.DrawableIds
import app.ids3.IconKeys
import app.resources5.ResourceIds2
import com.calnono.one.accounts.domain.navigation.AccountNavigation
import ui.summary2.HeaderButtonConfiguration

val excelOption = HeaderButtonConfiguration(
    ResourceIds2.excelOptionLabel,
    DrawableIds.excelIcon,
    ResourceIds2.excelOptionDescription,
    AccountNavigation.ACCOUNT_EXCEL_EXTRACT,
    "Excel"
)

val pdfOption = HeaderButtonConfiguration(
    ResourceIds2.pdfOptionLabel,
    IconKeys.pdfIcon,
    ResourceIds2.pdfOptionDescription,
    AccountNavigation.ACCOUNT_PDF_EXTRACT,
    "PDF"
)

val filtersOption = HeaderButtonConfiguration(
    ResourceIds2.filtersOptionLabel,
    IconKeys.filtersIcon,
    ResourceIds2.filtersOptionDescription,
    AccountNavigation.ACCOUNT_FILTER,
    "Filters"
)

/**
 * Visible only in this file, and it passes the label resource in the description position as well.
 */
private val searchOption = HeaderButtonConfiguration(
    ResourceIds2.searchOptionLabel,
    DrawableIds.searchIcon,
    ResourceIds2.searchOptionLabel,
    AccountNavigation.ACCOUNT_TRANSACTIONS_SEARCH,
    "Search"
)
