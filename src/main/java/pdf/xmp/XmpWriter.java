/*
 * Builds an XMP metadata packet from the document's info fields and conformance settings, encodes
 * it with CharsetCodec and writes the bytes to the target sink. writeXmpStream nests strings
 * through xmlElement, which drops any element whose content is empty, so absent fields and whole
 * empty rdf:Description blocks vanish. dateElement and escapeXml feed values into it.
 * populateDictionary tags the stream as XML metadata, and createFilter picks the stream filter
 * from the document mode and conformance.
 */
package pdf.xmp;

import java.util.Iterator;
import java.util.Map;

public final class XmpWriter extends StreamWriter {

    public XmpWriter(PdfDocumentContext context) {
        super(context);
    }

    @Override
    public final PdfFilter createFilter() {
        // Only when mode is 2 and conformance does not report XMP enabled is the superclass filter
        // used; every other case returns NullFilter(0).
        if (this.context.state.mode != 2 || this.context.state.conformance.isXmpEnabled())
            return new NullFilter(0);
        else
            return super.createFilter();
    }

    @Override
    public final void populateDictionary(PdfDictionary dictionary) {
        dictionary.putName("/Type", "/Metadata");
        dictionary.putName("/Subtype", "/XML");
    }

    @Override
    public final void writeXmpStream() {
        StringBuilder xmpBuilder = new StringBuilder();
        // {0} is filled with the decoded UTF-8 byte order mark
        xmpBuilder.append(Strings.format("<?xpacket begin=\"{0}\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?>\n",
            CharsetCodec.getInstance().decode(new byte[]{-17, -69, -65})));
        PdfMetadataInfo info = this.context.documentInfo.info;
        // An unset date yields "", so that element is left out.
        String createDate = dateElement("xmp:CreateDate", info.creationDate);
        String modifyDate = dateElement("xmp:ModifyDate", info.modificationDate);
        String tmp = escapeXml(info.creator);
        String tmp1 = xmlElement("xmp:CreatorTool", "", tmp);
        // If creation date, modification date and creator are all empty, xmlElement returns "" and
        // this whole description block is dropped.
        String xmpDescription = xmlElement("rdf:Description", "rdf:about=\"\" xmlns:xmp=\"http://ns.adobe.com/xap/1.0/\"", createDate + modifyDate + tmp1);
        // dc:format always has content, so the dc description block is never empty.
        tmp = xmlElement("dc:format", "", "application/pdf");
        tmp1 = escapeXml(info.title);
        // The title is nested as rdf:li inside rdf:Alt inside dc:title, while the author is nested
        // in an rdf:Seq without a language attribute.
        tmp1 = xmlElement("rdf:li", "xml:lang=\"x-default\"", tmp1);
        tmp1 = xmlElement("rdf:Alt", "", tmp1);
        String titleElements = tmp + xmlElement("dc:title", "", tmp1);
        tmp1 = escapeXml(info.author);
        tmp1 = xmlElement("rdf:li", "", tmp1);
        tmp1 = xmlElement("rdf:Seq", "", tmp1);
        String creatorElement = xmlElement("dc:creator", "", tmp1);
        tmp1 = escapeXml(info.subject);
        tmp1 = xmlElement("rdf:li", "xml:lang=\"x-default\"", tmp1);
        tmp1 = xmlElement("rdf:Alt", "", tmp1);
        String descriptionElement = xmlElement("dc:description", "", tmp1);
        String dcDescription = xmlElement("rdf:Description", "rdf:about=\"\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"", titleElements + creatorElement + descriptionElement);
        tmp1 = escapeXml(info.keywords);
        tmp1 = xmlElement("pdf:Keywords", "", tmp1);
        String producerElement = xmlElement("pdf:Producer", "", escapeXml(info.producer));
        String pdfDescription = xmlElement("rdf:Description", "rdf:about=\"\" xmlns:pdf=\"http://ns.adobe.com/pdf/1.3/\"", tmp1 + producerElement);
        String pdfaDescription = "";
        String pdfuaDescription = "";
        if (this.context.state.conformance.isPdfA()) {
            String part = ""; int level = this.context.state.conformance.level;
            String conform = ""; String rev = "";
            // Levels 2 and 3 give part 1, levels 4 and 5 give part 2, and level 6 gives part 4.
            // Any other level leaves part empty, so no pdfaid:part element is written.
            switch (level) {
            case 2:
            case 3: part = "1"; break;
            case 4:
            case 5: part = "2"; break;
            case 6: part = "4"; break;
            default: part = ""; break;
            }
            part = xmlElement("pdfaid:part", "", part);
            conform = StringUtils.isNotEmpty(this.context.state.conformance.getConformance()) ? xmlElement("pdfaid:conformance", "", this.context.state.conformance.getConformance()) : "";
            // A revision element is written only for level 6.
            rev = this.context.state.conformance.level == 6 ? "2020" : "";
            rev = StringUtils.isNotEmpty(rev) ? xmlElement("pdfaid:rev", "", rev) : "";
            pdfaDescription = xmlElement("rdf:Description", "rdf:about=\"\" xmlns:pdfaid=\"http://www.aiim.org/pdfa/ns/id/\"",  part + conform + rev);
        }

        if (this.context.state.conformance.isPdfUA()) {
            // Only level 7 yields part "1". Any other level empties both the part element and its
            // enclosing description.
            pdfuaDescription = this.context.state.conformance.level == 7 ? "1" : "";
            pdfuaDescription = xmlElement("pdfuaid:part", "", pdfuaDescription);
            pdfuaDescription = xmlElement("rdf:Description", "rdf:about=\"\" xmlns:pdfuaid=\"http://www.aiim.org/pdfua/ns/id/\"", pdfuaDescription);
        }

        String customDescription = "";
        // Custom properties are written only in mode 2 and only when the collection is non-empty.
        if (this.context.state.mode == 2 && info.customProperties.count != 0) {
            int i = 1;
            StringBuilder properties = new StringBuilder();
            Iterator<Map.Entry<String, Object>> it = info.customProperties.iterator();
            while (it.hasNext()) {
                Map.Entry<String, Object> entry = it.next();
                String key = escapeXml(entry.getKey());
                key = xmlElement("custprops:Name", "", key);
                String val = escapeXml(entry.getValue().toString());
                val = xmlElement("custprops:Value", "", val);
                val = xmlElement("rdf:Description", "", key + val);
                // The counter starts at 1 and advances for every entry, so each property gets its
                // own numbered element name.
                val = xmlElement(PropertyNameFormatter.format("custprops:Property", i), "", val);
                if (val != null) {
                    properties.append(val);
                }
                ++i;
            }
            customDescription = xmlElement("rdf:Description", "rdf:about=\"\" xmlns:custprops=\"http://aspose.com/\"", properties.toString());
        }

        // The description blocks appear in this fixed order inside rdf:RDF.
        String rdf = xmlElement("rdf:RDF", "xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\"", xmpDescription + dcDescription + pdfDescription + pdfaDescription + pdfuaDescription + customDescription);
        xmpBuilder.append(xmlElement("x:xmpmeta", "xmlns:x=\"adobe:ns:meta/\" x:xmptk=\"PDFNet\"", rdf));
        xmpBuilder.append("<?xpacket end=\"w\"?>\n");

        byte[] data = CharsetCodec.getInstance().encode(xmpBuilder.toString());
        this.target.sink.write(data, 0, data.length);
    }

    public static String xmlElement(String name, String attributes, String value) {
        // Returning "" for empty content lets callers concatenate nested results freely, because
        // empty branches disappear.
        if (!StringUtils.isNotEmpty(value))
            return "";
        attributes = (Strings.equals(attributes, "")) ? "" : " " + attributes;
        // Nested markup gets line breaks. For example, "<rdf:li>A</rdf:li>\n" wrapped in rdf:Seq
        // starts with "<" but ends with a newline, giving
        // "<rdf:Seq>\n<rdf:li>A</rdf:li>\n</rdf:Seq>\n".
        String prefix = Strings.startsWith(value, "<", 5) ? "\n" : "";
        String postfix = Strings.endsWith(value, ">", 5) ? "\n" : "";
        return "<" + name + attributes + ">" + prefix + value + postfix + "</" + name + ">\n";
    }

    public static String dateElement(String name, PdfDate date) {
        if (PdfDate.isSame(date, PdfDate.UNSET))
            return "";
        // The "s" format is followed by a literal Z suffix.
        return xmlElement(name, "", date.format("s") + "Z");
    }

    public static String escapeXml(String value) {
        // Empty input is returned unchanged. The ampersand is replaced first so that the entities
        // added for < and > are not escaped a second time.
        return !StringUtils.isNotEmpty(value) ? value :
                value.replace("&", "&amp;")
                        .replace("<", "&lt;")
                        .replace(">", "&gt;");
    }
}
