/*
 * Holds one string with value-based equality, with shared TRUE and FALSE constants. isTrue
 * compares against TRUE, so only the exact text "true" counts as true.
 */
package com.sysator.driverapp.framework;

/** Value object for reading and writing values in/from JSON documents. */
public class JsonValue {

    public static final JsonValue TRUE = new JsonValue("true");
    public static final JsonValue FALSE = new JsonValue("false");

    private String value;

    public JsonValue() {
    }

    public JsonValue(Object value) {
        // A non-null object becomes its toString text and null becomes empty, while the String
        // constructor keeps null as is.
        this.value = Utils.toString(value, "");
    }

    public JsonValue(String value) {
        this.value = value;
    }

    public static String toJson(String valueText) {
        // For "abc" this returns {"value": "abc"}, with the text inserted as given.
        return "{\"value\": \"" + valueText + "\"}";
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) return true;
        if(obj == null || getClass() != obj.getClass()) return false;

        JsonValue that = (JsonValue) obj;

        boolean result = true;

        // Two null values count as equal, which matches hashCode returning 0 for null.
        if (this.value != null) {
            result = this.value.equals(that.value);
        }
        else {
            if (that.value != null) result = false;
        }

        return result;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    public boolean isTrue() {
        return TRUE.equals(this);
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "JsonValue [value=" + value + "]";
    }
}
