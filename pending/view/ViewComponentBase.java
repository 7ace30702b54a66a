/*
 * Gives view components shared access to their FragmentContext, to build screen-scoped action
 * sources through the host and to look up fragment services by class.
 */
package view;

import eu.pelravex.vas.actions.FragmentContext;
import eu.pelravex.vas.actionsource.ActionSources;
import eu.pelravex.vas.navigation.Screen;

public abstract class ViewComponentBase {
    private final FragmentContext container;

    public ViewComponentBase(FragmentContext container2) {
        this.container = container2;
    }

    protected final <P> ActionSources.ActionSourceBuilder<P> createOperation(Screen screen) {
        return this.container.getHost().getActionSources().builderForWindow(screen);
    }

    protected final <T> T getService(Class<T> serviceClass) {
        return this.container.getFragmentService(serviceClass);
    }
}
