/*
 * Extends a group-based form with a title; the Parcel constructor reads the title after the
 * superclass has read the groups, matching the order in writeToParcel.
 */
package eu.pelravex.vas.impl.dynamicform;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.TitledForm;

@Json
public class DynamicForm extends SimpleForm implements TitledForm {

    public static final String DYNAMIC_FORM_TYPE = "dynamicForm";

    public static final Parcelable.Creator<DynamicForm> CREATOR = new ClassParcelableCreator<>(DynamicForm.class);

    @Element
    private String title;

    public DynamicForm() {
    }

    public DynamicForm(Parcel sourceParcel) {
        super(sourceParcel);
        this.title = sourceParcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
    }

    @Override
    public String getTitle() {
        return title;
    }
}
