/*
 * Holds a length plus lists of integer positions and string values. The lists are copied on the
 * way in and on the way out, so callers never share the stored list.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SignatureDTO {

    private int length;
    /**
     * Both lists start empty rather than null, so the getters return empty copies on an object
     * that was never filled.
     */
    private List<Integer> positions = Collections.emptyList();
    private List<String> values = Collections.emptyList();

    public SignatureDTO() {
    }

    public SignatureDTO(int length, List<Integer> positions) {
        this.length = length;
        this.positions = positions == null ? null
                : new ArrayList<>(positions);
    }

    public int getLength() {
        return this.length;
    }

    /**
     * Each call builds a new mutable list, and editing it does not change this object.
     */
    public List<Integer> getPositions() {
        return this.positions == null ? null
                : new ArrayList<>(this.positions);
    }

    public List<String> getValues() {
        return this.values == null ? null
                : new ArrayList<>(this.values);
    }

    public void setLength(int length) {
        this.length = length;
    }

    /**
     * The argument must not be null, since new ArrayList(null) throws NullPointerException. The
     * stored copy is wrapped as unmodifiable.
     */
    public void setPositions(List<Integer> positions) {
        this.positions = Collections.unmodifiableList(
                new ArrayList<>(positions)
        );
    }

    public void setValues(List<String> values) {
        this.values = Collections.unmodifiableList(
                new ArrayList<>(values)
        );
    }
}
