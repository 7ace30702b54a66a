package unnamed;

/**
 * An object whose state is saved with its screen's instance state, under its unique key.
 */
public interface InstanceStateOwner<STATE> {

	STATE onSaveInstanceState();

	void onRestoreInstanceState(STATE state);

	String getUniqueKey();
}
