/*
 * Holds the server's answer to a place-and-submit call as a map of named values and reads payment
 * fields from it for FastOrderResult. Two further fields, contexts and paymentProducts, do not
 * come from the map; they are set afterwards through their setters. The class round-trips through
 * a Parcel by writing the base data, then contexts, then the product list, and reading them back
 * in that same order.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.app.context.AllContexts;
import eu.pelravex.vas.impl.model.MapResult;
import eu.pelravex.vas.order.model.PaymentProduct;
import eu.pelravex.vas.order.payment.FastOrderResult;

import java.util.List;
import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.Flags;
import unnamed.OrderSummaries;
import com.dorrebex.android.parcel.ParcelUtils;

public class PlaceAndSubmitResult extends MapResult<Object> implements FastOrderResult {

    public static final Parcelable.Creator<PlaceAndSubmitResult> CREATOR = new ClassParcelableCreator<>(PlaceAndSubmitResult.class);

    private AllContexts contexts;
    private List<PaymentProduct> paymentProducts;

    public PlaceAndSubmitResult() {
    }

    protected PlaceAndSubmitResult(Parcel source) {
        super(source);
        // Must read in the order writeToParcel writes: base data, contexts, then payment products.
        contexts = source.readParcelable(AllContexts.class.getClassLoader());
        paymentProducts = ParcelUtils.readCollection(source, PaymentProduct.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.contexts, 0);
        // Written as a typed list, which the parcel constructor reads back with
        // PaymentProduct.CREATOR.
        dest.writeTypedList(paymentProducts);
    }

    @Override
    public boolean isPayable() {
        // Casts the CheckOrderStatus entry to Boolean, so a value of another type throws
        // ClassCastException; Flags.isTrue makes the final decision.
        return Flags.isTrue((Boolean) getValue("CheckOrderStatus"));
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> getPaymentParameters() {
        return (Map<String, Object>) getValue("PaymentParameters");
    }

    @Override
    public String getPaymentCode() {
        // The payment code is the moduleCode of the PaymentInfo entry, not its methodCode.
        return getPaymentInfo().getModuleCode();
    }

    private PaymentInfo getPaymentInfo() {
        return (PaymentInfo) getValue("PaymentInfo");
    }

    @Override
    public long getOrderId() {
        // The order id is taken from the OrderSummary entry through OrderSummaries rather than
        // read straight from the map.
        return OrderSummaries.getOrderId((OrderSummary) getValue("OrderSummary"));
    }

    @Override
    public AllContexts getContexts() {
        return contexts;
    }
    
    public void setContexts(AllContexts contexts) {
        this.contexts = contexts;
    }
    
    @Override
    public List<PaymentProduct> getProducts() {
        return paymentProducts;
    }
    
    public void setPaymentProducts(List<PaymentProduct> paymentProducts) {
        this.paymentProducts = paymentProducts;
    }
}
