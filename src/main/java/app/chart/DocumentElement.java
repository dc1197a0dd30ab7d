/*
 * Anything that leads to its Document, as a chart parent's container does.
 */
package app.chart;

public interface DocumentElement
{
    Document getDocument();
}
