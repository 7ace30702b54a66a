/*
 * Installs a creator as the default of a matching creator and returns that same matching creator,
 * so the fallback is set before callers use it.
 */
package eu.pelravex.vas.action2;

public class ActionCreatorBinder {
    protected static <P, T, E> WindowActionCreator<? super P, ? extends T, ? extends E> bind(
            final MatchingActionCreator<P, T, E> matchingCreator,
            final WindowActionCreator<? super P, ? extends T, ? extends E> actionCreator) {
        matchingCreator.setDefault(actionCreator);
        return matchingCreator;
    }
}
