package security.state

/**
 * Unsafe singleton state; merge returns it whenever either side is this object.
 */
data object SecurityIssueRoot : SecurityIssue()
