package app.chart;

/**
 * How axis labels are formatted: their culture, text size and padding.
 */
public class LabelFormat
{
    public FormatSettings settings = new FormatSettings();
    public float size;
    public float padding;
}
