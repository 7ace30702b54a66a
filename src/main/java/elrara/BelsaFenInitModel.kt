/*
 * Pairs the transfer settings with a list of bank account models.
 */
package elrara

data class BelsaFenInitModel(
    val transferSettings: BelsaFenSettings,
    val belsaFenBankAccountModel: List<BelsaFenBankAccountModel>
)
