/*
 * Forwards list callbacks to one of two targets, chosen by a BooleanCondition at each call. The
 * primary target is used when the condition is enabled, and the secondary otherwise.
 * getSecondaryView and setText5 make the choice here, while start and stop go to a
 * RefreshController built on the same condition.
 */
package listing;

import app.lifecycle5.Lifecycle2;
import app.view2.TextConsumer;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.query.Action3;

public class CompositeListController implements Action3, TextConsumer, Lifecycle2
{
    private Action3 primaryListener;
    private Action3 secondaryListener;
    private TextConsumer primaryTarget;
    private TextConsumer secondaryTarget;
    private BooleanCondition stateSource;
    private final RefreshController controller;

    /**
     * Applied to the chosen listener, this forwards getSecondaryView to it.
     */
    private static final ValueAction<Action3> refreshAction = Action3::getSecondaryView;

    public CompositeListController(Lifecycle2 primaryTarget, Lifecycle2 secondaryTarget, Action3 primaryListener, Action3 secondaryListener, BooleanCondition state, TextConsumer primaryTextTarget, TextConsumer secondaryTextTarget)
    {
        // The targets are passed secondary first, and RefreshController swaps them back, so it too
        // picks the primary target when the flag is set.
        this.controller = new RefreshController(state, secondaryTarget, primaryTarget);

        this.primaryListener = primaryListener;
        this.secondaryListener = secondaryListener;

        this.stateSource = state;

        this.primaryTarget = primaryTextTarget;
        this.secondaryTarget = secondaryTextTarget;
    }

    private static void bindText(CharSequence text, TextConsumer view)
    {
        view.setText5(text);
    }

    private boolean isFlagSet()
    {
        return stateSource.isEnabled();
    }

    @Override
    public void getSecondaryView()
    {
        select(secondaryListener, primaryListener, refreshAction);
    }

    @Override
    public void stop()
    {
        controller.stop();
    }

    @Override
    public void setText5(CharSequence text)
    {
        select(secondaryTarget, primaryTarget, (target -> bindText(text, target)));
    }

    @Override
    public void start()
    {
        controller.start();
    }

    /**
     * When the flag is set, the second argument gets the action, so select(secondaryListener,
     * primaryListener, ...) reaches the primary listener.
     */
    protected <T> void select(T target1, T target2, ValueAction<T> action)
    {
        if (isFlagSet())
        {
            action.execute(target2);
        }
        else
        {
            action.execute(target1);
        }
    }
}
