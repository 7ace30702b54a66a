/*
 * Gives each permission request a string name, maps that name to a numeric request code for the
 * system, and routes the answer back to the callback registered under the name. Results that
 * arrive while stopped, or before a callback exists, are buffered per name until the cycle
 * restarts or the callback is added. If every permission is already granted, the system dialog is
 * skipped and an all-granted result is delivered by the same path.
 */
package eu.pelravex.android.permissions;

import android.content.pm.PackageManager;

import requestcodes.RequestCodes;

import eu.pelravex.android.lifecycle.SafeCycleNotifier;
import eu.pelravex.android.lifecycle.StateRegistry;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

@SuppressWarnings("SameParameterValue")
public class PermissionManager implements PermissionRegistry, SafeCycleNotifier.SafeCycleListener {
	/**
	 * Holds at most one undelivered result per name; a newer one replaces the older.
	 */
	private final Map<String, PendingResult> pendingResults = new HashMap<>(5);
	private final Map<String, PermissionCallback> callbacks = new HashMap<>();
	private final RequestCodes<String> requestCodes;
	private final PermissionChecker checker;
	/**
	 * Starting true lets results arrive before the first lifecycle call.
	 */
	private boolean active = true;

	public PermissionManager(PermissionChecker checker, StateRegistry registry, SafeCycleNotifier notifier) {
		this.requestCodes = new RequestCodes<>(getClass().getName(), 0, registry);
		this.checker = checker;
		notifier.registerListener(this);
	}

	/**
	 * Sprawdź, czy któreś z pozwoleń z listy permissions nie jest przyznane
	 */
	private boolean hasUngranted(Collection<String> permissions) {
		// Any status other than granted, including the -1 from a failed check, sends the whole set
		// to the system.
		for (String permission : permissions) {
			//noinspection ConstantConditions
			if (checker.check(permission) != PackageManager.PERMISSION_GRANTED) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Rezultaty zbuforowane podczas zatrzymania cyklu; dostarcz te, dla których jest już callback
	 */
	private void deliverPending() {
		if (pendingResults.isEmpty()) {
			return;
		}
		// Loops over a copy because entries are removed inside the loop; names with no callback
		// stay buffered.
		for (String key : new HashSet<>(pendingResults.keySet())) {
			PermissionCallback callback = callbacks.get(key);
			if (callback != null) {
				PendingResult pending = pendingResults.remove(key);
				if (pending != null) {
					pending.deliver(callback);
				}
			}
		}
	}

	private void requestSystem(Collection<String> permissions, String requestKey) {
		String[] permissionsArray = Arrays.copyOf(permissions.toArray(), permissions.toArray().length, String[].class);
		int requestCode = this.requestCodes.codeFor(requestKey);
		this.checker.request(permissionsArray, requestCode);
	}

	private void reportAllGranted(Collection<String> permissions, String requestKey) {
		int requestCode = this.requestCodes.codeFor(requestKey);
		int[] allGranted = new int[permissions.size()];
		// Example: for {CAMERA, RECORD_AUDIO} this builds [GRANTED, GRANTED] under the code a
		// system request would use.
		Arrays.fill(allGranted, PackageManager.PERMISSION_GRANTED);
		deliverResult(requestCode, permissions.toArray(new String[permissions.size()]), allGranted);
	}

	///IMPLEMENTATION

	@Override
	public void addCallback(String name, PermissionCallback callback) {
		PendingResult result = pendingResults.get(name);
		// After a buffered result is delivered here, the callback is not stored, so a later result
		// for this name waits for another addCallback.
		if (result != null && active) {
			result.deliver(callback);
			pendingResults.remove(name);
		} else {
			this.callbacks.put(name, callback);
		}
	}

	@Override
	public void dispatchResult(int requestCode, String[] permissions, int[] grantResults) {
		deliverResult(requestCode, permissions, grantResults);
	}

	@Override
	public void request(Collection<String> permissions, String requestKey) {
		if (hasUngranted(permissions)) {
			requestSystem(permissions, requestKey);
		} else {
			reportAllGranted(permissions, requestKey);
		}
	}

	protected void deliverResult(int requestCode, String[] permissions, int[] grantResults) {
		PermissionResult result = new PermissionResult(permissions, grantResults);
		// Maps the code back to its name, which selects both the callback and the buffer slot.
		String requestKey = requestCodes.keyFor(requestCode);
		PermissionCallback callback = callbacks.get(requestKey);
		PendingResult pendingResult = new PendingResult(requestKey, result);
		if (callback != null && active) {
			pendingResult.deliver(callback);
		} else {
			this.pendingResults.put(requestKey, pendingResult);
		}
	}

	@Override
	public void onSafeCycleStarted() {
		this.active = true;
		// Flushes only after setting active, because deliverPending does not check it.
		deliverPending();
	}

	@Override
	public void onSafeCycleStopped() {
		this.active = false;
	}

	private static class PendingResult {
		private final PermissionResult result;
		private final String key;

		PendingResult(String key, PermissionResult result) {
			this.result = result;
			this.key = key;
		}

		void deliver(PermissionCallback callback) {
			callback.onResult(key, result);
		}
	}
}
