/*
 * Builds custom dialog events that record which favourite action the user chose. Buy and update
 * events wrap a Parcelable product into the event's bundle through FavouriteBundles, while add
 * events carry no data of their own. ProductDialogHandler reads the action back to pick a
 * callback.
 */
package eu.pelravex.vas.favourite;

import app.favourites.FavouriteBundles;

import android.os.Bundle;
import android.os.Parcelable;

import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.EventType;

public class ProductDialogEvent extends DialogEvent {
    private Action3 action;

    private ProductDialogEvent(Bundle data, Action3 action) {
        super(EventType.CUSTOM, data);
        this.action = action;
    }

    private ProductDialogEvent(Action3 action) {
        super(EventType.CUSTOM);
        this.action = action;
    }

    public static <T extends Parcelable> ProductDialogEvent createBuy(T data) {
        return new ProductDialogEvent(FavouriteBundles.toBundle(data), Action3.BUY);
    }

    public static <T extends Parcelable> ProductDialogEvent createUpdate(T data) {
        return new ProductDialogEvent(FavouriteBundles.toBundle(data), Action3.UPDATE);
    }

    public static ProductDialogEvent createAdd() {
        return new ProductDialogEvent(Action3.ADD);
    }

    public Action3 getAction() {
        return action;
    }

    /**
     * The tag that ProductDialogHandler switches on; ADD has no bundle, so its product comes from
     * the dialog fragment's arguments instead.
     */
    enum Action3 {
        ADD, UPDATE, BUY;
    }
}
