package unnamed;

/**
 * A row that stands for a whole group: a table of them is replaced, not appended to.
 */
public interface GroupEntry {
}
