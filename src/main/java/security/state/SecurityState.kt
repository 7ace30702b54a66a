package security.state

sealed class SecurityState(val safe: Boolean) {
    // A root issue outranks a screen block; only two safe states stay safe.
    fun merge(other: SecurityState): SecurityState {
        // Root is checked before screen block; else fires only for an unsafe subtype with no
        // branch here.
        return when {
            safe && other.safe -> SecurityStateSafe
            this is SecurityIssueRoot || (other is SecurityIssueRoot) -> SecurityIssueRoot
            this is SecurityIssueScreenBlock || (other is SecurityIssueScreenBlock) -> SecurityIssueScreenBlock
            else -> throw IllegalStateException("Unhandled merging operation $this + $other")
        }
    }
}
