/*
 * An empty class, carrying no state or behavior.
 */
package pdf.xmp;

public class Placement {
}
