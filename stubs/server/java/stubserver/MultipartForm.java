// Stands in for the app's back end: reads the multipart bodies of the app's picture uploads.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's back end: a minimal multipart/form-data reader, enough for the parts
 * the app sends (a Content-Disposition with a name and a file name, then the raw bytes).
 */
final class MultipartForm {

    private static final byte[] HEADER_END = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);

    private MultipartForm() {
    }

    /**
     * Splits the body at the boundary of the content type and gives the parts' contents by name.
     *
     * @throws IllegalArgumentException when the content type has no boundary or the body is cut
     */
    static Map<String, byte[]> parse(String contentType, byte[] body) {
        final Matcher boundaryMatcher = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(String.valueOf(contentType));
        if (!boundaryMatcher.find()) {
            throw new IllegalArgumentException("multipart boundary is undefined");
        }
        final byte[] delimiter = ("--" + boundaryMatcher.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        final byte[] partEnd = ("\r\n--" + boundaryMatcher.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        final Map<String, byte[]> parts = new LinkedHashMap<>();
        int start = indexOf(body, delimiter, 0);
        // each part: delimiter CRLF headers CRLF CRLF content CRLF delimiter; "--" after the last
        while (start >= 0 && start + delimiter.length + 2 <= body.length && body[start + delimiter.length] != '-') {
            final int headersStart = start + delimiter.length + 2;
            final int headersEnd = indexOf(body, HEADER_END, headersStart);
            final int contentEnd = headersEnd < 0 ? -1 : indexOf(body, partEnd, headersEnd + HEADER_END.length);
            if (contentEnd < 0) {
                throw new IllegalArgumentException("multipart body is incomplete");
            }
            final String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            parts.put(headerParameter(headers, "name"), Arrays.copyOfRange(body, headersEnd + HEADER_END.length, contentEnd));
            start = contentEnd + 2;
        }
        return parts;
    }

    private static String headerParameter(String headers, String name) {
        final Matcher matcher = Pattern.compile("(?i)(?<![a-z])" + name + "=\"([^\"]*)\"").matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }
}
