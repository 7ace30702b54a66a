package summary

/**
 * A row of the share summary (OneShareSummaryView's list): each row type its SummaryListAdapter
 * delegate binds implements it.
 */
interface ShareDetailItem
