package app.scroll;

import java.util.List;

/**
 * Provides list positions
 */
public interface PositionsProvider {
	/**
	 * SectionedListSync stops at the first larger value, so order must be ascending.
	 */
	List<Integer> getPositions();
}
