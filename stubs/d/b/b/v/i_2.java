/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves (README, "Stand-ins"): only the
 * members this app calls, under the shortened names it calls them by (../shared/NAMES.md).
 */
package d.b.b.v;

/**
 * The SDK's not-null check.
 */
public class i_2 {
    public static <T> T i(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
