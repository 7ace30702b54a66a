/*
 * Pairs one reflected member with the annotation found on it; the fields are package-visible so
 * subclasses such as FieldEntry read them directly.
 */
package app.annotation;

import java.lang.annotation.Annotation;

class AnnotatedEntry<M, V extends Annotation> {

	M element;

	V annotation;

	AnnotatedEntry(M element, V annotation) {
		this.element = element;
		this.annotation = annotation;
	}

	public V getAnnotation() {
		return annotation;
	}

}
