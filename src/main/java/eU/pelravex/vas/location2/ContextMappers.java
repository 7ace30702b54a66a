/*
 * Builds result listeners whose errors are turned into messages from context string resources.
 * mapOf uses the default message key. mapWithFallback uses a given action-name key together with
 * an extra error listener. mapperFor is the shared step that binds a context to a resource key.
 */
package eu.pelravex.vas.location2;

import android.content.Context;

import app.android.resource.MessageIds;

import eu.pelravex.vas.action2.MappedResultCallback;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.CompositeConsumer2;

import operation.binding.ErrorListener;
import operation.binding.ResultErrorListener;
import operation.binding.ResultListener;

public final class ContextMappers {

    public static <T> ResultErrorListener<T, Object> mapOf(Context context,
                                                           final ResultListener<? super T> callback) {
        return MappedResultCallback.of(callback, defaultMapper(context));
    }

    public static <T> ResultErrorListener<T, Object> mapWithFallback(Context context,
                                                                    final ResultListener<? super T> callback,
                                                                    ErrorListener<Object> missingAccountsMapper,
                                                                    int actionNameResourceKey)  {
       // The resource mapper and missingAccountsMapper are joined in a CompositeConsumer2 that
       // serves as the error side of the callback.
       return MappedResultCallback.of(callback,  new CompositeConsumer2<Object>(mapperFor(context, actionNameResourceKey),missingAccountsMapper));
    }

    public static ErrorListener<Object> defaultMapper(Context context) {
        return mapperFor(context, MessageIds.defaultMessage);
    }

    public static ErrorListener<Object> mapperFor(Context context, int actionNameResourceKey) {
        return ActionAdapters.contextResource(context, actionNameResourceKey);
    }


}
