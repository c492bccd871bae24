/*
 * Turns a count of seconds into clock text whose minutes field is always two digits wide.
 */
package app.chime;

public final class TimeFormatter {

    public static final TimeFormatter INSTANCE = new TimeFormatter();

    private TimeFormatter() {
    }

    // Formats seconds as m:ss, or h:mm:ss when at least one hour
    public final String formatSeconds(int totalSeconds) {
    // For example, 3725 gives h=1, rem=125, m=2 and s=5, so the result is "1:02:05". An input of
    // 65 gives "01:05", because minutes are always padded to two digits.
    int h = totalSeconds / 3600;
    int rem = totalSeconds - (h * 3600);
    int m = rem / 60;
    int s = totalSeconds % 60;

    String mm = String.format("%02d", new Object[]{m});
    String ss = String.format("%02d", new Object[]{s});

    String base = mm + ":" + ss;

    if (h > 0) {
        String hh = String.format("%d", new Object[]{h});
        return hh + ":" + base;
    }

    return base;
}
}
