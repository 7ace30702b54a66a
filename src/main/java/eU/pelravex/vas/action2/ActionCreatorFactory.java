/*
 * Declares a factory that makes, from a URI string, a creator of actions that take labeled params
 * and have no result or error type.
 */
package eu.pelravex.vas.action2;

import eu.pelravex.vas.matchers.Labeled;

public interface ActionCreatorFactory {
    WindowActionCreator<Labeled, Void, Void> createCreator(String uri);
}
