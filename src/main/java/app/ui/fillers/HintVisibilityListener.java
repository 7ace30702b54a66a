package app.ui.fillers;

/**
 * Callback told whether a hint should now be shown or hidden.
 */
public interface HintVisibilityListener {
	public void onHintVisibilityChanged(boolean visible);
}
