/*
 * Hotel filters fragment that adds an address-acquire field and emits the resolved place name as
 * the "city" form value. newInstance stores the category id and extras as arguments, and
 * initialize disables the fragment after the base setup. createCallback builds the address field
 * on host session, address and country data, then combines its view strategy with the base one.
 * When the address action yields a result, LocationConversions::getPlaceName turns it into a
 * string that onCitySelected propagates through the fragment's events.
 */
package eu.pelravex.vas.standalone.hotels;

import app.intent.callers.IntentLauncher;

import views.ActionViewStrategy;

import android.content.Context;
import android.os.Bundle;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.dialogs.DialogsRequestsManager;

import eu.pelravex.vas.dynamicform.FormChoiceItem;
import eu.pelravex.vas.filters.FiltersFragment;
import eu.pelravex.vas.location2.AddressAcquireState;
import eu.pelravex.vas.location2.AddressFieldFactory;
import eu.pelravex.vas.location2.ContextMappers;
import eu.pelravex.vas.location2.LocationConversions;
import eu.pelravex.vas.field.FallbackStrategy;
import eu.pelravex.vas.field.FormValue;
import eu.pelravex.vas.field.ViewStrategy;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ActionType2;
import eu.pelravex.vas.action2.CallWindowFactories;
import eu.pelravex.vas.query.ActionAdapters;

import java.util.Map;

public class HotelFiltersFragment extends FiltersFragment {
    /**
     * Every instance builds its address field with ADDRESS_ACQUIRE.
     */
    private static final ActionType2 addressAction = ActionType2.ADDRESS_ACQUIRE;

    static HotelFiltersFragment newInstance(long categoryId, Map<String, Object> extra) {
        HotelFiltersFragment fragment = new HotelFiltersFragment();
        fragment.setArguments(createArguments(categoryId, extra));
        return fragment;
    }

    private void onCitySelected(String city) {
        // The value is published under the key "city", which is the filter field name the rest of
        // the form sees.
        getEvents().propagateEvent(new FormValue("city", city));
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        // setEnabled(false) comes after super.initialize, so it overrides whatever state the base
        // initialisation left.
        setEnabled(false);
    }

    @Override
    protected ViewStrategy<? super FormChoiceItem> createCallback(final IntentLauncher launcher, final Context context, DialogsRequestsManager dialogsManager) {
        // The callback chain maps the address result through the context to a place name and hands
        // it to onCitySelected. "HotelFiltersActivity.ADDRESS_ACTION" is the string tag given to
        // createAddressAction.
        ValueAction a = AddressFieldFactory.createAddressField(
                ActionCallbacks.fromValue(
                        CallWindowFactories.createAddressAction(getHost(), getHost(),
                                ContextMappers.toObject(context, ActionAdapters.action(s -> onCitySelected(s), LocationConversions::getPlaceName)),
                                "HotelFiltersActivity.ADDRESS_ACTION"),
                        new AddressAcquireState(false, true)),
                getHost().getSession().getId(),
                addressAction, getHost(), getHost(), getHost().getCurrentAddress(),
                getHost().getCountry());

        ActionViewStrategy addressViewStrategy = new ActionViewStrategy<>(context, a);

        // FallbackStrategy receives the base strategy first and the address strategy second.
        return new FallbackStrategy<>(super.createCallback(launcher, context, dialogsManager), addressViewStrategy);

    }
}
