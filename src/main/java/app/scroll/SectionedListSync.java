/*
 * Defines sections by the start positions that a PositionsProvider supplies.
 */
package app.scroll;

import android.widget.AbsListView;

/**
 * Synchronize scroll for list with sections
 */
public class SectionedListSync extends ListPositionSync {
	private PositionsProvider positionsProvider;

	public SectionedListSync(AbsListView view, PositionConsumer positionConsumer, PositionListener sectionRenderer, PageChangeListener pageChangeListener, ScrollProgressListener progressListener, PositionsProvider positionsProvider) {
		super(view, positionConsumer, sectionRenderer, pageChangeListener, progressListener);
		this.positionsProvider = positionsProvider;
	}

	@Override
	protected int findSectionStart(final int index) {
		// Returns the last start not above index, assuming the starts are ascending: with [0, 5,
		// 12], index 7 gives 5. An index before the first start, or no starts at all, gives -1.
		int start = -1;
		for (final int sectionStart : positionsProvider.getPositions()) {
			if (sectionStart > index) {
				break;
			}
			start = sectionStart;
		}
		return start;
	}
}
