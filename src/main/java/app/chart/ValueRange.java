package app.chart;

/**
 * A bound of an axis range; NaN while unset.
 */
public class ValueRange
{
    public double value = Double.NaN;
    
    public boolean hasValue()
    {
        return !Double.isNaN(value);
    }
}
