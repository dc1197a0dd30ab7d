/*
 * Holds a title's rich text and its owning axis; copy is a shallow clone sharing both.
 */
package app.chart;

public class AxisTitle implements Cloneable
{
    public RichText text;
    public Axis parent;
    
    public AxisTitle copy()
    {
        try
        {
            return (AxisTitle) clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Not reached, since the class implements Cloneable.
            throw new IllegalStateException(e);
        }
    }
}
