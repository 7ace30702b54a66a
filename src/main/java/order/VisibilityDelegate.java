package order;

import app.validation3.Enableable;
import wizard.WizardUiCallbacks;

/**
 * Maps enabling onto the wizard's busy state: setEnabled(true) marks the wizard busy and
 * setEnabled(false) clears it.
 */
public class VisibilityDelegate implements Enableable {
    private WizardUiCallbacks target;

    public VisibilityDelegate(WizardUiCallbacks target) {
        this.target = target;
    }

    @Override
    public void setEnabled(boolean enabled) {
        target.setBusy(enabled);
    }
}
