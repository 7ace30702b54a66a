/*
 * Carries a payment result and its ordered products through an Intent. The result travels as a
 * parcelable extra under one key and the products as a parcelable array list under another, and
 * the two static readers fetch them back by those same keys.
 */
package payment2;

import android.content.Intent;

import app.collections3.Lists;

import eu.pelravex.vas.extras.ParcelableExtra;

import eu.pelravex.vas.order2.OrderProduct;

import java.util.ArrayList;
import java.util.List;

public class PaymentOrderResult extends ParcelableExtra<PaymentData> {
	private final ArrayList<OrderProduct> products;

	public PaymentOrderResult(PaymentData PaymentOrder, ArrayList<OrderProduct> sourceProducts) {
		super(PaymentOrder, "PaymentActivity.ORDER_RESULT");
		this.products = sourceProducts;
	}

	public PaymentOrderResult(PaymentData PaymentOrder, List<OrderProduct> sourceProducts) {
		// Copies the list into an ArrayList, the type the Intent array-list extra takes.
		this(PaymentOrder, Lists.toArrayList(sourceProducts));
	}

	public static PaymentData getOrderResult(Intent data) {
		return (PaymentData) ParcelableExtra.getParcelableExtra(data, "PaymentActivity.ORDER_RESULT");
	}

	public static ArrayList<OrderProduct> getOrderProducts(Intent data) {
		return data.getParcelableArrayListExtra("PaymentActivityIntentManipulator.PAYMENT_ACTIVITY_ORDER_PRODUCTS");
	}

	@Override
	public void writeToIntent(Intent intent) {
		super.writeToIntent(intent);
		intent.putParcelableArrayListExtra("PaymentActivityIntentManipulator.PAYMENT_ACTIVITY_ORDER_PRODUCTS", this.products);
	}
}
