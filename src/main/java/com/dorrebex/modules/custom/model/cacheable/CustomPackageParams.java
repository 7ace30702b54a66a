/*
 * Request body for the XP package at a given version, with an optional Dictionary as element p0
 * under root get.
 */
package com.dorrebex.modules.custom.model.cacheable;

import com.dorrebex.datatypes.Dictionary;

import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "get")
public class CustomPackageParams extends PackageInfoImpl {

    public CustomPackageParams(String packageVersion) {
        super(CustomDataPackage.NAME, packageVersion);
    }

    @Element(name = "p0", required = false)
    Dictionary dictionary;

    /**
     * Swaps null for an empty Dictionary, so p0 is non-null after any call; each call overwrites
     * the last one.
     */
    public void add(Dictionary dictionary) {
        if (dictionary == null) {
            this.dictionary = new Dictionary();
        } else {
            this.dictionary = dictionary;
        }
    }

}
