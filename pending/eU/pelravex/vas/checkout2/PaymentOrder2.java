/*
 * Wraps the server's reply to a place-and-submit call and presents it as a PaymentScreen. Most
 * getters read named entries from the map held by MapResult: "PaymentParameters", "OrderSummary",
 * "PaymentInfo" and "CheckOrderStatus". Three fields are set after the reply arrives: the request
 * context, the ordered products and the attempt policy. PaymentRequest's mapper fills them in.
 * They travel through the parcel after the superclass data.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import app.products.ProductQuantity;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.entity.MapResult;
import eu.pelravex.vas.fraudcase.AttemptPolicy;
import eu.pelravex.vas.location3.LocationBase;
import eu.pelravex.vas.util.ObjectUtils;
import payment2.PaymentScreen;

import java.util.List;
import java.util.Map;

public class PaymentOrder2 extends MapResult<Object> implements PaymentScreen {

    public static final Parcelable.Creator<PaymentOrder2> CREATOR = new ParcelCreator<>(PaymentOrder2.class);

    /**
     * Must be set through setAllContexts before getAppContext or getLocation is called, because
     * both read through it.
     */
    private LocationAwareContext allContexts;

    private List<ProductQuantity> paymentProducts;

    private AttemptPolicy detectionConfig;

    public PaymentOrder2() {
        super();
    }

    /**
     * Reads in the exact order writeToParcel writes: superclass state, contexts, products, then
     * the policy. Changing one side without the other misaligns everything read after the change.
     */
    protected PaymentOrder2(Parcel src) {
        super(src);
        allContexts = src.readParcelable(LocationAwareContext.class.getClassLoader());
        paymentProducts = ParcelUtils.readTypedList(src, ProductQuantity.CREATOR);
        detectionConfig = src.readParcelable(getClass().getClassLoader());
    }

    /**
     * Casts the "PaymentInfo" map entry; getOrderNumber returns its module code.
     */
    private PaymentMethod2 getPaymentInfo() {
        return (PaymentMethod2) getValue("PaymentInfo");
    }

    public void setPaymentProducts(List<ProductQuantity> paymentProducts) {
        this.paymentProducts = paymentProducts;
    }

    @Override
    public Map<String, Object> getParams() {
        return (Map<String, Object>) getValue("PaymentParameters");
    }

    /**
     * Resolves the id from the "OrderSummary" entry through OrderUtils.getSummaryId, which returns
     * 0 when that entry is null.
     */
    @Override
    public long getNumericId() {
        return OrderUtils.getSummaryId((Cart) getValue("OrderSummary"));
    }

    @Override
    public AppContext getAppContext() {
        return allContexts.getAppContext();
    }

    @Override
    public void setPaymentOrder(AttemptPolicy detectionConfig) {
        this.detectionConfig = detectionConfig;
    }

    @Override
    public AttemptPolicy getPaymentOrder() {
        return detectionConfig;
    }

    @Override
    public String getOrderNumber() {
        return getPaymentInfo().getModuleCode();
    }

    @Override
    public List<ProductQuantity> getOrderProducts() {
        return paymentProducts;
    }

    /**
     * Completion comes from the "CheckOrderStatus" Boolean via ObjectUtils.isTrue, instead of
     * unboxing the value directly.
     */
    @Override
    public boolean isCompleted() {
        return ObjectUtils.isTrue((Boolean) getValue("CheckOrderStatus"));
    }

    @Override
    public LocationBase getLocation() {
        return allContexts.getLocation();
    }

    @Override
    public LocationAwareContext getParam() {
        return allContexts;
    }

    /**
     * Delegates to OrderUtils.findDetectionCode. The result is null when no policy is set or the
     * policy is of the QR_CODE type; otherwise it is the policy's maximum purchase time in
     * seconds.
     */
    @Override
    public Integer getResultCode() {
        return OrderUtils.findDetectionCode(this);
    }

    /**
     * Appends the three extra fields after the superclass data, in the same order the parcel
     * constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(allContexts, 0);
        dest.writeTypedList(paymentProducts);
        dest.writeParcelable(detectionConfig, 0);
    }

    public void setAllContexts(LocationAwareContext allContexts) {
        this.allContexts = allContexts;
    }
}
