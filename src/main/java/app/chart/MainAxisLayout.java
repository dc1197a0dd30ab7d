/*
 * An AxisLayout subclass adding nothing beyond its constructor.
 */
package app.chart;

public class MainAxisLayout extends AxisLayout
{
    public MainAxisLayout(Axis axis)
    {
        super(axis);
    }
}
