/*
 * Mutable holder of the sign-up form values, read through its getters by
 * UserRegistrationDataValidationService and sent as the request body of
 * RegistrationService.registerUser. Nothing is checked here, so any field may be null until
 * validation runs.
 */
package com.sysator.driverapp.register;

public class UserRegistrationData
{
    private String name;

    private String username;

    /**
     * Kept as entered, in plain text; validation compares it with rawPasswordConfirmation and
     * counts its length without trimming.
     */
    private String rawPassword;

    private String rawPasswordConfirmation;

    private String partyRegistrationCode;

    /**
     * Arguments are stored exactly as given, nulls included, in the order name, username,
     * password, confirmation, code.
     */
    public UserRegistrationData(String name,
            String username,
            String rawPassword,
            String rawPasswordConfirmation,
            String partyRegistrationCode)
    {
        this.name = name;
        this.username = username;
        this.rawPassword = rawPassword;
        this.rawPasswordConfirmation = rawPasswordConfirmation;
        this.partyRegistrationCode = partyRegistrationCode;
    }

    public String getName()
    {
        return name;
    }

    public String getPartyRegistrationCode()
    {
        return partyRegistrationCode;
    }

    public String getRawPassword()
    {
        return rawPassword;
    }

    public String getRawPasswordConfirmation()
    {
        return rawPasswordConfirmation;
    }

    public String getUsername()
    {
        return username;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPartyRegistrationCode(String partyRegistrationCode)
    {
        this.partyRegistrationCode = partyRegistrationCode;
    }

    public void setRawPassword(String rawPassword)
    {
        this.rawPassword = rawPassword;
    }

    public void setRawPasswordConfirmation(String rawPasswordConfirmation)
    {
        this.rawPasswordConfirmation = rawPasswordConfirmation;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }
}
