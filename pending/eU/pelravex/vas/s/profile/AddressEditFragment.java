/*
 * Shows an editor for the ProductSelectionData stored in the fragment arguments and saves the
 * edited address. bindLoader creates one root-view provider, one SimpleValueHolder and one
 * ValidationManager and hands all three to both setup steps. addAddressFields adds the form fields
 * for the stored address. addSaveSetup binds the save button so that it builds an address from
 * those views, sends it, and closes the screen on the result.
 */
package eu.pelravex.vas.s.profile;

import addressform.AddressFieldsFactory;
import addressform.EventActionFactory;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import operation.binding.NoOpListener;
import operation.binding.ResultListener;

import com.dorrebex.android.base.interfaces.ActionList;
import com.dorrebex.android.base.interfaces.ParamActionList;
import com.dorrebex.android.base.interfaces.SimpleValueHolder;
import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.address2.CountryResult;
import eu.pelravex.vas.entity.SingleResultResponse;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.impl.ConditionalTaskFragment;
import eu.pelravex.vas.input.LabeledTextInput;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.screens.ScreenRouter;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.EventBinder;
import eu.pelravex.vas.query.RefreshOnEventHandler;

import kotlin.jvm.functions.Function0;

import app.products4.ProductSelectionData;

import res.Ids;
import res.Layouts;

import app.validation3.UiBindings;
import app.validation3.ValidationManager;

import view.ActionWrappers;
import app.view2.ViewProviders;

public class AddressEditFragment extends ConditionalTaskFragment {
    public static Fragment newInstance(ProductSelectionData productSelectionData) {
        Bundle bundle = new Bundle();
        // getAddress reads this same "ADDRESS" key back. A fragment created without newInstance
        // has no arguments, so getAddress would fail on it.
        bundle.putParcelable("ADDRESS", productSelectionData);
        Fragment addressEditFragment = new AddressEditFragment();
        addressEditFragment.setArguments(bundle);
        return addressEditFragment;
    }

    private void addAddressFields(ActionList actionList, Function0<? extends ViewGroup> function0, ValueAccessor<LabeledTextInput> valueAccessor, ValidationManager validationManager) {
        // The whole field setup is added to the list as one action, fed with the stored address,
        // the shared holder and the shared validation manager.
        actionList.add(AddressFieldsFactory.createFields(function0, getAddress(), valueAccessor, getContentOperationFactoryRef().forResponse(CountryResult.class), getEventSource(), getContext(), validationManager, getSessionProvider().get(), getChildFragmentManager(), getDialogHost()));
    }

    private void addSaveSetup(ScreenInitializer screenInitializer, Function0<? extends ViewGroup> function0, ValueGetter<? extends LabeledTextInput> valueGetter, ValidationManager validationManager) {
        ProfileAddressSource createAddressSource = AddressSourceFactory.createAddressSource(function0, valueGetter, getAddress());
        // This is the listener that the save request reports to: on a result it runs
        // getCloseAction(), so a finished save closes the screen.
        ResultListener mapTo = ActionAdapters.mapTo(ActionAdapters.fromExecutable(getCloseAction()), NoOpListener.INSTANCE, Functions.identity());
        // The request takes its payload from the address source when it fires, runs on the task
        // runner and expects a SingleResultResponse; refresh handling is tied to the progress
        // state.
        VoidAction fromSupplier = ActionCallbacks.fromSupplier(EventActionFactory.create(EventBinder.forQuery(getEventSource(), getContentOperationFactoryRef().forResponse(SingleResultResponse.class), new RefreshOnEventHandler(getProgressState())), getTaskRunner(), mapTo), createAddressSource);
        ParamActionList paramActionList = new ParamActionList();
        // The request is wrapped by the shared validation manager first, then by withProgress and
        // ActionWrappers, and only then bound to the saveButton view.
        paramActionList.add(ActionCallbacks.mapWithFunction(ActionWrappers.wrap(withProgress(UiBindings.validatedAction(validationManager, fromSupplier))), ViewProviders.identifiedView(Ids.saveButton)));
        screenInitializer.addSetup(paramActionList);
    }

    private ProductSelectionData getAddress() {
        return (ProductSelectionData) getArguments().getParcelable("ADDRESS");
    }

    @Override
    public String getKey() {
        return ScreenRouter.ScreenKey.EDIT_ADDRESS.getKey();
    }

    @Override
    protected int getLayoutId2() {
        return Layouts.editAddress;
    }

    @Override
    protected void bindLoader(ScreenInitializer screenInitializer, Bundle bundle) {
        Function0 rootView = findViewProvider(getMessageViewId());
        // The holder is passed as the accessor for the fields and as the getter for the save
        // source, so both steps share its value.
        SimpleValueHolder simpleValueHolder = new SimpleValueHolder();
        ValidationManager validationManager = new ValidationManager(getContext());
        addAddressFields(screenInitializer, rootView, simpleValueHolder, validationManager);
        addSaveSetup(screenInitializer, rootView, simpleValueHolder, validationManager);
    }
}
