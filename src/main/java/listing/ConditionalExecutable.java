/*
 * Combines a condition with an action that takes one value.
 */
package listing;

import com.dorrebex.android.base.interfaces.ValueAction;

public interface ConditionalExecutable<R> extends BooleanCondition, ValueAction<R>
{
}
