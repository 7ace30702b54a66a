/*
 * Builds the profile edit form from three arguments: a starting profile, the names of required
 * fields and an optional request message. bindLoader wires up three parts in order: the message
 * banner, a step that shows the passed profile and then fetches the current one, and the validated
 * save button. Saving maps the form to an UpdateProfileOperation and forwards the result to
 * getProfileAction. The arguments Bundle is the state these parts share.
 */
package eu.pelravex.vas.standalone.profile;

import operation.binding.NoOpListener;
import operation.binding.Operation;
import operation.binding.ParamExecutable;
import operation.binding.ResultListener;
import app.collect.Converter;
import app.collections3.Lists;
import app.events.filter.Predicates;
import app.res.DrawableIds;
import app.res.StringIds;
import app.text10.TextBinders;
import app.validation3.UiBindings;
import app.validation3.ValidationManager;
import app.view2.ActionFactory;
import view.HomeTracking;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorrebex.android.base.interfaces.SimpleValueHolder;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.s.profile.AddressFormMapper;
import eu.pelravex.vas.s.profile.ProfileFieldSupport;
import eu.pelravex.vas.s.profile.ProfileFieldViewActions;
import eu.pelravex.vas.common.profile.UserProfile;
import eu.pelravex.vas.entity.SingleResultResponse;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.functional.CallbackDecorators;
import eu.pelravex.vas.action2.ExecutionChain;
import eu.pelravex.vas.impl.ConditionalTaskFragment;
import eu.pelravex.vas.profile2.GetProfileOperation;
import eu.pelravex.vas.profile2.GetProfileResponse;
import eu.pelravex.vas.profile2.ProfileData;
import eu.pelravex.vas.profile2.UpdateProfileOperation;

import java.util.ArrayList;

public class EditProfileFragment extends ConditionalTaskFragment {
    /**
     * Keys under which newInstance stores the arguments; getProfile, readMessage, isMessageSet and
     * addValidation read them back by the same names.
     */
    private static final String PROFILE_KEY = "EditProfileFragment.Profile";
    private static final String MESSAGE_KEY = "EditProfileFragment.MESSAGE";
    private static final String REQUEST_FIELDS_KEY = "EditProfileFragment.REQUIRED_FIELDS";

    /**
     * Any of the three values may be null: a null message hides the banner, and a null field list
     * goes through Lists.nonNullList in addValidation.
     */
    public static Fragment newInstance(final UserProfile profile, final ArrayList<String> requiredFields, final String requestMessage) {
        final EditProfileFragment res = new EditProfileFragment();
        final Bundle arguments = new Bundle();
        arguments.putParcelable(PROFILE_KEY, profile);
        arguments.putString(MESSAGE_KEY, requestMessage);
        arguments.putStringArrayList(REQUEST_FIELDS_KEY, requiredFields);
        res.setArguments(arguments);
        return res;
    }

    @Override
    protected int getLayoutId2() {
        return DrawableIds.drawableLowerF;
    }

    /**
     * Passes the ProfileData field map through unchanged as the update payload.
     */
    private static UpdateProfileOperation mapRequest(final ProfileData o) {
        return new UpdateProfileOperation(o.getFields());
    }

    /**
     * Seeds the chain with the profile from the arguments and starts it with a non-null test on
     * that value. Next it fills the form through the validation field actions, and then it runs
     * the fetch with the value ignored. The fetched ProfileData is mapped by ProfileMapper and
     * written through the same field actions.
     */
    private void addSaveAction(ScreenInitializer fillers) {
        final Operation factory = getContentOperationFactoryRef().operationFor(GetProfileResponse.class);
        final ValueAction profileToResultSetter = toValueAction(ProfileFieldViewActions.createValidationActions());
        ParamExecutable executable = getOperationFactory()
                .createExecutable(factory, ActionCallbacks.wrap(ActionCallbacks.fromExecutable(profileToResultSetter), ProfileMapper.getMapper()), Functions.constant(new GetProfileOperation()));
        fillers.addAction(ExecutionChain.fromHandler(Predicates.nonNullTester())
                .then(profileToResultSetter)
                .then(CallbackDecorators.ignoreValue(executable)),
            getProfile());
    }

    private UserProfile getProfile() {
        return getArguments().getParcelable(PROFILE_KEY);
    }

    private void addProfileFields(ScreenInitializer fillers) {
        // Wraps the arguments bundle so that the text binder and the visibility filter below both
        // read the message from it.
        final SimpleValueHolder<Bundle> source = new SimpleValueHolder<Bundle>(getArguments());
        final ViewActionCreator messageFill = TextBinders.viewFor(StringIds.stringUpperQ1, messageSource());
        final ViewActionCreator visibility = ActionFactory.withVisibility(StringIds.stringUpperQ1, hasMessage());
        // Text and visibility are combined into a single fill on view stringUpperQ1.
        fillers.addFill(fillFor(StringIds.stringUpperQ1, ActionFactory.combined(messageFill, visibility)), source);
    }

    private static Converter<Bundle, ? extends CharSequence> messageSource() {
        return new Converter<Bundle, CharSequence>() {
            @Override
            public CharSequence convert(Bundle bean) {
                return readMessage(bean);
            }
        };
    }

    private static EventFilter<Bundle> hasMessage() {
        return new EventFilter<Bundle>() {
            @Override
            public boolean match(Bundle event) {
                return isMessageSet(event);
            }
        };
    }

    private static CharSequence readMessage(Bundle bean) {
        return bean.getString(MESSAGE_KEY);
    }

    private static boolean isMessageSet(Bundle bean) {
        // Only presence is tested: a null message hides the view, while any non-null string shows
        // it.
        return bean.getString(MESSAGE_KEY) != null;
    }

    private void addValidation(ScreenInitializer fillers) {
        // The save result is forwarded unchanged through Functions.identity to getProfileAction,
        // with NoOpListener.INSTANCE as the other callback.
        final ResultListener listener
                = ActionCallbacks.mapTo(ActionCallbacks.fromExecutable(getProfileAction()),
                NoOpListener.INSTANCE, Functions.identity());
        // Form values go through AddressFormMapper to a ProfileData and then through mapRequest to
        // an UpdateProfileOperation. The response is expected as a SingleResultResponse, and
        // errors go to getErrorHandler().
        final ParamExecutable saveAction
                    = getOperationFactory().createFromChain(Functions.wrap(AddressFormMapper.INSTANCE).andThen(
                        new Converter<ProfileData, UpdateProfileOperation>() {
                            @Override
                            public UpdateProfileOperation convert(ProfileData o) {
                                return mapRequest(o);
                            }
                        }), SingleResultResponse.class)
            .listener(listener)
            .errorHandler(getErrorHandler())
            .build()
            .execute();
        // Reads the form field values from the profile source; the save supplier pulls them when
        // save runs.
        final ValueGetter source = ProfileFieldSupport.createFieldSources(getProfileSource());
        final ValidationManager validation = new ValidationManager(getContext());
        // the save button runs the update only once the form validates
        final ValueAction save = HomeTracking.track(asAction(
                UiBindings.validatedAction(validation, CallbackDecorators.fromSupplier(saveAction, source))
        ));
        fillers.addSetup(findView(StringIds.stringLowerX3), save);
        // Uses the same ValidationManager as the save action, with the fields named in the
        // arguments marked as required.
        fillers.add(ProfileFieldSupport.createValidationProcess(validation, getProfileSource(),
                Lists.nonNullList(getArguments().getStringArrayList(REQUEST_FIELDS_KEY))));
    }

    @Override
    protected void bindLoader(ScreenInitializer fillers, Bundle loadedBundle) {
        addProfileFields(fillers);
        addSaveAction(fillers);
        addValidation(fillers);
    }
}
