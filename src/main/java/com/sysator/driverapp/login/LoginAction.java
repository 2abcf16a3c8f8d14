package com.sysator.driverapp.login;

import com.sysator.driverapp.R;

/**
 * Enum contains possible driver's action.
 */
public enum LoginAction {
    /**
     * Each action maps to the error text shown when its credentials are rejected: the password
     * message for USERNAME and the PIN message for DRIVER.
     */
    USERNAME(R.string.error_incorrect_password),
    DRIVER(R.string.error_incorrect_pin);

    private final int messageId;

    LoginAction(int messageId) {
        this.messageId = messageId;
    }

    /**
     * Gets id of error message for the action.
     *
     * @return id of error message.
     */
    public int getMessageId() {
        return messageId;
    }
}
