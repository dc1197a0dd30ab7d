/*
 * A length of time in milliseconds, as ChartSettings keeps it.
 */
package app.chart;

public class Duration
{
    public long millis;
}
