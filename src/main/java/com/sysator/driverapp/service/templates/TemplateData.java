package com.sysator.driverapp.service.templates;

/**
 * Template Data row.
 */
public class TemplateData {
  /** PAP Template Id */
  private Long templateId;

  /**
   * templateId and name are copied as they are into Template. templateId may be null here even
   * though the stored entity requires a value.
   */
  private String name;

  /** Default constructor */
  public TemplateData() {}

  /**
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * @return the templateId
   */
  public Long getTemplateId() {
    return templateId;
  }

  /**
   * @param name the name to set
   */
  public void setName(final String name) {
    this.name = name;
  }

  /**
   * @param templateId the templateId to set
   */
  public void setTemplateId(final Long templateId) {
    this.templateId = templateId;
  }

  /**
   * @see Object#toString()
   */
  @Override
  public String toString() {
    return "TemplateData{" +
        "templateId=" + templateId +
        ", name='" + name + '\'' +
        '}';
  }
}
