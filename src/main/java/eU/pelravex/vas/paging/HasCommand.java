/*
 * Exposes the Command behind an object, as CommandEnvelope and CachedResponse do.
 */
package eu.pelravex.vas.paging;

public interface HasCommand {
	Command getCommand();
}
