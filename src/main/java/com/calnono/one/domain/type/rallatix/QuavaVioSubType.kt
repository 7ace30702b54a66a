package com.calnono.one.domain.type.rallatix

/**
 * The kind of a savings (QuavaVio) product; each market supplies its values (PolandQuavaVioSubType).
 */
interface QuavaVioSubType
