/*
 * A HashedList of compatibility settings; find casts the findByName result, and clear empties the
 * inherited items.
 */
package app.chart;

public class CompatSettingList extends HashedList
{
    public CompatSettingList(int kind)
    {
        super(kind);
    }
    
    public CompatSetting find(String name)
    {
        return (CompatSetting) findByName(name);
    }
    
    public void clear()
    {
        items.clear();
    }
}
