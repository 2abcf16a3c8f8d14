package com.sysator.driverapp.service.templates;

import java.util.List;

/**
 * Wrapper around the template list in the response body; data may be null.
 */
public class TemplateDataList {

    private List<TemplateData> data;

    public TemplateDataList() {
    }

    public List<TemplateData> getData() {
        return data;
    }
}
