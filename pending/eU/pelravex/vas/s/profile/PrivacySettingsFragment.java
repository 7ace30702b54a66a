/*
 * Shows a switch for the privacy setting kept in the fragment's storage and saves it from the save
 * button. The switch's checked state and consent text are filled at bind time. The save click
 * writes the switch state back through PrivacyStore before finishing.
 */
package eu.pelravex.vas.s.profile;

import android.os.Bundle;

import com.dorrebex.android.toolkit.view.ViewValueProvidersKt;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.impl.ConditionalTaskFragment;
import eu.pelravex.vas.functional.screens.ScreenRouter;

import app.events.filter.Predicates;

import privacy.PrivacyStore;

import res.Ids;
import res.Layouts;
import res.Strings;

import view.FloatingBannerDialog;

public class PrivacySettingsFragment extends ConditionalTaskFragment {
    private boolean isPrivacyEnabled() {
        return PrivacyStore.isEnabled(getStorage());
    }

    private void setPrivacyEnabled(boolean enabled) {
        PrivacyStore.setEnabled(getStorage(), enabled);
    }

    @Override
    public String getKey() {
        return ScreenRouter.ScreenKey.PRIVACY_SETTINGS.getKey();
    }

    @Override
    protected int getLayoutId2() {
        return Layouts.privacySettings;
    }

    @Override
    protected void bindLoader(ScreenInitializer screenInitializer, Bundle bundle) {
        // isPrivacyEnabled() is read once here and wrapped in a constant predicate, so later
        // changes in storage do not update the switch while the screen is bound.
        screenInitializer.addFill(Ids.privacySwitch, FloatingBannerDialog.setChecked(Predicates.constantPredicate(isPrivacyEnabled())));
        screenInitializer.addTextFill(Ids.privacySwitch, getText(Strings.privacyConsent));
        // Saving stores the switch state and then runs the finish action
        screenInitializer.addOnClick(Ids.saveButton, ActionCallbacks.all(ActionCallbacks.fromSupplier(enabled -> setPrivacyEnabled((boolean) enabled), ViewValueProvidersKt.isChecked(findViewProvider(Ids.privacySwitch))), getFinishAction()));
    }
}
