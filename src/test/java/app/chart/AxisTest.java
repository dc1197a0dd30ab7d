/*
 * Exercises Axis: how its numbered properties fall back to the chart's default bag, how a layout
 * object is chosen and then reused, what duplicate copies or rebuilds, and how placement is worked
 * out from an owner axis found through the layout container. It also covers titles, the scale,
 * label visibility and the links an axis takes from its chart. The two helpers build the inputs: a
 * direction value stored under property 22, and an axis whose owner is reached by id. Each test
 * then writes properties directly and reads the derived getters.
 */
package app.chart;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Locale;
import org.junit.Test;
import pdf.xmp.ItemList;
import pdf.xmp.Scale;

public class AxisTest
{
    /**
     * Builds the value stored under property 22, whose orientation picks the series layout and
     * whose alignment, on the owner, feeds getAlignment.
     */
    private static AxisDirection direction(int orientation, int alignment)
    {
        AxisDirection direction = new AxisDirection();
        direction.orientation = orientation;
        direction.alignment = alignment;
        return direction;
    }
    
    /** An axis of the given type whose owner (id 7, slot 0) has the given alignment. */
    private static Axis ownedAxis(int type, Chart chart, int ownerAlignment)
    {
        Axis owner = new Axis(0, null);
        owner.setAxisId(7);
        owner.properties.set(8, 0);
        owner.properties.set(22, direction(0, ownerAlignment));
        Axis axis = new Axis(type, chart);
        axis.layoutOwner = new AxisContainer();
        axis.layoutOwner.axes.add(owner);
        // Property 7 holds the owner's id, and getOwner resolves it to the axis with that id in
        // the container, as placementFollowsTheOwner checks through getAxisId.
        axis.properties.set(7, 7);
        return axis;
    }
    
    /**
     * Values set on the chart's default bag apply until the axis sets its own, and writing to the
     * axis bag leaves the defaults as they were.
     */
    @Test
    public void propertiesComeFromTheChartDefaultsUnlessSetOnTheAxis()
    {
        Chart chart = new Chart();
        PropertyBag defaults = chart.getDefaultProperties();
        defaults.set(11, 100);
        defaults.set(28, 2);
        defaults.set(24, 2);
        defaults.set(14, new ValueRange());
        Axis axis = new Axis(0, chart);
        
        assertEquals(100, axis.getLength());
        assertFalse(axis.isFixedRange());
        assertEquals(2, axis.getDecimalPlaces());
        assertTrue(axis.isDecimalsUnset());
        assertFalse(axis.isLogarithmic());
        
        axis.properties.set(11, 50);
        axis.properties.set(28, 1);
        axis.setPriority(2);
        assertEquals(50, axis.getLength());
        assertEquals(100, defaults.get(11));
        assertFalse(axis.isDecimalsUnset());
        assertTrue(axis.isLogarithmic());
        
        // With no chart there are no defaults to fall back on, so an unset property reads as null.
        assertNull(new Axis(0, null).properties.get(11));
    }
    
    /**
     * Type 0 chooses by property 2 (true gives MainAxisLayout, false BasicAxisLayout), type 2 by
     * the orientation in property 22 (1 horizontal, 0 vertical), and type 1 gets BasicAxisLayout.
     */
    @Test
    public void getLayoutPicksByTypeAndOrientationOnce()
    {
        Axis main = new Axis(0, null);
        main.properties.set(2, true);
        assertTrue(main.getLayout() instanceof MainAxisLayout);
        // Repeated calls return the same instance, so the layout is built once per axis.
        assertSame(main.getLayout(), main.getLayout());
        
        Axis other = new Axis(0, null);
        other.properties.set(2, false);
        assertTrue(other.getLayout() instanceof BasicAxisLayout);
        
        Axis horizontal = new Axis(2, null);
        horizontal.properties.set(22, direction(1, 0));
        assertTrue(horizontal.getLayout() instanceof HorizontalSeriesLayout);
        
        Axis vertical = new Axis(2, null);
        vertical.properties.set(22, direction(0, 0));
        assertTrue(vertical.getLayout() instanceof VerticalSeriesLayout);
        
        assertTrue(new Axis(1, null).getLayout() instanceof BasicAxisLayout);
    }
    
    @Test
    public void duplicateGetsItsOwnLayoutBagTitleAndLabels()
    {
        Axis source = new Axis(1, new Chart());
        LayoutItem first = new LayoutItem();
        LayoutItem second = new LayoutItem();
        source.getLayout().add(first);
        source.getLayout().add(second);
        source.properties.set(11, 3);
        AxisData data = source.getAxisData();
        source.title = new AxisTitle();
        source.title.parent = source;
        source.labels = new ItemList<>();
        source.labels.add(new TickLabel());
        source.owner = new Axis(0, null);
        source.titleBox = new TitleBox();
        
        // The copy gets a new layout holding the same items in the same order, a fresh title
        // re-parented to it, and an equal but separate label list; owner and titleBox come back
        // null.
        Axis copy = source.duplicate();
        
        assertNotSame(source.getLayout(), copy.getLayout());
        ArrayList<Object> items = new ArrayList<>();
        copy.getLayout().items.values().forEach(items::add);
        assertEquals(java.util.Arrays.asList(first, second), items);
        
        // Writing 4 to the copy's length leaves the source at 3, so each axis has its own property
        // bag.
        copy.properties.set(11, 4);
        assertEquals(3, source.getLength());
        assertSame(copy, copy.getAxisData().axis);
        assertSame(source, source.getAxisData().axis);
        // AxisData is created once per axis and cached, and each instance points back at its own
        // axis.
        assertSame(data, source.getAxisData());
        
        assertNotSame(source.title, copy.title);
        assertSame(copy, copy.title.parent);
        assertNotSame(source.labels, copy.labels);
        assertEquals(source.labels, copy.labels);
        assertNull(copy.owner);
        assertNull(copy.titleBox);
    }
    
    @Test
    public void placementFollowsTheOwner()
    {
        Axis axis = ownedAxis(0, null, 1);
        axis.setLayoutMode(1);
        axis.setOrientation(1);
        axis.setPriority(1);
        assertEquals(7, axis.getOwner().getAxisId());
        // With owner alignment 1, layout mode 1, orientation 1 and priority 1, the axis reports
        // tick position 2 and alignment 3, and it is both reversed and primary.
        assertEquals(2, axis.getTickPosition());
        assertEquals(3, axis.getAlignment());
        assertTrue(axis.isReversed());
        assertTrue(axis.isPrimary());
        
        // Priority toggles isReversed in these cases: 0 clears it, and after mode 2 with
        // orientation 3, a priority of 1 sets it again.
        axis.setPriority(0);
        assertFalse(axis.isReversed());
        axis.setLayoutMode(2);
        axis.setOrientation(3);
        assertEquals(0, axis.getTickPosition());
        assertEquals(1, axis.getAlignment());
        assertFalse(axis.isReversed());
        axis.setPriority(1);
        assertTrue(axis.isReversed());
        axis.setLayoutMode(0);
        axis.setOrientation(2);
        assertEquals(1, axis.getTickPosition());
        axis.setOrientation(5);
        assertEquals(0, axis.getAlignment());
        
        // isPrimary reads the owner's property 8, which ownedAxis sets to 0; changing it to 1
        // turns it false.
        axis.getOwner().properties.set(8, 1);
        assertFalse(axis.isPrimary());
    }
    
    /**
     * Gives true only when the axis is a main axis (property 2 true) and the first segment of its
     * layout is active; having no segments, an inactive segment or a non-main axis each gives
     * false.
     */
    @Test
    public void isBorderSharedReadsTheFirstSegmentOfAMainAxis()
    {
        Axis axis = new Axis(0, null);
        axis.properties.set(2, true);
        assertFalse(axis.isBorderShared());
        LayoutItem segment = new LayoutItem();
        axis.getLayout().segments = new LayoutItem[] {segment};
        assertFalse(axis.isBorderShared());
        segment.active = true;
        assertTrue(axis.isBorderShared());
        axis.properties.set(2, false);
        assertFalse(axis.isBorderShared());
    }
    
    @Test
    public void metricsGiveTickStepSizeAndOffset()
    {
        Chart chart = new Chart();
        Axis axis = ownedAxis(0, chart, 1);
        axis.labelFormat = new LabelFormat();
        axis.labelFormat.size = 12;
        axis.labelFormat.padding = 3;
        axis.properties.set(11, 100);
        axis.setLayoutMode(0);
        axis.setOrientation(1);
        axis.setPriority(1);
        
        // With label size 12, padding 3 and length 100, the tick step comes out as 3, the cached
        // size as 12 and the offset as 9.
        assertEquals(3.0F, axis.getTickStep(), 0.0F);
        assertEquals(12.0F, axis.getCachedSize(), 0.0F);
        assertEquals(9.0F, axis.getOffset(), 0.0F);
        
        // horizontal (orientation 0 gives tick position 0, near side) and reversed
        axis.setOrientation(0);
        assertTrue(axis.isReversed());
        assertEquals(6.0F, axis.getOffset(), 0.0F);
        // Flipping the chart brings the offset of the reversed horizontal axis back from 6 to 9.
        chart.flipped = true;
        assertEquals(9.0F, axis.getOffset(), 0.0F);
        
        // getCachedSize still returns 12 after metrics.size is set to 20.
        axis.metrics.size = 20;
        assertEquals(12.0F, axis.getCachedSize(), 0.0F);
    }
    
    @Test
    public void titles()
    {
        Axis axis = new Axis(0, null);
        assertNull(axis.getTitleLabel(null));
        // With no title the axis is not visible, and it has no title label.
        assertFalse(axis.isVisible());
        
        axis.title = new AxisTitle();
        assertTrue(axis.isVisible());
        // A title with no text set yields the label "Axis Title"; once text is assigned, that same
        // RichText object is returned.
        assertEquals("Axis Title", axis.getTitleLabel(null).text);
        RichText text = new RichText("Sales");
        axis.title.text = text;
        assertSame(text, axis.getTitleLabel(null));
        assertSame(axis.title, axis.getTitle());
        
        // getTitleString returns "" even after setTitleText, and falls back to the TitleInfo text
        // only once titleString is null.
        assertEquals("", axis.getTitleString());
        TitleInfo info = new TitleInfo();
        info.text = "Months";
        axis.setTitleText(info);
        assertSame(info, axis.getTitleText());
        assertEquals("", axis.getTitleString());
        axis.titleString = null;
        assertEquals("Months", axis.getTitleString());
    }
    
    @Test
    public void chartLinks()
    {
        Chart chart = new Chart();
        AxisElement element = new AxisElement();
        chart.elements.add(element);
        Document document = new Document();
        chart.parent = new ChartParent();
        chart.parent.container = () -> document;
        ChartData data = new ChartData();
        data.settings.set(9, true);
        data.settings.duration.millis = 90000;
        chart.getDefaultProperties().set(31, data);
        DataSource source = new DataSource();
        chart.getDefaultProperties().set(23, source);
        
        Axis axis = new Axis(0, chart);
        axis.labelFormat = new LabelFormat();
        axis.labelFormat.settings.culture = Locale.GERMANY;
        // The scale takes its source from default property 23 and its culture from the label
        // format settings, and later calls reuse it.
        Scale scale = axis.getScale();
        assertSame(source, scale.source);
        assertEquals(Locale.GERMANY, scale.culture);
        assertSame(scale, axis.getScale());
        
        axis.properties.set(2, false);
        // Labels are visible for a non-main type-0 axis while chart-data setting 9 is true; a main
        // axis, setting 9 false, or a type-1 axis each gives false.
        assertTrue(axis.hasVisibleLabels());
        axis.properties.set(2, true);
        assertFalse(axis.hasVisibleLabels());
        data.settings.set(9, false);
        axis.properties.set(2, false);
        assertFalse(axis.hasVisibleLabels());
        assertFalse(new Axis(1, chart).hasVisibleLabels());
        
        // A duration of 90000 ms in the chart data gives 90000 / 60000 = 1.5 minutes.
        assertEquals(1.5, axis.getIntervalMinutes(), 0.0);
        
        // Each setChart call appends the chart's elements without clearing, so two calls leave the
        // single element listed twice.
        axis.setChart(chart);
        axis.setChart(chart);
        assertEquals(java.util.Arrays.asList(element, element), axis.elements);
        // The document is reached through the container callback on the chart's parent.
        assertSame(document, axis.getDocument());
        
        AxisData axisData = axis.getAxisData();
        assertSame(axis, axisData.axis);
        assertSame(axisData, axis.getAxisData());
    }
}
