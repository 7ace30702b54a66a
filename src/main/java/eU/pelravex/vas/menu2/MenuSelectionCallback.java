/*
 * Adapts a single-value action to MenuSelectionListener: each code passed to execute is forwarded
 * as the menu code, together with the filter code fixed at construction.
 */
package eu.pelravex.vas.menu2;

import com.dorrebex.android.base.interfaces.ValueAction;

public class MenuSelectionCallback implements ValueAction<String>
{

    private final MenuSelectionListener listener;
    private final String filterCode;

    public MenuSelectionCallback(MenuSelectionListener listener, String filterCode)
    {
        this.listener = listener;
        this.filterCode = filterCode;
    }

    @Override
    public void execute(String code)
    {
        listener.onFilterSelected(code, filterCode);
    }
}
