/*
 * Builds the view action for titled menu items in a fragment. If a MenuSelectionListener can be
 * found for the fragment, each item's title is mapped to a code and passed to that listener along
 * with the given filter code.
 */
package eu.pelravex.vas.menu2;

import app.view2.ActionFactory;
import app.view2.ConstantViewActionCreator;
import app.view2.ViewActions;

import androidx.fragment.app.Fragment;

import listeners.ListenerLookup;

import com.dorrebex.android.toolkit.model.Titled;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.matchers.Mappers;

public final class MenuViewActions
{

    public static ViewActionCreator<Titled, Object> createMenuAction(Fragment fragment, String filterCode)
    {
        MenuSelectionListener selectionListener = ListenerLookup.find(fragment, MenuSelectionListener.class);
        if (selectionListener != null)
        {
            MenuSelectionCallback selectionCallback = new MenuSelectionCallback(selectionListener, filterCode);
            return new ConstantViewActionCreator<>(ViewActions.mapFunction(selectionCallback, Mappers.titledTitleMapper()));
        }
        else
        {
            // With no listener found, the empty action from ActionFactory is returned and the
            // method does not fail.
            return ActionFactory.emptyAction();
        }
    }
}
