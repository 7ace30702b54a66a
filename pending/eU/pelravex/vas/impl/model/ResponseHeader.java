/*
 * Carries the response-wide status code and a list of actions, mapped for JSON, XML and Parcel
 * transfer. The Parcel form writes the status followed by the actions collection. getActions
 * passes the field through PermissionList.orEmpty and is annotated @NonNull.
 */
package eu.pelravex.vas.impl.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.JsonAdapter;

import eu.pelravex.vas.actions.ParcelableDynamicAction;
import eu.pelravex.vas.model.json.Json;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simpleframework.xml.Element;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ObjectPrinter;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PermissionList;
import unnamed.TypedListJsonAdapter;

@Json
public class ResponseHeader implements Parcelable {

    public static final String STATUS_KEY = "status";
    public static final Parcelable.Creator<ResponseHeader> CREATOR = new ClassParcelableCreator<ResponseHeader>(ResponseHeader.class);

    /**
     * Optional in XML; in JSON the list goes through TypedListJsonAdapter.
     */
    @Element(required = false)
    @JsonAdapter(value = TypedListJsonAdapter.class)
    private List<ParcelableDynamicAction> actions;

    @Element(name = STATUS_KEY)
    private
    int status;

    /**
     * Collections.emptyList is immutable, so the actions list of a header built this way cannot be
     * added to.
     */
    public ResponseHeader(int status) {
        this(status, Collections.<ParcelableDynamicAction>emptyList());
    }

    public ResponseHeader(int status, List<ParcelableDynamicAction> actions) {
        this.status = status;
        this.actions = actions;
    }

    public ResponseHeader() {
    }

    /**
     * Reads the status before the actions, matching writeToParcel, and collects the actions into a
     * new ArrayList.
     */
    public ResponseHeader(Parcel in) {
        status = in.readInt();
        actions = ParcelUtils.readCollection(new ArrayList<ParcelableDynamicAction>(), in);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return ObjectPrinter.describe(this);
    }

    @NonNull
    public List<ParcelableDynamicAction> getActions() {
        return PermissionList.orEmpty(actions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(status);
        ParcelUtils.writeCollection(actions, out);
    }

}
