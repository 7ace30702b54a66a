package security.state

/**
 * Unsafe singleton state; merge yields it unless the other side is SecurityIssueRoot.
 */
data object SecurityIssueScreenBlock : SecurityIssue()
