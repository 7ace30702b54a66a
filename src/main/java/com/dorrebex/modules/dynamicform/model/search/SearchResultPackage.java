/*
 * Bundles search output under the root element SR, with an SRI list of SearchResult rows and a PDS
 * list of PageDescriptor rows, both optional. Simple XML fills the two tables independently, and
 * callers read them back through the getters.
 */
package com.dorrebex.modules.dynamicform.model.search;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name=SearchResultPackage.NAME, strict=false)
public class SearchResultPackage  extends BankingPackage {
	public static final String NAME = "SR";
	public static final String SEARCH_RESULT_TABLE_NAME = "SRI";	
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";
	

	@ElementList(name = SEARCH_RESULT_TABLE_NAME, entry = "R", required = false)
	TableImpl<SearchResult> searchResultTable = new TableImpl<SearchResult>(SEARCH_RESULT_TABLE_NAME);
	
	/**
	 * Paging details travel beside the hits in their own table, so an empty table here means the
	 * reply had no PDS list.
	 */
	@ElementList(name = PAGE_DESCRIPTOR_TABLE_NAME, entry = "R", required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);
	
	public SearchResultPackage() {
		super(NAME);
	}
	

	public TableImpl<SearchResult> getSearchResultTable() {
		return searchResultTable;
	}


	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}		
}
