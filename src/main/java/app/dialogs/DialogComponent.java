package app.dialogs;

import app.widget2.DialogBuilder;

/**
 * What a config dialog finds around itself (its activity or a parent fragment) to build its dialog.
 */
public interface DialogComponent {

    DialogBuilder createDialogBuilder();
}
