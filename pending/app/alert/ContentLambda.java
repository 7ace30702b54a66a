/*
 * Captures a fixed set of arguments for AlertComponent.render when it is built, and replays them
 * each time it is invoked as a two-argument function. The constructor only stores values. The
 * invoke call adds the Composer and the change mask and forwards everything in a single call. The
 * same object can therefore be handed to any code expecting a Function2 and called repeatedly with
 * identical captured inputs.
 */
package app.alert;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import app.ui.wrapper.FlameImage;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import theme.FlameTheme;

public final class ContentLambda implements Function2 {

	public final String value;
	public final String placeholder;
	public final Modifier modifier;
	public final Color colors;
	public final FlameImage interactionSource;
	public final AnnotatedString textStyle;
	public final int endPadding;
	public final int flags;
	public final String tag;
	public final String label;
	public final Function0 trailingContent;
	public final String contentDescription;
	public final TextStyle trailingStyle;
	public final FlameTheme shape;
	public final boolean enabled;
	public final Integer minLines;
	public final long letterSpacing;
	public final int startPadding;
	public final TextStyle leadingStyle;
	public final Function0 leadingContent;
	public final Integer maxLines;

	/**
	 * Parameters arrive in the order render expects, not in field order. rightPadding is stored in
	 * startPadding and localizedString in label, and both go back out in those same render slots.
	 */
	public ContentLambda(Modifier modifier, String value, String placeholder, boolean enabled, AnnotatedString annotatedString, FlameImage flameImage, Color color, Integer minLines, Integer maxLines, TextStyle leadingStyle, TextStyle trailingStyle, FlameTheme roundedCornerShape, long letterSpacing, String contentDescription, Function0 leadingContent, Function0 trailingContent, String tag, String localizedString, int rightPadding, int endPadding, int flags) {
		this.modifier = modifier;
		this.value = value;
		this.placeholder = placeholder;
		this.enabled = enabled;
		this.textStyle = annotatedString;
		this.interactionSource = flameImage;
		this.colors = color;
		this.minLines = minLines;
		this.maxLines = maxLines;
		this.leadingStyle = leadingStyle;
		this.trailingStyle = trailingStyle;
		this.shape = roundedCornerShape;
		this.letterSpacing = letterSpacing;
		this.contentDescription = contentDescription;
		this.leadingContent = leadingContent;
		this.trailingContent = trailingContent;
		this.tag = tag;
		this.label = localizedString;
		this.startPadding = rightPadding;
		this.endPadding = endPadding;
		this.flags = flags;
	}

	/**
	 * The first argument must be a Composer and the second an Integer, or the casts throw
	 * ClassCastException. A null second argument passes the cast and reaches render as null.
	 * Whatever render returns is passed back unchanged.
	 */
	@Override
	public final Object invoke(Object composer, Object changed) {
		return AlertComponent.render(modifier, value, placeholder, enabled, textStyle, interactionSource, colors, minLines, maxLines, leadingStyle, trailingStyle, shape, letterSpacing, contentDescription, leadingContent, trailingContent, tag, label, startPadding, endPadding, flags, (Composer) composer, (Integer) changed);
	}
}
