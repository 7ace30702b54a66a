/*
 * Alias, full name and typePg, defaulting to empty strings and null.
 */
package gp.model

data class GpUserChevronBottomSheetModel(
    val alias: String = "",
    val completeUserName: String = "",
    val typePg: String? = null
)
