package eu.pelravex.android.finance.qrcode.generator.internal.common;

/**
 * These are a set of hints which may be used if needed.
 */
public enum EncodeHintType {

    /**
     * Specifies what degree of error correction to use.
     */
    ERROR_CORRECTION,

    /**
     * Specifies what character encoding to use where applicable.
     */
    CHARACTER_SET,

    /**
     * Declaration order fixes ordinal() values. Add new hints at the end if anything stores or
     * compares ordinals.
     */
    DATA_MATRIX_SHAPE,

    /**
     * Specifies minimal dimensions of the resulting barcode image.
     */
    MIN_SIZE,

    /**
     * Specifies maximal dimensions of the resulting barcode image.
     */
    MAX_SIZE,

    /**
     * Specifies margin, in pixels, to use when generating the barcode.
     */
    MARGIN,

    PDF417_COMPACT,

    PDF417_COMPACTION,

    PDF417_DIMENSIONS,

    /**
     * Specifies the number of layers for an Aztec code.
     */
    AZTEC_LAYERS
}
