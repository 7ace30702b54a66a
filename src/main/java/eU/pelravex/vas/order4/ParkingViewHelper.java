/*
 * Static helpers for a parking item view. They look up the selected variant as an Optional, read
 * the default title and the item name, give a container the button role, and set a description as
 * both visible text and accessibility content. Each public method delegates to a private one.
 */
package eu.pelravex.vas.order4;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.res.StringIds;
import res.ViewIds;

import eu.pelravex.vas.accessibility.RoleAction;
import eu.pelravex.vas.accessibility.ViewActions;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.product3.ProductStructure;
import eu.pelravex.vas.product3.Variant;

public final class ParkingViewHelper {

    public static final Optional<Variant> findItemState(ProductStructure struct, Long itemId) {
        return buildItemState(struct, itemId);
    }

    private static final Optional<Variant> buildItemState(ProductStructure struct, Long itemId) {
        // A null id, a null structure or no matching variant all become an empty Optional through
        // ParkingLookup.
        return Optional.ofNullable(ParkingLookup.findItemByNullableId(struct, itemId));
    }

    public static final String getDefaultTitle(Context context) {
        return loadDefaultTitle(context);
    }

    private static final String loadDefaultTitle(Context context) {
        return context.getString(StringIds.parking_default_title);
    }

    public static final String getItemName(Optional<Variant> state) {
        return extractItemName(state);
    }

    private static final String extractItemName(Optional<Variant> state) {
        // An absent variant yields null rather than an empty string.
        return state.isPresent() ? state.orElseThrow().getName() : null;
    }

    public static final void styleButton(View container) {
        applyButtonStyle(container);
    }

    private static final void applyButtonStyle(View container) {
        // Marks the container as a button for accessibility services through the shared
        // ViewActions instance.
        ViewActions.INSTANCE.roleAction(RoleAction.Role.BUTTON).perform(container);
    }

    public static final void setAccessibleDescription(ViewGroup container, String name) {
        setGroupDescription(container, name);
    }

    private static final void setGroupDescription(ViewGroup container, String name) {
        // The same name is written to the ticketinfo_desc text view and to the container's content
        // description, so on-screen and screen-reader text match; the container must contain that
        // text view.
        setDescriptionText(container, name);
        container.setContentDescription(name);
    }

    private static final void setDescriptionText(ViewGroup container, String name) {
        ((TextView) container.findViewById(ViewIds.ticketinfo_desc)).setText(name);
    }
}
