package pdf.xmp;

import java.io.ByteArrayOutputStream;

/**
 * A byte sink whose bytes the caller reads back with toByteArray.
 */
public class OutputSink extends ByteArrayOutputStream {
}
