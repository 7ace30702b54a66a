/*
 * Joins five listener and handler interfaces into one type, adding no members.
 */
package eu.pelravex.vas.query;

public interface CompositeContract extends EventSubscriber, ListenerRegistry, LongResultListener, UpdateHandler, LongEventListener {
}
