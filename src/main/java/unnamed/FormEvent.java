package unnamed;

import android.os.Bundle;

/**
 * An event a banking window passes to whoever handles its events: its type (10 back, 20 a server
 * answer for the window arrived, 103 the options menu must be rebuilt) and the data that goes with
 * it.
 */
public class FormEvent {

	public static final int BACK = 10;
	public static final int SERVICE_RESULT = 20;
	public static final int REFRESH_MENU = 103;

	private final int type;
	private final Bundle data;

	public FormEvent(int type) {
		this(type, new Bundle());
	}

	public FormEvent(int type, Bundle data) {
		this.type = type;
		this.data = data != null ? data : new Bundle();
	}

	public int getType() {
		return type;
	}

	public Bundle getData() {
		return data;
	}
}
