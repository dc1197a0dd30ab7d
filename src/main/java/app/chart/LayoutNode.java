package app.chart;

/**
 * The place in the document that a box lays out.
 */
public class LayoutNode
{
    public LayoutElement element;
    public boolean displayMode;
    
    public LayoutNode(LayoutElement element)
    {
        this.element = element;
    }
}
