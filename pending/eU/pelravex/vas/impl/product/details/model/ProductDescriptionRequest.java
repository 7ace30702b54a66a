/*
 * Request for a product description section. It starts a query object of the ProductDescription
 * kind and adds the section id under SectionID; the base constructor then adds the product id
 * under ProductID. The class is marked for JSON and for XML, with request as the root element
 * name.
 */
package eu.pelravex.vas.impl.product.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.GetDsQueryObject;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ProductDescriptionParams;

@Json
@Root(name = "request")
public class ProductDescriptionRequest extends BaseProductDataRequest {
	public static final Parcelable.Creator<ProductDescriptionRequest> CREATOR = new ClassParcelableCreator<ProductDescriptionRequest>(ProductDescriptionRequest.class);
	private static final String SECTION_ID = "SectionID";

	public ProductDescriptionRequest(ProductDescriptionParams params) {
		super(params.getProductId(), new GetDsQueryObject(GetDsQueries.ProductDescription).putParameter(SECTION_ID, params.getSectionId()));
	}

	public ProductDescriptionRequest(Parcel in) {
		super(in);
	}
}
