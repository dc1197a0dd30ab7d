package app.chart;

/**
 * What holds a chart: its container leads to the document.
 */
public class ChartParent
{
    public DocumentElement container;
}
