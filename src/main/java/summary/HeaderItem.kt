package summary

/** The title row at the top of a share summary. */
data class HeaderItem(val title: CharSequence) : ShareDetailItem
