package app.chart;

import pdf.xmp.TextMetrics;

public final class LayoutUtils
{
    /**
     * The metrics hold no script size of their own: scripts take the usual 0.7 of the text size.
     */
    public static float scriptScale(TextMetrics metrics)
    {
        return 0.7F;
    }
    
    /**
     * A script stands off its base by the text's padding.
     */
    public static float scriptOffset(TextMetrics metrics)
    {
        return metrics.getPadding();
    }
    
    /**
     * Grows the box by padding on its four sides.
     */
    public static void setPadding(LayoutBox box, float top, float right, float bottom, float left)
    {
        box.bounds.width += left + right;
        box.bounds.height += top + bottom;
    }
    
    /**
     * Grows the box by a margin on each side; the caller moves the baseline.
     */
    public static void setMargins(LayoutBox box, float horizontal, float vertical)
    {
        box.bounds.width += 2.0F * horizontal;
        box.bounds.height += 2.0F * vertical;
    }
}
