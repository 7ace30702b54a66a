/*
 * Describes an address-book entry: an address model with a nullable id that also carries a book
 * id, default and editable flags, and a label.
 */
package eu.pelravex.vas.user.profile.address;

import eu.pelravex.vas.address.model.AddressModel;

import eu.pelravex.vas.matchers.HasNullableId;

public interface AddressBookAddress extends AddressModel, HasNullableId {
    void setBookId(Long id);

    void setDefault(boolean isDeafult);

    void setEditable(boolean editable);

    void setLabel(String label);

    boolean isDefault();

    boolean isEditable();

    CharSequence getDisplayLabel();
}
