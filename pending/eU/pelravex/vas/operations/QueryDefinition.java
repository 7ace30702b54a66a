/*
 * Parcelable context operation that also carries definition attributes and definition options.
 */
package eu.pelravex.vas.operations;

import android.os.Parcelable;

import unnamed.DefinitionAttributes;
import unnamed.DefinitionOptions;

public interface QueryDefinition extends Parcelable, ContextOperation, DefinitionAttributes, DefinitionOptions {
}
