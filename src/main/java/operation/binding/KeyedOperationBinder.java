/*
 * Keeps one handle per distinct query for a single result type and drives that handle's call
 * through a dispatcher, sending REGISTER, START and END cycles to the progress listener. start
 * finds or creates the handle for a query and binds the latest listener to it. A new handle is
 * first registered through dispatchLater. After that, execute dispatches the call, cancel
 * unregisters it, and confirm passes the query to the confirmer and then unregisters. Results and
 * errors come back through the handle's CompletionListener. Queries whose calls were running are
 * saved as state, and a handle later created for one of them starts out marked as started.
 */
package operation.binding;

import eu.pelravex.android.lifecycle.StateSaver;
import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.operations.event.QueryEventHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyedOperationBinder<Q,T,Error> implements Operation<Q,T>, StateSaver<Collection<Q>> {


    /**
     * Handles are keyed by query equality, so equal queries share one handle. Entries are only
     * added, never removed.
     */
    private Map<Q,KeyedBinding<? extends Q>> entries = new HashMap<>();
    /**
     * Holds queries restored from saved state whose calls were still running. start removes each
     * one as its handle is created. The collection starts empty and is replaced wholesale on
     * restore.
     */
    private Collection<Q> pending = Collections.emptyList();
    private Dispatcher<? super Q,? extends Error> dispatcher;
    private QueryEventHandler<? super Error, ? super Q> errorListener;
    private Class<T> type;
    private QueryEventHandler<? super OperationCycle, ? super Q> progressListener;
    private Acceptor<? super Q> confirmer;

    public KeyedOperationBinder(Dispatcher<? super Q,? extends Error> dispatcher,
                                QueryEventHandler<? super Error, ? super Q> errorListener,
                                Class<T> type,
                                QueryEventHandler<? super OperationCycle, ? super Q> progressListener,
                                Acceptor<? super Q> confirmer
    ) {
        this.dispatcher = dispatcher;
        this.errorListener = errorListener;
        this.type = type;
        this.progressListener = progressListener;
        this.confirmer = confirmer;
    }


    private <Q1 extends Q> void finishCall(KeyedBinding<Q1> binding){
        notifyCycle(binding,OperationCycle.END);
    }

    private  <Q1 extends Q> void notifyCycle(KeyedBinding<Q1> binding, OperationCycle cycle){
        progressListener.handle(cycle,binding,binding.item);
    }

    /**
     * START is sent only on the change from not started to started, so executing a running handle
     * again dispatches again without a second START.
     */
    private void startCall(KeyedBinding binding){
        if(!binding.started){
            binding.started = true;
            notifyCycle(binding, OperationCycle.START);
        }

    }

    /**
     * The call is always unregistered, but END is emitted only if the call was marked started, so
     * cancelling an idle handle produces no cycle event.
     */
    private <Q1 extends Q> void cancelCall(KeyedBinding<Q1> binding){
        dispatcher.unregister(type, binding.item);
        boolean wasStarted = binding.started;
        binding.started = false;

        if(wasStarted){
            finishCall(binding);
        }
    }

    /**
     * The handle is marked started before dispatching, so a result delivered synchronously inside
     * dispatch still finds started set, clears it, and emits END after START.
     */
    private <Q1 extends Q> void runCall(KeyedBinding<Q1> binding){
        startCall(binding);
        dispatcher.dispatch(binding.item,type,binding.completion);
    }

    /**
     * Runs once for each new handle: it emits REGISTER and hands the query and its completion
     * listener to dispatchLater.
     */
    private <Q1 extends Q> void registerCall(KeyedBinding<Q1>  binding){
        notifyCycle(binding,OperationCycle.REGISTER);
        dispatcher.dispatchLater(binding.item,type,binding.completion);
    }

    /**
     * The newest listener replaces the earlier one on the shared completion listener, and the
     * stored query becomes the latest equal query object.
     */
    private <Q1 extends Q> void bindCall(Q1 query, QueryEventHandler<? super T, ? super Q1> listener, KeyedBinding<Q1> binding) {
        binding.bindListener(listener);
        binding.item = query;
    }

    //umieszczam w cache
    @Override
    public <Q1 extends Q> OperationHandle start(Q1 item, QueryEventHandler<? super T, ? super Q1> listener) {
        KeyedBinding binding = entries.get(item);

        if(binding == null){
            binding = new KeyedBinding<>();
            bindCall(item, listener, binding);
            entries.put(item,binding);

            // A handle created for a query restored as running starts out as started, so its
            // eventual result emits END and it is saved again if state is saved before then.
            binding.started = pending.remove(item); //call that was started must be somehow recognized

            // Registration comes after the listener, query and started flag are set, so the
            // dispatcher receives a fully bound completion listener.
            registerCall(binding);
        }

        // Rebinding also runs for existing handles, so the most recent caller's listener receives
        // the next result or error for that query.
        bindCall(item, listener, binding);

        return binding;

    }

    @Override
    public void onRestoreInstanceState(Collection<Q> state) {
        pending = state;
    }

    @Override
    public Collection<Q> onSaveInstanceState() {
        // Returns null instead of an empty list, both when no handles exist and when none are
        // started.
        if(entries.isEmpty()){
            return null;
        }
        List<Q> list = new ArrayList<>();

        for(KeyedBinding<? extends Q> binding:entries.values()){
            if(binding.started){
                list.add(binding.item);
            }
        }

        return list.isEmpty()?null:list;
    }

    /**
     * Handle for one query. started records whether a dispatched call is awaiting its outcome, and
     * the single CompletionListener is reused by every call on this handle.
     */
    private class KeyedBinding<Q1 extends Q> implements OperationHandle {
        private Q1 item;
        private boolean started;
        private CompletionListener<Q1> completion = new CompletionListener<>(this);

        @Override
        public void cancel() {
            cancelCall(this);
        }

        @Override
        public void execute() {
            runCall(this);
        }

        @Override
        public void confirm() {
            // The confirmer runs before cancel, so confirming also unregisters the call and emits
            // END if the call was still running.
            confirmer.accept(item);
            this.cancel();
        }

        public void bindListener(QueryEventHandler<? super T, ? super Q1> listener){
            completion.setListener(listener);
        }
    }

    /**
     * Shared error listener on failure, bound listener on success; END comes after that listener.
     */
    private class CompletionListener<Q1 extends Q> implements ResultErrorListener<T,Error>{
        private QueryEventHandler<? super T, ? super Q1> listener;
        private KeyedBinding<Q1> owner;

        private CompletionListener(KeyedBinding<Q1>  owner) {
            this.owner = owner;
        }

        private void setListener(QueryEventHandler<? super T, ? super Q1> listener) {
            this.listener = listener;
        }



        @Override
        public void onError(Error error) {
            // Clearing started before notifying means a cancel made from inside the error listener
            // emits no extra END; only the finishCall below does.
            owner.started = false;
            errorListener.handle(error, owner, owner.item);
            finishCall(owner);
        }

        @Override
        public void onResult(T result) {
            // Same ordering as onError, except that the result goes to the most recently bound
            // listener.
            owner.started = false;
            listener.handle(result,owner,owner.item);
            finishCall(owner);
        }
    }
}
