/*
 * Parcelable product request made of a product id, an optional linked id, a parameter map and a
 * forceRenew flag. accept writes these four values under fixed storage keys, and withFlag builds a
 * new request from a given one with a chosen flag.
 */
package eu.pelravex.vas.favourites;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.common.ParamsModifier;
import eu.pelravex.vas.amount.ParamEntity;
import eu.pelravex.vas.amount.ParamItem;

import java.util.Map;

import storage.StorageAccess;
import storage.StorageConsumer;

public class ProductRequest extends ParamItem implements StorageConsumer, ParamsModifier<ProductRequest> {

  public static final Parcelable.Creator<ProductRequest> CREATOR = new ParcelCreator<>(ProductRequest.class);

  /**
   * Parcelled after the ParamItem fields and stored under the ForceRenew key.
   */
  private boolean forceRenew;

  public ProductRequest(long id, Long linkedId, Map<String, Object> params, boolean forceRenew) {
    super(id, linkedId, params);
    this.forceRenew = forceRenew;
  }

  protected ProductRequest(Parcel in) {
    super(in);
    this.forceRenew = ParcelUtils.readBoolean(in);
  }

  /**
   * Takes id, linked id and parameters from the entity through the ParamItem constructor, adding
   * only the flag.
   */
  public ProductRequest(ParamEntity entity, boolean forceRenew) {
    super(entity);
    this.forceRenew = forceRenew;
  }

  @Override
  public void accept(StorageAccess access) {
    access.putValue("ProductID", getId());
    // The linked id is stored under VariantID and may be null.
    access.putValue("VariantID", getLinkedId());
    access.putValue("Params", getParameters());
    access.putValue("ForceRenew", forceRenew);
  }

    @Override
    public ProductRequest withFlag(boolean flag, ProductRequest requestItem) {
        return new  ProductRequest(requestItem, flag);
    }

    @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Must stay after super.writeToParcel to match the read order of the Parcel constructor.
    super.writeToParcel(dest, flags);
    ParcelUtils.writeBoolean(forceRenew, dest);
  }
}
