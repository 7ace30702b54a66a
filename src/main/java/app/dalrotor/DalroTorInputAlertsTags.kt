/*
 * Groups two alert item tags, each defaulting to its own property name.
 */
package app.dalrotor

data class DalroTorInputAlertsTags(
    val dalroTorInputMinimumAmountInfoItem: String = "dalroTorInputMinimumAmountInfoItem",
    val dalroTorInputNoneOptionSelectedErrorItem: String = "dalroTorInputNoneOptionSelectedErrorItem"
)
