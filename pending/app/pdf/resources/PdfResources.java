/*
 * Names PDF resources inside a resource dictionary and loads fonts and color spaces back from it.
 * Adding goes through findOrAddName. It reuses the name of an entry that already holds the same
 * resource dictionary; otherwise it generates a fresh prefixed name and stores the resource in the
 * category sub-dictionary, creating that sub-dictionary on first use. Loading first asks the
 * optional ResourceStore when the entry is an indirect reference, builds the object from the
 * dictionary entry on a miss and writes it back to the store. Fonts held directly, not by
 * reference, are instead cached per name through soft references.
 */
package app.pdf.resources;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.document.encoding.IndirectReference;
import app.document.encoding.ObjectName;
import app.document.encoding.PdfDictionary;
import app.document.encoding.PdfObject;
import app.pdf.colorspace.ColorSpace;
import app.pdf.common.ResourceHolder;
import app.pdf.image.PdfImage;

import com.tom_roush.pdfbox.pdmodel.font.FontFactory;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;

public final class PdfResources implements ResourceHolder
{
    private final PdfDictionary resourceDictionary;
    private final ResourceStore store;
    /**
     * Holds only fonts whose entry is not an indirect reference; the garbage collector may clear a
     * value, and getFont then rebuilds the font from the dictionary.
     */
    private final Map<ObjectName, SoftReference<PDFont>> fontCache = new HashMap<>();

    public PdfResources()
    {
        resourceDictionary = new PdfDictionary();
        store = null;
    }

    public PdfResources(final PdfDictionary resourceDictionary)
    {
        if (resourceDictionary == null)
        {
            throw new IllegalArgumentException("resourceDictionary is null");
        }
        this.resourceDictionary = resourceDictionary;
        this.store = null;
    }

    /**
     * The store may be null but the dictionary may not; a null store turns off caching by indirect
     * reference.
     */
    public PdfResources(final PdfDictionary resourceDictionary, final ResourceStore store)
    {
        if (resourceDictionary == null)
        {
            throw new IllegalArgumentException("resourceDictionary is null");
        }
        this.resourceDictionary = resourceDictionary;
        this.store = store;
    }

    /**
     * Returns the existing name when the category already holds this resource's dictionary as a
     * value. For fonts it also matches an indirect reference whose target is that very dictionary
     * object, by identity rather than equality. Only when neither matches is a new name generated
     * and the resource stored, so adding the same image twice yields one name.
     */
    private ObjectName findOrAddName(final ObjectName category, final String prefix, final ResourceHolder resource)
    {
        final PdfDictionary resources = resourceDictionary.getDictionary(category);
        if (resources != null && resources.containsValue(resource.getResourceDictionary()))
        {
            return resources.getKeyForValue(resource.getResourceDictionary());
        }
        else if (resources != null && ObjectName.FONT.equals(category))
        {
            for (Map.Entry<ObjectName, PdfObject> entry : resources.entrySet())
            {
                if (entry.getValue() instanceof IndirectReference
                        && resource.getResourceDictionary() == ((IndirectReference) entry
                                .getValue()).getObject())
                {
                    return entry.getKey();
                }
            }
        }
        final ObjectName newname = generateName(category, prefix);
        putResource(category, newname, resource);
        return newname;
    }

    /**
     * Example: with no sub-dictionary the name is the prefix plus 1, such as Im1; with two
     * existing entries the first candidate is the prefix plus 3.
     */
    private ObjectName generateName(final ObjectName category, final String prefix)
    {
        final PdfDictionary resources = resourceDictionary.getDictionary(category);
        if (resources == null)
        {
            return ObjectName.of(prefix + "1");
        }
        else
        {
            // numbering starts after the existing entries and skips names already taken
            int index = resources.keySet().size();
            String key;
            do
            {
                ++index;
                key = prefix + index;
            }
            while (resources.containsKey(key));
            return ObjectName.of(key);
        }
    }

    private PdfObject getResourceEntry(final ObjectName category, final ObjectName name)
    {
        final PdfDictionary styles = resourceDictionary.getDictionary(category);
        if (styles == null)
        {
            return null;
        }
        return styles.getItem(name);
    }

    /**
     * Returns the entry only when it is stored as an IndirectReference; a direct value or a
     * missing category gives null, which callers treat as not cacheable in the store.
     */
    private IndirectReference getReference(final ObjectName category, final ObjectName name)
    {
        final PdfDictionary resources = resourceDictionary.getDictionary(category);
        if (resources == null)
        {
            return null;
        }
        final PdfObject value = resources.getDirectItem(name);
        if (value instanceof IndirectReference)
        {
            return (IndirectReference) value;
        }
        return null;
    }

    private Iterable<ObjectName> getNames(final ObjectName category)
    {
        final PdfDictionary resources = resourceDictionary.getDictionary(category);
        if (resources == null)
        {
            return Collections.emptySet();
        }
        return resources.keySet();
    }

    /**
     * Creates the category sub-dictionary on first use, so callers need not check for it.
     */
    private void putResource(final ObjectName category, final ObjectName name,
            final ResourceHolder resource)
    {
        PdfDictionary resources = resourceDictionary.getDictionary(category);
        if (resources == null)
        {
            resources = new PdfDictionary();
            resourceDictionary.setDictionary(category, resources);
        }
        resources.setItem(name, resource);
    }

    public ObjectName addImage(final PdfImage image)
    {
        return findOrAddName(ObjectName.XOBJECT, "Im", image);
    }

    public ObjectName addFont(final PDFont font)
    {
        return findOrAddName(ObjectName.FONT, "F", font);
    }

    public ObjectName addColorSpace(final ColorSpace colorSpace)
    {
        return findOrAddName(ObjectName.COLOR_SPACE, "cs", colorSpace);
    }

    @Override
    public PdfDictionary getResourceDictionary()
    {
        return resourceDictionary;
    }

    public ColorSpace getColorSpace(final ObjectName name) throws IOException
    {
        return loadColorSpace(name, false);
    }

    /**
     * A store hit returns at once. On a miss the color space is built from the dictionary entry,
     * or from the name itself when the category has no entry for it. The result is then written to
     * the store under the same reference so the next lookup is a hit. wantsNull passes through to
     * ColorSpace.create unchanged.
     */
    public ColorSpace loadColorSpace(final ObjectName name, final boolean wantsNull)
            throws IOException
    {
        IndirectReference ref = getReference(ObjectName.COLOR_SPACE, name);

        if (store != null && ref != null)
        {
            final ColorSpace colorSpace = store.readColorSpace(ref);
            if (colorSpace != null)
            {
                return colorSpace;
            }
        }
        final PdfObject cs = getResourceEntry(ObjectName.COLOR_SPACE, name);
        final ColorSpace colorSpace;
        if (cs != null)
        {
            colorSpace = ColorSpace.create(cs, this, wantsNull);
        }
        else
        {
            colorSpace = ColorSpace.create(name, this, wantsNull);
        }
        if (store != null && ref != null)
        {
            store.writeColorSpace(ref, colorSpace);
        }
        return colorSpace;
    }

    /**
     * Lookup order is the store when both it and a reference exist, then the soft cache when the
     * entry is direct; with a reference but no store nothing is cached. A missing or
     * non-dictionary entry gives null, which is still written to the store or soft cache; a soft
     * cache holding null reads as a miss.
     */
    public PDFont getFont(final ObjectName name) throws IOException
    {
        IndirectReference ref = getReference(ObjectName.FONT, name);

        if (store != null && ref != null)
        {
            final PDFont font = store.readFont(ref);
            if (font != null)
            {
                return font;
            }
        }
        else if (ref == null)
        {
            // direct font dictionary
            SoftReference<PDFont> softRef = fontCache.get(name);
            if (softRef != null)
            {
                PDFont font = softRef.get();
                if (font != null)
                {
                    return font;
                }
            }
        }

        final PdfObject font = getResourceEntry(ObjectName.FONT, name);
        final PDFont retval;
        if (font instanceof PdfDictionary)
        {
            retval = FontFactory.createFont((PdfDictionary) font, store);
        }
        else
        {
            retval = null;
        }
        if (store != null && ref != null)
        {
            store.writeFont(ref, retval);
        }
        else if (ref == null)
        {
            // direct font dictionary
            fontCache.put(name, new SoftReference<>(retval));                
        }
        return retval;
    }

    /**
     * Returns the font sub-dictionary's key set, or an empty set when that category is absent.
     */
    public Iterable<ObjectName> getFontNames()
    {
        return getNames(ObjectName.FONT);
    }

    /**
     * Returns the resource store in use, can be null.
     */
    public ResourceStore getStore()
    {
        return store;
    }

    public boolean hasColorSpace(ObjectName name)
    {
        return getResourceEntry(ObjectName.COLOR_SPACE, name) != null;
    }

    /**
     * Stores the font under the caller's name without the reuse check of addFont, so the same font
     * can end up under two names.
     */
    public void putFont(final ObjectName name, final PDFont font)
    {
        putResource(ObjectName.FONT, name, font);
    }
}
