/*
 * Carries the Language just chosen; the settings screen posts it on the event bus.
 */
package com.sysator.driverapp.settings;

public class LanguageChangeEvent {
    private final Language language;

    public LanguageChangeEvent(Language language) {
        this.language = language;
    }

    public Language getLanguage() {
        return language;
    }
}
