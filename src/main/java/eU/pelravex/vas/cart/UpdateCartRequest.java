/*
 * Request body for a cart update: one named item keyed by the entity ActionType.UPDATE_CART,
 * holding the CartUpdateData under "Docket". getDocket, used by CartUpdateRequest.getCart, reads
 * it back, so the action name and key must match what the constructor writes.
 */
package eu.pelravex.vas.cart;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.NamedItem;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.model.json.Json;

@Json
public class UpdateCartRequest extends QueryRequest {
    public static final Parcelable.Creator<UpdateCartRequest> CREATOR = new ParcelCreator<>(UpdateCartRequest.class);

    public UpdateCartRequest(Parcel source) {
        super(source);
    }

    public UpdateCartRequest(CartUpdateData cartUpdate) {
        // Uses ActionType from the entity package, not the action2 ActionType used elsewhere in
        // the cart code.
        super(new NamedItem(ActionType.UPDATE_CART).putValue("Docket", cartUpdate));
    }

    CartUpdateData getDocket() {
        // Looks up the query by UPDATE_CART's name and casts its "Docket" value; a body without
        // that item or key would not yield the update.
        return (CartUpdateData) findQuery(ActionType.UPDATE_CART.getName()).getValue("Docket");
    }
}
