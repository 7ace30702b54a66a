/*
 * Specializes ResourceWrapper so that each item it produces is a structure element built directly
 * from the dictionary that holds it.
 */
package app.pdf.resources;

import java.io.IOException;

import app.document.encoding.PdfDictionary;
import app.document.encoding.PdfObject;
import app.pdf.common.ResourceWrapper;

import com.tom_roush.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;

/**
 * Resource wrapper whose items are PDStructureElement objects; wrap keeps nested dictionaries on this same item
 * type.
 */
public class StructureTreeResources extends ResourceWrapper<PDStructureElement>
{
    public StructureTreeResources()
    {
        super();
    }

    public StructureTreeResources(PdfDictionary dictionary)
    {
        super(dictionary);
    }

    @Override
    protected ResourceWrapper<PDStructureElement> wrap(PdfDictionary dictionary)
    {
        return new StructureTreeResources(dictionary);
    }

    @Override
    protected PDStructureElement createItem(PdfObject object) throws IOException
    {
        // Casts without checking, so the entry must be a dictionary; any other object raises
        // ClassCastException.
        return new PDStructureElement((PdfDictionary) object);
    }
}
