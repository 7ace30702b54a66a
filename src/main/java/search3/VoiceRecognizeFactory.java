/*
 * Builds a no-argument action that launches speech recognition with a constant intent writer and
 * reports the recognized text to a string callback. It also checks whether any installed activity
 * can handle the recognize-speech intent.
 */
package search3;

import app.intent.callers.BlankIntentCaller;
import app.intent.callers.SafeIntentCaller;

import android.content.Context;
import android.content.Intent;

import app.collect.Factory;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.functional.ConstantValue;

public class VoiceRecognizeFactory {
    private static final String RECOGNIZE_INTENT = "VoiceRecognizeFactory.RECOGNIZE_INTENT";

    public static Factory<IntentWriter, Object> writerFactory() {
        return new ConstantValue<>(RecognizeIntentWriter.INSTANCE);
    }

    public static VoidAction create(SafeIntentCaller caller, ValueAction<? super String> callback) {
        return ActionCallbacks.fromValue(new BlankIntentCaller<>(caller, writerFactory(), RECOGNIZE_INTENT, new VoiceResultHandler(callback)), null);
    }

    public static boolean isAvailable(Context context) {
        // Flags 0 ask the package manager for all matching activities; an empty list means
        // recognition cannot be started.
        return !context.getPackageManager().queryIntentActivities(new Intent("android.speech.action.RECOGNIZE_SPEECH"), 0).isEmpty();
    }
}
