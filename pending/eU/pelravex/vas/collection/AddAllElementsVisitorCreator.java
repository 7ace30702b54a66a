package eu.pelravex.vas.collection;

import android.os.Parcelable;

import eu.pelravex.vas.base.NoFieldsParcelableCreator;

import java.util.Collection;

import unnamed.CollectionVisitors;
import unnamed.InstanceParcelableCreator;
import app.document.encoding.Visitor;

/**
 * 0 fields parcelable creator for {@link #addAllVisitor()}
 */
public class AddAllElementsVisitorCreator<E> extends NoFieldsParcelableCreator {
    /**
     * One shared raw instance serves every element type. It holds no state, so the type argument
     * only shapes the caller's view.
     */
    private static final AddAllElementsVisitorCreator instance = new AddAllElementsVisitorCreator();
    public static final Parcelable.Creator<AddAllElementsVisitorCreator> CREATOR = new InstanceParcelableCreator<AddAllElementsVisitorCreator>(
	    AddAllElementsVisitorCreator.class, instance);

    @Override
    public Object create() {
	return addAllVisitor();
    }

    @SuppressWarnings("unchecked")
    public static <E> AddAllElementsVisitorCreator<E> getInstance() {
	return instance;
    }

    /**
     * Private, so the only instances are the shared one and whatever CREATOR hands out.
     */
    private AddAllElementsVisitorCreator() {
    }

    /**
     * Returns the visitor created by {@link CollectionVisitors#addAll()}.
     *
     * @return visitor which accepts and returns {@link java.util.Collection} of elements of type E.
     */
    public Visitor<Collection<E>, Collection<E>> addAllVisitor() {
	return CollectionVisitors.addAll();
    }

}
