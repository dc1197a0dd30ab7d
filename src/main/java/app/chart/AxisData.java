/*
 * Points a property value at its axis; PropertyBag.copy makes a fresh one for each copy.
 */
package app.chart;

public class AxisData
{
    public Axis axis;
}
