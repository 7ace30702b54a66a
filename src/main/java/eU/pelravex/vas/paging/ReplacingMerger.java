/*
 * A merger that ignores the cached data and returns the download, shared as one raw singleton.
 */
package eu.pelravex.vas.paging;

public class ReplacingMerger<Data> implements Merger<Data> {
	
	private static final ReplacingMerger instance = new ReplacingMerger();
	
	public static <T> Merger<T> getInstance(){
		return instance;
	}
	
	@Override
	public Data merge(Data cached, Data downloaded) {
		return downloaded;
	}

}
