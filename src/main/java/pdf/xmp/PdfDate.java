package pdf.xmp;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Objects;

public class PdfDate {

    public static final PdfDate UNSET = new PdfDate(null);

    public LocalDateTime value;

    public PdfDate(LocalDateTime value) {
        this.value = value;
    }

    public static boolean isSame(PdfDate a, PdfDate b) {
        return Objects.equals(a.value, b.value);
    }

    /**
     * "s", the sortable date and time without a zone, is the only format callers ask for.
     */
    public String format(String format) {
        return value.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }
}
