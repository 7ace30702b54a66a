/*
 * Description query for one product.
 */
package eu.pelravex.vas.product2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.availability.Availability;
import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.model.json.Json;

@Json
public class ProductDescriptionRequest extends AbstractProduct {

    public static final Parcelable.Creator<ProductDescriptionRequest> CREATOR = new ParcelCreator<ProductDescriptionRequest>(ProductDescriptionRequest.class);


    public ProductDescriptionRequest(Parcel source) {
        super(source);
    }

    /**
     * Builds a product description page query holding the availability's section id under
     * "SectionID"; the base then adds the product id under "ProductID".
     */
    public ProductDescriptionRequest(Availability product) {
        super(product.getProductId(), new PageQuery(ScreenType2.ProductDescription).putValue("SectionID", product.getSectionId()));
    }
}
