/*
 * Builds a per-item context menu with a select entry and, when enabled, a details entry, binding
 * each entry's click to a handler that receives the item the menu was built for. createMenu
 * registers listeners that go through the static track methods, which wrap each handler call in
 * Dynatrace menu-click enter and exit callbacks. The handlers cast the captured item back to T and
 * return true, so the click is reported as handled.
 */
package app.favourites;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import app.android.resource.MessageIds;
import app.menu.ItemMenuProvider;

import com.dynatrace.android.callback.Callback;

public class MenuItemBinder<T> implements ItemMenuProvider<T> {

    /**
     * When false, createMenu adds only the select entry.
     */
    private boolean includeDetails;

    private ValueConsumer<? super T> selectHandler;

    private ValueCallback2<? super T> detailsHandler;

    public MenuItemBinder(boolean includeDetails, ValueConsumer<? super T> selectHandler,
            ValueCallback2<? super T> detailsHandler) {
        super();
        this.includeDetails = includeDetails;
        this.selectHandler = selectHandler;
        this.detailsHandler = detailsHandler;
    }

    /**
     * The unchecked cast holds because input is always the item captured in createMenu; the
     * MenuItem argument is not used.
     */
    private boolean onDetailsClick(Object input, MenuItem item) {
        T param = (T) input;
        detailsHandler.onValue(param);
        return true;
    }

    private boolean onSelectClick(Object input, MenuItem item) {
        T param = (T) input;
        selectHandler.accept(param);
        return true;
    }

    // Runs the click handler inside Dynatrace menu click tracking.
    private static boolean trackDetailsClick(MenuItemBinder<?> binder, Object input, MenuItem item) {
        Callback.onMenuItemClick_ENTER(item);
        try {
            boolean handled = binder.onDetailsClick(input, item);
            Callback.onMenuItemClick_EXIT();
            return handled;
        } catch (Throwable e) {
            // EXIT is also called on the failure path, so every ENTER is paired with an EXIT
            // before the throwable is rethrown.
            Callback.onMenuItemClick_EXIT();
            throw e;
        }
    }

    /**
     * Same enter and exit pairing as trackDetailsClick, but it calls the select handler.
     */
    private static boolean trackSelectClick(MenuItemBinder<?> binder, Object input, MenuItem item) {
        Callback.onMenuItemClick_ENTER(item);
        try {
            boolean handled = binder.onSelectClick(input, item);
            Callback.onMenuItemClick_EXIT();
            return handled;
        } catch (Throwable e) {
            Callback.onMenuItemClick_EXIT();
            throw e;
        }
    }

    @Override
    public void createMenu(Menu menu, MenuInflater inflater, final T item) {
        // The details entry is added before the select entry. Each lambda captures this binder and
        // the item, so a click passes the menu's item to the handler, not the clicked MenuItem.
        if (includeDetails) {
            menu.add(MessageIds.detailsTitle).setOnMenuItemClickListener(
                    menuItem -> trackDetailsClick(this, item, menuItem));
        }
        menu.add(MessageIds.selectTitle).setOnMenuItemClickListener(
                menuItem -> trackSelectClick(this, item, menuItem));
    }

}
