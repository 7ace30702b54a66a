/*
 * Page-based query: it keeps an optional PageInfo, writes it after the base and context state, and
 * turns it into a PagedLoader when the data source is first requested. For JSON, the definition
 * name is copied into dataSourceId before serializing and looked up again through ScreenType2
 * after deserializing.
 */
package eu.pelravex.vas.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.matchers.PageInfo;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.paging.DataSource;
import eu.pelravex.vas.paging.EmptySource;
import eu.pelravex.vas.paging.PagedLoader;
import eu.pelravex.vas.query.NamedItem;

import listing.ItemSourceConsumer;

@Json
public class PageQuery extends QueryBase implements ItemSourceConsumer {

	public static final Parcelable.Creator<PageQuery> CREATOR = new ParcelCreator<PageQuery>(PageQuery.class);
	private PageInfo page;
	private String dataSourceId;

	PageQuery() {

	}

	protected PageQuery(Parcel parcel) {
		super(parcel);
		// The page comes last because QueryBase writes base state, then context, then subclass
		// state.
		readPage(parcel);
	}

	public PageQuery(ScreenType2 dataSourceId) {
		this(dataSourceId, null);
	}

	public PageQuery(ScreenType2 dataSourceId, PageInfo page) {
		super(dataSourceId);
		this.page = page;
	}

	private void readPage(Parcel parcel) {
		page = parcel.readParcelable(PageInfo.class.getClassLoader());
	}

	@Override
	void readSubclassState(Parcel from) {
		readPage(from);
	}

	@Override
	void writeSubclassState(Parcel into) {
		into.writeParcelable(page, 0);
	}

	public PageInfo getPage() {
		return page;
	}

	@Override
	public void setItemSource(PageInfo iterationConfig) {
		this.page = iterationConfig;
	}

	@Override
	public void onSerialize() {
		dataSourceId = getDefinitionName();
	}

	@Override
	protected NamedItem loadQueryDefinition() {
		return ScreenType2.findByQueryName(dataSourceId);
	}

	@Override
	protected DataSource<?> createVerifier() {
		// No page means nothing to load, so the shared empty source is used.
		if (page == null) {
			return EmptySource.getInstance();
		}
		return new PagedLoader<>(page, this);
	}

	@Override
	int getKind() {
		return 0;
	}
}
