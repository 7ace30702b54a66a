/*
 * Default request factory: for each call it picks a connection for the given options, wraps the
 * query data in a query with platform and error-log context, and returns a StandardRequest. Its
 * dependencies come in through field injection.
 */
package eu.pelravex.android.finance.app.config;

import com.google.inject.Inject;

import eu.pelravex.android.finance.communication.query.serializer.request.PlatformInfo;
import eu.pelravex.android.finance.communication.query.serializer.request.QueryImpl;

import org.simpleframework.xml.core.Persister;

import unnamed.ActionPackageProvider;
import unnamed.ConnectionProvider;
import unnamed.ErrorLog;
import unnamed.Connection;
import unnamed.QueryData;
import unnamed.Request2;
import unnamed.RequestFactory;
import unnamed.RequestOptions;
import unnamed.StandardRequest;

public class RequestFactoryImpl implements RequestFactory
{

   /**
    * These fields are public and injected, not set in a constructor, so they stay null until
    * injection has run. SecureRequestFactory reads them directly.
    */
   @Inject
   public ConnectionProvider connectionProvider;
   /**
    * Despite its name, this field holds an ActionPackageProvider, which is passed to the request
    * in the cache-manager position.
    */
   @Inject
   public ActionPackageProvider cacheManager;
   @Inject
   public PlatformInfo platformInfo;
   @Inject
   public Persister persister;
   @Inject
   public ErrorLog errorLog;

   @Override
   public Request2 create(QueryData queryData, RequestOptions options)
   {
      // The connection depends on the options, so different options may lead to different
      // connections.
      Connection connection = connectionProvider.getConnection(options);
      QueryImpl query = new QueryImpl(platformInfo, errorLog, queryData);
      // The injected Persister is handed to the request, which uses it to serialise and parse.
      return new StandardRequest(query, connection, options, cacheManager, persister);
   }

}
