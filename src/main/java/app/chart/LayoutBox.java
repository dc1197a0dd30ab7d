package app.chart;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import pdf.xmp.TextMetrics;

/**
 * A box of a label layout. Its baseline lies at its ascent below its top. A box with children
 * takes its size from them, set in one row on a common baseline; a box without children keeps
 * the size it was given.
 */
public class LayoutBox
{
    public LayoutContext context;
    public LayoutNode node;
    public Rectangle2D.Float bounds = new Rectangle2D.Float();
    public float baseline;
    public ArrayList<LayoutBox> children = new ArrayList<>();
    
    public LayoutBox(LayoutContext context, LayoutNode cursor)
    {
        this.context = context;
        node = cursor;
    }
    
    public void addChild(LayoutBox box)
    {
        children.add(box);
    }
    
    public void applyLayout()
    {
        measure();
    }
    
    public void measure()
    {
        if (!children.isEmpty())
        {
            layoutContents();
        }
    }
    
    public void layoutContents()
    {
        float ascent = 0.0F;
        float descent = 0.0F;
        float width = 0.0F;
        
        for (LayoutBox child : children)
        {
            child.measure();
            ascent = Math.max(ascent, child.getAscent());
            descent = Math.max(descent, child.bounds.height - child.getAscent());
            width += child.bounds.width;
        }
        
        bounds.width = width;
        bounds.height = ascent + descent;
        baseline = ascent;
    }
    
    /**
     * Scales the box's size and moves it right by the offset.
     */
    public void applyScale(float offset, float scale)
    {
        bounds.x += offset;
        bounds.width *= scale;
        bounds.height *= scale;
        baseline *= scale;
    }
    
    public TextMetrics getMetrics()
    {
        return context.metrics;
    }
    
    public float getAscent()
    {
        return baseline;
    }
    
    public float getFontSize()
    {
        return getMetrics().getSize();
    }
    
    /**
     * True when a box below this one, at any depth, is of one of the kinds.
     */
    public boolean hasChildOfType(int... kinds)
    {
        for (int kind : kinds)
        {
            if (findChildOfType(kind) != null)
            {
                return true;
            }
        }
        
        return false;
    }
    
    public LayoutBox findChildOfType(int kind)
    {
        for (LayoutBox child : children)
        {
            LayoutBox found = child.node.element.getKind() == kind ? child : child.findChildOfType(kind);
            
            if (found != null)
            {
                return found;
            }
        }
        
        return null;
    }
    
    public void positionChild(LayoutBox box, float x, float y)
    {
        box.bounds.x = x;
        box.bounds.y = y;
    }
}
