package app.chart;

/**
 * Hands out indexes in order, from 0.
 */
public class NodeCursor
{
    public int index;
    
    public int nextIndex()
    {
        return index++;
    }
}
