/*
 * Supplies a Simple XML Persister whose registry maps several value types to custom converters.
 * Types without a converter fall back to a visitor-based strategy. Query responses are read by a
 * converter that holds its own Persister built over the same registry object, along with the
 * injected package factory. Each call to get builds a fresh registry and persister.
 */
package eu.pelravex.android.finance.app.config;

import com.dorrebex.datatypes.SecureCharSequence;
import com.google.inject.Inject;
import com.google.inject.Provider;

import eu.pelravex.android.finance.communication.parser.BaseQueryResponseConverter;
import eu.pelravex.android.finance.communication.parser.FStringXmlConverter;
import eu.pelravex.android.finance.communication.parser.QueryResponseImpl;

import java.util.Date;

import org.simpleframework.xml.convert.Registry;
import org.simpleframework.xml.convert.RegistryStrategy;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.strategy.VisitorStrategy;
import org.simpleframework.xml.stream.Format;

import unnamed.AccountExtras;
import unnamed.AccountNumberList;
import unnamed.ConverterRegistry;
import unnamed.Converters;
import unnamed.DateConverter;
import unnamed.DateFormatter;
import unnamed.DecimalValue;
import unnamed.PackageFactory;
import unnamed.StringValue;
import unnamed.VisitorStrategyImpl;

public class PersisterProvider implements Provider<Persister>
{
   @Inject
   private DateFormatter dateFormatter;

   @Inject
   private PackageFactory packageFactory;

   @Override
   public Persister get()
   {
      // A new registry on every call, so the bindings are never shared between two Persisters
      // returned by get.
      Registry registry = new ConverterRegistry();
      try
      {
         registry.bind(AccountExtras.class, Converters.accountExtrasConverter());
         registry.bind(Date.class, Converters.dateConverter());
         registry.bind(Boolean.class, Converters.booleanConverter());
         registry.bind(DecimalValue.class, Converters.decimalValueConverter());
         registry.bind(AccountNumberList.class, Converters.accountNumberListConverter());
         registry.bind(SecureCharSequence.class, Converters.secureCharSequenceConverter());
         // StringValue is the only type here whose converter depends on the injected date
         // formatter. That formatter must be injected before get is called.
         registry.bind(StringValue.class, new FStringXmlConverter(new DateConverter(dateFormatter)));
         // The inner Persister is built before this binding is added. It holds the same registry
         // object, so the response converter can use every type bound above.
         registry.bind(QueryResponseImpl.class, new BaseQueryResponseConverter(createInternal(registry), packageFactory));
      }
      catch (Exception e)
      {
         // Any exception thrown while binding is wrapped in an unchecked exception, so get either
         // returns a complete persister or throws.
         throw new IllegalStateException(e);
      }
      return createInternal(registry);
   }

   protected Persister createInternal(Registry registry)
   {
      // The registry strategy consults the registry first and hands types without a bound
      // converter to this visitor strategy.
      VisitorStrategy strategy = new VisitorStrategy(new VisitorStrategyImpl());
      RegistryStrategy regStrategy = new RegistryStrategy(registry, strategy);
      // no indentation in the serialized XML
      return new Persister(regStrategy, new Format(0));
   }


}
