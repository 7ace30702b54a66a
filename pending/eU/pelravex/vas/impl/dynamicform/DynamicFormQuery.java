/*
 * Wraps a request for one dynamic form, identified by its code, in a network query whose result is
 * a DynamicFormResult; the Parcel constructor restores the request through the base class.
 */
package eu.pelravex.vas.impl.dynamicform;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.Service;
import eu.pelravex.vas.checkout2.ServiceCall;

public class DynamicFormQuery extends BaseNetworkQuery<DynamicFormResult, Service, DynamicFormRequest> {

    public static final Parcelable.Creator<DynamicFormQuery> CREATOR = new ClassParcelableCreator<>(DynamicFormQuery.class);

    public DynamicFormQuery(String formCode) {
        super(new DynamicFormRequest(formCode));
    }

    public DynamicFormQuery(Parcel inSource) {
        super(inSource);
    }

    @Override
    protected ServiceCall<DynamicFormResult> fetchResult(Service service, DynamicFormRequest request) {
        return service.getDynamicForm(request);
    }

    @Override
    public Class<Service> getServiceClass() {
        return Service.class;
    }
}
