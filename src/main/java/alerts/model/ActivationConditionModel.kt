/*
 * Carries the condition that triggers an alert: operator, message key, optional threshold and
 * value type.
 */
package alerts.model

data class ActivationConditionModel(
    val comparisonsOperator: String,
    val messageKey: String,
    val numericValue: Double?,
    val valueType: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ActivationConditionModel
        // Being typed Double?, numericValue compares by IEEE rules here, so 0.0 matches -0.0 and
        // NaN matches no other NaN.
        return comparisonsOperator == other.comparisonsOperator &&
            messageKey == other.messageKey &&
            numericValue == other.numericValue &&
            valueType == other.valueType
    }
}
