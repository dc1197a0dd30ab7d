/*
 * Adds a name to a keyed entry; CompatSetting fills it from its constructor.
 */
package app.chart;

public class NamedEntry extends KeyedEntry
{
    public String name;
}
