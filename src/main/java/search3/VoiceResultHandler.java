/*
 * Turns a speech-recognition result intent into a single string for the callback.
 */
package search3;

import android.content.Intent;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.intents.BaseIntentHandler;

public class VoiceResultHandler extends BaseIntentHandler {
    private ValueAction<? super String> callback;

    public VoiceResultHandler(ValueAction<? super String> voiceRecognitionListener) {
        this.callback = voiceRecognitionListener;
    }

    @Override
    protected void onCancel(Intent intent) {
        // A cancelled recognition reports an empty string, not null.
        this.callback.execute("");
    }

    @Override
    protected void onResult(Intent intent) {
        // Only the first candidate from the results list is forwarded.
        this.callback.execute(intent.getStringArrayListExtra("android.speech.extra.RESULTS").get(0));
    }
}
