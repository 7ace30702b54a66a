/*
 * Runs a wizard-style dynamic form with its own refresher, turns the form's extra buttons into
 * menu actions posted on the window event bus, and reacts to child results. Result code 900
 * carries a NextStep that moves the wizard. Result code 1000 closes the form and then still
 * reaches the parent. Other codes go to the parent alone.
 */
package eu.pelravex.mobilebanking.britero.ui.dynamicform;

import android.content.Intent;

import com.dorrebex.modules.actions.model.additionalaction.AdditionalAction;
import com.dorrebex.modules.dynamicform.model.NextStep;
import com.google.inject.Inject;

import eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.wizard.WizardTemplateDynamicFormFragment;
import eu.pelravex.base.mobilebanking.ui.base.eActivity;

import unnamed.ActionBuilder;
import unnamed.ChooseReceiverWindow;
import unnamed.ErrorHandler;
import unnamed.FormRefresher;
import unnamed.MenuAction;
import unnamed.MenuItemActionMapper;

public class BriteroWizardTemplateDynamicFormFragment extends WizardTemplateDynamicFormFragment {
    /**
     * Injected; onAdditionalActionSelected uses it to build the window that is posted for a mapped
     * action.
     */
    @Inject
    private ActionBuilder actionFormFactory;

    @Override
    protected void createRefresher() {
        refreshHelper = new FormRefresher(this, formValues, dataProvider, elementRegistry, blocks);
    }

    @Override
    protected void onAdditionalActionSelected(int buttonId) {
        // A button id with no registered action is ignored.
        AdditionalAction additionalAction = additionalActions.get(buttonId);
        if (additionalAction != null) {
            try {
                MenuAction action = MenuItemActionMapper.map(additionalAction.getActionType(), additionalAction.getAction(), additionalAction.getParameter());
                ChooseReceiverWindow ChooseReceiverWindow = actionFormFactory.build(action);
                getWindowHelper().getEventBus().post(ChooseReceiverWindow);
            } catch (Exception e) {
                super.onAdditionalActionSelected(buttonId);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 900) {
            // The next step travels as a Serializable extra, and a failing goToStep is reported
            // through ErrorHandler instead of being thrown.
            NextStep step = (NextStep) data.getExtras().getSerializable("eu.pelravex.ActivityData");
            try {
                getController().goToStep(step);
            } catch (Exception e) {
                ErrorHandler.handle(e, 1535);
            }
        } else {
            if (resultCode == 1000) {
                getController().close(eActivity.eCloseReason.Closed_By_Developer);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

}
