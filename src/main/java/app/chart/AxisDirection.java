/*
 * Holds an orientation and an alignment as plain ints, unchecked.
 */
package app.chart;

public class AxisDirection
{
    public int orientation;
    public int alignment;
}
