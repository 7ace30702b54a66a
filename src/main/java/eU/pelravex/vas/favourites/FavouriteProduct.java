/*
 * Single-result response for adding a favourite, which also carries the ProductRequest it was made
 * for. Each of the three toggle flags tests the inherited status against a different code, so at
 * most one of them is true at a time.
 */
package eu.pelravex.vas.favourites;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.common.Toggleable;
import eu.pelravex.vas.entity.SingleResultResponse;
import eu.pelravex.vas.matchers.ParamConsumer;

public class FavouriteProduct extends SingleResultResponse implements ParamConsumer<ProductRequest>, Toggleable<ProductRequest> {

  public static final Parcelable.Creator<FavouriteProduct> CREATOR = new ParcelCreator<>(FavouriteProduct.class);

  /**
   * Set through accept, returned by getSelected, and parcelled after the inherited fields.
   */
  private ProductRequest params;

  public FavouriteProduct(){};

  public FavouriteProduct(Parcel in) {
    super(in);
    params = in.readParcelable(ProductRequest.class.getClassLoader());
  }

  @Override
  public boolean isActive() {
    return getStatus() == 2;
  }

  @Override
  public boolean isEnabled() {
    return getStatus() == 3;
  }

  @Override
  public boolean isVisible() {
    return getStatus() == 4;
  }

  @Override
  public ProductRequest getSelected() {
    return params;
  }

  @Override
  public void accept(ProductRequest param) {
    params = param;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The request is written after the inherited fields, matching the read order of the Parcel
    // constructor.
    super.writeToParcel(dest, flags);
    dest.writeParcelable(params, flags);
  }
}
