/*
 * Combines a parcelable target, an enabled flag, a required field list and a display name into the
 * request type that FillProfileAction reads.
 */
package eu.pelravex.vas.profile;

import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.matchers.HasDisplayName;
import eu.pelravex.vas.matchers.Toggleable;

public interface FillProfileRequest extends ParcelableTarget, Toggleable, RequiredFieldsHolder, HasDisplayName {
}
