package operation.binding;

/**
 * ExecuteAction implements this, and its finish confirms the call for the last query.
 */
public interface Finishable {
    /**
     * Confirm last operation
     */
    void finish();
}
