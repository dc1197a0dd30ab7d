package app.chart;

/**
 * An element of the document, made at a cursor (null is allowed).
 */
public abstract class DocElement
{
    public NodeCursor cursor;
    
    public DocElement(NodeCursor cursor)
    {
        this.cursor = cursor;
    }
    
    public abstract int getTypeCode();
    
    public abstract boolean isCompatibleWith(ElementVisitor visitor);
    
    /**
     * Answers from what a visitor returned.
     */
    public boolean isAccepted(boolean visitResult)
    {
        return visitResult;
    }
}
