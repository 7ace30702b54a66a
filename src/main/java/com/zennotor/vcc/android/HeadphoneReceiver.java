/*
 * Reacts to headset plug broadcasts by adjusting the speakerphone through AudioSession and then
 * publishing a CameraEventsMarker that signals the audio output changed. On plug it records
 * whether the speakerphone was on and then turns it off. On unplug it either turns the
 * speakerphone off or restores the audio output. The constructor supplies the dependencies, and
 * they are injected again on each broadcast.
 */
package com.zennotor.vcc.android;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import app.camera.event.CameraEventsMarker;
import app.vcc.audio.AudioSession;

import com.zennotor.util.di.InjectionCoreContext;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;

import timber.log.Timber;

public class HeadphoneReceiver extends BaseReceiver {

    /**
     * Filter for registering this receiver for AudioManager.ACTION_HEADSET_PLUG.
     */
    public static final IntentFilter INTENT_FILTER = new IntentFilter( AudioManager.ACTION_HEADSET_PLUG );

    AudioSession audioComponent;
    IInteractionEventAggregator interactionEventAggregator;

    /**
     * Set only in the plug branch and read only by the unplug log line; the unplug branch decides
     * based on the current speakerphone state instead.
     */
    private boolean wasSpeakerphoneOnBeforeHeadphonePlugged = false;

    public HeadphoneReceiver(AudioSession audioComponent, IInteractionEventAggregator interactionEventAggregator2) {
        this.audioComponent = audioComponent;
        this.interactionEventAggregator = interactionEventAggregator2;
    }

    private void notifyAudioOutputChanged() {
        interactionEventAggregator.publish( new CameraEventsMarker() );
    }

    @Override
	public void inject() {
        InjectionCoreContext.getCoreComponent().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // BaseReceiver.onReceive calls inject, which dispatches to the override above.
        super.onReceive(context, intent);
        inject();

        // The standard extra is 0 for unplugged and 1 for plugged. A missing extra defaults to 0,
        // so it is handled as an unplug.
        int state = intent.getIntExtra( "state", 0 );
        Timber.d( "HeadphoneReceiver onReceive isInitialStickyBroadcast:%s, state:%s", Boolean.valueOf( isInitialStickyBroadcast() ), Integer.valueOf(state) );
        if ( state == 0 ) {
            Timber.d( "HeadphoneReceiver wasSpeakerphoneOnBeforeHeadphonePlugged: %s", Boolean.valueOf(this.wasSpeakerphoneOnBeforeHeadphonePlugged) );

            // On unplug, if the speakerphone is on it is switched off; otherwise the audio output
            // is restored. Either way the event is published afterwards.
            if ( audioComponent.isSpeakerphoneOn() ) {
                audioComponent.turnOffSpeakerphone();
            } else {
                audioComponent.restoreAudioOutput();
            }

            notifyAudioOutputChanged();
        } else {
            // Read before the speakerphone is switched off on the next line, so the saved value
            // reflects the state at the moment of plugging.
            this.wasSpeakerphoneOnBeforeHeadphonePlugged = audioComponent.isSpeakerphoneOn();
            audioComponent.turnOffSpeakerphone();
            notifyAudioOutputChanged();
        }
    }
}
