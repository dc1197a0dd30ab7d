package app.chart;

import java.util.ArrayList;

public class AxisContainer
{
    public ArrayList<Axis> axes = new ArrayList<>();
    
    /**
     * The axis whose id is the one given, or null.
     */
    public Axis getAxis(int id)
    {
        for (Axis axis : axes)
        {
            if (axis.getAxisId() == id)
            {
                return axis;
            }
        }
        
        return null;
    }
}
