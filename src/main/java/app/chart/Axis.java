/*
 * Holds the state of one chart axis and derives its placement from it. Most settings live in a
 * PropertyBag under integer ids, and that bag is seeded with the chart's default properties.
 * Layout, scale, text metrics, owner axis, title string and size are computed on first use and
 * then kept in fields. Tick position, offset and reversal are derived from layout mode,
 * orientation, priority and the owner's direction. duplicate builds a copy that gets its own
 * layout, properties, title and labels, and points their back-references at the copy.
 */
package app.chart;

import java.util.ArrayList;
import pdf.xmp.ItemList;
import pdf.xmp.Placement;
import pdf.xmp.Scale;
import pdf.xmp.TextMetrics;

public class Axis implements ChartAxis, DocumentElement, Cloneable
{
    public ItemList<TickLabel> labels;
    public Axis owner;
    public AxisLayout layout;
    public AxisContainer layoutOwner;
    public Placement placement;
    public LabelFormat labelFormat;
    public boolean modified;
    public boolean initialized;
    public boolean linked;
    public boolean deleted;
    public String titleString;
    public AxisTitle title;
    public TitleBox titleBox;
    public Scale scale;
    public TextMetrics metrics;
    public ArrayList<AxisElement> elements = new ArrayList<>();
    /**
     * NaN marks the size as not yet computed. Because NaN never equals itself, getCachedSize has
     * to test it with Float.isNaN.
     */
    public float cachedSize = Float.NaN;
    public int type;
    public Chart chart;
    public PropertyBag properties;
    
    public Axis(int axisType, Chart chart)
    {
        type = axisType;
        this.chart = chart;
        // With a null chart the bag is built from null instead of chart defaults.
        properties = new PropertyBag((chart == null ? null : chart.getDefaultProperties()));
    }
    
    public final boolean isHorizontal()
    {
        // Reads the direction's orientation, not the axis orientation that isVertical uses.
        return getDirection().orientation == 1;
    }
    
    public final boolean hasVisibleLabels()
    {
        // The unboxing cast throws NullPointerException if setting 9 holds null. It is only
        // evaluated first, so it is read even when the type and main-axis checks would fail.
        return (Boolean) getChartData().getSettings().getValue(9) && isDefaultType() && !isMainAxis();
    }
    
    public final double getIntervalMinutes()
    {
        // Converts milliseconds to minutes. For example, 90000 ms gives 1.5.
        return getChartData().getSettings().getDuration().millis / 60000.0;
    }
    
    @Override
    @Deprecated
    public RichText getTitleLabel(LabelFormat format)
    {
        RichText label;
        
        if (title != null)
        {
            // With a title but no text, a new factory text is returned. Without a title the result
            // is null.
            label = title.text != null ? title.text : ChartFactory.createText("Axis Title");
        }
        else
        {
            label = null;
        }
        
        return label;
    }
    
    public final int getTickPosition()
    {
        // Layout mode 1 with owner alignment 1, or mode 2 with alignment 0, maps orientation 1 to
        // 2 and 0 to 3. Other orientations fall through to the next checks. For example, mode 1,
        // alignment 1 and orientation 1 give 2.
        if (getLayoutMode() == 1 && getOwner().getDirection().alignment == 1 || getLayoutMode() == 2 && getOwner().getDirection().alignment == 0)
        {
            if (getOrientation() == 1)
            {
                return 2;
            }
            
            if (getOrientation() == 0)
            {
                return 3;
            }
        }
        
        // The opposite pairing maps orientation 2 to 1 and 3 to 0. For example, mode 2, alignment
        // 1 and orientation 3 give 0.
        if (getLayoutMode() == 2 && getOwner().getDirection().alignment == 1 || getLayoutMode() == 1 && getOwner().getDirection().alignment == 0)
        {
            if (getOrientation() == 2)
            {
                return 1;
            }
            
            if (getOrientation() == 3)
            {
                return 0;
            }
        }
        
        // Only layout mode 0 with orientation 2 and owner alignment 1 is remapped here, to 1.
        // Every other case returns the stored orientation unchanged.
        if (getLayoutMode() == 0 && getOrientation() == 2 && getOwner().getDirection().alignment == 1)
        {
            return 1;
        }
        
        return getOrientation();
    }
    
    public final boolean isPrimary()
    {
        // Requires the owner to resolve, so layoutOwner must be set before this call.
        return getOwner().getSlotIndex() == 0 && isDefaultType();
    }
    
    public final Scale getScale()
    {
        if (scale == null)
        {
            // The scale is built once from the data source and culture. labelFormat must be
            // non-null on the first call.
            scale = ChartFactory.createScale(getDataSource(), labelFormat.settings.getCulture(), 0);
        }
        
        return scale;
    }
    
    public final boolean isDefaultType()
    {
        return type == 0;
    }
    
    @Override
    @Deprecated
    public void setTitleText(TitleInfo titleInfo)
    {
        properties.set(21, titleInfo);
    }
    
    @Override
    public Document getDocument()
    {
        return chart.parent.container.getDocument();
    }
    
    @Override
    @Deprecated
    public boolean isVisible()
    {
        return title != null;
    }
    
    public AxisData getAxisData()
    {
        // Creates the AxisData on first access and stores it under id 9 with a back-reference, so
        // later calls return the same object.
        AxisData data = (AxisData) properties.get(9);
        
        if (data == null)
        {
            data = new AxisData();
            data.axis = this;
            properties.set(9, data);
        }
        
        return data;
    }
    
    public final String getTitleString()
    {
        if (titleString == null)
        {
            // Cached after the first call. A later setTitleText does not change the returned
            // string unless titleString is reset to null.
            titleString = getTitleInfo() != null ? getTitleInfo().text : "";
        }
        
        return titleString;
    }
    
    public double getMinValue()
    {
        return getDataRange().value;
    }
    
    public final AxisLayout getLayout()
    {
        if (layout == null)
        {
            // Type 2 gets a series layout chosen by isHorizontal. Any other non-zero type gets the
            // basic layout. Type 0 gets the main layout only when isMainAxis holds.
            if (type != 0)
            {
                if (type == 2)
                {
                    layout = (isHorizontal() ? new HorizontalSeriesLayout(this) : new VerticalSeriesLayout(this));
                }
                else
                {
                    layout = new BasicAxisLayout(this);
                }
            }
            else
            {
                layout = (isMainAxis() ? new MainAxisLayout(this) : new BasicAxisLayout(this));
            }
        }
        
        return layout;
    }
    
    public final Axis duplicate()
    {
        Axis result;
        
        try
        {
            // Object.clone is shallow: the copy shares every reference, so the fields below are
            // replaced or cleared. The elements list, scale and metrics stay shared with the
            // source.
            result = (Axis) clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
        
        // Clearing the layout makes result.getLayout build a new one for the copy instead of
        // returning the source's.
        result.layout = null;
        AxisLayout sourceLayout = getLayout();
        AxisLayout targetLayout = result.getLayout();
        // the copy gets its own layout holding the same items
        for (LayoutItem item : sourceLayout.items.values())
        {
            targetLayout.add(item);
        }
        
        if (properties != null)
        {
            result.properties = properties.copy();
            // Only a locally held AxisData is repointed at the copy.
            AxisData data = (AxisData) result.properties.getLocal(9);
            
            if (data != null)
            {
                data.axis = result;
            }
        }
        
        if (title != null)
        {
            result.title = title.copy();
            result.title.parent = result;
        }
        
        // The owner is re-resolved through layoutOwner on the copy's next getOwner call, and the
        // title box is left for rebuilding.
        result.owner = null;
        result.titleBox = null;
        if (labels != null)
        {
            result.labels = CopyHelper.copyList(labels);
        }
        
        return result;
    }
    
    public double getMaxValue()
    {
        return getLimits().value;
    }
    
    public boolean isAligned()
    {
        return getDirection().alignment == 0;
    }
    
    public int getLabelInterval()
    {
        // These unboxing casts throw NullPointerException if the property resolves to null.
        return (Integer) properties.get(25);
    }
    
    public final ValueRange getDataRange()
    {
        return ((ValueRange)properties.get(12));
    }
    
    public boolean isCollapsed()
    {
        return (boolean)properties.get(26);
    }
    
    public final DataSource getDataSource()
    {
        return ((DataSource)properties.get(23));
    }
    
    public int getDecimalPlaces()
    {
        return (Integer) properties.get(28);
    }
    
    public final Paint getFillPaint()
    {
        return (Paint) properties.get(19);
    }
    
    public final boolean isBorderShared()
    {
        // The short-circuit ensures getSegments is only read on a layout that reports ready.
        return isMainAxis() && getLayout().isReady() && getLayout().getSegments()[0].isActive();
    }
    
    public final Paint getLinePaint()
    {
        return (Paint) properties.get(18);
    }
    
    public void setLayoutMode(int layoutMode)
    {
        properties.set(5, layoutMode);
    }
    
    public final int getSlotIndex()
    {
        return (int)properties.get(8);
    }
    
    public void setMirrored(boolean mirrored)
    {
        properties.set(32, mirrored);
    }
    
    public final int getParentId()
    {
        return (int)properties.get(7);
    }
    
    public void setPriority(int priority)
    {
        properties.set(24, priority);
    }
    
    public final int getOrientation()
    {
        return (int)properties.get(3);
    }
    
    public final int getAxisId()
    {
        return (int)properties.get(0);
    }
    
    public final float getOffset()
    {
        boolean withStep;
        
        // The tick step is left out only for a non-vertical, reversed axis whose chart is null or
        // not flipped.
        if (!isVertical())
        {
            if ((chart == null || !chart.isFlipped()) && isReversed())
            {
                withStep = false;
            }
            else
            {
                withStep = true;
            }
        }
        else
        {
            withStep = true;
        }
        
        float step = withStep ? getTickStep() : 0.0F;
        float size = getCachedSize();
        // The int length is divided as a float. For example, length 50, size 12 and step 4 give
        // 50/200*12 + 4 = 7.
        return getLength() / 200.0F * size + step;
    }
    
    public final float getTickStep()
    {
        // For example, size 12 and padding 3 give a step of 3.
        return (getMetrics().getSize() - getMetrics().getPadding()) / 3.0F;
    }
    
    public final void setOrientation(int orientation)
    {
        properties.set(3, orientation);
    }
    
    public final float getCachedSize()
    {
        if (Float.isNaN(cachedSize))
        {
            cachedSize = getMetrics().getSize();
        }
        
        return cachedSize;
    }
    
    public final void setAxisId(int axisId)
    {
        properties.set(0, axisId);
    }
    
    public final boolean isLogarithmic()
    {
        Object value = properties.getLocal(24);
        // Looks only at a locally set value of the id that getPriority reads, so a value inherited
        // from defaults never counts. The result is true only for 2.
        return value != null && (int)value == 2;
    }
    
    public final void setFillPaint(Paint fillPaint)
    {
        properties.set(19, fillPaint);
    }
    
    public final boolean isReversed()
    {
        // For example, with an aligned owner, priority 0 is always reversed and priority 1 never
        // is. Other priorities are reversed only on tick positions 0 or 1.
        boolean nearSide = getTickPosition() == 1 || getTickPosition() == 0;
        boolean matchingPriority = getOwner().isAligned() ? getPriority() == 1 : getPriority() == 0;
        boolean oppositePriority = getOwner().isAligned() ? getPriority() == 0 : getPriority() == 1;
        return (nearSide && !matchingPriority) || oppositePriority;
    }
    
    public final void setLinePaint(Paint linePaint)
    {
        properties.set(18, linePaint);
    }
    
    public final boolean isStacked()
    {
        return getPriority() == 3;
    }
    
    public final void setChart(Chart chart)
    {
        this.chart = chart;
        // Appends to the existing list without clearing it, so calling this twice lists each
        // element twice. A null chart throws NullPointerException here.
        for (AxisElement element : chart.getElements())
        {
            elements.add(element);
        }
    }
    
    public final TextMetrics getMetrics()
    {
        if (metrics == null)
        {
            // Built once from the chart data and labelFormat, and reused for the size and tick
            // step.
            metrics = ChartFactory.createMetrics(getChartData(), labelFormat);
        }
        
        return metrics;
    }
    
    public final boolean isMainAxis()
    {
        return isDefaultType() && (boolean)properties.get(2);
    }
    
    public final Axis getOwner()
    {
        if (owner == null)
        {
            // The parent id is resolved once through layoutOwner and then cached, so later changes
            // to the parent id are not seen.
            owner = layoutOwner.getAxis(getParentId());
        }
        
        return owner;
    }
    
    public final boolean isVertical()
    {
        return getOrientation() == 1 || getOrientation() == 2;
    }
    
    @Override
    @Deprecated
    public TitleInfo getTitleText()
    {
        return getTitleInfo();
    }
    
    @Override
    @Deprecated
    public boolean isPlaceholder()
    {
        return false;
    }
    
    public int getStackIndex()
    {
        return (int)properties.get(4);
    }
    
    public int getSide()
    {
        // Property 1 wins over property 2. Property 2 also decides isMainAxis.
        if ((boolean)properties.get(1))
        {
            return 0;
        }
        else if ((boolean)properties.get(2))
        {
            return 2;
        }
        
        return 1;
    }
    
    public int getLayoutMode()
    {
        return (int)properties.get(5);
    }
    
    @Override
    @Deprecated
    public AxisTitle getTitle()
    {
        return title;
    }
    
    public double getWeight()
    {
        return (Double) properties.get(6);
    }
    
    public boolean isMirrored()
    {
        return (boolean)properties.get(32);
    }
    
    public int getMarginSize()
    {
        return (int)properties.get(16);
    }
    
    @Override
    @Deprecated
    public int getAlignment()
    {
        int alignment;
        
        // Tick positions 0, 1 and 2 map to 1, 2 and 3. Position 3 and any other value map to 0.
        switch (getTickPosition())
        {
            case 0:
                alignment = 1;
                break;
            
            case 1:
                alignment = 2;
                break;
            
            case 2:
                alignment = 3;
                break;
            
            default:
                alignment = 0;
        }
        
        return alignment;
    }
    
    public boolean isAutoRange()
    {
        return getDataRange().hasValue();
    }
    
    public int getSpacingUnits()
    {
        return (int)properties.get(13);
    }
    
    public final ItemList<TickLabel> getTickLabelsCache()
    {
        return ((ItemList<TickLabel>)properties.get(27));
    }
    
    public int getGapWidth()
    {
        return (int)properties.get(17);
    }
    
    public final boolean isNotStacked()
    {
        return getPriority() != 3;
    }
    
    public boolean isFixedRange()
    {
        return getLimits().hasValue();
    }
    
    public final ChartData getChartData()
    {
        return ((ChartData)properties.get(31));
    }
    
    public final TitleInfo getTitleInfo()
    {
        return (TitleInfo) properties.get(21);
    }
    
    public AxisDirection getDirection()
    {
        return ((AxisDirection)properties.get(22));
    }
    
    /**
     * Checks only the local value, so a decimal count inherited from defaults still counts as
     * unset.
     */
    public final boolean isDecimalsUnset()
    {
        return properties.getLocal(28) == null;
    }
    
    public int getLength()
    {
        return (int)properties.get(11);
    }
    
    public final ValueRange getLimits()
    {
        return ((ValueRange)properties.get(14));
    }
    
    public int getPriority()
    {
        return (int)properties.get(24);
    }
}
