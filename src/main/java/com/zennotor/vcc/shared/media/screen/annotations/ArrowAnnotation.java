/*
 * Places an arrow at a point. It serializes as three floats: scale, x and y. Applying it adds an
 * Arrow under the command's id, and undoing it removes that id.
 */
package com.zennotor.vcc.shared.media.screen.annotations;

import com.zennotor.vcc.shared.transmission.ByteBuilder;
import com.zennotor.vcc.shared.transmission.ByteDeserializer;
import com.zennotor.vcc.shared.transmission.TypeSize;

public class ArrowAnnotation implements IAnnotation
{
    /**
     * Carried through serialization, but apply does not use it.
     */
    private float scale;
    private float positionX;
    private float positionY;

    public ArrowAnnotation(float scale, float positionX, float positionY)
    {
        this.scale = scale;
        this.positionX = positionX;
        this.positionY = positionY;
    }

    public ArrowAnnotation(byte[] data)
    {
        deserialize(data);
    }

    /**
     * Reads the floats in the same order toBytes writes them: scale, x, y.
     */
    private void deserialize(byte[] content)
    {
        var deserializer = new ByteDeserializer(content, 0);
        this.scale = deserializer.GetFloat();
        this.positionX = deserializer.GetFloat();
        this.positionY = deserializer.GetFloat();
    }

    @Override
    public void apply(IAnnotationPresenterProvider presenter, AnnotationId id)
    {
        // The arrow takes the id of the command that created it, which is the id that erase
        // commands and undo later look up.
        presenter.addArrow(new Arrow(positionX, positionY, id));
    }

    @Override
    public AnnotationCommandType getType()
    {
        return AnnotationCommandType.Arrow;
    }

    @Override
    public byte[] toBytes()
    {
        // Exactly three floats; changing this order requires the same change in deserialize.
        var byteBuilder = new ByteBuilder(TypeSize.FLOAT.size * 3);
        byteBuilder
                .Append(scale)
                .Append(positionX)
                .Append(positionY);
        return byteBuilder.GetBytes();
    }

    @Override
    public void undo(IAnnotationPresenterProvider presenter, AnnotationId id)
    {
        // Removes only the first arrow with this id; it does nothing if that arrow was already
        // erased.
        presenter.removeArrow(id);
    }
}
