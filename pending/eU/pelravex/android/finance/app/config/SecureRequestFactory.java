/*
 * Builds a request the same way as its parent factory: a connection chosen from the options and a
 * query built from the inherited platform info, error log and query data.
 */
package eu.pelravex.android.finance.app.config;

import com.google.inject.Inject;

import eu.pelravex.android.finance.communication.query.serializer.request.QueryImpl;

import unnamed.Connection;
import unnamed.CryptoQueryChecker2;
import unnamed.QueryData;
import unnamed.Request2;
import unnamed.RequestOptions;
import unnamed.SecureRequest;

public class SecureRequestFactory extends RequestFactoryImpl
{
   @Inject
   public CryptoQueryChecker2 cryptoQueryChecker;

   @Override
   public Request2 create(QueryData queryData, RequestOptions options)
   {
      Connection connection = connectionProvider.getConnection(options);
      QueryImpl query = new QueryImpl(platformInfo, errorLog, queryData);
      // Unlike the parent's StandardRequest, the request is a SecureRequest, which additionally
      // receives the injected crypto query checker.
      return new SecureRequest(query, connection, options, cacheManager, persister, cryptoQueryChecker);
   }
}
