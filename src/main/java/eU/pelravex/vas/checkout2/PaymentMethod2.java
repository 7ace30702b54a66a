/*
 * A payment option on the order summary: codes and a name for the method and its module, plus the
 * gross payment price, total and discounted total. It extends OrderSummaryItem, so its parcel data
 * starts with the showOnSummary flag written by super. The six fields follow in declaration order
 * and are read back in that same order.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.model.json.Json;

import java.math.BigDecimal;

@Json
public class PaymentMethod2 extends OrderSummaryItem {

    private String methodCode;
    private String methodName;
    private String moduleCode;
    /**
     * The three gross amounts are BigDecimal and move through ParcelUtils readBigDecimal and
     * writeBigDecimal in both directions.
     */
    private BigDecimal paymentPriceGross;
    private BigDecimal totalPriceGross;
    private BigDecimal totalPriceGrossDiscounted;

    public PaymentMethod2() {
    }

    public PaymentMethod2(Parcel in) {
        super(in);
        methodCode = in.readString();
        methodName = in.readString();
        moduleCode = in.readString();
        paymentPriceGross = ParcelUtils.readBigDecimal(in);
        totalPriceGross = ParcelUtils.readBigDecimal(in);
        totalPriceGrossDiscounted = ParcelUtils.readBigDecimal(in);
    }

    public String getMethodCode() {
        return this.methodCode;
    }

    public String getMethodName() {
        return this.methodName;
    }

    /**
     * SubmitOrderResult.getOrderNumber returns this value for its PaymentInfo entry.
     */
    public String getModuleCode() {
        return this.moduleCode;
    }

    public BigDecimal getPaymentPriceGross() {
        return this.paymentPriceGross;
    }

    public BigDecimal getTotalPriceGross() {
        return this.totalPriceGross;
    }

    public BigDecimal getTotalPriceGrossDiscounted() {
        return this.totalPriceGrossDiscounted;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(methodCode);
        dest.writeString(methodName);
        dest.writeString(moduleCode);
        ParcelUtils.writeBigDecimal(paymentPriceGross, dest);
        ParcelUtils.writeBigDecimal(totalPriceGross, dest);
        ParcelUtils.writeBigDecimal(totalPriceGrossDiscounted, dest);
    }

    public static final Creator<PaymentMethod2> CREATOR = new ParcelCreator<>(PaymentMethod2.class);
}
