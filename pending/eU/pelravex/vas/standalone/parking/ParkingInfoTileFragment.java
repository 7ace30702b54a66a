/*
 * Shows two menu items passed as arguments: the info item's title, and the explanation item's
 * title underlined. Tapping the explanation runs an alert built from the explanation's text
 * together with the CarMarkingInfo action. A separate initializer action installs
 * AccessibilityButtonDelegate on that same view, so it is announced as a button.
 */
package eu.pelravex.vas.standalone.parking;

import app.res.DrawableIds;
import app.res.StringIds;
import app.res.StringIds2;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;

import app.fragments.HostInfo;

import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.functional.screens.ScreenRouter;
import eu.pelravex.vas.impl.ConditionalTaskFragment;
import eu.pelravex.vas.menu.MenuItem;
import eu.pelravex.vas.menu.MenuMappers;
import eu.pelravex.vas.fragment.ScreenInitializer;

import app.text10.TextFormatters;

public class ParkingInfoTileFragment extends ConditionalTaskFragment {
    @Override
    public String getScreenKey() {
        return ScreenRouter.ScreenKey.TRANSPORT_INFO_TILE.getKey();
    }

    public static ParkingInfoTileFragment newInstance(MenuItem info, MenuItem helpItem) {
        // Both items are stored in the arguments under the keys declared at the end of the class
        // and are read back by getArgumentItem.
        return (ParkingInfoTileFragment) HostInfo.forFragment(new ParkingInfoTileFragment())
                .put(ARG_INFO_ITEM, info)
                .put(ARG_EXPLANATION_ITEM, helpItem)
                .build();
    }

    private MenuItem getArgumentItem(String key)
    {
        // Depends on the arguments set by newInstance; a missing key yields null.
        return getArguments().getParcelable(key);
    }

    private void addExplanationText(ScreenInitializer initializer) {
        MenuItem item = getArgumentItem(ARG_EXPLANATION_ITEM);
        initializer.addTextFill(StringIds.explanationText, TextFormatters.underlined(MenuMappers.createTitleMapper()).convert(item));

        // Both actions run on one click, and the alert takes its message from the explanation item
        // through the text mapper.
        VoidAction action = ActionCallbacks.all(createInfoDialogButton(item), getCarMarkingInfo());
        initializer.addOnClick(StringIds.explanationText, action);
    }

    private VoidAction createInfoDialogButton(MenuItem item) {
        return ActionCallbacks.fromValue(alertBuilder().withPositiveButton(StringIds2.infoDialogButton).withMessage(MenuMappers.createTextMapper()), item);
    }

    private void addInfoText(ScreenInitializer initializer) {
        MenuItem item = getArgumentItem(ARG_INFO_ITEM);
        initializer.addTextFill(StringIds.infoText, MenuMappers.createTitleMapper().convert(item));
    }

    private void setupAccessibility() {
        // Looks the view up in the host activity; if it is not found, no delegate is installed.
        View view = getHostActivity().findViewById(StringIds.explanationText);
        if (view != null) {
            ViewCompat.setAccessibilityDelegate(view, new AccessibilityButtonDelegate(this));
        }
    }

    private void addClickAction(ScreenInitializer initializer) {
        // Passed through addAction, so the lookup runs when the initializer performs its actions
        // rather than during bindLoader itself.
        initializer.addAction(this::setupAccessibility);
    }

    @Override
    protected int getLayoutId() {
        return DrawableIds.infoTileLayout;
    }

    @Override
    protected void bindLoader(ScreenInitializer initializer, Bundle objectBundle) {
        addInfoText(initializer);
        addExplanationText(initializer);
        addClickAction(initializer);
    }

    private VoidAction getCarMarkingInfo() {
        return actionFor("CarMarkingInfo");
    }

    /**
     * The keys are prefixed with the class name to keep them apart from other argument keys.
     */
    private static final String ARG_INFO_ITEM = "ParkingInfoTileFragment.info_item_arg";
    private static final String ARG_EXPLANATION_ITEM = "ParkingInfoTileFragment.explanation_item_arg";
}
