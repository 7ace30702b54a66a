/*
 * Joins several child view creator-fillers under one header. Creating the view builds the header,
 * then builds each child view and passes it, with its item's Type value, to the section binder.
 * Filling passes the same GroupData to every child in list order. The Builder collects the items
 * and can wrap a child in a mapping filler, so that child takes a value derived from GroupData.
 */
package app.view2;

import android.content.Context;
import android.view.View;

import app.collect.Converter;

import com.dorrebex.android.toolkit.view.ViewCreator;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import java.util.ArrayList;
import java.util.List;

public class GroupViewCreatorAndFiller<GroupData, Type> implements ViewCreatorAndFiller<GroupData> {

    /**
     * Kept in insertion order; createView and execute both walk the list in that order.
     */
    private final List<Item<GroupData, Type>> groups;
    private final ViewCreator<? extends View> headerCreator;
    private final ModelViewBinder<? super Type> sectionBinder;

    public GroupViewCreatorAndFiller(List<Item<GroupData, Type>> groups, ViewCreator<? extends View> headerCreator,
                                     ModelViewBinder<? super Type> sectionBinder) {
        this.groups = groups;
        this.headerCreator = headerCreator;
        this.sectionBinder = sectionBinder;
    }

    /**
     * Only the header view is returned. The sectionBinder call is the only thing done with each
     * child view, so a binder such as SectionViewAdder must place it in the layout.
     */
    @Override
    public View createView(Context context) {
        View headerView = headerCreator.createView(context);
        for (Item<GroupData, Type> item : groups) {
            View groupView = item.filler.createView(context);
            sectionBinder.bindModel(item.value, groupView);
        }
        return headerView;
    }

    @Override
    public void execute(GroupData data) {
        for (Item<GroupData, Type> item : groups) {
            item.filler.execute(data);
        }
    }

    public static class Item<GroupData, Type> {
        private final Type value;
        private final ViewCreatorAndFiller<? super GroupData> filler;

        public Item(Type value, ViewCreatorAndFiller<? super GroupData> filler) {
            this.value = value;
            this.filler = filler;
        }
    }

    public static class Builder<GroupData, Type> {
        private final List<Item<GroupData, Type>> items = new ArrayList<>();
        private final ViewCreator<? extends View> headerCreator;
        private final ModelViewBinder<? super Type> sectionBinder;

        public Builder(ViewCreator<? extends View> headerCreator, ModelViewBinder<? super Type> sectionBinder) {
            this.headerCreator = headerCreator;
            this.sectionBinder = sectionBinder;
        }

        /**
         * Wraps itemCreator in a NestedViewCreatorAndFiller together with mapper, so this child
         * can be fed a Data converted from GroupData instead of the GroupData itself.
         */
        public <Data> Builder<GroupData, Type> addMapped(Type value, Converter<? super GroupData, ? extends Data> mapper,
                                                         ViewCreatorAndFiller<? super Data> itemCreator) {
            return add(value, new NestedViewCreatorAndFiller<>(itemCreator, mapper));
        }

        public Builder<GroupData, Type> add(Type value, ViewCreatorAndFiller<? super GroupData> itemCreator) {
            items.add(new Item<>(value, itemCreator));
            return this;
        }

        /**
         * The builder's own list is handed over as is, and the constructor stores it without
         * copying.
         */
        public GroupViewCreatorAndFiller<GroupData, Type> build() {
            return new GroupViewCreatorAndFiller<>(items, headerCreator, sectionBinder);
        }
    }

}
