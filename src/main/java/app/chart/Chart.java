package app.chart;

import java.util.ArrayList;

public class Chart
{
    public ChartParent parent;
    public boolean flipped;
    public PropertyBag defaultProperties = new PropertyBag(null);
    public ArrayList<AxisElement> elements = new ArrayList<>();
    
    /**
     * The bag that the bags of this chart's axes inherit from.
     */
    public PropertyBag getDefaultProperties()
    {
        return defaultProperties;
    }
    
    public boolean isFlipped()
    {
        return flipped;
    }
    
    public ArrayList<AxisElement> getElements()
    {
        return elements;
    }
}
