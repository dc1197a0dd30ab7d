/*
 * Carries the kind number that LayoutBox.findChildOfType matches against.
 */
package app.chart;

public class LayoutElement
{
    public int kind;
    
    public LayoutElement(int kind)
    {
        this.kind = kind;
    }
    
    public int getKind()
    {
        return kind;
    }
}
