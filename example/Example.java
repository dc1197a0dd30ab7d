/*
 * Exercises each library area once and prints what it computes. It fills a PdfDocumentContext with
 * PDF/A conformance and metadata, has an XmpWriter write into the in-memory sink of its target,
 * and prints those bytes decoded as UTF-8. It then sets a compatibility level, configures an axis
 * on a chart and duplicates it, and lays out an axis label from three sized boxes. Last, it fills
 * a hashed list with keyed entries and builds a numbering level.
 */
import app.chart.Axis;
import app.chart.AxisLabelLayout;
import app.chart.Chart;
import app.chart.CompatSetting;
import app.chart.CompatSettings;
import app.chart.HashedList;
import app.chart.LabelFormat;
import app.chart.LayoutBox;
import app.chart.LayoutContext;
import app.chart.LayoutElement;
import app.chart.LayoutNode;
import app.chart.NamedEntry;
import app.chart.NodeCursor;
import app.chart.NumberingLevel;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import pdf.xmp.ItemKey;
import pdf.xmp.PdfDate;
import pdf.xmp.PdfDocumentContext;
import pdf.xmp.XmpWriter;

/**
 * What a caller of the library writes: one short use of each area, printing what it computes.
 */
public class Example {

    public static void main(String[] args) {
        // XMP metadata of a PDF/A document
        PdfDocumentContext pdf = new PdfDocumentContext();
        pdf.state.mode = 2;
        pdf.state.conformance.pdfA = true;
        pdf.state.conformance.level = 4;
        pdf.state.conformance.conformance = "B";
        pdf.documentInfo.info.title = "Quarterly report";
        pdf.documentInfo.info.author = "A. Writer";
        // Replaces the shared PdfDate.UNSET default, whose value is null, with a date of its own.
        pdf.documentInfo.info.creationDate = new PdfDate(LocalDateTime.of(2026, 12, 16, 9, 30, 0));
        // Custom properties keep insertion order, and the dictionary's count becomes 1.
        pdf.documentInfo.info.customProperties.put("Department", "Sales");
        XmpWriter xmp = new XmpWriter(pdf);
        xmp.writeXmpStream();
        // toByteArray returns everything written to the sink so far, decoded here as UTF-8 as
        // CharsetCodec also does.
        System.out.print(new String(xmp.target.sink.toByteArray(), StandardCharsets.UTF_8));

        // compatibility settings
        CompatSettings compat = new CompatSettings();
        compat.setCompatibilityLevel(5);
        compat.settings.forEach(e -> System.out.println("setting " + ((CompatSetting) e).name + " = " + ((CompatSetting) e).value));
        System.out.println("isEnabled(62) " + compat.isEnabled(62) + ", isEnabled(67) " + compat.isEnabled(67)
            + ", version 15 or later " + compat.isVersion15OrLater());

        // an axis on a chart
        Chart chart = new Chart();
        // PropertyBag.get falls back to the parent when no value of its own is set, so a bag whose
        // parent is this one reads 100 for id 11 until it sets its own.
        chart.getDefaultProperties().set(11, 100);
        Axis axis = new Axis(0, chart);
        axis.properties.set(2, true);
        axis.properties.set(3, 1);
        axis.labelFormat = new LabelFormat();
        axis.labelFormat.size = 12;
        axis.labelFormat.padding = 3;
        Axis copy = axis.duplicate();
        System.out.println("axis layout " + axis.getLayout().getClass().getSimpleName() + ", offset " + axis.getOffset()
            + ", duplicate's offset " + copy.getOffset());

        // an axis label with an upper and a lower box
        LayoutContext context = new LayoutContext();
        // Same metrics as AxisLabelLayoutTest, except padding, which stays 0 here.
        context.metrics.size = 20;
        context.metrics.lineHeight = 24;
        context.metrics.capHeight = 14;
        context.metrics.axisHeight = 5;
        context.metrics.descent = 4;
        AxisLabelLayout label = new AxisLabelLayout(context, new LayoutNode(new LayoutElement(0)));
        // Kind 24 is routed to the upper box, 25 to the lower box and 5 to the label box, as the
        // layout test checks.
        label.addChild(box(context, 5, 10, 8));
        label.addChild(box(context, 24, 10, 10));
        label.addChild(box(context, 25, 10, 6));
        // layoutMode stays at its default 0, the mode in which the layout test expects margins on
        // top of padding.
        label.applyLayout();
        System.out.println("label connector baseline " + label.connector.baseline + ", shift " + label.connector.shift
            + ", label height " + label.bounds.height);

        // a hashed list of kind 2
        HashedList list = new HashedList(2);
        for (String name : new String[] {"alpha", "beta"}) {
            NamedEntry entry = new NamedEntry();
            entry.name = name;
            entry.hasKey = true;
            // ItemKey compares by the wrapped string, so any later ItemKey of the same name equals
            // this one.
            entry.key = new ItemKey(name);
            list.add(entry);
        }
        System.out.println("list count " + list.getCount() + ", findByName(beta) " + list.findByName("beta").name);

        // a numbering level
        NumberingLevel level = new NumberingLevel(new NodeCursor(), 0, "%1.", 1, 0x0300);
        System.out.println("numbering level outline level " + level.getOutlineLevel());
    }

    /**
     * With no children, measure leaves the given height and ascent alone; the width stays 0.
     */
    private static LayoutBox box(LayoutContext context, int kind, float height, float ascent) {
        LayoutBox box = new LayoutBox(context, new LayoutNode(new LayoutElement(kind)));
        box.bounds.height = height;
        box.baseline = ascent;
        return box;
    }
}
