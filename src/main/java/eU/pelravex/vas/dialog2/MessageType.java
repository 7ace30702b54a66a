/*
 * Message kinds for a dialog, each bound to the toolkit DialogIconType of the same name, which
 * MessageDialogFragment reads through getIconType to pick the icon.
 */
package eu.pelravex.vas.dialog2;

import com.dorrebex.android.toolkit.dialogs.DialogIconType;

import eu.pelravex.vas.model.json.Json;

@Json
public enum MessageType {
	INFO(DialogIconType.INFO), SUCCESS(DialogIconType.SUCCESS), QUESTION(DialogIconType.QUESTION), ERROR(DialogIconType.ERROR), WARNING(DialogIconType.WARNING);

	private DialogIconType iconType;

	private MessageType(DialogIconType iconType) {
		this.iconType = iconType;
	}

	public DialogIconType getIconType() {
		return iconType;
	}
}
