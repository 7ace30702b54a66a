package app.accounttransaction.items

/**
 * Testing tags for the related transaction section.
 *
 * @property rootTag base testTag.
 * @property relatedTransactionSectionTitleTestTag a testTag for the title view.
 * @property relatedTransactionSectionIconTestTag a testTag for the icon view.
 */
data class RelatedTransactionSectionTestTags
    /**
     * The title and icon tags are built from rootTag, so passing rootTag "X" alone gives "XTitle"
     * and "XIcon".
     */
    constructor(
    val rootTag: String = "RelatedTransactionSectionLabel",
    val relatedTransactionSectionTitleTestTag: String = "${rootTag}Title",
    val relatedTransactionSectionIconTestTag: String = "${rootTag}Icon"
)
