/*
 * An action that asks Android to take a photo. describe returns the localized label stored under
 * MessageIds.take_photo, and createIntent builds the standard IMAGE_CAPTURE intent that
 * IntentAction.execute passes to its sender.
 */
package app.capture;

import app.android.resource.MessageIds;

import android.content.Context;
import android.content.Intent;

public class CameraCaptureAction extends IntentAction {
    public CameraCaptureAction(IntentSender2 sender) {
        super(sender);
    }

    @Override // eu.pelravex.vas.action2.ActionDescriptor
    public String describe(Context context) {
        return context.getString(MessageIds.take_photo);
    }

    @Override // app.capture.IntentAction
    protected Intent createIntent() {
        return new Intent("android.media.action.IMAGE_CAPTURE");
    }
}
