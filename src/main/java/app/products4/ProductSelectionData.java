package app.products4;

import android.os.Parcelable;

/**
 * A saved address of the user's address book as the profile screens pass it around (declared
 * nowhere; written from address3.Address2, which implements it, and the s/profile screens, which
 * carry it in bundles and intents): its id, its name, and whether it is the default delivery
 * (selectable) and the default billing (enabled) address.
 */
public interface ProductSelectionData extends Parcelable {
    Long getId();

    String getLabel2();

    boolean isSelectable();

    boolean isEnabled();
}
