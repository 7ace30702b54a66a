/*
 * Wraps a SyncItems container and a screen width into a single post query for the local-item sync
 * call, and restores itself from a Parcel through the base Request.
 */
package eu.pelravex.vas.impl.localitems;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.PostQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = "request")
public class SyncLocalItemsRequest extends Request {

    public static final Parcelable.Creator<SyncLocalItemsRequest> CREATOR = new ClassParcelableCreator<>(SyncLocalItemsRequest.class);
    private static final String SCREEN_WIDTH = "ScreenWidth";
    public static final String LOCAL_ITEMS = "LocalItems";

    public SyncLocalItemsRequest(SyncItems items, int screenWidth) {
        // The container goes under the LocalItems key and the width under ScreenWidth, both on one
        // SYNC_LOCAL_ITEMS query.
        super(new PostQueryObject(PostQueries.SYNC_LOCAL_ITEMS).withParameter(LOCAL_ITEMS, items).withParameter(SCREEN_WIDTH, screenWidth));
    }

    public SyncLocalItemsRequest(Parcel in) {
        super(in);
    }

}
