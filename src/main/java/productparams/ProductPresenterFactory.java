/*
 * Assembles the parts around a product-parameters screen. The presenter methods build an Acceptor
 * that converts a product to its parcelable form, wraps it in an IntentWriter and hands it to
 * ProductProviderFactory along with a target screen. createAcceptor and createIntentHandler build
 * the other side: one short-circuits equal-amount quantities straight to a callback, and the other
 * routes the screen's result or cancellation to a callback.
 */
package productparams;

import android.os.Parcelable;

import app.collect.Converter;
import app.collect.Factory;
import app.intent.callers.IntentLauncher;

import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.amount.Acceptor;
import eu.pelravex.vas.amount.HasFlags;
import eu.pelravex.vas.amount.MutableParams;
import eu.pelravex.vas.amount.NamedItem;
import eu.pelravex.vas.amount.ResultCallback;
import eu.pelravex.vas.amount2.QuantityHolder;
import eu.pelravex.vas.amount2.QuantityProvider;
import eu.pelravex.vas.amount2.QuantitySetter;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.functional.ComposedFunction;
import eu.pelravex.vas.money.HasAmount;
import eu.pelravex.vas.navigation.ActivityScreen;
import eu.pelravex.vas.order2.HasOrderStage;
import payment2.HasPaymentOrder;

import intents.IntentHandlerFactory;

public final class ProductPresenterFactory {

   /**
    * Builds a presenter for the PRODUCT_PARAMS_OBTAIN screen. It uses the parcelable mapper, whose
    * bound does not require order stage or payment order.
    */
   public static <Product, ParcelableProduct extends Parcelable & Named & MutableParams & NamedItem & QuantityProvider & QuantityHolder & HasFlags & HasAmount>
   Acceptor<Product> createPresenter(
      IntentLauncher launcher,
      IntentHandlerFactory handlerFactory,
      Converter<? super Product, ? extends ParcelableProduct> parcelableMapper,
      String productName,
      Converter<? super Product, ? extends LocationAwareContext> contextFactory
   ) {
      return createPresenterWithFactory(
         launcher,
         handlerFactory,
         parcelableMapper,
         productName,
         contextFactory,
         ProductMappers.createParcelableMapper(),
         ActivityScreen.PRODUCT_PARAMS_OBTAIN
      );
   }

   private static <Product, ParcelableProduct extends Parcelable> Acceptor<Product> createPresenterWithFactory(
      IntentLauncher launcher, IntentHandlerFactory handlerFactory, Converter<? super Product, ? extends ParcelableProduct> parcelableMapper, String productName,
      Converter<? super Product, ? extends LocationAwareContext> contextFactory,
      Factory<? extends IntentWriter, ? super ParcelableProduct> writerFactory, ActivityScreen screen
   ) {

      // ComposedFunction chains parcelableMapper into writerFactory, so the provider sees a single
      // step from Product to IntentWriter. The product name and screen pass through unchanged.
      return ProductProviderFactory
             .createProvider(launcher, productName, new ComposedFunction<>(parcelableMapper, writerFactory), screen, handlerFactory, contextFactory);
   }

   /**
    * Products whose quantity config has equal amounts reach resultCallback as parcelables with the
    * step set, and all other products go to fallback. Because fallback is itself an Acceptor, a
    * presenter built by this class fits that slot by type.
    */
   public static <Product extends QuantityHolder, ParcelableProduct extends Parcelable & QuantitySetter> Acceptor<Product> createAcceptor(
      ResultCallback<? super ParcelableProduct> resultCallback,
      Converter<? super Product, ? extends ParcelableProduct> parcelableMapper, Acceptor<? super Product> fallback
   ) {
      return new ParcelableDispatcher<>(resultCallback, parcelableMapper, fallback);
   }

   /**
    * A callback whose type matches the one given to createAcceptor can be passed here as well.
    * Screen results and equal-amount shortcuts then land on one callback, and a cancelled screen
    * calls reset on it.
    */
   public static <P extends Parcelable> IntentHandlerFactory createIntentHandler(ResultCallback<? super P> resultCallback) {
      return new IntentResultHandler<>(resultCallback);
   }

   /**
    * Works like createPresenter, but targets the PRODUCT_PARAMS screen and uses the product
    * mapper. That mapper additionally demands HasOrderStage and HasPaymentOrder on the parcelable
    * type.
    */
   public static <Product, ParcelableProduct extends Parcelable & Named & MutableParams & NamedItem & QuantityProvider & QuantityHolder & HasFlags & HasAmount & HasOrderStage
      & HasPaymentOrder> Acceptor<Product> createPresenterForProduct(
      IntentLauncher launcher,
      IntentHandlerFactory handlerFactory,
      Converter<? super Product, ? extends ParcelableProduct> parcelableMapper,
      String productName,
      Converter<? super Product, ? extends LocationAwareContext> contextFactory
   ) {
      return createPresenterWithFactory(
         launcher, handlerFactory, parcelableMapper, productName, contextFactory, ProductMappers.createProductMapper(), ActivityScreen.PRODUCT_PARAMS
      );
   }
}
