/*
 * Holds the settings of chart data, created along with the data.
 */
package app.chart;

public class ChartData
{
    public ChartSettings settings = new ChartSettings();
    
    public ChartSettings getSettings()
    {
        return settings;
    }
}
