/*
 * Groups the callbacks for a savings carousel item; the interest-details and hidden-tag handlers
 * are optional.
 */
package rallatix.details.compose

internal data class SavingsCarouselItemActions(
    val onCopyIconClick: (alias: String) -> Unit,
    val onBalanceInfoClick: () -> Unit,
    val onInterestSeeDetailsClick: ((alias: String) -> Unit)?,
    val onInterestInfoClick: () -> Unit,
    val onHiddenTagClick: (() -> Unit)? = null
)
