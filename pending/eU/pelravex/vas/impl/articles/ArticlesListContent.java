/*
 * Holds one page of articles plus their categories, read from XML, JSON or a Parcel, and lets a
 * page absorb the lists of the page before it. Paging state lives in the base class built from the
 * page result. The entries list doubles as the base class's data through getData and setData.
 * Parcel writing and reading must keep the same order: base fields, entries, then categories.
 */
package eu.pelravex.vas.impl.articles;

import android.os.Parcel;

import eu.pelravex.vas.categories.NoIdCategory;
import eu.pelravex.vas.impl.model.PageResult;
import eu.pelravex.vas.model.BasePaginableData;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.CategoryItem;
import unnamed.ListMerger;
import unnamed.Mergeable;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PriorityItem;

/**
 * List articles content.
 *
 */
@Json
@Root(name = "articlesListContent")
public class ArticlesListContent extends BasePaginableData<FullArticle> implements Mergeable<ArticlesListContent> {
    public static final String ARTICLES_LIST_CONTENT = "articlesListContent";
    public static final Creator<ArticlesListContent> CREATOR = new ClassParcelableCreator<ArticlesListContent>(ArticlesListContent.class);

    /**
     * Both lists are optional in XML, so either can be null after parsing a response that omits
     * that element.
     */
    @ElementList(entry = "article", name = "entries", empty = false, required = false)
    private List<FullArticle> entries;
    @ElementList(entry = "category", name = "categories", empty = false, required = false)
    private List<Category> categories;

    public ArticlesListContent(PageResult pageResult, List<FullArticle> entries, List<Category> categories) {
        super(pageResult);
        this.entries = entries;
        this.categories = categories;
    }

    /**
     * Reads in exactly the order writeToParcel writes: base state, then entries, then categories;
     * swapping the two list reads would hand article data to the category creator.
     */
    public ArticlesListContent(Parcel source) {
        super(source);
        entries = ParcelUtils.readTypedList(source, FullArticle.CREATOR);
        categories = ParcelUtils.readTypedList(source, Category.CREATOR);
    }

    /**
     * Leaves both lists null until a parser or setData fills them.
     */
    public ArticlesListContent() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(entries);
        dest.writeTypedList(categories);
    }

    public List<FullArticle> getEntries() {
        return entries;
    }

    public List<Category> getCategories() {
        return categories;
    }

    @Override
    public void mergePrevious(ArticlesListContent previous) {
        ListMerger.mergeLists(categories, previous.categories);
        ListMerger.mergeLists(entries, previous.entries);
    }

    @Override
    public void setData(List<FullArticle> data) {
        this.entries = data;
    }

    @Override
    public List<FullArticle> getData() {
        return entries;
    }

    @Json
    public static class Category extends NoIdCategory implements PriorityItem, CategoryItem {
        public static final Creator<Category> CREATOR = new ClassParcelableCreator<Category>(Category.class);
        private long id;

        public Category(@Element(name = "name") String name, @Element(name = "icon") String icon, @Element(name = "id") long id) {
            super(name, icon);
            this.id = id;
        }

        public Category() {

        }

        /**
         * Reads the id after the base fields, mirroring the order in writeToParcel.
         */
        public Category(Parcel source) {
            super(source);
            id = source.readLong();
        }


        @Override
        @Element(name = "name")
        public String getName() {
            return super.getName();
        }

        @Override
        @Element(name = "icon")
        public String getIconUrl() {
            return super.getIconUrl();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeLong(id);
        }

        @Override
        public Integer getPriority() {
            return null;
        }

        @Override
        @Element(name = "id")
        public long getId() {
            return id;
        }
    }

}
