/*
 * Erases one stroke chosen by its annotation id. The id is sent as an int and an owner byte. The
 * stroke object is kept when applied so undo can add it back.
 */
package com.zennotor.vcc.shared.media.screen.annotations;

import com.zennotor.vcc.shared.transmission.ByteBuilder;
import com.zennotor.vcc.shared.transmission.ByteDeserializer;
import com.zennotor.vcc.shared.transmission.TypeSize;

public class EraseStrokeAnnotation implements IAnnotation
{
    /**
     * Id of the stroke to erase, distinct from the id under which this erase command runs.
     */
    private AnnotationId eraseStrokeId;
    /**
     * Stays null when apply finds no stroke with the target id.
     */
    private Stroke removedStroke;

    public EraseStrokeAnnotation(AnnotationId eraseStrokeId)
    {
        this.eraseStrokeId = eraseStrokeId;
    }

    public EraseStrokeAnnotation(byte[] data)
    {
        deserialize(data);
    }

    /**
     * Reads the int id and then the owner byte, mirroring toBytes.
     */
    private void deserialize(byte[] content)
    {
        var deserializer = new ByteDeserializer(content, 0);

        int id = deserializer.GetInt();
        byte owner = deserializer.GetByte();
        this.eraseStrokeId = new AnnotationId(id, owner);
    }

    @Override
    public void apply(IAnnotationPresenterProvider presenter, AnnotationId id)
    {
        // Remember the erased stroke so that undo can restore it
        for (Stroke stroke : presenter.getStrokes())
        {
            // AnnotationId.equals compares both the counter value and the owner, so the same
            // number from another owner does not match.
            if (stroke.getId().equals(eraseStrokeId))
            {
                removedStroke = stroke;
                break;
            }
        }

        // Removes the first stroke with this id; nothing happens if it is already gone.
        presenter.removeStroke(eraseStrokeId);
    }

    @Override
    public AnnotationCommandType getType()
    {
        return AnnotationCommandType.EraseStroke;
    }

    @Override
    public byte[] toBytes()
    {
        // Five payload parts in sequence: the int id followed by one owner byte.
        var byteBuilder = new ByteBuilder(TypeSize.INT.size + TypeSize.BYTE.size);
        byteBuilder
                .Append(eraseStrokeId.id)
                .Append(eraseStrokeId.owner);
        return byteBuilder.GetBytes();
    }

    @Override
    public String toString()
    {
        return "Annotation: EraseStroke, erased stroke id: " + eraseStrokeId;
    }

    @Override
    public void undo(IAnnotationPresenterProvider presenter, AnnotationId id)
    {
        // The restored stroke goes to the end of the list rather than back to its former position;
        // a null is passed if apply found nothing.
        presenter.addStroke(removedStroke);
    }
}
