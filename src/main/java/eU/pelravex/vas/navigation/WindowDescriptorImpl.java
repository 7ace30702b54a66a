/*
 * A parcelable, JSON-mapped SHOW_WINDOW action that names a window by its id. It carries flags for
 * a root window and for use of the current context, plus optional intent arguments. The flags and
 * the arguments are marked @JsonExclude. setOperation copies the descriptor onto a new context.
 */
package eu.pelravex.vas.navigation;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.json.JsonExclude;
import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.action2.ContextualActionBase;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.extras.BundleUtils;
import eu.pelravex.vas.model.json.Json;

@Json
public class WindowDescriptorImpl extends ContextualActionBase implements WindowDescriptor {
	public static final Parcelable.Creator<WindowDescriptorImpl> CREATOR = new ParcelCreator<WindowDescriptorImpl>(WindowDescriptorImpl.class);

    private String windowId;

    @JsonExclude
    private boolean isRoot;

    @JsonExclude
    private boolean isCurrentContext;

    @JsonExclude
    private Bundle intentArgs;

    protected WindowDescriptorImpl() {
        super(ActionType.SHOW_WINDOW);
    }

    /**
     * Reads in the order writeToParcel writes: base fields, then id, root flag, current-context
     * flag, and last the bundle.
     */
    protected WindowDescriptorImpl(Parcel parcel) {
        super(parcel);
        windowId = parcel.readString();
        isRoot = ParcelUtils.readBoolean(parcel);
        isCurrentContext = ParcelUtils.readBoolean(parcel);
        intentArgs = parcel.readBundle(WindowDescriptorImpl.class.getClassLoader());
    }

	public WindowDescriptorImpl(LocationAwareContext context, Screen screen) {
		this(context, screen.getKey());
	}

	public WindowDescriptorImpl(LocationAwareContext context, String windowId) {
		this(context, windowId, false);
	}

    public WindowDescriptorImpl(LocationAwareContext context, String windowId,
                                boolean isRoot) {
        super(context, ActionType.SHOW_WINDOW);
        this.windowId = windowId;
        this.isRoot = isRoot;
    }

    public static WindowDescriptorImpl forCurrentContext(Screen screen) {
        // The context passed here is null, and isCurrentContext marks that the caller's current
        // context is used instead.
        WindowDescriptorImpl result = new WindowDescriptorImpl(null, screen);
        result.isCurrentContext = true;
        return result;
    }

	@Override
	public String getKey() {
		return windowId;
	}

	@Override
	public ChainedActionCreator setOperation(LocationAwareContext context) {
		// The copy keeps the id, the root flag and the same bundle object; isCurrentContext is
		// left false on it.
		WindowDescriptorImpl launch = new WindowDescriptorImpl(context, windowId, isRoot);
		launch.intentArgs = intentArgs;
		return launch;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Any WindowDescriptor can compare equal, not only this class, and isCurrentContext takes
		// no part in equality.
		if (!(obj instanceof WindowDescriptor)) {
			return false;
		}
		if (!super.equals(obj)) {
			return false;
		}
		WindowDescriptor other = (WindowDescriptor) obj;
		if (isRoot != other.isRootWindow()) {
			return false;
		}
		// When this bundle is null, the other must be null too; otherwise BundleUtils.equalBundles
		// decides.
		if (intentArgs != null ? !BundleUtils
				.equalBundles(intentArgs, other.getIntentArgs())
				: other.getIntentArgs() != null) {
			return false;
		}
		if (windowId != null ? !windowId.equals(other.getKey())
				: other.getKey() != null) {
			return false;
		}
		return true;
	}

    @Override
    public int hashCode() {
        // Folds the base hash, id, root flag and bundle with factor 31. For example, a base hash
        // of 0, a null id, root true and no bundle give ((0*31 + 0)*31 + 1)*31 + 0 = 31.
        return (((super.hashCode() * 31) + (windowId != null ? windowId
                .hashCode() : 0)) * 31 + (isRoot ? 1 : 0)) * 31
                + (intentArgs != null ? intentArgs.hashCode() : 0);
    }

    @Override
    public boolean isRootWindow() {
        return isRoot;
    }

    @Override
    public boolean isInCurrentContext() {
        return isCurrentContext;
    }

    @Override
    public Bundle getIntentArgs() {
        return intentArgs;
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(windowId);
		ParcelUtils.writeBoolean(isRoot, dest);
		ParcelUtils.writeBoolean(isCurrentContext, dest);
		dest.writeBundle(intentArgs);
	}
}
