/*
 * Holds a video info header: a bitmap info header plus bit rate, bit error rate and average time
 * per frame. parse reads the fields from a byte array starting at offset 0. serialize writes them
 * back through ByteBuilder in the same order and logs the result. Keeping both orders identical is
 * what lets a parsed array round-trip. equals and hashCode cover the same four fields.
 */
package app.transport.video;

import com.zennotor.vcc.shared.transmission.ByteBuilder;
import com.zennotor.vcc.shared.transmission.ByteDeserializer;
import com.zennotor.vcc.shared.transmission.TypeSize;

import timber.log.Timber;

public class VideoInfoHeader {

    public int bitErrorRate;
    public int bitRate;
    public long avgTimePerFrame;
    /**
     * Stays null until set; serialize reads its fields, so it must be non-null before that call.
     */
    public BmiHeader bmiHeader;

    /**
     * Consumes 11 ints, 2 shorts and 1 long in sequence; with 4-, 2- and 8-byte sizes that is 56
     * bytes.
     */
    public static VideoInfoHeader parse(byte[] vih)
    {
        VideoInfoHeader ret = new VideoInfoHeader();

        ByteDeserializer d = new ByteDeserializer(vih, 0);

        BmiHeader bmi = new BmiHeader();

        bmi.size = d.GetInt();
        bmi.width = d.GetInt();
        bmi.height = d.GetInt();
        bmi.planes = d.GetShort();
        bmi.bitCount = d.GetShort();
        bmi.compression = d.GetInt();
        bmi.sizeImage = d.GetInt();
        bmi.xPelsPerMeter = d.GetInt();
        bmi.yPelsPerMeter = d.GetInt();
        bmi.clrUsed = d.GetInt();
        bmi.clrImportant = d.GetInt();

        ret.bmiHeader = bmi;

        ret.bitRate = d.GetInt();
        ret.bitErrorRate = d.GetInt();
        ret.avgTimePerFrame = d.GetLong();


        return ret;
    }

    public byte[] serialize()
    {
        ByteBuilder builder = new ByteBuilder(
                TypeSize.INT.size * 9 +
                        TypeSize.SHORT.size * 2 +
                        (TypeSize.INT.size + TypeSize.LONG.size) * 2
        );

        // Each Append must match the read order in parse, field for field.
        builder.Append(bmiHeader.size)
                .Append(bmiHeader.width)
                .Append(bmiHeader.height)
                .Append(bmiHeader.planes)
                .Append(bmiHeader.bitCount)
                .Append(bmiHeader.compression)
                .Append(bmiHeader.sizeImage)
                .Append(bmiHeader.xPelsPerMeter)
                .Append(bmiHeader.yPelsPerMeter)
                .Append(bmiHeader.clrUsed)
                .Append(bmiHeader.clrImportant)
                .Append(bitRate)
                .Append(bitErrorRate)
                .Append(avgTimePerFrame);

        byte[] bytes = builder.GetBytes();

        // Java bytes are signed, so a 0xFF byte is logged as -1.
        StringBuilder sb = new StringBuilder();

        sb.append("Serialized vih: {");
        for(byte b : bytes)
        {
            sb.append(b).append(", ");
        }
        sb.append("}");

        Timber.i(sb.toString());

        return bytes;
    }


    @Override
    public boolean equals(Object o) {

        if(this == o)
            return true;

        if(!(o instanceof VideoInfoHeader)) return false;

        VideoInfoHeader vih = (VideoInfoHeader) o;

        if(this.avgTimePerFrame != vih.avgTimePerFrame)
            return false;

        if(this.bitErrorRate != vih.bitErrorRate)
            return false;

        if(this.bitRate != vih.bitRate)
            return false;

        // Two null headers count as equal; otherwise BmiHeader's own equals decides.
        if( (this.bmiHeader != null ) ? !this.bmiHeader.equals(vih.bmiHeader) : vih.bmiHeader != null)
            return false;

        return true;

    }


    @Override
    public int hashCode() {

        int result = 31 * bitRate + bitErrorRate;

        // Folds the long's high and low halves with XOR; for example, 1L << 32 gives (int)
        // 0x100000001, which is 1.
        result = 31 * result + (int) (this.avgTimePerFrame ^ (this.avgTimePerFrame >>> 32));
        result = 31 * result + (this.bmiHeader != null ? this.bmiHeader.hashCode() : 0);
        return result;

    }

    @Override
    public String toString() {
        // SrcRect and TargetRect always print null. The suffix comes from Object.toString, which
        // uses this class's hashCode.
        return "VideoInfoHeader{" +
                "SrcRect=" + null +
                ", TargetRect=" + null +
                ", BitRate=" + bitRate +
                ", BitErrorRate=" + bitErrorRate +
                ", AvgTimePerFrame=" + avgTimePerFrame +
                ", BmiHeader=" + bmiHeader +
                "} " + super.toString();
    }
}
