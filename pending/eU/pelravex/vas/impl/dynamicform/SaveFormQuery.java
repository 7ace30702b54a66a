/*
 * Packages the values entered in a form into a save request and wraps it as a network query whose
 * response is a SingleQueryResponse; the Parcel constructor restores the request through the base
 * class.
 */
package eu.pelravex.vas.impl.dynamicform;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;
import eu.pelravex.vas.impl.model.SingleQueryResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.FormValues;
import unnamed.Service;
import eu.pelravex.vas.checkout2.ServiceCall;

public class SaveFormQuery extends BaseNetworkQuery<SingleQueryResponse, Service, SaveFormRequest> {

    public static final Parcelable.Creator<SaveFormQuery> CREATOR = new ClassParcelableCreator<>(SaveFormQuery.class);

    public SaveFormQuery(FormValues formValues) {
        super(new SaveFormRequest(formValues));
    }

    public SaveFormQuery(Parcel inSource) {
        super(inSource);
    }

    @Override
    protected ServiceCall<SingleQueryResponse> fetchResult(Service service, SaveFormRequest request) {
        return service.saveForm(request);
    }

    @Override
    public Class<Service> getServiceClass() {
        return Service.class;
    }
}
