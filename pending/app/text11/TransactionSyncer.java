/*
 * Synchronizes a list of item identifiers in one chain. It fetches the device configuration, pulls
 * the matching events from the worker API as ErrorReport payloads, hands them with the
 * configuration to the result sink, and submits the batch that comes back. Because the chain is
 * blocked on, syncTransactions returns only after the upload completes or fails, and any failure
 * is rethrown unchecked.
 */
package app.text11;

import api.request2.ApiServiceProvider;
import app.api.DeviceRegistration;
import request.TokenRequestWithOptions;
import pl.tallatia.module.worker.api.WorkerApi;

import kotlin.collections.CollectionsKt;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class TransactionSyncer implements StringListCallback {

    private final SubscriptionRepository uploadUseCase;
    private final ApiServiceProvider session;
    private final ResultSink resultSink;
    private final SchedulerProvider config;
    private final WorkerApi cardRepository;
    private final String deviceToken;

    public TransactionSyncer(ApiServiceProvider session, ResultSink resultSink, SubscriptionRepository uploadUseCase,
            SchedulerProvider config, WorkerApi cardRepository, String deviceToken) {
        this.session = session;
        this.resultSink = resultSink;
        this.uploadUseCase = uploadUseCase;
        this.config = config;
        this.cardRepository = cardRepository;
        this.deviceToken = deviceToken;
    }

    @Override
    public final void syncTransactions(List<String> items) {
        List<String> itemList = items;

        // Completable.blockingGet returns the terminal error, or null on success, instead of
        // throwing it.
        Throwable error = this.session.fetchConfig().flatMap((DeviceRegistration config) -> {
                // AmountTypeToken supplies the ErrorReport type that is passed to getEvents for
                // reading each event's data.
                Type type = new AmountTypeToken().getType();

                Iterable<TokenRequestWithOptions> errors = cardRepository.getEvents(deviceToken, type, itemList);
                // Presizes the list to the iterable's size when it is a Collection, or to 10
                // otherwise.
                ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(errors, 10));

                for (TokenRequestWithOptions errorResult : errors) {
                    // Each getData result is cast to ErrorReport; any other type throws
                    // ClassCastException inside the chain and surfaces from blockingGet.
                    list.add((ErrorReport) errorResult.getData());
                }

                return resultSink.deliver(config, list);
        }).flatMapCompletable((List list) -> {
            return uploadUseCase.submitBatch(list);
        }).observeOn(this.config.getScheduler()).subscribeOn(this.config.getScheduler()).blockingGet();
        if (error != null) {
            // sneakyThrow lets a checked Throwable leave this method even though it declares none.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
