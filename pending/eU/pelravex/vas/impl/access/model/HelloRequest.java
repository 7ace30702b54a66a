/*
 * Builds the hello request. create makes a HELLO post query, passes it through the inherited
 * putParameters and wraps the result; getQuery returns the first query so HelloQuery can add the
 * installation code parameter to it.
 */
package eu.pelravex.vas.impl.access.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.AppInfoParametrizedRequest;
import eu.pelravex.vas.impl.model.BaseSerializableQuery;
import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.PostQueryObject;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Root(name = "request")
@Json
public class HelloRequest extends AppInfoParametrizedRequest {

    public static final Parcelable.Creator<HelloRequest> CREATOR = new ClassParcelableCreator<>(HelloRequest.class);

    public HelloRequest(Parcel parcel) {
        super(parcel);
    }

    private HelloRequest(BaseSerializableQuery... queries) {
        super(queries);
    }

    public static HelloRequest create() {
        PostQueryObject postQueryObject = new PostQueryObject(PostQueries.HELLO);

        return new HelloRequest(putParameters(postQueryObject));
    }

    protected BaseSerializableQuery getQuery() {
        // The cast expects a BaseSerializableQuery at index 0; an empty query list throws
        // IndexOutOfBoundsException.
        return (BaseSerializableQuery) getAllQueries().get(0);
    }
}
