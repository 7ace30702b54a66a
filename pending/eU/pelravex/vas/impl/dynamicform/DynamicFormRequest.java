/*
 * Builds a fetch request for one dynamic form: a DYNAMIC_FORM query object that carries the given
 * code as its FormCode parameter. The Parcel constructor rebuilds it through Request.
 */
package eu.pelravex.vas.impl.dynamicform;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.GetDsQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = "request")
public class DynamicFormRequest extends Request {

    /**
     * The parameter name the query expects for the form code; SaveFormRequest uses the same name.
     */
    private static final String FORM_CODE = "FormCode";

    public static final Parcelable.Creator<DynamicFormRequest> CREATOR = new ClassParcelableCreator<>(DynamicFormRequest.class);

    public DynamicFormRequest(String formCode) {
        super(new GetDsQueryObject(GetDsQueries.DYNAMIC_FORM).withParameter(FORM_CODE, formCode));
    }

    public DynamicFormRequest(Parcel inSource) {
        super(inSource);
    }
}
