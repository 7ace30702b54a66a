package eu.pelravex.base.system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import eu.pelravex.base.mobilebanking.ui.eSingleFragmentBankingActivity;
import eu.pelravex.utils.ContextHelper;

import unnamed.ScreenFactory;

import java.io.Serializable;

/**
 * Opens the application's windows by their numeric window id.
 */
public class eWindowManager {

	private static final SparseArray<Class<? extends Activity>> windows = new SparseArray<Class<? extends Activity>>();

	/**
	 * The activity that shows the window with the given id.
	 */
	public static void registerWindow(int windowId, Class<? extends Activity> activityClass) {
		windows.put(windowId, activityClass);
	}

	/**
	 * The intent that opens the builder's window with its parameters as extras. A window shown by a
	 * fragment (a screen of ScreenFactory) opens in the single-window activity, its parameters being
	 * the fragment's arguments.
	 */
	public static Intent createIntent(Context context, WindowLauncherBuilder builder) {
		Class<? extends Activity> activityClass = windows.get(builder.getWindowId());
		if (activityClass == null) {
			ScreenFactory.Screen screen = ScreenFactory.getScreen(builder.getWindowId());
			if (screen == null) {
				throw new IllegalStateException("no window registered under id " + builder.getWindowId());
			}
			Intent intent = new Intent(context, eSingleFragmentBankingActivity.class);
			intent.putExtra(eSingleFragmentBankingActivity.FRAGMENT_CLASS, screen.getFragmentClass());
			intent.putExtra(eSingleFragmentBankingActivity.FRAGMENT_ARGUMENTS, new Bundle(builder.getParameters()));
			return intent;
		}
		Intent intent = new Intent(context, activityClass);
		intent.putExtras(builder.getParameters());
		return intent;
	}

	/**
	 * A builder for opening the window with the given id.
	 */
	public static WindowLauncherBuilder createLauncher(int windowId) {
		return new WindowLauncherBuilder(windowId);
	}

	/**
	 * What a window is opened with: its id, the parameters it reads (by key) and, when a result is
	 * awaited, the request code the result comes back with.
	 */
	public static class WindowLauncherBuilder {
		private final int windowId;
		private final Bundle parameters = new Bundle();
		private Integer requestCode;

		WindowLauncherBuilder(int windowId) {
			this.windowId = windowId;
		}

		/**
		 * Values are kept in a Bundle: strings, numbers and booleans as such, others when they are
		 * Parcelable or Serializable.
		 */
		public WindowLauncherBuilder putParameter(String key, Object value) {
			if (value == null || value instanceof String) {
				parameters.putString(key, (String) value);
			} else if (value instanceof Integer) {
				parameters.putInt(key, (Integer) value);
			} else if (value instanceof Long) {
				parameters.putLong(key, (Long) value);
			} else if (value instanceof Boolean) {
				parameters.putBoolean(key, (Boolean) value);
			} else if (value instanceof Parcelable) {
				parameters.putParcelable(key, (Parcelable) value);
			} else if (value instanceof Serializable) {
				parameters.putSerializable(key, (Serializable) value);
			} else {
				throw new IllegalArgumentException("Window parameter " + key + " cannot be passed: " + value.getClass().getName());
			}
			return this;
		}

		public WindowLauncherBuilder setRequestCode(Integer requestCode) {
			this.requestCode = requestCode;
			return this;
		}

		/**
		 * Opens the window on its own, from the application (a new task), with no result awaited.
		 */
		public void launch() {
			Context context = ContextHelper.getInstance().getApplicationContext();
			Intent intent = createIntent(context, this);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}

		public int getWindowId() {
			return windowId;
		}

		public Bundle getParameters() {
			return parameters;
		}

		public Integer getRequestCode() {
			return requestCode;
		}
	}
}
