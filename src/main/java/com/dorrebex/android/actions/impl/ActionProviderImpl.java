/*
 * Maps action callers to per-key entries. Each entry finds a resolver through the resolver
 * registry and runs it once; when its result arrives, the entry tears the resolver down, forgets
 * itself and notifies keyed listeners and the finished-action source. Entries sit in actionsByKey
 * from their first lookup and also in resolvedActions once a resolver exists, and only the latter
 * are saved as ActionState. The constructor subscribes to the owner's created signal, the state
 * registry and the host's destroy signal: saved states are replayed on creation and every entry is
 * destroyed with the host. Child providers wrap the parent's resolver registry, listener
 * dispatcher and context, and share its execution tracker.
 */
package com.dorrebex.android.actions.impl;

import actions.ActionHandler;
import action.provider.ExtendedActionProvider;
import com.dorrebex.android.actions.ActionCallback;
import com.dorrebex.android.actions.ActionKey;
import com.dorrebex.android.actions.ActionResolver;
import com.dorrebex.android.actions.ActionResolverFactory;
import com.dorrebex.android.actions.SharedDataInterface;

import eu.pelravex.android.lifecycle.CreatedDispatcher;
import eu.pelravex.android.lifecycle.CreatedNotifier;
import eu.pelravex.android.lifecycle.DestroyDispatcher;
import eu.pelravex.android.lifecycle.DestroyNotifier;
import eu.pelravex.android.lifecycle.NoStateHolder;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.lifecycle.StateSaver;

import reflect.util.ReflectionUtils;

import com.dorrebex.android.actions.ActionCaller;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActionProviderImpl<HELPER> implements ExtendedActionProvider,
        StateSaver<List<ActionState>>, CreatedNotifier.CreatedListener {

    protected org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(ActionProviderImpl.class);

    /**
     * Passed to every resolver on attach and used to pick resolvers by its class; it must be
     * non-null because the constructor calls getClass on it.
     */
    protected HELPER helper;
    /**
     * Shared across the whole provider tree; it decides whether a caller joins an execution
     * already under way or starts a new one.
     */
    private ExecutionTracker executionTracker;
    /**
     * Null until state is restored; restoreAction drains it as each saved action is replayed.
     */
    private List<ActionState> savedActions;

    /**
     * Every entry handed out, whether or not it has run; an entry's key is removed from here when
     * its result arrives.
     */
    protected HashMap<ActionKey, ActionEntry> actionsByKey = new HashMap<>();
    /**
     * The entries whose resolver was created; an entry listed here ignores further execute calls,
     * and only these entries are saved.
     */
    protected HashMap<ActionKey, ActionEntry> resolvedActions = new HashMap<>();
    /**
     * Looked up by action key before each run; a key with no channel here simply skips the event.
     */
    private Map<ActionKey, EventChannel> eventPropagators = new HashMap<>();
    private final SharedDataInterface context;

    protected CreatedNotifier lifecycleOwner;
    private DestroyNotifier lifecycleHost;
    protected ResolverRegistry resolverFactory;
    private KeyedListenerDispatcher listenerDispatcher;
    protected StateRegistry lifecycleRegistry;
    private final SimpleEventDispatcher<ActionFinished<?, ?>> finishedActions = new SimpleEventDispatcher<>();

    /**
     * Root for every key this provider derives: child provider keys carry only a tag, while action
     * keys also carry the caller class.
     */
    protected ActionKey providerKey;

    // tears down every known action when the host is destroyed
    private DestroyNotifier.DestroyListener destroyListener = this::destroyActions;

    /**
     * Reuses the parent's state registry and created notifier, so this child registers and
     * restores alongside its parent.
     */
    protected ActionProviderImpl(String tag, ActionProviderImpl parent, HELPER helper, DestroyNotifier host) {
        this(tag, parent, parent.lifecycleRegistry, parent.lifecycleOwner, helper, host);
    }

    /**
     * Registers on this provider's own registry wrapper, not on the registry it was built from.
     */
    public <CALLER extends ActionCaller<RESULT>, RESULT> void registerResolver(Class<CALLER> actionClazz,
                                        EventFilter<? super CALLER> predicate,
                                        ActionResolverFactory<CALLER, RESULT> resolver) {
        resolverFactory.registerResolver(actionClazz, predicate, resolver);
    }

    @Override
    public <CALLER extends ActionCaller<RESULT>, RESULT> ActionEntry<CALLER, RESULT> get(Class<CALLER> actionClazz) {
        // Every plain lookup uses the same fixed name, so all callers of one class share one entry
        // per provider until its result arrives.
        return getAction(actionClazz, "ActionProvider.EMPTY");
    }

    public ActionProviderImpl(ActionKey key, StateRegistry registry, CreatedNotifier owner,
                              ResolverRegistry resolverFactory,
                              KeyedListenerDispatcher listenerDispatcher,
                              SharedDataInterface context,
                              ExecutionTracker executionTracker,
                              HELPER helper,
                              DestroyNotifier host)
    {
        // All fields are set before the three registrations below, so a callback fired during
        // registration finds them ready.
        this.providerKey = key;
        this.lifecycleOwner = owner;
        this.helper = helper;
        this.lifecycleHost = host;
        this.context = new ActionScope(context);
        // Wraps the given registry per provider, keyed by the helper's runtime class.
        this.resolverFactory = new ResolverRegistry(resolverFactory, helper.getClass());
        this.lifecycleRegistry = registry;
        this.listenerDispatcher = new KeyedListenerDispatcher(listenerDispatcher, key);
        this.executionTracker = executionTracker;
        owner.register(this);
        // Registered under a name built from the key's tag; for example, tag main gives
        // ExtendedActionProviderImpl_main.
        registry.register(buildProviderName(), this);
        host.registerOnDestroyListener(destroyListener);
    }

    public ActionProviderImpl(String tag, ActionProviderImpl parent, StateRegistry registry, CreatedNotifier owner, HELPER helper, DestroyNotifier host) {
        // Derives a child key from the parent's key and passes on the parent's registry, listener
        // dispatcher, context and tracker; the main constructor then wraps the first three again.
        this(createKey(tag, parent), registry, owner,
                parent.resolverFactory,
                parent.listenerDispatcher,
                parent.context,
                parent.executionTracker,
                helper, host);
    }

    /**
     * Covers every entry handed out, not only resolved ones; each one unregisters its result
     * callback and fires its own destroy signal.
     */
    private void destroyActions() {
        for (ActionEntry actionEntry : actionsByKey.values()) {
            actionEntry.destroy();
        }
    }

    /**
     * Skips a state whose key already has a resolved entry, but removes the state from the saved
     * list either way so it is not replayed twice.
     */
    private void restoreAction(ActionState provider) {
        ActionKey providerKey = provider.actionKey;
        if (!resolvedActions.containsKey(providerKey)) {
            ActionEntry entry = getOrCreateEntry(providerKey);
            entry.onRestoreInstanceState(provider);
        }
        savedActions.remove(provider);
    }

    private void restoreAllActions() {
        if (savedActions == null || savedActions.isEmpty()) {
            return;
        }
        // Iterates over a copy because restoreAction removes each state from savedActions during
        // the loop.
        ArrayList<ActionState> temp = new ArrayList<>(savedActions);
        for (ActionState provider : temp) {
            restoreAction(provider);
        }
    }

    /**
     * Gives the simple class name plus the hash code, for example Foo[123]; a null argument
     * throws.
     */
    private static String describe(Object obj)
    {
        return obj.getClass().getSimpleName()+"["+obj.hashCode()+"]";
    }

    /**
     * Always stores the new entry under its key, replacing any entry already there, so callers
     * reach it through getOrCreateEntry.
     */
    private <CALLER extends ActionCaller<RESULT>, RESULT>
        ActionEntry<CALLER, RESULT> createActionEntry(ActionKey key) {
            ActionEntry<CALLER, RESULT> entry = new ActionEntry<>();
            entry.setKey(key);
            actionsByKey.put(key, entry);
            return entry;
    }

    private static ActionKey createKey(String tag, ActionProviderImpl parent) {
        // A provider key has a null caller class and only the tag.
        return parent.providerKey.createChild(null, tag);
    }

    private String buildProviderName() {
        return "ExtendedActionProviderImpl_" + providerKey.getTag();
    }

    /**
     * Declares its own HELPER, separate from the class parameter, so any helper and context can be
     * passed; a null from the registry becomes a NullPointerException naming the caller class and
     * the helper.
     */
    public <CALLER extends ActionCaller<RESULT>, RESULT, HELPER>
        ActionResolver<CALLER, RESULT, HELPER> resolve(CALLER action, SharedDataInterface context, String actionName,
                HELPER helper, ActionCallback<RESULT> resolverHolder) throws Exception {
        ActionResolver<CALLER, RESULT, HELPER> resolver =
                resolverFactory.resolve(action, context, actionName, helper, resolverHolder);
        if (resolver == null) {
            throw new NullPointerException("No ActionResolver for " + action.getClass().getName() + " for context: "
                    + describe(helper));
        }
        return resolver;
    }

    public <CALLER extends ActionCaller<RESULT>, RESULT>
        ActionResolver<CALLER, RESULT, HELPER> resolveAction(CALLER action, String actionName, ActionCallback<RESULT> resolverHolder) throws Exception {
        // Fills in this provider's wrapped context and its helper.
        return resolve(action, context, actionName, helper, resolverHolder);
    }

    public ExtendedActionProvider subProvider(String actionName) {
        // The child shares this provider's helper and destroy host.
        return createChildProvider(actionName, helper, lifecycleHost);
    }

    /**
     * Looks the entry up by the caller's runtime class under the default name and runs it; the
     * entry is returned so handlers can be added.
     */
    public <CALLER extends ActionCaller<RESULT>, RESULT> ActionEntry<CALLER, RESULT> execute(CALLER actionCtx) {
        @SuppressWarnings("unchecked")
        ActionEntry<CALLER, RESULT> entry = get((Class<CALLER>) actionCtx.getClass());
        entry.execute(actionCtx);
        return entry;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void dispatch(ActionCaller<?> action) {
        // The raw cast lets a wildcard caller reach the generic execute.
        execute((ActionCaller) action);
    }

    /**
     * Reports every action of this provider whose result arrived, after its listeners ran.
     */
    @Override
    public EventSource<ActionFinished<?, ?>> actionDispatcher() {
        return finishedActions;
    }

    public <CALLER extends ActionCaller<RESULT>, RESULT> ActionEntry<CALLER, RESULT> getAction(Class<CALLER> actionClazz, String actionName) {
        // The key is this provider's key extended by caller class and name, so different names
        // give one class separate entries.
        return getOrCreateEntry(providerKey.createChild(actionClazz, actionName));
    }

    <CALLER extends ActionCaller<RESULT>, RESULT> ActionEntry<CALLER, RESULT> getOrCreateEntry(ActionKey key) {
        @SuppressWarnings("unchecked")
        ActionEntry<CALLER, RESULT> entry = actionsByKey.get(key);
        // A missing key creates and stores a new entry, so this never returns null.
        return entry != null ? entry : this.createActionEntry(key);
    }

    public HELPER getHelper() {
        return helper;
    }

    protected List<ActionEntry> getActiveEntries() {
        // Returns a copy, so later removals from the map leave the returned list unchanged.
        return new ArrayList<>(resolvedActions.values());
    }

    @Override
    public String toString() {
        return String.format("ExtendedActionProviderImpl:%s", describe(helper));
    }

    /**
     * Used for nested providers: the given registry, notifier, resolver registry, listener
     * dispatcher and host are passed through, while the context and tracker always come from this
     * provider.
     */
    protected ActionProviderImpl<HELPER> createChild(ActionKey key, StateRegistry lifecycleRegistry,
                                                     CreatedNotifier lifecycleState, ResolverRegistry resolverFactory,
                                                     KeyedListenerDispatcher listenerDispatcher, HELPER helper,
                                                     DestroyNotifier lifecycleHost) {
        return new ActionProviderImpl<>(key,
                lifecycleRegistry,
                lifecycleState,
                resolverFactory,
                listenerDispatcher,
                context,
                executionTracker,
                helper,
                lifecycleHost);
    }

    public ExtendedActionProvider createChildProvider(String tag, HELPER helper, DestroyNotifier host) {
        return newChildProvider(tag, helper, host);
    }

    public <HELPER> ExtendedActionProvider newChildProvider(String tag, HELPER helper, DestroyNotifier host) {
        // Goes through the tag constructor, so the child also shares this provider's state
        // registry and created notifier; the method's own HELPER is independent of the class
        // parameter.
        return new ActionProviderImpl<>(tag, this, helper, host);
    }

    protected <CALLER extends ActionCaller<RESULT>, RESULT>
        void addListener(ActionKey key, ActionHandler<? super CALLER, ? super RESULT> actionListener) {
        // Listeners are kept in the keyed dispatcher under the action key, not in the entry.
        listenerDispatcher.addListener(key, actionListener);
    }

    protected <CALLER extends ActionCaller<RESULT>, RESULT>
        void dispatchResult(CALLER caller, ActionKey actionClazz, RESULT result) {
        // Keyed listeners run first; then the finished-action source receives the caller and
        // result.
        listenerDispatcher.dispatchResult(caller, actionClazz, result);
        finishedActions.propagateEvent(new ActionFinished<>(caller, result));
    }

    @Override
    public void onCreated() {
        // Replays saved actions once the owner reports creation; any failure is rethrown wrapped
        // in IllegalStateException.
        try {
            restoreAllActions();
        } catch (Exception exc) {
            throw new IllegalStateException(exc);
        }
    }

    @Override
    public void onRestoreInstanceState(List<ActionState> storeList) {
        // The synchronized wrapper is a view over the given list, which shrinks as actions are
        // replayed.
        savedActions = Collections.synchronizedList(storeList);
    }

    @Override
    public List<ActionState> onSaveInstanceState() {
        // With no resolved entries, an empty list is returned rather than null.
        ArrayList<ActionState> result = new ArrayList<>();
        List<ActionEntry> entries = getActiveEntries();
        if (entries != null && !entries.isEmpty()) {
            for (ActionEntry entry : entries) {
                result.add(new ActionState(entry));
            }
        }
        return result;
    }

    /**
     * One slot per key, holding the caller, its resolver and its own created and destroy signals,
     * which nested providers and resolvers hook into. It is also the resolver's callback, so
     * onResult closes the slot.
     */
    class ActionEntry<CALLER extends ActionCaller<RESULT>, RESULT>
            implements ExtendedActionProvider.ProvidedAction<CALLER, RESULT>,
                       ActionCallback<RESULT>,
                       StateSaver<ActionState>
    {
        ActionKey key;
        CALLER caller;
        ActionResolver<CALLER, RESULT, HELPER> resolver;
        String actionName;
        /**
         * True once this entry started the execution itself rather than joining a tracked one; on
         * restore it chooses restoreStarted over attach.
         */
        boolean executed;
        /**
         * Fired at the end of initResolver; nested providers built here use it as their created
         * notifier.
         */
        CreatedDispatcher lifecycleState = new CreatedDispatcher();
        /**
         * Destroy host for the nested provider and for destroy-aware resolvers; fired on host
         * destroy and on result.
         */
        DestroyDispatcher resourceHolder = new DestroyDispatcher();
        /**
         * Kept in one field so the callback attached to the tracker is the same object that is
         * later unregistered.
         */
        private ValueAction<RESULT> resultCallback = this::onResult;

        private String buildResolverName() {
            return "ExtendedActionProviderImpl_for_resolver_" + actionName;
        }

        private boolean isRegistered() {
            // Registered means a resolver was created for this key and no result has arrived yet.
            return resolvedActions.containsKey(key);
        }

        /**
         * The nested key descends from this provider's key, with the resolver name as its tag. The
         * provider uses this entry's signals, so it restores once the resolver is initialised and
         * is torn down with the entry.
         */
        private ActionProviderImpl<HELPER> createNestedProvider() {
            ActionKey actionKey = createKey(buildResolverName(), ActionProviderImpl.this);
            return createChild(actionKey, lifecycleRegistry, lifecycleState, resolverFactory,
                    listenerDispatcher, helper, resourceHolder);
        }

        private String buildKey() {
            // Key text followed by the resolver's hash code; for example, key text a/b and hash 42
            // give a/b42. The resolver must already exist.
            return key.toString()+resolver.hashCode();
        }

        private EventChannel<CALLER> findEventPropagator() {
            //noinspection unchecked
            return eventPropagators.get(key);
        }

        private void propagateEvent(CALLER action) {
            // Does nothing when no channel is registered for this key.
            EventPropagator propagator = findEventPropagator();
            if (propagator != null) {
                propagator.propagateEvent(action);
            }
        }

        private void destroy() {
            executionTracker.unregister(resultCallback);
            resourceHolder.onDestroy();
        }

        // hands the optional collaborators to the resolver before it starts
        private void initResolver(CALLER action) {
            // Expects actionName to be set already. Attach follows all optional collaborators, and
            // the created signal comes last, so a nested provider replays its saved state only
            // after the resolver is wired.
            resolver.setName(actionName);
            if (resolver instanceof CallerAware) {
                ((CallerAware)resolver).setCaller(action);
            }
            if (resolver instanceof NestedProviderAware) {
                NestedProviderAware actionResolver = (NestedProviderAware) resolver;
                // A new nested provider is built on each call, including on restore.
                actionResolver.attachNestedProvider(createNestedProvider());
            }
            if (resolver instanceof ProviderAware) {
                ProviderAware providerAware = (ProviderAware) resolver;
                providerAware.attachProvider(ActionProviderImpl.this);
            }
            if (resolver instanceof DestroyNotifierAware) {
                DestroyNotifierAware lifecycleConsumer = (DestroyNotifierAware) resolver;
                lifecycleConsumer.attachDestroyNotifier(resourceHolder);
            }
            resolver.attach(ActionEntry.this, getHelper());
            lifecycleState.onCreated();
        }

            public void execute(CALLER action) {
            // Runs only while no resolver is in use for this key; repeated calls before the result
            // are ignored.
            if (!isRegistered()) {
                caller = action;
                if (logger.isDebugEnabled()) {
                    logger.debug("execute action: {} with values: {}", action.getClass().getName(), ReflectionUtils.describe(action));
                }
                resolveResolver(action);
                if (logger.isDebugEnabled()) {
                    logger.debug("execute action: {} with resolver: {}", action.getClass().getName(), ReflectionUtils.describe(resolver));
                }
                // Must follow resolveResolver, because the name includes the resolver's hash code.
                actionName = buildKey();
                initResolver(action);
                propagateEvent(action);

                // If the tracker accepts the caller into an execution already under way for this
                // execution key, the entry just waits for the result; otherwise it records the
                // start, sets executed and runs the resolver.
                if (!executionTracker.tryAttach(caller, resolver.getExecutionKey(), resultCallback)) {
                    executionTracker.start(key, action);
                    executed = true;
                    resolver.execute(action);
                }
            }
        }

        @Override
        public void addHandler(ActionHandler<? super CALLER, ? super RESULT> listener) {
            if (logger.isDebugEnabled()) {
                logger.debug("action: {} registered action listener: {}", key.getCallerClass().getName(),
                        listener.getClass().getName());
            }
            addListener(key, listener);
        }

        ActionResolver<CALLER, RESULT, HELPER> resolveResolver(CALLER action) {
            try {
                if (resolver == null) {
                    // Creates the resolver at most once, with the key's tag as name and this entry
                    // as callback, and marks the entry resolved; any failure becomes an
                    // IllegalStateException naming the caller class.
                    resolver = ActionProviderImpl.this.resolveAction(action, key.getTag(), this);
                    resolvedActions.put(key, this);
                }
                return resolver;

            } catch (Exception exc) {
                throw new IllegalStateException(String.format("Can't create resolver of  %s", key.getCallerClass().getSimpleName()), exc);
            }
        }

        void setKey(ActionKey key) {
            this.key = key;
        }

        @Override
        public void onResult(RESULT result) {
            // Nested resources and the resolver are torn down and the tracker completed before the
            // entry leaves both maps. Listeners are told last, so a listener that executes the
            // same action again gets a fresh entry.
            resourceHolder.onDestroy();
            // Replaces whatever was registered under the resolver name with an empty holder.
            lifecycleRegistry.register(buildResolverName(), NoStateHolder.EMPTY);
            resolver.onDestroy();
            executionTracker.complete(caller, result);
            actionsByKey.remove(key);
            resolvedActions.remove(key);
            dispatchResult(caller, key, result);
        }

        @Override
        public void onRestoreInstanceState(ActionState provider) {
            // Rebuilds the slot from saved state: the resolver is resolved and initialised again
            // and then given its saved state, which requires it to be a StateSaver whenever that
            // state is non-null.
            caller = (CALLER) provider.caller;
            actionName = provider.uniqueTag;
            executed = provider.executed;
            resolveResolver(caller);
            initResolver(caller);

            Object savedResolverState = provider.resolverState;
            if (savedResolverState != null) {
                ((StateSaver) resolver).onRestoreInstanceState(savedResolverState);
            }
            // A started execution is restored in the tracker; otherwise the callback is attached
            // again to wait for the tracked execution.
            if (executed) {
                executionTracker.restoreStarted(key, caller);
            } else {
                executionTracker.attach(caller, resolver.getExecutionKey(), resultCallback);
            }
        }

        @Override
        public ActionState onSaveInstanceState() {
            return new ActionState(this);
        }

        @Override
        public String toString() {
            return key.getCallerClass().getSimpleName() + ":" + resolver.getClass().getSimpleName();
        }
    }
}
