/*
 * The culture for labels, which defaults to the root locale rather than the system's.
 */
package app.chart;

import java.util.Locale;

public class FormatSettings
{
    public Locale culture = Locale.ROOT;
    
    public Locale getCulture()
    {
        return culture;
    }
}
