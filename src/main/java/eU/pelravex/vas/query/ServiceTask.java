/*
 * Runs one service request and reports back to a listener. addListener builds the call from the
 * query and service, then submits runTask to the BaseParams executor. The task executes the call
 * and posts either the result or a mapped error through executor.post. The cancelled flag and the
 * call field are shared between addListener, cancel and the submitted task. cancel both sets the
 * flag and cancels the current call.
 */
package eu.pelravex.vas.query;

import app.collect.Converter;
import eu.pelravex.vas.mcommerceapi.operations.HttpStatusException;
import eu.pelravex.vas.util.Logger2;
import params.BaseParams;
import eu.pelravex.vas.query.Call2;
import operation.binding.ErrorListener;
import operation.binding.ResultErrorListener;

import java.io.IOException;

public class ServiceTask<R, Service, E> implements CancellableCall<R, E> {
    private Call2<R> call;
    private boolean cancelled;
    private ServiceRequest<R, Service> query;
    private BaseParams executor;
    private Service service;
    private final Converter<? super Exception, ? extends E> errorMapper;
    private final Converter<? super HttpStatusException, ? extends E> httpStatusMapper;

    public ServiceTask(
            ServiceRequest<R, Service> query,
            BaseParams executor,
            Service service,
            Converter<? super Exception, ? extends E> errorMapper,
            Converter<? super HttpStatusException, ? extends E> httpStatusMapper) {
        this.query = query;
        this.executor = executor;
        this.service = service;
        this.errorMapper = errorMapper;
        this.httpStatusMapper = httpStatusMapper;
    }

    @Override
    public void addListener(ResultErrorListener<? super R, ? super E> listener) {
        // Each addListener clears the flag and creates a fresh call, so an earlier cancel does not
        // carry over to the new request.
        cancelled = false;
        call = query.createRequest(service);
        executor.submit(() -> runTask(listener));
    }

    @Override
    public void cancel() {
        cancelled = true;
        Call2<R> aCall = call;
        // Read once into a local; it is null if cancel runs before any addListener.
        if (aCall != null) {
            aCall.cancel();
        }
    }

    private void runTask(ResultErrorListener<? super R, ? super E> listener) {
        executeTask(listener);
    }

    private void executeTask(ResultErrorListener<? super R, ? super E> listener) {
        // A cancel that lands before the task runs is reported to the listener as an IOException
        // passed through errorMapper.
        if (cancelled) {
            handleException(new IOException("task cancelled"), listener);
            return;
        }
        try {
            R result = call.execute();
            executor.post(() -> notifyResult(listener, result));
        } catch (HttpStatusException ex) {
            postError(listener, httpStatusMapper.convert(ex));
        } catch (Exception e) {
            handleException(e, listener);
        }
    }

    private static <R, E> void notifyResult(ResultErrorListener<R, ? super E> listener, R data) {
        listener.onResult(data);
    }

    private void handleException(Exception e, ErrorListener<? super E> listener) {
        Logger2.logVasError("ServiceTask: exception from call", e);
        postError(listener, errorMapper.convert(e));
    }

    /**
     * Errors, like results, reach the listener through executor.post rather than directly from the
     * task.
     */
    private void postError(final ErrorListener<? super E> listener, final E errorInternal) {
        executor.post(() -> notifyConsumer(listener, errorInternal));
    }

    private static <R, E> void notifyConsumer(ErrorListener<? super E> listener, E error) {
        listener.onError(error);
    }
}
