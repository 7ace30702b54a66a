/*
 * Runs a download for a Downloadable. It asks the ServiceLocator for a ServiceHandler, passing a
 * new FileDownloader to intercept, and hands it the stored context and item. It then reports
 * success to the callback with null. The callback is told only after handle returns, so an
 * exception from handle skips it.
 */
package app.download;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.download.Downloadable;
import eu.pelravex.vas.download.FileDownloader;
import eu.pelravex.vas.util.ServiceLocator;

import operation.binding.ResultErrorListener;

public final class OperationExecutor implements ValueAction<Downloadable> {
    private final Context context;
    private final ResultErrorListener<? super Void, ? super Void> callback;

    public OperationExecutor(final @NonNull Context context, final @NonNull ResultErrorListener<? super Void, ? super Void> callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void execute(Downloadable value) {
        ServiceHandler serviceHandler = (ServiceHandler) ServiceLocator.getInstance().intercept(ServiceHandler.class, new FileDownloader());
        serviceHandler.handle(context, value);
        callback.onResult(null);
    }
}
