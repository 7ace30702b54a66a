package unnamed;

/**
 * A list sent page by page: which page this is and how many there are.
 */
public interface Pageable {

	Integer getPageNo();

	Integer getNumberOfPages();
}
