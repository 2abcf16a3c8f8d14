package com.sysator.driverapp.framework.android;

import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * A DigitsKeyListener that takes a comma as well as a point as the decimal separator, and at most
 * one of the two in a value.
 */
public class DigitsKeyListenerComma extends DigitsKeyListener {

    private static final char COMMA = ',';
    private static final char POINT = '.';

    private final boolean decimal;

    public DigitsKeyListenerComma(boolean sign, boolean decimal) {
        super(sign, decimal);
        this.decimal = decimal;
    }

    private static boolean isSeparator(char c) {
        return c == COMMA || c == POINT;
    }

    private static boolean containsSeparator(CharSequence text, int start, int end) {
        for (int i = start; i < end; i++) {
            if (isSeparator(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected char[] getAcceptedChars() {
        char[] accepted = super.getAcceptedChars();
        if (!decimal) {
            return accepted;
        }
        char[] result = new char[accepted.length + 1];
        System.arraycopy(accepted, 0, result, 0, accepted.length);
        result[accepted.length] = COMMA;
        return result;
    }

    /**
     * The parent knows only the point as a separator and treats the comma as a digit, so a second
     * separator of either kind is dropped here, e.g. "1,5" then "." stays "1,5".
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence filtered = super.filter(source, start, end, dest, dstart, dend);
        if (!decimal) {
            return filtered;
        }

        CharSequence input = filtered != null ? filtered : source.subSequence(start, end);
        boolean hasSeparator = containsSeparator(dest, 0, dstart) || containsSeparator(dest, dend, dest.length());
        StringBuilder result = new StringBuilder(input.length());
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (isSeparator(c)) {
                if (hasSeparator) {
                    continue;
                }
                hasSeparator = true;
            }
            result.append(c);
        }
        return result.length() == input.length()
                ? filtered
                : result;
    }
}
