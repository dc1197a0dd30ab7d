/*
 * An item of an AxisLayout, with a flag telling whether it is active.
 */
package app.chart;

public class LayoutItem
{
    public boolean active;
    
    public boolean isActive()
    {
        return active;
    }
}
