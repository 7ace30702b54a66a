/*
 * A yes-or-no state that callers poll through isEnabled.
 */
package listing;

public interface BooleanCondition
{
    boolean isEnabled();
}
