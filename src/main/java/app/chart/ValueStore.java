/*
 * Declares storage for values addressed by integer id or by position, including slicing and
 * clearing.
 */
package app.chart;

public interface ValueStore
{
    void setValue(int id, Object value);
    
    Object getValue(int id);
    
    void removeAt(int index);
    
    Object valueAt(int index);
    
    Object slice(int start, int end);
    
    Object peekValue(int index);
    
    void clear();
}
