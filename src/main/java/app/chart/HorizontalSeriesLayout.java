/*
 * An AxisLayout subclass adding nothing beyond its constructor.
 */
package app.chart;

public class HorizontalSeriesLayout extends AxisLayout
{
    public HorizontalSeriesLayout(Axis axis)
    {
        super(axis);
    }
}
