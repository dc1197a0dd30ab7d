package app.chart;

import java.util.HashMap;
import java.util.Map;

/**
 * Values by id. A value not set here is read from the parent bag.
 */
public class PropertyBag
{
    public PropertyBag parent;
    public HashMap<Integer, Object> values = new HashMap<>();
    
    public PropertyBag(PropertyBag parent)
    {
        this.parent = parent;
    }
    
    public Object get(int id)
    {
        Object value = values.get(id);
        return value == null && parent != null ? parent.get(id) : value;
    }
    
    public Object getLocal(int id)
    {
        return values.get(id);
    }
    
    public void set(int id, Object value)
    {
        values.put(id, value);
    }
    
    /**
     * The own values in a new bag with the same parent. AxisData points back at its axis, so the
     * copy gets its own.
     */
    public PropertyBag copy()
    {
        PropertyBag copy = new PropertyBag(parent);
        
        for (Map.Entry<Integer, Object> entry : values.entrySet())
        {
            Object value = entry.getValue();
            
            if (value instanceof AxisData)
            {
                AxisData data = new AxisData();
                data.axis = ((AxisData) value).axis;
                value = data;
            }
            
            copy.values.put(entry.getKey(), value);
        }
        
        return copy;
    }
}
