package search3;

import android.content.Intent;

import eu.pelravex.vas.extras.IntentWriter;

/**
 * Fills the blank intent of VoiceRecognizeFactory: free-form speech recognition.
 */
public enum RecognizeIntentWriter implements IntentWriter {
    INSTANCE;

    @Override
    public void writeToIntent(Intent intent) {
        intent.setAction("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
    }
}
