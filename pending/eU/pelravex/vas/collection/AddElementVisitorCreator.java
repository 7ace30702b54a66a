package eu.pelravex.vas.collection;

import android.os.Parcelable;

import eu.pelravex.vas.base.NoFieldsParcelableCreator;

import java.util.Collection;

import unnamed.CollectionVisitors;
import unnamed.InstanceParcelableCreator;
import app.document.encoding.Visitor;

/**
 * 0 fields parcelable creator for {@link #addElementVisitor()}; a single shared instance is kept.
 */
public final class AddElementVisitorCreator<E> extends NoFieldsParcelableCreator {
    /**
     * Single shared instance, also returned by CREATOR. The class holds no fields, so one raw
     * instance covers every element type.
     */
    private static final AddElementVisitorCreator instance = new AddElementVisitorCreator();
    public static final Parcelable.Creator<AddElementVisitorCreator> CREATOR = new InstanceParcelableCreator<AddElementVisitorCreator>(
	    AddElementVisitorCreator.class, instance);

    @Override
    public Object create() {
	return addElementVisitor();
    }

    @SuppressWarnings("unchecked")
    //this class defines no attributes so, there is no problem with typing even though types are declared
    public static <E> AddElementVisitorCreator<E> getInstance() {
	return instance;
    }

    /**
     * Package-private, unlike the other creators, so code in this package can still build extra
     * instances.
     */
    AddElementVisitorCreator() {

    }

    /**
     * Returns the visitor created by {@link CollectionVisitors#addElement()}.
     *
     * @return visitor which adds single element to a collection
     */
    public Visitor<Collection<E>, E> addElementVisitor() {
	return CollectionVisitors.addElement();
    }
}
