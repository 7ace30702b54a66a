/*
 * Describes a show-window action: the window name, a root-window flag, a current-context flag and
 * optional intent arguments. The public constructors chain down to the three-argument one, and
 * isRoot defaults to false when it is not given. forCurrentContext passes a null context and sets
 * the current-context flag instead. Instances travel through XML, where windowId is this class's
 * only element, through JSON via the annotated fields, and through a Parcel; swapContexts copies
 * one into another context.
 */
package eu.pelravex.vas.windows;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.actions.AppIdParam;
import eu.pelravex.vas.actions.ContextedDynamicAction;
import eu.pelravex.vas.app.context.AllContexts;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.model.json.JsonField;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import eu.pelravex.vas.extras.BundleUtils;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

/**
 * akcja wywolywana przy wyswietlaniu konkretnego okna
 * 
 */
@Json
@Root(name = SimpleShowWindowParam.SHOW_WINDOW_ACTION)
public class SimpleShowWindowParam extends ContextedDynamicAction implements ShowWindowParam {
	public static final String SHOW_WINDOW_ACTION = "showWindowAction";
	public static final String WINDOW_ID = "windowId";
	@Element(name = WINDOW_ID)
	private String windowId;
	@JsonField
	private boolean isRoot;
	@JsonField
	private boolean isCurrentContext;
	@JsonField
	private Bundle intentArgs;

	public SimpleShowWindowParam(AllContexts context, String windowId, boolean isRoot) {
		super(context, ActionType.SHOW_WINDOW);
		this.windowId = windowId;
		this.isRoot = isRoot;
	}

	protected SimpleShowWindowParam() {
		super(ActionType.SHOW_WINDOW);
	}

	public SimpleShowWindowParam(AllContexts context, String windowId) {
		this(context, windowId, false);
	}

	public SimpleShowWindowParam(AllContexts context, ActivityWindow window) {
		this(context, window.getWindowName());
	}

	public static SimpleShowWindowParam forCurrentContext(ActivityWindow window) {
		final SimpleShowWindowParam param = new SimpleShowWindowParam(null, window);
		// No constructor takes this flag, so it is set on the new instance here.
		param.isCurrentContext = true;

		return param;
	}

	public SimpleShowWindowParam(AllContexts allContexts, ActivityWindow window, Bundle intentArgs) {
		this(allContexts, window.getWindowName());

		this.intentArgs = intentArgs;
	}

	/**
	 * Tworzenie obiektu z Parcela
	 * 
	 * @param in
	 */
	protected SimpleShowWindowParam(Parcel in) {
		super(in);

		windowId = in.readString();
		isRoot = ParcelUtils.readBoolean(in);
		isCurrentContext = ParcelUtils.readBoolean(in);
		// Read order mirrors writeToParcel: name, root flag, current-context flag, then the
		// Bundle, which is loaded with this class's class loader so that its values can be
		// unmarshalled.
		intentArgs = in.readBundle(SimpleShowWindowParam.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);

		dest.writeString(windowId);
		ParcelUtils.writeBoolean(isRoot, dest);
		ParcelUtils.writeBoolean(isCurrentContext, dest);
		dest.writeBundle(intentArgs);
	}

	@Override
	public boolean isCurrentContext() {
		return isCurrentContext;
	}

	@Override
	public Bundle getIntentArgs() {
		return intentArgs;
	}

	@Override
	public boolean isRootWindow() {
		return isRoot;
	}

	@Override
	public String getWindowName() {
		return windowId;
	}

	@Override
	public boolean equals(Object o) {
		boolean result;

		if (this == o) {
			result = true;
		} else if (!(o instanceof ShowWindowParam)) {
			result = false;
		} else if (!super.equals(o)) {
			result = false;
		} else {

			final ShowWindowParam that = (ShowWindowParam) o;

			// After the superclass check, the root flag, intent arguments and window name must all
			// match; bundles are compared by BundleUtils.equalBundles, with null matching only
			// null.
			if (this.isRoot != that.isRootWindow()) {
				result = false;
			} else if (this.intentArgs == null ? that.getIntentArgs() != null
					: !BundleUtils.equalBundles(this.intentArgs, that.getIntentArgs())) {
				result = false;
			} else {
				result = this.windowId != null ? this.windowId.equals(that.getWindowName())
						: that.getWindowName() == null;
			}
		}

		return result;
	}

	@Override
	public int hashCode() {
		// Mixes the superclass hash, window name, root flag and the Bundle's own hash in the usual
		// 31-multiplier chain, with nulls counting as 0.
		int result = super.hashCode();
		result = 31 * result + (windowId != null ? windowId.hashCode() : 0);
		result = 31 * result + (isRoot ? 1 : 0);
		result = 31 * result + (intentArgs != null ? intentArgs.hashCode() : 0);
		return result;
	};

	public static final Parcelable.Creator<SimpleShowWindowParam> CREATOR = new ClassParcelableCreator<SimpleShowWindowParam>(
			SimpleShowWindowParam.class);

	@Override
	public AppIdParam swapContexts(AllContexts newContext) {
		// The copy keeps the window name and root flag and shares the same Bundle instance rather
		// than a copy, while isCurrentContext stays at its default of false.
		SimpleShowWindowParam result = new SimpleShowWindowParam(newContext, windowId, isRoot);
		result.intentArgs = intentArgs;
		return result;
	}
}
