/*
 * Builds chart text, scales and text metrics from their parts. createMetrics copies the label
 * format's size and padding into fresh metrics, whose line, cap and axis heights and descent stay
 * 0.
 */
package app.chart;

import java.util.Locale;
import pdf.xmp.Scale;
import pdf.xmp.TextMetrics;

public final class ChartFactory
{
    public static RichText createText(String text)
    {
        return new RichText(text);
    }
    
    public static Scale createScale(DataSource source, Locale culture, int kind)
    {
        return new Scale(source, culture, kind);
    }
    
    /**
     * Metrics of the label format's text size and padding.
     */
    public static TextMetrics createMetrics(ChartData data, LabelFormat format)
    {
        TextMetrics metrics = new TextMetrics();
        metrics.size = format.size;
        metrics.padding = format.padding;
        return metrics;
    }
}
