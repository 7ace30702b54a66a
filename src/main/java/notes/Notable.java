package notes;

/**
 * Carries free-text notes the user adds (for example to a delivery address); null when none.
 */
public interface Notable {

    String getNotes();

    void setNotes(String notes);
}
