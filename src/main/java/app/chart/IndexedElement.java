/*
 * An element with a settable index and reserved value, plus its own none index.
 */
package app.chart;

public interface IndexedElement
{
    int getNoneIndex();
    
    int getIndex();
    
    void setIndex(int index);
    
    void setReserved(int reserved);
}
