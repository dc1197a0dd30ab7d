/*
 * Checks AxisLabelLayout against values worked by hand from one set of metrics. Each test builds a
 * layout of a given kind and adds leaf boxes with a fixed height and ascent. It then runs measure
 * or applyLayout and compares the connector baseline and shift, box positions and sizes. Upper and
 * lower boxes added through addChild come out scaled by 0.7: box(25, 30, 5) becomes height 21 and
 * ascent 3.5. Boxes written into upperBox or lowerBox directly stay unscaled.
 */
package app.chart;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

/**
 * Metrics: font size 20, line height 24, cap height 14, axis height 5, descent 4; scripts scale
 * by 0.7, so getHeight is 9.8, getSpacing 2.8 and getMargin 1.5.
 */
public class AxisLabelLayoutTest
{
    /**
     * Tolerance for float sums such as 21 - 2.76 + 17.5.
     */
    private static final float EPS = 1e-4F;
    
    /**
     * JUnit makes a fresh instance for each test, so one test's change to layoutMode does not
     * reach another.
     */
    private final LayoutContext context = new LayoutContext();
    
    public AxisLabelLayoutTest()
    {
        context.metrics.size = 20;
        context.metrics.lineHeight = 24;
        context.metrics.capHeight = 14;
        context.metrics.axisHeight = 5;
        context.metrics.descent = 4;
        context.metrics.padding = 1;
    }
    
    private AxisLabelLayout layout(int kind)
    {
        return new AxisLabelLayout(context, new LayoutNode(new LayoutElement(kind)));
    }
    
    /**
     * Having no children, the box keeps this height and ascent through measure; its width stays 0.
     */
    private LayoutBox box(int kind, float height, float ascent)
    {
        LayoutBox box = new LayoutBox(context, new LayoutNode(new LayoutElement(kind)));
        box.bounds.height = height;
        box.baseline = ascent;
        return box;
    }
    
    @Test
    public void childrenAreRoutedByKind()
    {
        AxisLabelLayout layout = layout(0);
        LayoutBox upper = box(24, 1, 1);
        LayoutBox lower = box(25, 1, 1);
        LayoutBox label = box(5, 1, 1);
        layout.addChild(upper);
        layout.addChild(lower);
        layout.addChild(label);
        // Children land inside the routed inner boxes, not in the layout's own list.
        assertEquals(Arrays.asList(upper), layout.upperBox.children);
        assertEquals(Arrays.asList(lower), layout.lowerBox.children);
        assertEquals(Arrays.asList(label), layout.labelBox.children);
        assertEquals(Arrays.asList(layout.labelBox, layout.barBox, layout.connector), layout.children);
        
        // Kind 26 puts the connector first and the lower box before the upper one.
        AxisLabelLayout reversed = layout(26);
        assertEquals(Arrays.asList(reversed.connector, reversed.labelBox, reversed.barBox), reversed.children);
        assertEquals(Arrays.asList(reversed.lowerBox, reversed.upperBox), reversed.connector.children);
    }
    
    @Test
    public void tallLowerBoxSetsTheConnectorAndReturnsEarly()
    {
        AxisLabelLayout layout = layout(0);
        layout.addChild(box(5, 10, 8));
        layout.addChild(box(25, 30, 5));
        layout.measure();
        // scaled to height 21, ascent 3.5: taller than 0.7 of the line height, bottom below the label's
        assertEquals(21.0F, layout.lowerBox.bounds.height, EPS);
        // 0.138 of font size 20 is 2.76, taken from the scaled height 21, giving 18.24.
        assertEquals(21.0F - 0.138F * 20, layout.connector.baseline, EPS);
        // The lower box's top is the baseline minus its ascent 3.5, with shift 0, giving 14.74.
        assertEquals(layout.connector.baseline - 3.5F, layout.lowerBox.bounds.y, EPS);
        // The height is the connector baseline 18.24 plus the lower box's 17.5 below its own
        // baseline.
        assertEquals(21.0F - 2.76F + 17.5F, layout.bounds.height, EPS);
    }
    
    @Test
    public void lowerBoxOnTheSideOrPlain()
    {
        AxisLabelLayout side = layout(0);
        side.addChild(box(11, 10, 8));
        side.addChild(box(25, 10, 6));
        side.measure();
        // ascent 4.2 - (0.9 for the kind 11 child + a box offset of 0.6) + 9.8 / 2 as the label overflows
        assertEquals(4.2F - 1.5F + 4.9F, side.connector.baseline, EPS);
        
        AxisLabelLayout plain = layout(0);
        plain.addChild(box(5, 10, 8));
        // Set directly, so unscaled: ascent 4, plus half of 9.8 and the spacing 2.8, gives 11.7.
        plain.lowerBox.bounds.height = 10;
        plain.lowerBox.baseline = 4;
        plain.measure();
        assertEquals(4.0F + 4.9F + 2.8F, plain.connector.baseline, EPS);
    }
    
    @Test
    public void upperBoxShiftsTheConnector()
    {
        AxisLabelLayout plain = layout(0);
        plain.addChild(box(5, 10, 8));
        plain.upperBox.bounds.height = 5;
        plain.upperBox.baseline = 4;
        plain.measure();
        // The baseline stays at the label's ascent 8, and the shift comes out as 5, the upper
        // box's height.
        assertEquals(8.0F, plain.connector.baseline, EPS);
        assertEquals(5.0F, plain.connector.shift, EPS);
        assertEquals(8.0F - 5.0F - 4.0F, plain.upperBox.bounds.y, EPS);
        
        AxisLabelLayout high = layout(0);
        high.addChild(box(5, 10, 8));
        high.addChild(box(24, 20, 20));
        high.measure();
        // The upper box scales to height and ascent 14, and the baseline falls to 0.
        assertEquals(0.0F, high.connector.baseline, EPS);
        
        AxisLabelLayout side = layout(0);
        side.addChild(box(5, 30, 8));
        side.addChild(box(24, 10, 10));
        side.measure();
        // ascent 7 lies between 0.5 and 0.875 of 9.8: a quarter of the spacing comes off the line
        float line = 7.0F + 4.9F + 1.4F - 0.7F - 4.0F;
        // The line works out to 8.6, so the 30-high label leaves 21.4 of shift.
        assertEquals(30.0F - line, side.connector.shift, EPS);
    }
    
    @Test
    public void bothBoxesKeepTheShiftAboveItsFloor()
    {
        AxisLabelLayout layout = layout(0);
        layout.addChild(box(5, 10, 8));
        layout.addChild(box(24, 10, 10));
        layout.addChild(box(25, 10, 6));
        layout.measure();
        // 14 / 2 + 4 - (7 + 4.9) is below the floor of 0.0655 of the font size
        assertEquals(0.0655F * 20, layout.connector.shift, EPS);
        // The floor 0.0655 × 20 = 1.31 replaces the computed -0.9; the baseline is the scaled
        // upper ascent 7.
        assertEquals(7.0F, layout.connector.baseline, EPS);
        
        AxisLabelLayout high = layout(0);
        high.addChild(box(5, 10, 8));
        high.addChild(box(24, 20, 20));
        high.addChild(box(25, 10, 6));
        high.measure();
        // With the taller upper box, the floor is 0.11 × 20 = 2.2.
        assertEquals(0.11F * 20, high.connector.shift, EPS);
        assertEquals(7.0F, high.connector.baseline, EPS);
    }
    
    @Test
    public void applyLayoutAddsPaddingAndInModeZeroMargins()
    {
        AxisLabelLayout free = layout(0);
        free.addChild(box(5, 10, 8));
        context.settings.layoutMode = 1;
        free.applyLayout();
        // Mode 1 adds only the padding, 0.2 in height, and leaves the baseline at 8.
        assertEquals(10.0F + 0.2F, free.bounds.height, EPS);
        assertEquals(8.0F, free.baseline, EPS);
        
        context.settings.layoutMode = 0;
        free.applyLayout();
        // The expected 10 + 0.2 + 3 shows that a second applyLayout does not stack the first run's
        // padding; mode 0 adds the 1.5 margin above and below.
        assertEquals(10.0F + 0.2F + 3.0F, free.bounds.height, EPS);
        assertEquals(8.0F + 1.5F, free.baseline, EPS);
        // The bar box moves left and up by the 1.5 margin.
        assertEquals(24.0F - 1.5F, free.barBox.bounds.x, EPS);
        assertEquals(7.0F + 5.0F - 1.5F, free.barBox.bounds.y, EPS);
    }
    
    @Test
    public void overflowSideAndBoxOffset()
    {
        AxisLabelLayout layout = layout(0);
        layout.addChild(box(12, 30, 8));
        layout.measure();
        assertFalse(layout.isOverflowing());
        assertFalse(layout.isLabelOnSide());
        layout.node.displayMode = true;
        // Display mode alone puts the label on the side.
        assertTrue(layout.isLabelOnSide());
        layout.addChild(box(24, 1, 1));
        layout.node.displayMode = false;
        // An upper box also puts it on the side, without display mode.
        assertTrue(layout.isLabelOnSide());
        
        // A 5-high box gets an offset of 0.6; heights 2 and 9.8 get none.
        assertEquals(0.6F, layout.getBoxOffset(box(0, 5, 5)), EPS);
        assertEquals(0.0F, layout.getBoxOffset(box(0, 2, 2)), EPS);
        assertEquals(0.0F, layout.getBoxOffset(box(0, 9.8F, 9.8F)), EPS);
    }
}
