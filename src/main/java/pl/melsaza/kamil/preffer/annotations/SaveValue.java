package pl.melsaza.kamil.preffer.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.collect.Converter;

/**
 * Runtime retention keeps this annotation readable through reflection while the program runs. With
 * the default class retention, a reflective lookup would find no annotation, and its key and flags
 * could not be read.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SaveValue {

    /**
     * The preference key using for storing annotated value.
     *
     * @return the preference key
     */
    String key();

    /**
     * Indicates that the value should be saved immediately to preferences when modyfing it.
     * Default value is false.
     *
     * @return should value be saved immediately.
     */
    boolean immediate() default false;

    /**
     * Indicates that the value should be enciphered.
     * Default is false.
     *
     * @return if true, the value will be stored in enciphered form.
     */
    boolean secure() default false;

    /**
     * Indicates what convertert object must be used.
     * Its set by default as Converter itself.
     *
     * @return class of the convertert object
     */
    Class<? extends Converter> converter() default Converter.class;

}
