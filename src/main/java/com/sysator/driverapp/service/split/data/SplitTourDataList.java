/*
 * Response wrapper holding a list of Route objects under data.
 */
package com.sysator.driverapp.service.split.data;

import com.sysator.driverapp.service.tour.localstore.Route;

import java.util.Collections;
import java.util.List;

public class SplitTourDataList
{
    private List<Route> data;

    public SplitTourDataList()
    {
    }

    public SplitTourDataList(List<Route> data)
    {
        this.data = data;
    }

    public List<Route> getData()
    {
        // Returns a read-only view of the list; if data was never set, this throws
        // NullPointerException.
        return Collections.unmodifiableList(data);
    }

    public void setData(List<Route> data)
    {
        this.data = data;
    }
}
