package transfer.content

/**
 * Date header row of the package detail list; date is the already formatted group date.
 */
data class DateDetailHeaderModel(val date: String) : TransferContentItem
