/*
 * Groups the default tag strings for a merchant detail bottom sheet's card fields and its header.
 */
package app.bills.tags

/**
 * Each default is a fixed literal, and unlike most sibling classes none ends in an underscore.
 */
data class GarvoVanBottomSheetCards(
    val name: CharSequence = "merchantDetailBottomsheetCardName",
    val typeNumber: CharSequence = "merchantDetailBottomsheetCardTypeAndNumber",
    val lastPayment: CharSequence = "merchantDetailBottomsheetCardLastPayment",
    val image: CharSequence = "merchantDetailBottomsheetCardImage",
    val header: CharSequence = "merchantDetailBottomsheetHeader",
    val tag: CharSequence = "merchantDetailBottomsheetCardLastPaymentTag",
)
