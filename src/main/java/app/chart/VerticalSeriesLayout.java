/*
 * An AxisLayout subclass adding nothing beyond its constructor.
 */
package app.chart;

public class VerticalSeriesLayout extends AxisLayout
{
    public VerticalSeriesLayout(Axis axis)
    {
        super(axis);
    }
}
