/*
 * An empty type, returned by DocumentElement.getDocument.
 */
package app.chart;

public class Document
{
}
