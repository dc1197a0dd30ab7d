/*
 * A named compatibility setting with a namespace and a string value; copy carries over those three
 * fields, leaving hasKey false and key null.
 */
package app.chart;

public class CompatSetting extends NamedEntry
{
    public String namespace;
    public String value;
    
    public CompatSetting(String name, String namespace, String value)
    {
        this.name = name;
        this.namespace = namespace;
        this.value = value;
    }
    
    public CompatSetting copy()
    {
        return new CompatSetting(name, namespace, value);
    }
}
