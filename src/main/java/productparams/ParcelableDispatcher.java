/*
 * Decides for each product whether its quantity can be settled without further input. When
 * OrderLineUtils reports an equal-amount config, the converted parcelable gets the config's step
 * as its quantity and goes straight to the result sink. Otherwise the original product, not the
 * parcelable, is passed to the fallback acceptor.
 */
package productparams;

import android.os.Parcelable;

import app.collect.Converter;

import eu.pelravex.vas.amount.Acceptor;
import eu.pelravex.vas.amount.ResultCallback;
import eu.pelravex.vas.amount2.QuantityConfig;
import eu.pelravex.vas.amount2.QuantityHolder;
import eu.pelravex.vas.amount2.QuantitySetter;

import ui.product.OrderLineUtils;

public class ParcelableDispatcher<Product extends QuantityHolder, ParcelableProduct extends Parcelable & QuantitySetter> implements Acceptor<Product> {
   private Converter<? super Product, ? extends ParcelableProduct> parcelableMapper;
   private Acceptor<? super Product> fallback;
   private ResultCallback<? super ParcelableProduct> resultSink;

   public ParcelableDispatcher(
      ResultCallback<? super ParcelableProduct> resultSink,
      Converter<? super Product, ? extends ParcelableProduct> parcelableMapper,
      Acceptor<? super Product> fallback
   ) {
      this.resultSink = resultSink;
      this.parcelableMapper = parcelableMapper;
      this.fallback = fallback;
   }

   private void deliverParcelable(ParcelableProduct p) {
      resultSink.onResult(p);
   }

   @Override
   public void accept(Product p) {
      QuantityConfig quantityConfig = p.getConfig();
      // The conversion runs before the check, so the mapper is called even when the fallback path
      // discards its output.
      ParcelableProduct parcelable = parcelableMapper.convert(p);

      if(OrderLineUtils.isEqualAmount(quantityConfig)) {
         // The quantity is set before delivery, so the sink only ever receives a parcelable that
         // already carries the step value.
         parcelable.setQuantity(quantityConfig.getStep());
         deliverParcelable(parcelable);
      }
      else {
         fallback.accept(p);
      }
   }
}
