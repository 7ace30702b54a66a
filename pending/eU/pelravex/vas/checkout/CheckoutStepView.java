/*
 * Checkout step that places one view into the step container and runs one step action when the
 * wizard moves to the next step.
 */
package eu.pelravex.vas.checkout;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;

import android.os.Bundle;
import android.view.ViewGroup;

import app.view2.ViewAdders;

import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import eu.pelravex.vas.checkout2.OrderSelection;
import eu.pelravex.vas.fragment.ScreenInitializer;

import wizard.WizardController;

public abstract class CheckoutStepView extends CheckoutStepBase {

	/**
	 * Built in initViews; onNext depends on it being set first.
	 */
	private VoidAction stepAction;

	@Override
	protected int getLayoutId() {
		return LayoutIds2.checkoutStep;
	}

	@Override
	public void onNext(WizardController<OrderSelection> navigator) {
		// No navigation happens here; the subclass's action decides what advancing does.
		stepAction.execute();
	}

	@Override
	protected void initViews(ScreenInitializer screenInitializer, Bundle savedInstanceState) {
		ViewCreatorAndFiller<? super OrderSelection> stepView = createStepView(savedInstanceState);
		stepAction = createStepAction();
		// Full width, height sized to content, added into the layout's step container.
		screenInitializer.addView(stepView, ViewAdders.paramsAdder(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)), WidgetIds.stepContainer);
		// The selection is passed as a method reference rather than read now.
		screenInitializer.addFill(stepView, this::getSelection);
	}

	protected abstract ViewCreatorAndFiller<? super OrderSelection> createStepView(Bundle savedInstanceState);

	protected abstract VoidAction createStepAction();
}
