/*
 * Builds actions that show text through a TextConsumer and keep their state in a StateRegistry
 * under keys prefixed by storeKey. Running an action with text queues its listener in callbacks,
 * records its id in executedActions, and passes the text to sink. sink saves the text as
 * lastMessage and sends it to the consumer. Each event from eventSource clears the recorded ids
 * and gives every queued listener onResult(null). A lifecycle notification resends lastMessage
 * while any id is still recorded.
 */
package eu.pelravex.vas.query;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.toolkit.lifecycle.SimpleSafeLifecycleListener;
import app.collections3.CollectionFunctions;
import app.collections3.Lists;
import eu.pelravex.android.lifecycle.SafeCycleNotifier;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.NoOpExecutor;
import eu.pelravex.vas.functional.TransformingStateHolder;
import app.events.filter.Predicates;
import operation.binding.ResultErrorListener;
import app.view2.TextConsumer;
import app.view2.TextSinkAdapter;
import text.EditableTexts;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class ContentShowingActionCreator implements eu.pelravex.vas.action2.WindowActionCreator<CharSequence, Void, Void> {
    private Collection<ResultErrorListener<? super Void, ? super Void>> callbacks = new HashSet<ResultErrorListener<? super Void, ? super Void>>();
    private TextConsumer consumer;
    private TransformingStateHolder<String> lastMessage;
    private TextSinkAdapter sink = new TextSinkAdapter(new LastMessageSaver());
    private TransformingStateHolder<Set<Integer>> executedActions;

    public ContentShowingActionCreator(TextConsumer consumer, EventChannel<Void> eventSource, SafeCycleNotifier notifier,
                                       StateRegistry registry, String storeKey) {
        this.consumer = consumer;
        // Both keys start with storeKey, so two creators that share one registry keep separate
        // state as long as their storeKeys differ.
        lastMessage = new TransformingStateHolder<String>(registry, storeKey + "ContentShowingActionCreator.lastMessage");
        // The id set starts as an empty HashSet and is kept through
        // CollectionFunctions.identityCollection.
        executedActions = new TransformingStateHolder<Set<Integer>>(registry,
                storeKey + "ContentShowingActionCreator.executedActions", new HashSet<Integer>(), CollectionFunctions.<Set<Integer>>identityCollection());

        final ContentShowingActionCreator self = this;
        notifier.registerListener(new SimpleSafeLifecycleListener(
                () -> self.resendIfPending(),
                NoOpExecutor.getInstance()));

        // The filter is Predicates.anything(), and each event that passes it runs notifyAndClear.
        eventSource.registerListener(Predicates.<Void>anything(), v -> self.onContentChanged(v));
    }

    private void notifyAndClear() {
        // Ids are cleared before the callbacks run. A callback that then creates an action with
        // the same id therefore does not find that id recorded and is not queued at once.
        executedActions.getState().clear();
        if (callbacks.isEmpty()) {
            return;
        }
        for (ResultErrorListener<? super Void, ? super Void> callback : Lists.drainToList(callbacks)) {
            // The result type is Void, so null is the only value passed.
            callback.onResult(null);
        }
    }

    /**
     * The text is ignored, and only the id is kept.
     */
    private void addExecutedAction(int actionId, CharSequence result) {
        executedActions.getState().add(actionId);
    }

    /**
     * The text is ignored, and only the listener is queued.
     */
    private void addCallback(ResultErrorListener resultListener, CharSequence result) {
        addListener(resultListener);
    }

    private void onContentChanged(Void v) {
        notifyAndClear();
    }

    /**
     * callbacks is a HashSet, so a listener already queued is not added twice and add returns
     * false.
     */
    private boolean addListener(ResultErrorListener<? super Void, ? super Void> listener) {
        return callbacks.add(listener);
    }

    /**
     * A non-empty id set means actions ran and no content change has cleared them since, so the
     * saved text is shown again.
     */
    private void resendIfPending() {
        if (!executedActions.getState().isEmpty()) {
            sendLastMessage();
        }
    }

    private void sendLastMessage() {
        consumer.setText5(lastMessage.getState());
    }

    @Override
    public ValueAction<? super CharSequence> createAction(ResultErrorListener<? super Void, ? super Void> listener, int actionId) {
        // An id already recorded means an action with this id ran and was not yet cleared. The new
        // listener is queued at once, so the next content change answers it too.
        if (executedActions.getState().contains(actionId)) {
            addListener(listener);
        }
        final ContentShowingActionCreator self = this;
        return ActionCallbacks.combine(
                text -> self.addCallback(listener, text),
                text -> self.addExecutedAction(actionId, text),
                sink);
    }

    /**
     * Stores the text as a String in lastMessage before sending it, so resendIfPending can replay
     * the same text later.
     */
    private class LastMessageSaver implements TextConsumer {
        @Override
        public void setText5(CharSequence content) {
            lastMessage.setState(EditableTexts.asString(content));
            sendLastMessage();
        }
    }
}
