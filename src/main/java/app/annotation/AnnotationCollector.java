/*
 * Collects, once and at construction, every member of a class and its superclasses that carries a
 * given annotation, then iterates over the resulting entries. The caller-supplied factories decide
 * which members are listed and how each hit is wrapped.
 */
package app.annotation;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class AnnotationCollector<H extends AnnotatedEntry<M, V>, M extends AnnotatedElement, V extends Annotation> implements Iterable<H> {

	private List<H> entries = new ArrayList<H>();

	@SuppressWarnings("unchecked")
	AnnotationCollector(Class<V> annotationClass, Class<?> clazz, EntryFactory<M, V, H> entryFactory,
			EntryFactory<Class<?>, Void, M[]> elementFactory) {
		Class<?> curr = clazz;
		// Stops before Object, and also when getSuperclass returns null, as it does for
		// interfaces. Subclass entries come first: for C extends B, C's members are listed before
		// B's.
		while ((curr != null) && (curr != Object.class)) {
			M[] members = elementFactory.create(curr, null);
			for (M option : members) {
				// Members without the annotation are skipped; the unchecked cast to V holds
				// because the annotation was fetched with annotationClass.
				Annotation annotation = option.getAnnotation(annotationClass);
				if (annotation != null) {
					entries.add(entryFactory.create(option, (V) annotation));
				}
			}
			curr = curr.getSuperclass();
		}
	}

	@Override
	public Iterator<H> iterator() {
		return entries.iterator();
	}

}
