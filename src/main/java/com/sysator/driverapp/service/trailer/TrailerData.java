/*
 * Mutable holder for one trailer as returned by the trailers endpoint, copied field by field into
 * a stored Trailer by the local store service; toString serves logging.
 */
package com.sysator.driverapp.service.trailer;

public class TrailerData {

    /**
     * All fields are wrappers or references and may be null, but the local table requires
     * vehicleId, so a null here fails later when the row is bound.
     */
    private Long vehicleId;
    private String numberPlate;
    private String validation;

    public String getNumberPlate() {
        return numberPlate;
    }

    public String getValidation() {
        return validation;
    }

    public Long getVehicleId() {
        return vehicleId;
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

    @Override
    public String toString() {
        return "TrailerData{" +
                "vehicleId=" + vehicleId +
                ", numberPlate='" + numberPlate + '\'' +
                ", validation='" + validation + '\'' +
                '}';
    }
}
