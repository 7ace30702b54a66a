/*
 * Builds the Acceptor that drives a product-parameters screen. A ConfigIntentCaller is configured
 * with the launcher, writer factory, intent handler factory, context converter, target screen and
 * a derived logger name. It is then wrapped in an ExecutingConsumer, so each accepted product
 * triggers the caller's execute.
 */
package productparams;

import app.collect.Converter;
import app.collect.Factory;
import app.intent.callers.ConfigIntentCaller;
import app.intent.callers.IntentLauncher;

import eu.pelravex.vas.amount.Acceptor;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.navigation.Screen;

import intents.IntentHandlerFactory;

public final class ProductProviderFactory {

   public static <P> Acceptor<P> createProvider(
      IntentLauncher launcher, String productName, Factory<? extends IntentWriter, ? super P> writerFactory,
      Screen screen, IntentHandlerFactory intentHandlerFactory,
      Converter<? super P, ? extends LocationAwareContext> locationAwareContextFactory
   ) {
      // The logger name is the product name with PARAMS appended: "ticket" becomes "ticketPARAMS",
      // and a null name yields "nullPARAMS" through Java string concatenation.
      return createProviderWith(
         intentHandlerFactory, launcher, screen, writerFactory, locationAwareContextFactory, productName + "PARAMS"
      );
   }

   private static <P> Acceptor<P> createProviderWith(
      IntentHandlerFactory handlerFactory, IntentLauncher launcher, Screen screen,
      Factory<? extends IntentWriter, ? super P> writerFactory,
      Converter<? super P, ? extends LocationAwareContext> locationAwareContextFactory,
      final String loggerName
   ) {
      ConfigIntentCaller<P> callerImpl = new ConfigIntentCaller<P>(
         launcher,
         writerFactory, loggerName, handlerFactory, locationAwareContextFactory, screen
      );
      // ExecutingConsumer adapts the caller, used here as a ValueAction, to the Acceptor type that
      // the presenter factories return.
      return new ExecutingConsumer<>(callerImpl);
   }
}
