package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Parts of a window that take the activity results the window receives; requests the window sends
 * open the windows they name, and actions it executes run at once.
 */
public class FragmentRegistry {

	public interface ActivityResultListener {
		void onActivityResult(int requestCode, int resultCode, Intent data);
	}

	private final List<ActivityResultListener> listeners = new ArrayList<ActivityResultListener>();

	public void register(ActivityResultListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void unregister(ActivityResultListener listener) {
		listeners.remove(listener);
	}

	public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
		for (ActivityResultListener listener : new ArrayList<ActivityResultListener>(listeners)) {
			listener.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void send(CommunicationRequest request) {
		request.launch();
	}

	public void execute(Runnable action) {
		action.run();
	}
}
