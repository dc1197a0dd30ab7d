/*
 * Holds a title's plain string, in the form ChartAxis.setTitleText takes.
 */
package app.chart;

public class TitleInfo
{
    public String text;
}
