package app.accounttransaction.items

/**
 * Testing tags for a related transaction item.
 *
 * @property rootTag base testTag.
 * @property cardTestTag testTag for the card view.
 * @property nameTestTag testTag for the name view.
 * @property accountAliasTestTag testTag for the account alias view.
 * @property amountTestTag testTag for the amount view.
 * @property operationDateTestTag testTag for the operation date view.
 */
data class RelatedTransactionTestTags
    /**
     * Each tag defaults to rootTag plus a suffix, so with the default root nameTestTag is
     * "RelatedTransactionLabelTitle". Overriding rootTag alone moves every tag with it.
     */
    constructor(
    val rootTag: String = "RelatedTransactionLabel",
    val cardTestTag: String = "${rootTag}Card",
    val nameTestTag: String = "${rootTag}Title",
    val accountAliasTestTag: String = "${rootTag}Target",
    val amountTestTag: String = "${rootTag}Value",
    val operationDateTestTag: String = "${rootTag}OperationDate"
)
