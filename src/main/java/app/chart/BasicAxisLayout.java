/*
 * An AxisLayout with nothing beyond the base class's items and segments.
 */
package app.chart;

public class BasicAxisLayout extends AxisLayout
{
    public BasicAxisLayout(Axis axis)
    {
        super(axis);
    }
}
