package app.chart;

/**
 * Chart settings by id, and the duration of the chart's interval.
 */
public class ChartSettings extends PropertyBag
{
    public Duration duration = new Duration();
    
    public ChartSettings()
    {
        super(null);
    }
    
    public Object getValue(int id)
    {
        return get(id);
    }
    
    public Duration getDuration()
    {
        return duration;
    }
}
