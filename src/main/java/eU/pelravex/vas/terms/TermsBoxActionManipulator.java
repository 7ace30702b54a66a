/*
 * Parcelable extra that carries an optional menu item under the key
 * "TermsBoxActionManipulator.Terms".
 */
package eu.pelravex.vas.terms;

import eu.pelravex.vas.extras.ParcelableExtra;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.menu.MenuItem2;

public class TermsBoxActionManipulator extends ParcelableExtra<MenuItem2> {

    public TermsBoxActionManipulator(Optional<MenuItem2> action) {
        // An empty Optional is stored as a null extra value.
        super(action.orElseNull(), "TermsBoxActionManipulator.Terms");
    }

}
