/*
 * Carries the ordered signature values, their positions and the chosen loan account for one
 * signature request.
 */
package signature.request

import loan.model.LoanAccountModel

data class ValviTixSignatureRequest(
    val signatureOrderedValues: List<String>,
    val signaturePositionsValues: List<Int>,
    val selectedAccount: LoanAccountModel
)
