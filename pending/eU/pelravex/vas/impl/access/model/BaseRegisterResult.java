/*
 * Shared base for register-style results: a TypedResponse whose result is a string-keyed map. The
 * list of authentication types sits in that map under the "AuthTypes" key and is read and written
 * through the two accessors.
 */
package eu.pelravex.vas.impl.access.model;

import android.os.Parcel;

import eu.pelravex.vas.entity.TypedResponse;

import java.util.List;
import java.util.Map;

public abstract class BaseRegisterResult extends TypedResponse<Map<String, Object>> {

    static final String AUTH_TYPES_KEY = "AuthTypes";

    protected BaseRegisterResult() {
    }

    protected BaseRegisterResult(Parcel parcel) {
        super(parcel);
    }

    public List<? extends eu.pelravex.vas.access.AuthType> getAuthTypes() {
        return (List<? extends eu.pelravex.vas.access.AuthType>) getResult().get(AUTH_TYPES_KEY);
    }

    public void setAuthTypes(List<eu.pelravex.vas.access.AuthType> authTypes) {
        // getResult must return a map here, or the put cannot run.
        getResult().put(AUTH_TYPES_KEY, authTypes);
    }
}
