/*
 * A BooleanCondition set directly through setEnabled. It starts disabled because the field
 * defaults to false.
 */
package listing;

public class ToggleState implements BooleanCondition
{
    private boolean enabled;

    @Override
    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }
}
