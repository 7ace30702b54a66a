/*
 * Erases one arrow chosen by its annotation id. The target id travels as an int and an owner byte.
 * Before removing the arrow, apply keeps it so undo can add that same arrow object back.
 */
package com.zennotor.vcc.shared.media.screen.annotations;

import com.zennotor.vcc.shared.transmission.ByteBuilder;
import com.zennotor.vcc.shared.transmission.ByteDeserializer;
import com.zennotor.vcc.shared.transmission.TypeSize;

public class EraseArrowAnnotation implements IAnnotation
{
    /**
     * Id of the arrow to erase, separate from the id of this erase command itself.
     */
    private AnnotationId eraseArrowId;
    /**
     * Set by apply; it stays null if no arrow with the target id was present.
     */
    private Arrow erasedArrow;

    public EraseArrowAnnotation(AnnotationId eraseArrowId)
    {
        this.eraseArrowId = eraseArrowId;
    }

    public EraseArrowAnnotation(byte[] data)
    {
        deserialize(data);
    }

    /**
     * The layout is the int id followed by the owner byte, the same order toBytes writes.
     */
    private void deserialize(byte[] content)
    {
        var deserializer = new ByteDeserializer(content, 0);

        int id = deserializer.GetInt();
        byte owner = deserializer.GetByte();
        this.eraseArrowId = new AnnotationId(id, owner);
    }

    @Override
    public void apply(IAnnotationPresenterProvider presenter, AnnotationId id)
    {
        // Searches a copy for the arrow to keep, then removes it by id below.
        for (Arrow arrow : presenter.getArrows())
        {
            if (arrow.getId().equals(eraseArrowId))
            {
                erasedArrow = arrow;
                break;
            }
        }

        // Removes nothing if the target is absent, for example when it was already erased.
        presenter.removeArrow(eraseArrowId);
    }

    @Override
    public AnnotationCommandType getType()
    {
        return AnnotationCommandType.EraseArrow;
    }

    @Override
    public byte[] toBytes()
    {
        var byteBuilder = new ByteBuilder(TypeSize.INT.size + TypeSize.BYTE.size);
        byteBuilder
                .Append(eraseArrowId.id)
                .Append(eraseArrowId.owner);
        return byteBuilder.GetBytes();
    }

    @Override
    public String toString()
    {
        return "Annotation: EraseArrow, erased arrow id: " + eraseArrowId;
    }

    @Override
    public void undo(IAnnotationPresenterProvider presenter, AnnotationId id)
    {
        // Appends the kept arrow at the end of the list. If apply found no match, this passes
        // null.
        presenter.addArrow(erasedArrow);
    }
}
