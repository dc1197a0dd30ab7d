package app.chart;

/**
 * Holds the boxes attached to it with their baselines on its own baseline raised by shift.
 */
public class OperatorBox extends LayoutBox
{
    public float shift;
    
    public OperatorBox(LayoutContext context, LayoutNode cursor)
    {
        super(context, cursor);
    }
    
    /**
     * The slot is taken for the callers' form; every attached box is placed alike.
     */
    public void attach(LayoutBox box, int slot)
    {
        addChild(box);
    }
    
    @Override
    public void measure()
    {
        float width = 0.0F;
        float bottom = 0.0F;
        
        for (LayoutBox box : children)
        {
            box.bounds.y = baseline - shift - box.getAscent();
            width = Math.max(width, box.bounds.width);
            bottom = Math.max(bottom, box.bounds.y + box.bounds.height);
        }
        
        bounds.width = width;
        bounds.height = bottom;
    }
}
