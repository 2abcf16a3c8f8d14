/*
 * Wrapper for the trailers response body, holding the list under data. The list may be null or
 * empty, and the local store service treats both as clearing every stored trailer.
 */
package com.sysator.driverapp.service.trailer;

import java.util.List;

public class TrailerDataList {

    private List<TrailerData> data;

    public TrailerDataList() {
    }

    public TrailerDataList(List<TrailerData> data) {
        this.data = data;
    }

    public List<TrailerData> getData() {
        return data;
    }

    public void setData(List<TrailerData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TrailerDataList{" +
                "data=" + data +
                '}';
    }
}
