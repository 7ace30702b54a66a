/*
 * Shows a dismissible info tile from the transport menu's "Info" data above the screen's other
 * parts. initViews loads the menu entry for the menu code. Each loaded entry is first bound into
 * the tile adapter and then routed: the tile is attached, or removed when it should stay hidden.
 * Dismissing the tile removes it, stores its version under a preference key built from the serial
 * argument and the user suffix, and runs the host's "DismissInfoTile" action. On the next load the
 * router compares the entry's version with that stored value.
 */
package eu.pelravex.vas.s.transport;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.fragments.HostInfo;

import operation.binding.ResultListener;

import app.collect.Converter;

import app.collections3.CollectionFunctions;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.Match;
import com.dorrebex.android.toolkit.actions.LazyAction;
import com.dorrebex.android.toolkit.adapters.SingleAdapterViewsProvider;
import com.dorrebex.android.toolkit.recyclerview.DiffComparatorsKt;
import com.dorrebex.android.toolkit.recyclerview.SimpleItemMargins;
import com.dorrebex.android.toolkit.recyclerview.SimplePartAdapter;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.actions.PartAdapterFragment;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.context.ContextUtils;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.matchers.HasLabel;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.menu.MenuDataSources;
import eu.pelravex.vas.menu.MenuEntry;
import eu.pelravex.vas.menu.MenuMappers;
import eu.pelravex.vas.menu.MenuResponse;
import eu.pelravex.vas.menu2.MenuCodeExtras;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.MapKeyLookup;
import eu.pelravex.vas.services.screens.InfoScreens;

import app.events.filter.Predicates;

import prefs.StringPreferenceReader;
import prefs.StringPreferenceWriter;

import res.LayoutIds;
import res.ViewIds;

import app.text10.TextBinders;

import app.view2.ActionFactory;
import app.view2.ViewActions;

public class TransportInfoFragment extends PartAdapterFragment {
    private static String serialStoreKey = "SERIAL_STORE_KEY";

    /**
     * The serial value is stored under serialStoreKey and later combined with the user suffix to
     * form the preference key for the dismissed version.
     */
    public static Fragment newInstance(String menuCode, String serialValue) {
        return HostInfo.forFragment(new TransportInfoFragment())
                       .withExtras(new MenuCodeExtras(menuCode))
                       .putString(serialStoreKey, serialValue)
                       .build();
    }

    /**
     * Builds the action that loads the menu data for this fragment's menu code through the query
     * runner and the MenuResponse cache. The response is mapped with the "Info" collection mapper
     * and the result is passed to outputFunction.
     */
    private VoidAction buildDismissAction(ResultListener<? super MenuEntry> outputFunction) {
        return ActionCallbacks.fromValue(MenuDataSources.createStringSource(ActionAdapters.wrap(outputFunction, MenuMappers.createCollectionMapper("Info")), this.getQueryRunner(),
                this.getServices().getCache(MenuResponse.class)), MenuCodeExtras.getMenuCode(this.getArguments()));
    }

    /**
     * Returns an action that takes the loaded entry and runs either removeAction or attachAction.
     * reader reads the stored string under the serial preference key.
     */
    private ValueAction<? super MenuEntry> buildTileRouter(VoidAction attachAction, VoidAction removeAction, Converter<HasLabel, String> infoMapper) {
        StringPreferenceReader reader = new StringPreferenceReader(this.getPreferences(), this.buildSerialTitle());
        Match router = new Match<>();
        ValueAction<Object> removeActionWrapped = ActionCallbacks.fromRunnable(removeAction);
        // The tile is hidden when there is no info, no title, or its version was already dismissed
        router.when(Predicates.isNullPredicate()).then(removeActionWrapped);
        router.when(Predicates.mapThen(Predicates.isNullPredicate(), TransportInfoFragment.getInfoTileFilter())).then(removeActionWrapped);
        // When the entry's version is non-null, it is tested against the value that reader holds
        // for this serial.
        router.when(Predicates.mapThen(Predicates.toOrPredicateCopy(Predicates.nonNullTester()).and(Predicates.valuePredicate(reader)), infoMapper)).then(removeActionWrapped);
        // Any entry that passes all three removal rules attaches the tile.
        router.setDefault(ActionCallbacks.fromRunnable(attachAction));
        return ActionCallbacks.fromMatch(router);
    }

    /**
     * Binds the tile's title text and a dismiss button. A click maps the entry to its version,
     * then runs removeAction, writes that version to preferences and runs the host's dismiss
     * action.
     */
    private ViewActionCreator<MenuEntry, View> buildTileCreator(VoidAction removeAction, Converter<HasLabel, String> infoTileFilter) {
        ViewActionCreator textCreator = TextBinders.viewFor(ViewIds.infoText, TransportInfoFragment.getInfoTileFilter());
        ValueAction writer = ActionCallbacks.fromSetter(new StringPreferenceWriter(this.buildSerialTitle(), this.getPreferences()));
        ValueAction updateTile = ActionCallbacks.combine(ActionCallbacks.fromRunnable(removeAction), writer);
        // dismissTileAction is called here, so the host action is looked up while the views are
        // being set up, not at click time.
        return ActionFactory.combine(textCreator, ActionFactory.forChildView(ViewIds.dismissButton, ActionFactory.clickAction(ActionCallbacks.mapped(ActionCallbacks.combine(updateTile, dismissTileAction()), infoTileFilter))));
    }

    private void attachAdapter(SimplePartAdapter adapter) {
        this.addAdapterPart(adapter);
    }

    private void removeTile(SimplePartAdapter adapter) {
        this.removeAdapterPart(adapter);
    }

    private ValueAction<? super String> dismissTileAction() {
        return ActionCallbacks.fromRunnable(this.findAction("DismissInfoTile"));
    }

    private static Converter<HasLabel, String> getInfoTileFilter() {
        return MenuMappers.getTitleMapper();
    }

    /**
     * The preference key joins the serial argument with the user suffix, so each user keeps their
     * own dismissed version.
     */
    private String buildSerialTitle() {
        return this.getArgumentString(serialStoreKey) + ContextUtils.getUserSuffix(this.getAppConfig());
    }

    @Override
    public String getScreenKey() {
        return InfoScreens.InfoScreen.TRANSPORT_INFO_TILE.getKey();
    }

    @Override
    protected void initViews(ScreenInitializer initializer, Bundle savedInstanceState) {
        // Starts empty because the tile creator needs a removal action before the adapter it
        // removes exists. The real action is set once the adapter is built.
        LazyAction removalAction = new LazyAction();
        // Maps an entry to the String under "Version" in its metadata, falling back to null.
        Converter infoTileFilter = Functions.andThenDefault(Mappers.metadataMapper(), Functions.compose(MapKeyLookup.forKey("Version"), Functions.castTo(String.class)), null);

        SimplePartAdapter adapter = new SimplePartAdapter<>(new SingleAdapterViewsProvider(LayoutIds.infoTile, this.buildTileCreator(removalAction, infoTileFilter)), SimpleItemMargins.topRightLeft(this.getItemSpacing()), DiffComparatorsKt.itemsAreAlwaysDifferent);
        VoidAction attachAction = () -> this.attachAdapter(adapter);
        removalAction.setRealAction(() -> {
            this.removeTile(adapter);
        });

        // Each loaded entry is first pushed into the adapter as a one-element list, and only then
        // passed to the router that attaches or removes that adapter.
        initializer.addAction(this.buildDismissAction(ActionAdapters.chainAll(ActionAdapters.fromExecutable(ViewActions.mapFunction(adapter, CollectionFunctions.wrapAsList())),
                ActionAdapters.fromExecutable(buildTileRouter(attachAction, removalAction, infoTileFilter)))));
    }
}
