/*
 * Plain entity for one row of the TEMPLATE table, as read and written by TemplateDao. internalId
 * is the row key, templateId is required and name may be null.
 */
package com.sysator.driverapp.service.templates.localstore;

/**
 * Entity mapped to table "TEMPLATE".
 */
public class Template {

    /**
     * Null until the row is inserted. updateKeyAfterInsert then sets it to the new row id, and
     * hasKey uses it to choose update over insert.
     */
    private Long internalId;
    /** Not-null value. */
    private Long templateId;
    private String name;

    public Template() {
    }

    public Template(Long internalId, Long templateId, String name) {
        this.internalId = internalId;
        this.templateId = templateId;
        this.name = name;
    }

    public Long getInternalId() {
        return internalId;
    }

    public void setInternalId(Long internalId) {
        this.internalId = internalId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Not-null value. */
    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

}
