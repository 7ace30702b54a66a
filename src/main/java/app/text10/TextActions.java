/*
 * Thin delegates to OnTextActionsKt that give Java callers a VoidAction that clears the supplied
 * EditText and a creator that places its cursor at an integer position.
 */
package app.text10;

import android.widget.EditText;

import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.text.OnTextActionsKt;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import kotlin.jvm.functions.Function0;

public final class TextActions {
	public static VoidAction clearOn(Function0<? extends EditText> textSupplier) {
		return OnTextActionsKt.clearTextOn(textSupplier);
	}

	public static ViewActionCreator<Integer, EditText> cursorAt() {
		return OnTextActionsKt.setCursorAt();
	}
}
