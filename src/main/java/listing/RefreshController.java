/*
 * Routes start and stop to one of two Lifecycle2 targets, reading the condition at each call. When
 * the condition is enabled, the calls reach the constructor's secondaryTarget argument, and
 * otherwise its primaryTarget argument.
 */
package listing;

import app.lifecycle5.Lifecycle2;
import app.lifecycle5.Startable;
import app.lifecycle5.Stoppable;

import com.dorrebex.android.base.interfaces.ValueAction;

public class RefreshController extends ConditionalExecutor implements Lifecycle2 {
    /**
     * Applied via the Stoppable view of Lifecycle2, it calls stop on the chosen target.
     */
    private static final ValueAction<Lifecycle2> collapseAction = Stoppable::stop;

    private static final ValueAction<Lifecycle2> expandAction = Startable::start;

    private Lifecycle2 primaryListener;

    private Lifecycle2 secondaryListener;

    public RefreshController(BooleanCondition state, Lifecycle2 primaryTarget, Lifecycle2 secondaryTarget) {
        super(state);

        // The fields are assigned crosswise. CompositeListController passes its targets in reverse
        // order, so its primary target ends up in primaryListener.
        this.primaryListener = secondaryTarget;
        this.secondaryListener = primaryTarget;
    }

    @Override
    public void stop() {
        select(secondaryListener, primaryListener, collapseAction);
    }

    @Override
    public void start() {
        select(secondaryListener, primaryListener, expandAction);
    }


}
