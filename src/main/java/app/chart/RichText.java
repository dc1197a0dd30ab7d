/*
 * Wraps a plain string; ChartFactory.createText builds one from text.
 */
package app.chart;

public class RichText
{
    public String text;
    
    public RichText(String text)
    {
        this.text = text;
    }
}
