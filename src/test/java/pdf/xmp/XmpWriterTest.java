/*
 * Tests XmpWriter, which writes an XMP metadata packet for a PDF document context into its target
 * sink. The write helper parses each packet as XML before the tests inspect its text, and
 * conformance builds contexts with a chosen level and PDF/A or PDF/UA flags. The tests cover
 * escaping, omitted empty fields, conformance part numbers, custom properties that depend on the
 * mode, the filter choice and the stream dictionary entries.
 */
package pdf.xmp;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;

public class XmpWriterTest {

    private static String write(PdfDocumentContext context) throws Exception {
        XmpWriter writer = new XmpWriter(context);
        writer.writeXmpStream();
        byte[] data = writer.target.sink.toByteArray();
        // Parsing with a default DOM builder makes a malformed packet fail the test, even where no
        // assertion looks at that part.
        DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(data));
        return new String(data, StandardCharsets.UTF_8);
    }

    private static PdfDocumentContext conformance(int level, boolean pdfA, boolean pdfUA) {
        PdfDocumentContext context = new PdfDocumentContext();
        context.state.conformance.level = level;
        context.state.conformance.pdfA = pdfA;
        context.state.conformance.pdfUA = pdfUA;
        return context;
    }

    @Test
    public void writesThePacketToTheSink() throws Exception {
        PdfDocumentContext context = conformance(6, true, false);
        context.state.mode = 2;
        context.state.conformance.conformance = "A";
        PdfMetadataInfo info = context.documentInfo.info;
        info.creationDate = new PdfDate(LocalDateTime.of(2026, 3, 4, 5, 6, 7));
        info.creator = "Tool";
        info.title = "Q&A <1>";
        info.author = "Ann";
        info.subject = "";
        info.keywords = "k";
        info.producer = "P";
        info.customProperties.put("Dept", "R&D");
        info.customProperties.put("Empty", "");

        String xmp = write(context);

        assertTrue(xmp.startsWith("<?xpacket begin=\"\uFEFF\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?>\n<x:xmpmeta"));
        assertTrue(xmp.endsWith("</x:xmpmeta>\n<?xpacket end=\"w\"?>\n"));
        // The creation date is written with a trailing Z, and since no modify date is set, no
        // ModifyDate element appears.
        assertTrue(xmp.contains("<xmp:CreateDate>2026-03-04T05:06:07Z</xmp:CreateDate>\n<xmp:CreatorTool>Tool</xmp:CreatorTool>\n"));
        assertFalse(xmp.contains("ModifyDate"));
        assertTrue(xmp.contains("<dc:format>application/pdf</dc:format>"));
        // The &, < and > in the title are written as entities.
        assertTrue(xmp.contains("<rdf:li xml:lang=\"x-default\">Q&amp;A &lt;1&gt;</rdf:li>"));
        assertTrue(xmp.contains("<dc:creator>\n<rdf:Seq>\n<rdf:li>Ann</rdf:li>\n</rdf:Seq>\n</dc:creator>"));
        // The empty subject produces no dc:description element.
        assertFalse(xmp.contains("dc:description"));
        assertTrue(xmp.contains("<pdf:Keywords>k</pdf:Keywords>\n<pdf:Producer>P</pdf:Producer>"));
        // Level 6 with PDF/A writes part 4, revision 2020 and the conformance letter that was
        // given.
        assertTrue(xmp.contains("<pdfaid:part>4</pdfaid:part>\n<pdfaid:conformance>A</pdfaid:conformance>\n<pdfaid:rev>2020</pdfaid:rev>"));
        assertFalse(xmp.contains("pdfuaid"));
        // Custom properties are numbered from 1 in insertion order, and an empty value still gets
        // its own entry.
        assertTrue(xmp.contains("<custprops:Property1>\n<rdf:Description>\n<custprops:Name>Dept</custprops:Name>\n"
            + "<custprops:Value>R&amp;D</custprops:Value>\n</rdf:Description>\n</custprops:Property1>\n"
            + "<custprops:Property2>\n<rdf:Description>\n<custprops:Name>Empty</custprops:Name>\n"));

        // Custom properties appear in mode 2 and are dropped in mode 0.
        context.state.mode = 0;
        assertFalse(write(context).contains("custprops"));
    }

    @Test
    public void conformancePartsAndEmptyDescriptions() throws Exception {
        // Indexed by level: levels 2 and 3 give part 1, levels 4 and 5 part 2, and level 6 part 4.
        String[] parts = {"", "", "1", "1", "2", "2", "4"};
        for (int level = 2; level <= 6; level++) {
            String xmp = write(conformance(level, true, false));
            assertTrue(xmp.contains("<pdfaid:part>" + parts[level] + "</pdfaid:part>\n"));
        }
        // Level 1 writes no pdfaid block.
        assertFalse(write(conformance(1, true, false)).contains("pdfaid"));

        // Level 7 with PDF/UA writes pdfuaid part 1 without pdfaid, while level 6 with the PDF/UA
        // flag writes no pdfuaid at all.
        String ua = write(conformance(7, false, true));
        assertTrue(ua.contains("xmlns:pdfuaid=\"http://www.aiim.org/pdfua/ns/id/\">\n<pdfuaid:part>1</pdfuaid:part>"));
        assertFalse(ua.contains("pdfaid"));
        assertFalse(write(conformance(6, false, true)).contains("pdfuaid"));

        // With no info set, the xmp and pdf namespaces are left out, but dc is still declared.
        assertFalse(ua.contains("xmlns:xmp="));
        assertFalse(ua.contains("xmlns:pdf="));
        assertTrue(ua.contains("xmlns:dc="));
    }

    @Test
    public void createFilterIsNullOutsideModeTwoOrWithXmp() {
        PdfDocumentContext context = new PdfDocumentContext();
        XmpWriter writer = new XmpWriter(context);
        // createFilter gives a NullFilter outside mode 2, another filter in mode 2, and a
        // NullFilter again once xmpEnabled is set.
        assertTrue(writer.createFilter() instanceof NullFilter);
        context.state.mode = 2;
        assertFalse(writer.createFilter() instanceof NullFilter);
        context.state.conformance.xmpEnabled = true;
        assertTrue(writer.createFilter() instanceof NullFilter);
    }

    @Test
    public void populateDictionaryNamesTheMetadataStream() {
        PdfDictionary dictionary = new PdfDictionary();
        new XmpWriter(new PdfDocumentContext()).populateDictionary(dictionary);
        // populateDictionary sets /Type to /Metadata and /Subtype to /XML.
        assertEquals("/Metadata", dictionary.get("/Type"));
        assertEquals("/XML", dictionary.get("/Subtype"));
    }
}
