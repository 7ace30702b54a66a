package transfer.detail.items

import app.summary3.SummaryDetailItem

/** The subject row of a transfer detail (SubjectViewHolder shows the text under a fixed title). */
data class SubjectItem(val subject: String) : SummaryDetailItem
