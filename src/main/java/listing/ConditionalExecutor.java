/*
 * Runs an action on one of two targets, reading the condition at each call. It uses the second
 * target when the condition is enabled, and the first otherwise.
 */
package listing;

import com.dorrebex.android.base.interfaces.ValueAction;

public class ConditionalExecutor
{
    private BooleanCondition condition;

    public ConditionalExecutor(BooleanCondition condition)
    {
        this.condition = condition;
    }

    private boolean isFlagSet()
    {
        return condition.isEnabled();
    }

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
