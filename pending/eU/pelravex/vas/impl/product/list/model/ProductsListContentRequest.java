/*
 * A request that carries only the ProductsListContent getDs query, built from the list parameters
 * and page info. Unlike ProductsListRequest.create, it adds no list info query. It is mapped to an
 * XML element named request.
 */
package eu.pelravex.vas.impl.product.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.PageInfo;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.product.list.ProductsListParams;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = "request")
public class ProductsListContentRequest extends Request {

	protected ProductsListContentRequest(Parcel in) {
		super(in);
	}

	public ProductsListContentRequest(ProductsListParams params, PageInfo pageInfo) {
        // The single query is built by the inherited helper before super runs, which Java allows
        // because the helper is static.
        super(getGetDsQueryWithParams(params, GetDsQueries.ProductsListContent, pageInfo));
	}

    public static final Parcelable.Creator<ProductsListContentRequest> CREATOR = new ClassParcelableCreator<>(ProductsListContentRequest.class);
}
