/*
 * An empty base of the entry types, extended by KeyedEntry.
 */
package app.chart;

public class ListEntry
{
}
