/*
 * Holds the layout mode shared through LayoutContext; it starts at 0.
 */
package app.chart;

public class LayoutSettings
{
    public int layoutMode;
    
    public int getLayoutMode()
    {
        return layoutMode;
    }
}
