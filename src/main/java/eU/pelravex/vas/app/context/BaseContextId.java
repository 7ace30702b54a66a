/*
 * Shared base for context identifiers made of a main code and an ordered list of sub codes,
 * readable from XML through Simple annotations, from JSON, or from a parcel. Constructors copy the
 * sub codes, and onDeserialized repairs a missing list after deserialization. Equality compares
 * codes against any ContextId implementation.
 */
package eu.pelravex.vas.app.context;

import android.os.Parcel;

import eu.pelravex.vas.model.json.Json;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

import eu.pelravex.vas.util.ObjectUtils;
import unnamed.PermissionList;
import com.dorrebex.android.parcel.ParcelUtils;
import app.json.PostDeserializable;
import reflect.util.ReflectionUtils;

@Json
abstract class BaseContextId implements ContextId, PostDeserializable {
    @Element(required = false)
    private String code;
    @ElementList(required = false, empty = false, entry = "code")
    private List<String> subCodes;

    BaseContextId() {}

    BaseContextId(ContextId id) {
        this(id.getMainCode(), id.getSubCodes());
    }

    protected BaseContextId(String code, List<String> subCodes) {
        this.code = code;
        // Copies into a new ArrayList, so later changes to the caller's list do not affect this
        // id.
        this.subCodes = new ArrayList<>(PermissionList.orEmpty(subCodes));
    }

    BaseContextId(Parcel in) {
        code = in.readString();
        subCodes = ParcelUtils.readStringList(in);
    }

    /**
     * Deserialization can leave subCodes null when the element is absent. Replacing it here
     * protects getMostImportantId and hashCode, which dereference the list.
     */
    @Override
    public void onDeserialized() {
        subCodes = PermissionList.orEmpty(subCodes);
    }

    @Override
    public String getMostImportantId() {
        // The deepest sub code wins: code A with sub codes [B, C] gives C, and with no sub codes
        // gives A.
        return subCodes.isEmpty() ? code : subCodes.get(subCodes.size() - 1);
    }

    @Override
    public List<String> getSubCodes() {
        return subCodes;
    }

    @Override
    public String getMainCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeStringList(subCodes);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Accepts any ContextId, so a RealContextId and an EmbAppIdParamContext with the same
        // codes are equal; the replace flag is not compared.
        if (!(o instanceof ContextId)) return false;
        ContextId that = (ContextId) o;
        return ObjectUtils.equal(code, that.getMainCode())
            && PermissionList.equal(subCodes, that.getSubCodes());
    }

    @Override
    public int hashCode() {
        int result = (code != null ? code.hashCode() : 0);
        // Uses the list's element-based hash so equal code lists hash alike; subCodes must not be
        // null here.
        result = 31 * result + subCodes.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return ReflectionUtils.describe(this);
    }
}
