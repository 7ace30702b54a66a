/*
 * Builds the request body for verifying product parameters. The body is one post query of type
 * VERIFY_PRODUCT_PARAMS, filled from a product docket, with "request" as its XML root and marked
 * for JSON.
 */
package eu.pelravex.vas.impl.product.options.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseSerializableQuery;
import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.PostQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.impl.product.purchase.ProductDocket;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ProductDocketQueryWriter;

@Json
@Root(name = "request")
public class VerifyProductParamsRequest extends Request {
    public static final Parcelable.Creator<VerifyProductParamsRequest> CREATOR = new ClassParcelableCreator(VerifyProductParamsRequest.class);

    /**
     * Private, so instances come only from create or from a parcel.
     */
    private VerifyProductParamsRequest(BaseSerializableQuery... query) {
        super(query);
    }

    protected VerifyProductParamsRequest(Parcel in) {
        super(in);
    }

    /**
     * The query object is created with its type first, then the writer copies the docket into it
     * before it is wrapped. The request therefore holds exactly one populated query.
     */
    public static VerifyProductParamsRequest create(ProductDocket productDocket) {
        PostQueryObject query = new PostQueryObject(PostQueries.VERIFY_PRODUCT_PARAMS);
        ProductDocketQueryWriter.write(query, productDocket);
        return new VerifyProductParamsRequest(query);
    }
}
