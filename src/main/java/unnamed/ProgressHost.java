package unnamed;

/**
 * A window that names the listener showing its progress dialog.
 */
public interface ProgressHost {

	RepositoryListener getDialogHost();
}
