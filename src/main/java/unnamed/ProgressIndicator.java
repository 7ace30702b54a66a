package unnamed;

/**
 * A window's own progress display: its requests report to it (RepositoryListener), and the window
 * shows and hides it for work of its own.
 */
public interface ProgressIndicator extends RepositoryListener {
}
