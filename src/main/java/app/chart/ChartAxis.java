/*
 * What a chart axis offers: title text and label, visibility, placeholder state and alignment.
 */
package app.chart;

public interface ChartAxis
{
    RichText getTitleLabel(LabelFormat format);
    
    void setTitleText(TitleInfo titleInfo);
    
    boolean isVisible();
    
    TitleInfo getTitleText();
    
    boolean isPlaceholder();
    
    AxisTitle getTitle();
    
    int getAlignment();
}
