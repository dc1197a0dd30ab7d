package pdf.xmp;

/**
 * Where a StreamWriter writes: its sink.
 */
public class StreamTarget {

    public OutputSink sink = new OutputSink();
}
