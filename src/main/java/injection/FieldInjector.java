/*
 * Static helper that assigns an audio presenter directly to the presenter field of a
 * BaseAudioInteractionView.
 */
package injection;

import app.audio.presenter.AudioPresenterBase;
import injection2.Marker2;

public final class FieldInjector implements Marker2<BaseAudioInteractionView> {
    public static void setProvider(BaseAudioInteractionView target, AudioPresenterBase baseAudioPresenter) {
        target.presenter = baseAudioPresenter;
    }
}
