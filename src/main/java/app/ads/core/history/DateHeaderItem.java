/*
 * History row that carries the date text of a header.
 */
package app.ads.core.history;

public class DateHeaderItem implements DisplayItem {
    public String date;
}
