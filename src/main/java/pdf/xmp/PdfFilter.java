/*
 * The base filter type; StreamWriter.createFilter returns a plain instance.
 */
package pdf.xmp;

public class PdfFilter {
}
