/*
 * Builds a post request that saves a dynamic form, carrying the form's code under FormCode and its
 * entered values under Values, both read from the given FormValues.
 */
package eu.pelravex.vas.impl.dynamicform;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.PostQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.FormValues;

@Json
@Root(name = "request")
public class SaveFormRequest extends Request {

    private static final String FORM_CODE = "FormCode";
    private static final String VALUES = "Values";

    public static final Parcelable.Creator<SaveFormRequest> CREATOR = new ClassParcelableCreator<>(SaveFormRequest.class);

    /**
     * formValues must be non-null, since both parameters are read from it while the request is
     * built.
     */
    public SaveFormRequest(FormValues formValues) {
        super(new PostQueryObject(PostQueries.SAVE_DYNAMIC_FORM)
                .withParameter(FORM_CODE, formValues.getFormCode())
                .withParameter(VALUES, formValues.getValues()));
    }

    protected SaveFormRequest(Parcel inSource) {
        super(inSource);
    }
}
