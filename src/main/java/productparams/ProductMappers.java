/*
 * Supplies factories that turn a parcelable product into an IntentWriter by wrapping it in a
 * ProductIntentHelper. Each public method returns a method reference to a private helper that
 * casts its argument to Parcelable. The two differ only in the bound on P: the product variant
 * also requires HasOrderStage and HasPaymentOrder.
 */
package productparams;

import android.os.Parcelable;

import app.collect.Factory;

import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.amount.HasFlags;
import eu.pelravex.vas.amount.MutableParams;
import eu.pelravex.vas.amount.NamedItem;
import eu.pelravex.vas.amount2.QuantityHolder;
import eu.pelravex.vas.amount2.QuantityProvider;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.money.HasAmount;
import eu.pelravex.vas.order2.HasOrderStage;
import payment2.HasPaymentOrder;

import ui.product.ProductIntentHelper;

public final class ProductMappers {

   public static <P extends Parcelable & Named & MutableParams & NamedItem & QuantityProvider & QuantityHolder & HasFlags & HasAmount & HasOrderStage
      & HasPaymentOrder> Factory<IntentWriter, P> createProductMapper() {
      return ProductMappers::wrapParcelable;
   }

   /**
    * The Object parameter lets this reference fit Factory<IntentWriter, P> for any P, and the cast
    * succeeds for any value of the bounded P because P extends Parcelable.
    */
   private static IntentWriter wrapParcelable(Object value) {
      return new ProductIntentHelper<>((Parcelable) value);
   }

   public static <P extends Parcelable & Named & MutableParams & NamedItem & QuantityProvider & QuantityHolder & HasFlags & HasAmount> Factory<IntentWriter, P> createParcelableMapper() {
      return ProductMappers::wrapParcelableObject;
   }

   private static IntentWriter wrapParcelableObject(Object value) {
      return new ProductIntentHelper<>((Parcelable) value);
   }

}
