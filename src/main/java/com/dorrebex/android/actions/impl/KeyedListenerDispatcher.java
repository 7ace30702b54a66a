package com.dorrebex.android.actions.impl;

import actions.ActionHandler;
import com.dorrebex.android.actions.ActionCaller;
import com.dorrebex.android.actions.ActionKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The result listeners of one provider, by action key. Listeners stay registered after a result,
 * so each later execution under the key reaches them too. A result is then passed on to the parent
 * provider's dispatcher.
 */
public class KeyedListenerDispatcher {

    private final KeyedListenerDispatcher parent;
    private final ActionKey providerKey;
    private final Map<ActionKey, List<ActionHandler>> listeners = new HashMap<>();

    public KeyedListenerDispatcher(KeyedListenerDispatcher parent, ActionKey providerKey) {
        this.parent = parent;
        this.providerKey = providerKey;
    }

    public void addListener(ActionKey key, ActionHandler<?, ?> listener) {
        List<ActionHandler> keyListeners = listeners.get(key);
        if (keyListeners == null) {
            keyListeners = new ArrayList<>();
            listeners.put(key, keyListeners);
        }
        keyListeners.add(listener);
    }

    @SuppressWarnings("unchecked")
    public <CALLER extends ActionCaller<RESULT>, RESULT> void dispatchResult(CALLER caller, ActionKey key, RESULT result) {
        List<ActionHandler> keyListeners = listeners.get(key);
        if (keyListeners != null) {
            // A copy, so a listener may add listeners while the result is delivered.
            for (ActionHandler listener : new ArrayList<>(keyListeners)) {
                listener.handle(caller, result);
            }
        }
        if (parent != null) {
            parent.dispatchResult(caller, key, result);
        }
    }

    @Override
    public String toString() {
        return "KeyedListenerDispatcher[" + providerKey + "]";
    }
}
