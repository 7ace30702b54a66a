package topup

/**
 * One top-up amount choice; value may be null and isSelected is mutable.
 */
data class TopupAmountSelectableModel(
    val value: Int?,
    val subtitle: String,
    var isSelected: Boolean
)
