package android.support.v4.media;

/**
 * String joins the compiler made for the date listeners.
 */
public class a_2 {
    public static String f(int i, String s) {
        return s + i;
    }

    public static String n(String a, String b, String c, String d, int e) {
        return a + b + c + d + e;
    }
}
