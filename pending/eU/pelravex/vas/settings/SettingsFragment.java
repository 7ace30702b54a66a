/*
 * Builds the settings tile menu: it supplies the menu resource and item id tables from
 * SettingsMenuIds, adds a fixed privacy entry to whatever list the parent mapper produces, and
 * sets up the menu request. createMenuSource builds the request source from the given listener and
 * then registers a callback that runs it with the params created at that moment.
 */
package eu.pelravex.vas.settings;

import app.res.AttrIds;
import app.collect.Converter;
import app.collections3.CollectionFunctions;
import params.MenuParams;
import app.res.StringIds2;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.model.DataCollection;

import eu.pelravex.vas.cache.CommandCacheListener;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.screens.ScreenRouter;
import eu.pelravex.vas.menu.MenuData;
import eu.pelravex.vas.menu.MenuDataSources;
import eu.pelravex.vas.menu.MenuItem2;
import eu.pelravex.vas.menu.MenuLoader;
import eu.pelravex.vas.menu.MenuResponse;
import eu.pelravex.vas.menu.TileMenuFragment;
import eu.pelravex.vas.navigation.WindowDescriptorImpl;

import operation.binding.ParamExecutable;
import operation.binding.ResultListener;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SettingsFragment extends TileMenuFragment {

    /**
     * Runs the request source as it was built in createMenuSource; the params argument is not
     * forwarded, so every run sends the same request.
     */
    private static void executeRequest(ParamExecutable source, final MenuParams params) {
        source.execute();
    }

    @Override
    protected int getMenuResId() {
        return AttrIds.settingsMenu;
    }

    @Override
    protected Map<? super String, ? extends Integer> getExtraValues() {
        // Names such as "Privacy" map to resource ids here, and the privacy item created below
        // uses that same name.
        return SettingsMenuIds.getItemIds();
    }

    @Override
    protected int[] getResIds() {
        return SettingsMenuIds.resourceIds;
    }

    // Appends a privacy settings entry to the loaded menu items.
    @Override
    protected Converter<DataCollection<MenuItem2>, List<MenuItem2>> createListMapper() {
        // The descriptor carries no first argument and routes straight to the privacy settings
        // screen; the title comes from a string resource, so it follows the app's locale.
        WindowDescriptorImpl privacyDescriptor = new WindowDescriptorImpl(null, ScreenRouter.Screen.PRIVACY_SETTINGS);
        MenuItem2 privacyItem = new MenuItem2(privacyDescriptor, "Privacy", Collections.singletonMap("Title", getText(StringIds2.privacy)));
        // The parent mapper runs first, and the privacy item is combined with its result
        // afterwards, so it ends up after the menu entries that were loaded.
        return Functions.wrap(super.createListMapper()).andThen(CollectionFunctions.wrapInList(privacyItem));
    }


    @Override
    protected ValueAction<MenuParams> createMenuSource(ResultListener<MenuData> action) {
        // The MenuResponse service comes from the fragment's service registry and is handed to the
        // request source along with the given listener.
        ParamExecutable requestSource = MenuDataSources.createRequestSource(action, getRequestContext(), getServices().getService(MenuResponse.class));
        final MenuParams params = createRequest();
        // The MenuLoader for these params is reported as cleared before the source is set up, so
        // the next load is not served from an earlier cached command.
        CommandCacheListener.INSTANCE.onCommandCleared(new MenuLoader(params));

        // Both the wrapper and the raw request source take part in the combined action, so running
        // it reaches the request source by both routes.
        ValueAction<MenuParams> menuSource = ActionCallbacks.combine(p -> executeRequest(requestSource, p), requestSource);
        // The callback holds the params created above, so later runs reuse that request and do not
        // call createRequest again.
        this.addCallback(ActionCallbacks.fromValue(menuSource, params));
        return menuSource;
    }
}
