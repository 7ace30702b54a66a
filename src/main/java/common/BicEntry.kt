package common

/**
 * A BIC looked up for an account, cached per key in the session (AccountInfo.bicMap). Nothing in the
 * tree declared it; no caller reads a member of it.
 */
class BicEntry
