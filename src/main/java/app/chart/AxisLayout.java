package app.chart;

import pdf.xmp.OrderedDictionary;

/**
 * The items of an axis in the order they were added, and its segments once laid out.
 */
public abstract class AxisLayout
{
    public Axis axis;
    public OrderedDictionary<LayoutItem, LayoutItem> items = new OrderedDictionary<>();
    public LayoutItem[] segments = new LayoutItem[0];
    
    public AxisLayout(Axis axis)
    {
        this.axis = axis;
    }
    
    public void add(LayoutItem item)
    {
        items.put(item, item);
    }
    
    public boolean isReady()
    {
        return segments.length > 0;
    }
    
    public LayoutItem[] getSegments()
    {
        return segments;
    }
}
