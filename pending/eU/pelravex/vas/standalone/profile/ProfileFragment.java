/*
 * Displays the user's profile read-only and adds the address list as a child fragment.
 * addFormSection builds a profile fetch whose mapped result fills the read-only fields and is also
 * stored in a local holder. The fetch runs at setup with FALSE. addStatusFill binds the
 * stringUpperJ3 text view to two string resources and to a launcher that opens the edit-profile
 * screen with the held profile; a result from that screen runs the fetch again with TRUE.
 */
package eu.pelravex.vas.standalone.profile;

import operation.binding.Operation;
import app.intent.callers.CallbackIntentHandler;
import app.intent.callers.SimpleIntentCaller;
import app.collect.Converter;
import app.collect.Factory;
import app.res.DrawableIds;
import app.res.StringIds;
import app.res.StringIds2;
import app.text10.TextFormatters;
import app.view2.ConstantViewActionCreator;
import app.view2.TextViewActions;
import app.view2.ViewActions;

import android.os.Bundle;

import com.dorrebex.android.base.interfaces.SimpleValueHolder;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.toolkit.view.MultiViewActionCreator;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.query.OperationFactory;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.s.profile.ProfileAddressListFragment;
import eu.pelravex.vas.s.profile.ProfileFieldViewActions;
import eu.pelravex.vas.common.profile.UserProfile;
import eu.pelravex.vas.functional.screens.ScreenKey;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.functional.CallbackDecorators;
import eu.pelravex.vas.action2.MappedResultCallback;
import eu.pelravex.vas.impl.ConditionalTaskFragment;
import eu.pelravex.vas.navigation.ActivityScreen;
import eu.pelravex.vas.navigation.Screen;
import eu.pelravex.vas.profile2.GetProfileOperation;
import eu.pelravex.vas.profile2.GetProfileResponse;

public class ProfileFragment extends ConditionalTaskFragment {

    @Override
    protected int getLayoutId2() {
        return DrawableIds.drawableUpperN1;
    }

    @Override
    public String getCode() {
        // Identifies this screen by the USER_PROFILE screen key.
        return ScreenKey.USER_PROFILE.getKey();
    }

    @Override
    protected void bindLoader(final ScreenInitializer fillers, Bundle loadedBundle) {
        addFormSection(fillers);
        addUserProfileFragment(fillers);
    }

    private void addFormSection(ScreenInitializer fillers) {
        // Starts empty; the setter fills it from each fetched profile, and the edit-screen
        // launcher reads it.
        final SimpleValueHolder<UserProfile> profile = new SimpleValueHolder<UserProfile>();
        final ValueAction setter = ViewActions.fromValueSetter(profile);
        final MultiViewActionCreator.Builder creator = new MultiViewActionCreator.Builder<>();
        creator.add(ProfileFieldViewActions.createReadOnlyActions());
        // Runs alongside the read-only actions, so the same mapped profile both fills the views
        // and lands in the holder.
        creator.add(new ConstantViewActionCreator(setter));
        final Operation operation = getContentOperationFactoryRef().operationFor(GetProfileResponse.class);
        final ValueAction action = toValueAction(creator.build());
        // withBooleanResult adapts the fetch to take a Boolean, with Functions.nullFunction as its
        // mapping.
        final ValueAction verify = OperationFactory.withBooleanResult(
                getOperationFactory().createExecutable(
                        operation,
                        ActionCallbacks.wrap(ActionCallbacks.fromExecutable(action), ProfileMapper.getMapper()),
                        new Converter<Object, GetProfileOperation>() {
                            @Override
                            public GetProfileOperation convert(Object o) {
                                return newRequest(o);
                            }
                        }), Functions.nullFunction());
        // Initial fetch uses FALSE; the edit-screen result callback sends TRUE.
        fillers.addAction(verify, Boolean.FALSE);
        addStatusFill(fillers, profile, verify);
    }

    private static Screen getFlowType(SimpleValueHolder bool) {
        // Returns the edit-profile screen whatever the holder contains.
        return ActivityScreen.EDIT_PROFILE;
    }

    private static void addUserProfileFragment(ScreenInitializer fillers) {
        // The address list goes into container stringLowerN.
        fillers.addFragment(ProfileAddressListFragment.class, StringIds.stringLowerN);
    }

    private ValueAction<SimpleValueHolder<UserProfile>> createProfileChangeSource(ValueAction<Boolean> profileTester) {
        // The held profile is written into the launch intent as a UserProfileIntent. A returned
        // result runs profileTester paired with Boolean.TRUE, and the other callback is a no-op.
        return new SimpleIntentCaller<>(
                getIntentHandlerFactory(), new Factory<IntentWriter, ValueGetter>() {
            @Override
            public IntentWriter create(ValueGetter p) {
                return mapProfile(p);
            }
        }, "ProfileDataChanged", new CallbackIntentHandler(
                MappedResultCallback.of(ActionCallbacks.fromExecutable(CallbackDecorators.pairWith(profileTester, Boolean.TRUE)),
                        ActionCallbacks.noOp())),
                holder -> getFlowType(holder));
    }

    private static IntentWriter mapProfile(ValueGetter p) {
        // Expects the holder's value to be a UserProfile; any other type throws
        // ClassCastException.
        return new UserProfileIntent((UserProfile) p.getValue());
    }

    private void addStatusFill(ScreenInitializer fillers, SimpleValueHolder<UserProfile> profile,
                               ValueAction<Boolean> get) {
        // Pairs the launcher with the profile holder, so the launcher uses the latest fetched
        // profile.
        final ValueAction change = CallbackDecorators.pairWith(createProfileChangeSource(get), profile);
        fillers.addFill(StringIds.stringUpperJ3,
                TextViewActions.textWithFallback(
                        TextFormatters.stringResource(StringIds2.stringC5, getContext()),
                        TextFormatters.stringResource(StringIds2.stringB, getContext()), change));
    }

    /**
     * Each fetch uses a fresh GetProfileOperation built without parameters, whatever the input.
     */
    private static GetProfileOperation newRequest(Object o) {
        return new GetProfileOperation();
    }
}
