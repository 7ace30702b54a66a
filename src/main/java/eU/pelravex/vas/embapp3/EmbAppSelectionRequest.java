/*
 * Request that sends an EmbAppSelectionBody through EmbAppSelectionService and expects an
 * EmbAppSelectionResult; BaseRequest gets the service class from getServiceClass and calls
 * createCall with the service and the body.
 */
package eu.pelravex.vas.embapp3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.BaseRequest;

import eu.pelravex.vas.query.Call2;

/**
 * Init request for EmbAppSelectionForm.
 */
public class EmbAppSelectionRequest
        extends BaseRequest<EmbAppSelectionResult, EmbAppSelectionService, EmbAppSelectionBody> {
    public static final Parcelable.Creator<EmbAppSelectionRequest> CREATOR = new ParcelCreator<>(EmbAppSelectionRequest.class);

    /**
     * Each new request carries a fresh body for the selection form.
     */
    public EmbAppSelectionRequest() {
        super(new EmbAppSelectionBody());
    }

    protected EmbAppSelectionRequest(Parcel in) {
        super(in);
    }

    @Override
    public Class<EmbAppSelectionService> getServiceClass() {
        return EmbAppSelectionService.class;
    }

    @Override
    protected Call2<EmbAppSelectionResult> createCall(EmbAppSelectionService service, EmbAppSelectionBody body) {
        return service.send(body);
    }

}
