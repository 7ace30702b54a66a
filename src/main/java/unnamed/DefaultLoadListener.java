package unnamed;

import eu.pelravex.android.finance.repository.BaseRepository;

/**
 * A repository's load errors are reported; the repository keeps its last result.
 */
public class DefaultLoadListener implements Repository.LoadListener {

	private final BaseRepository repository;

	public DefaultLoadListener(BaseRepository repository) {
		this.repository = repository;
	}

	@Override
	public void onLoadError(QueryRequest query, Exception e) {
		ErrorHandler.handle(e, 9000);
	}
}
