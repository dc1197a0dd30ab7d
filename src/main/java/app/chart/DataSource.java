/*
 * An empty type, passed to ChartFactory.createScale as a scale's source.
 */
package app.chart;

public class DataSource
{
}
