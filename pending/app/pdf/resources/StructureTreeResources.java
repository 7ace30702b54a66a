package app.pdf.resources;

import java.io.IOException;

import app.document.encoding.PdfDictionary;
import app.document.encoding.PdfObject;
import app.pdf.common.ResourceWrapper;

import com.tom_roush.pdfbox.pdmodel.documentinterchange.logicalstructure.g_2;

/**
 * Resource wrapper whose items are g_2 objects; wrap keeps nested dictionaries on this same item
 * type.
 */
public class StructureTreeResources extends ResourceWrapper<g_2>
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
    protected ResourceWrapper<g_2> wrap(PdfDictionary dictionary)
    {
        return new StructureTreeResources(dictionary);
    }

    @Override
    protected g_2 createItem(PdfObject object) throws IOException
    {
        // Every entry must be a dictionary; any other object makes the cast throw
        // ClassCastException.
        return new g_2((PdfDictionary) object);
    }
}
