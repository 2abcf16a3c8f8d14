/*
 * Holds a list of Split records under a data property, with getData and setData generated by
 * Lombok.
 */
package com.sysator.driverapp.service.split.data;

import com.sysator.driverapp.service.split.localstore.Split;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class SplitDataList
{
    @Getter @Setter private List<Split> data;

    @Override
    public String toString()
    {
        return "SplitDataList{data=" + data + "}";
    }
}
