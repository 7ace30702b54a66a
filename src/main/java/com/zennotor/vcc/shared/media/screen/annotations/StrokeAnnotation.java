package com.zennotor.vcc.shared.media.screen.annotations;

import com.zennotor.vcc.shared.transmission.ByteBuilder;
import com.zennotor.vcc.shared.transmission.ByteDeserializer;
import com.zennotor.vcc.shared.transmission.TypeSize;

/**
 * A drawn line. Payload: the brush colour (int), its thickness (float), the tool byte, then the
 * interleaved x,y points as floats up to the end of the payload.
 */
public class StrokeAnnotation implements IAnnotation
{
    private StrokeBrush brush;
    private StrokeTool tool;
    private float[] points;

    public StrokeAnnotation(StrokeBrush brush, float[] points, StrokeTool tool)
    {
        this.brush = brush;
        this.points = points;
        this.tool = tool;
    }

    /**
     * data is the payload alone, since AnnotationCommand has already consumed the header.
     */
    public StrokeAnnotation(byte[] data)
    {
        deserialize(data);
    }

    private void deserialize(byte[] content)
    {
        // Field order must match toBytes.
        var deserializer = new ByteDeserializer(content, 0);
        int color = deserializer.GetInt();
        float thickness = deserializer.GetFloat();
        this.brush = new StrokeBrush(color, thickness);
        this.tool = StrokeTool.valueOf(deserializer.GetByte());
        if (this.tool == null)
        {
            throw new IndexOutOfBoundsException();
        }
        this.points = new float[deserializer.BytesLeft() / TypeSize.FLOAT.size];
        for (int i = 0; i < points.length; i++)
        {
            points[i] = deserializer.GetFloat();
        }
    }

    @Override
    public void apply(IAnnotationPresenterProvider presenter, AnnotationId id)
    {
        // Each apply, including a redo, adds a new Stroke object under the given id.
        presenter.addStroke(new Stroke(id, brush, points, tool));
    }

    @Override
    public AnnotationCommandType getType()
    {
        return AnnotationCommandType.Stroke;
    }

    @Override
    public byte[] toBytes()
    {
        var byteBuilder = new ByteBuilder(TypeSize.INT.size + TypeSize.FLOAT.size + TypeSize.BYTE.size
                + TypeSize.FLOAT.size * points.length);
        byteBuilder
                .Append(brush.color)
                .Append(brush.thickness)
                .Append(tool.getValue());
        for (float point : points)
        {
            byteBuilder.Append(point);
        }
        return byteBuilder.GetBytes();
    }

    @Override
    public String toString()
    {
        return "Annotation: Stroke, brush: " + brush + ", tool: " + tool + ", points: " + points.length / 2;
    }

    @Override
    public void undo(IAnnotationPresenterProvider presenter, AnnotationId id)
    {
        presenter.removeStroke(id);
    }
}
