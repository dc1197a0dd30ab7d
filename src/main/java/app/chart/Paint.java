/*
 * An empty class, carrying no state or behavior.
 */
package app.chart;

public class Paint
{
}
