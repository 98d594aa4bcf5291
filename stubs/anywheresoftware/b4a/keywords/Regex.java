package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

/** B4A runtime replacement: regular expressions. */
public class Regex {
    public static String[] Split(String pattern, String text) {
        return Pattern.compile(pattern).split(text);
    }
}
