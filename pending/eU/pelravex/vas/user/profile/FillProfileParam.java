/*
 * Combines a parcelable dynamic action with a message, a list of required fields and a required
 * flag.
 */
package eu.pelravex.vas.user.profile;

import eu.pelravex.vas.actions.ParcelableDynamicAction;

import unnamed.MessageActionParam;
import unnamed.RequiredFieldsSource;
import unnamed.RequiredFlag;

public interface FillProfileParam extends ParcelableDynamicAction, MessageActionParam, RequiredFieldsSource, RequiredFlag {

}
