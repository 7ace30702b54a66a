package intents;

import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.lifecycle.StateSaver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import launcher.IntentLauncher;

/**
 * Starts intents through the starter, each under the int request code given to its string code,
 * and hands an activity result to the handler registered under that string code. The string codes
 * given out are kept in the state registry, so a result that arrives after the screen is recreated
 * still finds the string code its handler is registered under again.
 */
public class StateAwareIntentCaller implements IntentCaller, ActivityLauncher {

    private final IntentLauncher starter;
    private final Map<String, IntentHandlerFactory> handlers = new HashMap<>();
    // The int request code of a string code is its position here plus one.
    private ArrayList<String> codes = new ArrayList<>();

    public StateAwareIntentCaller(IntentLauncher starter, StateRegistry registry) {
        this.starter = starter;
        registry.register("StateAwareIntentCaller.REQUEST_CODES", new StateSaver<ArrayList<String>>() {
            @Override
            public ArrayList<String> onSaveInstanceState() {
                return codes.isEmpty() ? null : codes;
            }

            @Override
            public void onRestoreInstanceState(ArrayList<String> saved) {
                codes = saved;
            }
        });
    }

    @Override
    public int generateRequestCode(String code) {
        int index = codes.indexOf(code);
        if (index < 0) {
            codes.add(code);
            index = codes.size() - 1;
        }
        return index + 1;
    }

    @Override
    public void register(String requestCode, IntentHandlerFactory handler) {
        handlers.put(requestCode, handler);
    }

    @Override
    public void unregister(String requestCode) {
        handlers.remove(requestCode);
    }

    @Override
    public void call(String requestCode, Intent intent, IntentHandlerFactory handler) {
        call(requestCode, intent, handler, null);
    }

    @Override
    public void call(String requestCode, Intent intent, IntentHandlerFactory handler, Bundle options) {
        register(requestCode, handler);
        starter.launch(intent, generateRequestCode(requestCode), options);
    }

    @Override
    public void launch(int requestCode, int resultCode, Intent data) {
        if (requestCode < 1 || requestCode > codes.size()) {
            return;
        }
        IntentHandlerFactory handler = handlers.get(codes.get(requestCode - 1));
        if (handler != null) {
            handler.handleResultIntent(resultCode, data);
        }
    }
}
