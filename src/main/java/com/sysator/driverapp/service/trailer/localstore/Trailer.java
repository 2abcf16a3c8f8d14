/*
 * Entity for one locally stored trailer, read and written by TrailerDao. internalId is the
 * database row key and stays null until the first insert, when the DAO sets it from the new row
 * id.
 */
package com.sysator.driverapp.service.trailer.localstore;

public class Trailer {

    private Long internalId;

    /**
     * vehicleId maps to a NOT NULL column, so it must be set before saving; the other two fields
     * may be null and are stored as NULL.
     */
    private Long vehicleId;
    private String numberPlate;
    private String validation;

    public Trailer(Long internalId, Long vehicleId, String numberPlate,
            String validation) {
        this.internalId = internalId;
        this.vehicleId = vehicleId;
        this.numberPlate = numberPlate;
        this.validation = validation;
    }

    public Trailer() {
    }

    public Long getInternalId() {
        return internalId;
    }

    public String getNumberPlate() {
        return numberPlate;
    }

    public String getValidation() {
        return validation;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setInternalId(Long internalId) {
        this.internalId = internalId;
    }

    public void setNumberPlate(String numberPlate) {
        this.numberPlate = numberPlate;
    }

    public void setValidation(String validation) {
        this.validation = validation;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

}
