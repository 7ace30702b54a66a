/*
 * Makes the show-location button visible, gives it button semantics for accessibility, and binds a
 * lazily created view action that fills the location label and value views inside the root view.
 * bindLocationButton does this only when its psd flag is set. It first registers a placeholder
 * action as a listener on the location event source, then builds the real action and plugs it into
 * the placeholder. Finally it runs the action once with the holder's current location, if there is
 * one. Each result passes through the failure handler's subscription before the caller gets it.
 */
package eu.pelravex.vas.location2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;
import app.events.filter.Consumers;
import app.events.filter.Predicates;
import app.view2.ActionFactory;
import app.view2.ConstantProvider;
import view2.HomeTracking;
import app.view2.StringResources;
import app.view2.ViewActions;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.toolkit.actions.LazyParametrizedAction;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.accessibility.AccessibilityHelper;
import eu.pelravex.vas.accessibility.RoleAction;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.LocatedContext;
import eu.pelravex.vas.location3.LocationBase;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.ResultSubscriberFactory;

public final class LocationButtonHelper {

    /**
     * The button is looked up with findViewById on viewGroup and its visibility is set right away,
     * so the button must be found inside that group.
     */
    private static ValueAction<? super LocationBase> createButtonAction(StringResources stringResources, final ViewGroup viewGroup,
                                                                        final ResultSubscriberFactory<? super LocationBase, Object> failureHandler,
                                                                        final AppContext appContext,
                                                                        final ValueAction<? super ShowLocationRequest> showLocationAction) {
        // Pairs the label and value widget ids with the string resources used for their text.
        final ViewActionCreator<LocationBase, View> actionCreator = LocationViewFactory.createLocationView(WidgetIds.locationLabel, WidgetIds.locationValue, stringResources);
        final int buttonId = WidgetIds.showLocationButton;
        final View button = viewGroup.findViewById(buttonId);
        button.setVisibility(View.VISIBLE);
        setButtonAccessibility(button);
        // Click tracking is tied to the button id. The ConstantProvider hands the same viewGroup
        // to the view action on each run, so every execution targets this one group.
        final ValueAction<LocationBase> valueAction = ViewActions.lazyViewAction(ActionFactory.create(actionCreator, HomeTracking.forId(ActionCallbacks.fromValue(showLocationAction, new ShowLocationsAction(LocatedContext.of(appContext))), buttonId)),
                new ConstantProvider<>(viewGroup)
        );
        // The caller receives the action as subscribed by failureHandler, not the raw view action.
        return failureHandler.subscribe(ActionAdapters.fromExecutable(valueAction));
    }

    private static void setButtonAccessibility(final View button) {
        ViewCompat.setAccessibilityDelegate(button, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                // The base call keeps the default node data; the role and the click label are
                // added on top of it.
                super.onInitializeAccessibilityNodeInfo(host, info);
                Context context = host.getContext();
                AccessibilityHelper.INSTANCE.setRole(context, info, RoleAction.Role.BUTTON);
                // The spoken label for the click action is read from the host's resources each
                // time the node is initialised.
                AccessibilityHelper.INSTANCE.addAction(info, AccessibilityNodeInfoCompat.ACTION_CLICK, host.getResources().getString(MessageIds.buttonDescription));
            }
        });
    }


    /**
     * Does nothing when psd is false: no listener is registered and the button is left untouched.
     */
    public static void bindLocationButton(ViewGroup rootView,
                                          final LocationHolder locationAccessor,
                                          AppContext appContext, ValueAction<? super ShowLocationRequest> showLocationAction,
                                          boolean psd, StringResources resources,
                                          EventSource<? extends LocationBase> locationProvider,
                                          ResultSubscriberFactory<? super LocationBase, Object> failureHandler) {

        if (psd) {
            // The placeholder exists before the real action so it can be registered as a listener
            // first; the real action is plugged in after createButtonAction returns.
            final LazyParametrizedAction<LocationBase> addLocationAction = new LazyParametrizedAction<LocationBase>();
            registerLocationListener(locationProvider, addLocationAction);
            ValueAction valueAction = createButtonAction(resources, rootView, failureHandler, appContext, showLocationAction);
            addLocationAction.setRealAction(valueAction);
            // Fills the views at once from the already selected location, before any event
            // arrives. A null location skips this, and the views wait for the first event.
            LocationBase selectedLocation = locationAccessor.getLocation2();
            if (selectedLocation != null)
                valueAction.execute(selectedLocation);
        }
    }

    /**
     * Forwards each event from the source that passes Predicates.anything() to the given action
     * through an executing consumer.
     */
    private static void registerLocationListener(EventSource<? extends LocationBase> locationProvider, ValueAction<LocationBase> addLocationAction) {
        locationProvider.registerListener(Predicates.anything(), Consumers.executeConsumer(addLocationAction));
    }

}
