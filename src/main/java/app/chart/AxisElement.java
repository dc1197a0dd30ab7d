/*
 * An empty type, used as the element type of Chart's element list.
 */
package app.chart;

public class AxisElement
{
}
