package app.pdf.annotation;

import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;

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
    boolean accept(PDAnnotation annotation);
}
