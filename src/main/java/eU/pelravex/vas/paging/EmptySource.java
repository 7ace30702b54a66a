/*
 * A do-nothing source shared as one raw singleton: load returns the given cached data as a valid
 * result, and reset and save do nothing.
 */
package eu.pelravex.vas.paging;

public class EmptySource<T> implements DataSource<T> {
	
	private static final EmptySource instance = new EmptySource();
	
	@Override
	public void reset() {
		
	}

	@Override
	public PageResult<T> load(T cached) {
		return new PageResult<T>(cached, true);
	}

	public static <T> EmptySource<T> getInstance(){
		return instance;
	}
	
	@Override
	public void save(T data) {
		
	}

}
