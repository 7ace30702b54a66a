/*
 * Response type of the product parameters request, with all its data held by
 * ProductStructureResult.
 */
package eu.pelravex.vas.favourites;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.product3.ProductStructure;
import eu.pelravex.vas.product3.ProductStructureResult;

public class ProductResult extends ProductStructureResult {

  public static final Parcelable.Creator<ProductResult> CREATOR = new ParcelCreator<>(ProductResult.class);

  public ProductResult() {
    super();
  }

  protected ProductResult(Parcel in) {
    super(in);
  }

  @Override
  public ProductStructure getResult() {
    return super.getResult();
  }
}
