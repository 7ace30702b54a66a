/*
 * A nested holder that is also a saver: it registers in a parent registry, saves its own savers'
 * states as one map under its key, and restores them from that map.
 */
package eu.pelravex.android.lifecycle;

import java.util.Map;

/**
 * Wrapper na StateHolder który automatycznie rejestruje się w {@link StateRegistry}
 */
public class SavedStateHolder extends StateHolder implements StateSaver<Map<String, Object>> {
	@SuppressWarnings("FieldCanBeLocal")
	private StateRegistry registry;
	private final String key;

	public SavedStateHolder(StateRegistry registry, String uuid) {
		super(uuid);
		this.registry = registry;
		// Prefixing the class name lets holders of different classes share a uuid without clashing
		// in the parent.
		this.key = getClass().getName() + uuid;
		// If the registry is an already restored StateHolder, this may restore this holder
		// immediately, so key must already be set.
		registry.register(key, this);
	}

	@Override
	public Map<String, Object> onSaveInstanceState() {
		return super.onSaveInstanceState();
	}

	@Override
	public void onRestoreInstanceState(Map<String, Object> sateSnapshot) {
		applyState(sateSnapshot);
	}
}
