/*
 * Checks that TimeFormatter pads times to mm:ss under an hour and switches to h:mm:ss from 3600
 * seconds on.
 */
package app.chime;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeFormatterTest {

    @Test
    public void formatsMinutesAndSecondsThenHoursFromAnHour() {
        assertEquals("00:00", TimeFormatter.INSTANCE.formatSeconds(0));
        assertEquals("59:59", TimeFormatter.INSTANCE.formatSeconds(3599));
        // 3725 s is 1 h, 2 min and 5 s, and the minutes and seconds stay zero-padded.
        assertEquals("1:02:05", TimeFormatter.INSTANCE.formatSeconds(3725));
    }
}
