/*
 * Collects the default tag strings for saving-related labels, icons and the two action links that
 * show and hide what is owed. They sit in one data class whose fields can each be overridden by
 * name.
 */
package app.torladex.tags

data class TorlaDexSavingTags(
    val titleLabel: CharSequence = "labelTitleText",
    val monthLabel: CharSequence = "labelMonthText",
    val dateDayMonthYearLabel: CharSequence = "labelDayMonthYearText",
    val youHaveLabel: CharSequence = "labelYouHaveTitleText",
    val youOweLabel: CharSequence = "labelYouOweTitleText",
    val youHaveAmountLabel: CharSequence = "labelYouHaveAmountText",
    val youOweAmountLabel: CharSequence = "labelYouOWEAmountText",
    val youHaveIconLabel: CharSequence = "labelYouHaveIcon",
    val youOweIconLabel: CharSequence = "labelYouOweIcon",
    val actionLinkSeeWhatOwe: CharSequence = "actionLinkSeeWhatOwe",
    val actionLinkHideWhatOwe: CharSequence = "actionLinkHideWhatOwe"
)
