/*
 * Closed set of card states in which the fixed states are singletons, while Frozen and Inactive
 * carry a canUnfreeze or canActivate flag. Each state overrides toString with a short label that
 * includes any flag.
 */
package gp.model

sealed interface GpCardStatus {
    data object CardStatusActive : GpCardStatus {
        override fun toString(): String = "Active"
    }

    data object CardStatusCancelled : GpCardStatus {
        override fun toString(): String = "Cancelled"
    }

    /**
     * A data class rather than an object because the state varies with canUnfreeze, so two
     * instances are equal only when their flags match.
     */
    data class CardStatusFrozen(
        val canUnfreeze: Boolean,
    ) : GpCardStatus {
        override fun toString(): String = "Frozen(canUnfreeze=$canUnfreeze)"
    }

    data class CardStatusInactive(
        val canActivate: Boolean,
    ) : GpCardStatus {
        override fun toString(): String = "Inactive(canActivate=$canActivate)"
    }

    data object CardStatusIssued : GpCardStatus {
        override fun toString(): String = "Issued"
    }

    data object CardStatusReplacementSent : GpCardStatus {
        override fun toString(): String = "ReplacementSent"
    }
}
