package app.pdf.annotation;

/**
 * A filter for annotations.
 */
public interface AnnotationFilter
{
    /**
     * Tells whether or not an annotation is accepted.
     *
     * @param annotation a given annotation.
     * @return true if the annotation is accepted.
     */
    boolean accept(Annotation2 annotation);
}
