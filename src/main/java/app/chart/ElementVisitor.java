package app.chart;

/**
 * Implemented by the caller: tells whether a level is accepted.
 */
public interface ElementVisitor
{
    boolean visit(NumberingLevel level);
}
