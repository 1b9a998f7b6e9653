package app.core.util.text;

/**
 * String joins used by the generated binding code, with the semantics of Java's + operator (a
 * null part reads "null").
 */
public final class LogMessageBuilder {

    private LogMessageBuilder() {
    }

    public static String build(String message, Object value) {
        return message + value;
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
