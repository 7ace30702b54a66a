/*
 * Declares preset header button configurations for the account screens. Each one pairs a title, an
 * icon, an accessibility description and an AccountNavigation target, which a header view hands
 * back through its navigation callback when the button is tapped. The first three are top-level
 * and usable from other files. The search item is private to this file.
 */
package accountheader

import com.calnono.one.accounts.R
import com.calnono.one.accounts.domain.navigation.AccountNavigation
import product.header.OneProductHeaderButtonConfiguration

val filterItem = OneProductHeaderButtonConfiguration(
    titleRes = R.string.common_filter,
    iconResId = R.drawable.ico25_filter,
    navigation = AccountNavigation.ACCOUNT_FILTER,
    contentDescription = R.string.accessibility_account_home_filter_button_content_description
)
/**
 * This is the only item here that sets tag and useTag.
 */
val excelExtractItem = OneProductHeaderButtonConfiguration(
    titleRes = R.string.common_export_excel,
    iconResId = R.drawable.oneico_statements_xls,
    navigation = AccountNavigation.ACCOUNT_EXCEL_EXTRACT,
    tag = "oneIcnXls",
    contentDescription = R.string.accessibility_account_home_excel_button_content_description,
    useTag = true
)
val pdfExtractItem = OneProductHeaderButtonConfiguration(
    titleRes = R.string.accounts_extract_pdf,
    iconResId = R.drawable.oneico_statements_pdf,
    navigation = AccountNavigation.ACCOUNT_PDF_EXTRACT,
    contentDescription = R.string.mymoney_extractpdf_browsableactivity_title
)
/**
 * The title and the content description point at the same string resource.
 */
private val transactionsSearchItem = OneProductHeaderButtonConfiguration(
    titleRes = R.string.mymoney_filters_validate,
    iconResId = R.drawable.oneico_magnifying_glass,
    navigation = AccountNavigation.ACCOUNT_TRANSACTIONS_SEARCH,
    contentDescription = R.string.mymoney_filters_validate
)
