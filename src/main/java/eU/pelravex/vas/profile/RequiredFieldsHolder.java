/*
 * Exposes the list of profile field keys that a request needs filled.
 */
package eu.pelravex.vas.profile;

import java.util.List;

public interface RequiredFieldsHolder {
    List<String> getRequiredFields();
}
