package app.ads.core.history;

/**
 * One row of the history list: a date header or an entry.
 */
public interface DisplayItem {
}
