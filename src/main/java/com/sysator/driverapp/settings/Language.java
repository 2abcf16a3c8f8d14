/*
 * Lists the languages a user can choose. Each has a numeric id, which is what preferences store,
 * and a language code. DEFAULT has id 0 and an empty code.
 */
package com.sysator.driverapp.settings;

public enum Language {
    DEFAULT(0, ""),
    POLISH(1, "pl"),
    GERMAN(2, "de");

    private final long id;
    private final String code;

    Language(long id, String code) {
        this.id = id;
        this.code = code;
    }

    /**
     * A null id, or an id that matches no constant (such as 5), gives DEFAULT. The Long is unboxed
     * for each comparison.
     */
    public static Language getByIdOrDefault(Long id) {
        if (id == null) {
            return Language.DEFAULT;
        }

        for (Language language : Language.values()) {
            if (language.getId() == id) {
                return language;
            }
        }

        return Language.DEFAULT;
    }

    public String getCode() {
        return code;
    }

    public long getId() {
        return id;
    }

    @Override
    public String toString() {
        return "Language{" +
                "id=" + id +
                ", code='" + code + '\'' +
                "} " + super.toString();
    }
}
