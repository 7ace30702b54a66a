package app.poland.session.flow

/**
 * A flow put aside during the session to be resumed later (PolandSessionState.storedFlow). Nothing in
 * the tree declared it; no caller reads a member of it.
 */
interface StoredDeferredFlow
