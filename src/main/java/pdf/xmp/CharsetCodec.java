/*
 * A single shared instance converts between strings and UTF-8 bytes; decode replaces malformed
 * byte sequences rather than throwing.
 */
package pdf.xmp;

import java.nio.charset.StandardCharsets;

/**
 * UTF-8.
 */
public final class CharsetCodec {

    private static final CharsetCodec INSTANCE = new CharsetCodec();

    public static CharsetCodec getInstance() {
        return INSTANCE;
    }

    public String decode(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public byte[] encode(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
