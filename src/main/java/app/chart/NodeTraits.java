/*
 * Reads a layout node's display mode flag; a null node throws NullPointerException.
 */
package app.chart;

public final class NodeTraits
{
    public static boolean isDisplayMode(LayoutNode node)
    {
        return node.displayMode;
    }
}
