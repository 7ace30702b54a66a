/*
 * Builds the view binder for one row of the address list. createAddressActions joins two parts.
 * The first is an edit/delete menu that receives the whole PositionedItem. The second is the
 * display binders for the name, title, street and city views, which receive the input after it is
 * mapped by Combinators.identityEntry(). The street and city views show a fixed label or nothing,
 * depending on a flag of the address.
 */
package eu.pelravex.vas.s.profile;

import ui.adapter3.PositionedItem;

import android.content.Context;
import android.view.View;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.checkout.AddressFormatter;
import eu.pelravex.vas.fragment.Combinators;

import idactions.IdAction;
import idactions.IdActionPair;
import idactions.IdActionSet;

import app.products4.ProductSelectionData;

import res.Ids;
import res.Strings;

import app.text10.TextBinders;

import view.FloatingBannerDialog;

public class AddressViewActions {
    private static Converter<ProductSelectionData, CharSequence> createStreetProvider(Context context) {
        return address -> getStreetText(context, address);
    }

    private static ViewActionCreator<? super ProductSelectionData, ? super View> createTitleAction() {
        return TextBinders.viewFor(Ids.addressTitle, new AddressFormatter<>());
    }

    /**
     * The first action is tied to the edit entry and the second to delete, so swapping the
     * arguments swaps what the two menu items do.
     */
    public static ViewActionCreator<PositionedItem<ProductSelectionData>, View> createAddressActions(Context context, ValueAction<PositionedItem<ProductSelectionData>> valueAction, ValueAction<PositionedItem<ProductSelectionData>> valueAction2) {
        return FloatingBannerDialog.combine(createEditActions(valueAction, valueAction2), FloatingBannerDialog.mapInput(FloatingBannerDialog.combine(createIconAction(), createTitleAction(), createStreetAction(context), createCityAction(context)), Combinators.identityEntry()));
    }

    private static ViewActionCreator<PositionedItem<ProductSelectionData>, ? super View> createEditActions(ValueAction<PositionedItem<ProductSelectionData>> valueAction, ValueAction<PositionedItem<ProductSelectionData>> valueAction2) {
        IdAction idAction = new IdAction(Strings.edit, valueAction);
        IdAction idAction2 = new IdAction(Strings.delete, valueAction2);
        // Both menu entries are placed, as a single pair, on the child view with id addressMenu.
        return FloatingBannerDialog.onChild(Ids.addressMenu, FloatingBannerDialog.fromActions(new IdActionSet(new IdActionPair(idAction, idAction2))));
    }

    /**
     * Returns the selected label when isSelectable() is true and null otherwise. No street data of
     * the address is read here.
     */
    private static CharSequence getStreetText(Context context, ProductSelectionData address) {
        if (address.isSelectable()) {
            return context.getString(Strings.selectedLabel);
        }
        return null;
    }

    private static ViewActionCreator<? super ProductSelectionData, ? super View> createIconAction() {
        // Despite the method's name, this binds the address name text to the addressName view.
        return TextBinders.textOf(Ids.addressName, ProductSelectionData::getAddressName);
    }

    private static ViewActionCreator<? super ProductSelectionData, ? super View> createStreetAction(Context context) {
        return TextBinders.viewFor(Ids.addressStreet, createStreetProvider(context));
    }

    private static CharSequence getCityText(Context context, ProductSelectionData address) {
        // Same shape as getStreetText, but keyed on isEnabled() and the enabled label.
        if (address.isEnabled()) {
            return context.getString(Strings.enabledLabel);
        }
        return null;
    }

    private static Converter<ProductSelectionData, CharSequence> createCityProvider(Context context) {
        return address -> getCityText(context, address);
    }

    private static ViewActionCreator<? super ProductSelectionData, ? super View> createCityAction(Context context) {
        return TextBinders.viewFor(Ids.addressCity, createCityProvider(context));
    }
}
