/*
 * Pairs loaded data with a validity flag; an invalid PagedLoader result carries null data.
 */
package eu.pelravex.vas.paging;

public class PageResult<Data> {
	private Data data;
	private boolean valid;
	public PageResult(Data data, boolean valid){
		this.data = data;
		this.valid = valid;
	}
	
	public Data getData(){
		return data;
	}
	
	public boolean isValid(){
		return valid;
	}
}
