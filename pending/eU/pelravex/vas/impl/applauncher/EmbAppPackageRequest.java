/*
 * Request body that asks for two data sets in one call, embedded-app info and embedded-app
 * settings, and is written under a "request" root in XML.
 */
package eu.pelravex.vas.impl.applauncher;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseSerializableQuery;
import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.GetDsQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Root(name = "request")
@Json
public class EmbAppPackageRequest extends Request {

    public static final Parcelable.Creator<EmbAppPackageRequest> CREATOR = new ClassParcelableCreator<EmbAppPackageRequest>(EmbAppPackageRequest.class);

    /**
     * The only way to build a fresh request apart from unparcelling, since the varargs constructor
     * is private. It lists info first, then settings, which are the same two keys
     * EmbAppPackageResult reads back.
     */
    public static EmbAppPackageRequest create() {
        return new EmbAppPackageRequest(new GetDsQueryObject(GetDsQueries.EMB_APP_INFO), new GetDsQueryObject(GetDsQueries.EmbAppSettings));
    }

    private EmbAppPackageRequest(BaseSerializableQuery... queries) {
        super(queries);
    }

    public EmbAppPackageRequest(Parcel in) {
        super(in);
    }
}
