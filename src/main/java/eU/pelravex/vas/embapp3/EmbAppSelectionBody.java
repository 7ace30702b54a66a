/*
 * Request body for the EmbAppSelectionForm screen, built as a page query for that screen type and
 * made parcelable through ParcelCreator.
 */
package eu.pelravex.vas.embapp3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.model.json.Json;

/**
 * Init request for EmbAppSelectionForm.
 */
@Json
public class EmbAppSelectionBody extends QueryRequest {
    public static final Parcelable.Creator<EmbAppSelectionBody> CREATOR = new ParcelCreator<>(EmbAppSelectionBody.class);

    /**
     * Always targets ScreenType2.EMB_APP_SELECTION_FORM.
     */
    public EmbAppSelectionBody() {
        super(new PageQuery(ScreenType2.EMB_APP_SELECTION_FORM));
    }

    protected EmbAppSelectionBody(Parcel in) {
        super(in);
    }

}
