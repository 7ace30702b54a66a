package unnamed;

/**
 * How a load is asked for. With forceReload the server is asked again even when the repository
 * holds a result; otherwise the stored result is delivered.
 */
public enum RepositoryLoadMode {
	DEFAULT(false),
	CACHED(false),
	REFRESH(true),
	FORCE(true),
	/** What the repository holds, asking the server only when it holds nothing. */
	LOCAL(false),
	/** Always from the server. */
	REMOTE(true),
	/** From the server, for a count the screen refreshes on its own (the notification badge). */
	BACKGROUND(true),
	/** A window's first load of its data: the stored result if there is one, else the server. */
	LOAD(false);

	public final boolean forceReload;

	RepositoryLoadMode(boolean forceReload) {
		this.forceReload = forceReload;
	}
}
