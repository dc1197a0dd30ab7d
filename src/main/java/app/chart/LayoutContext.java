package app.chart;

import pdf.xmp.TextMetrics;

/**
 * What the boxes of one layout share: its settings and the metrics of its text.
 */
public class LayoutContext
{
    public LayoutSettings settings = new LayoutSettings();
    public TextMetrics metrics = new TextMetrics();
}
