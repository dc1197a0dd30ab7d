/*
 * An element whose level can be read and set.
 */
package app.chart;

public interface LeveledElement
{
    int getLevel();
    
    void setLevel(int level);
}
