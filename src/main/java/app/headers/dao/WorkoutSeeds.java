/*
 * Builds six fixed workout playlists, each pairing one header with its ordered items, all sharing
 * a single default chime. The constructor creates every playlist once, and getWorkouts hands out
 * the same array each time. Within each playlist, every item carries its header's owner id and a
 * position counting up from 0. This matches the ownerId and orderId keys the data access layer
 * stores and sorts by.
 */
package app.headers.dao;

import app.chimes.model.ChimeEntity;
import app.headers.model.Header;
import app.headers.model.Item;
import app.headers.model.Playlist;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class WorkoutSeeds {
    /**
     * A single chime instance is passed to every item of every workout, so all of them refer to
     * the same object.
     */
    private final ChimeEntity defaultChime;
    /**
     * Array order is study break, sun salutation, one minute, thirty minutes in three parts,
     * workout with break, then one hour.
     */
    private final Playlist[] workouts;

    public final Playlist[] getWorkouts() {
        return this.workouts;
    }

    public WorkoutSeeds() {
        // Kotlin's no-argument constructor gives the declared defaults, an empty name and uri. Items
        // that take Kotlin's defaults for rounds and auto-play-next pass them as 1 and true.
        this.defaultChime = new ChimeEntity();
        // Each create method receives the chime as an argument instead of reading the field, so
        // the playlists depend only on what the constructor passes in.
        this.workouts = new Playlist[]{this.createStudyBreakWorkout(this.defaultChime), this.createSunSalutationWorkout(this.defaultChime), this.createOneMinuteWorkout(this.defaultChime), this.createTenMinuteWorkout(this.defaultChime), this.createBreakWorkout(this.defaultChime), this.createHourWorkout(this.defaultChime)};
    }

    private final Playlist createHourWorkout(ChimeEntity chime) {
        // The numbers match the title: 900 seconds is 15 minutes, and the count 4 gives the four
        // rounds of an hour.
        return new Playlist(new Header(1205L, "1hr workout (15min x4)", false, -1L), CollectionsKt.listOf(new Item(1205L, 0, "15 minutes", chime, 900, 4, true)));
    }

    private final Playlist createOneMinuteWorkout(ChimeEntity chime) {
        // One of only two headers created with the repeat flag set to true; the other is the break
        // workout.
        return new Playlist(new Header(1301L, "1min workout", true, -1L), CollectionsKt.listOf(new Item(1301L, 0, "60 seconds", chime, 60, 1, true)));
    }

    private final Playlist createSunSalutationWorkout(ChimeEntity chime) {
        Header header = new Header(1102L, "Sun salutation (3min)", false, -1L);
        // Twelve poses of 15 seconds each, at positions 0 to 11, add up to 180 seconds, the three
        // minutes in the title.
        List items = CollectionsKt.listOf(new Item[]{new Item(1102L, 0, "Mountain Pose (Tadasana)", chime, 15, 1, true), new Item(1102L, 1, "Upward Salute (Urdhva Hastasana)", chime, 15, 1, true), new Item(1102L, 2, "Standing Forward Bend (Uttanasana)", chime, 15, 1, true), new Item(1102L, 3, "High Lunge with Right Legs back", chime, 15, 1, true), new Item(1102L, 4, "Plank (Chaturanga Dandasana)", chime, 15, 1, true), new Item(1102L, 5, "Downward-facing Dog (Adho Mukha Svanasana)", chime, 15, 1, true), new Item(1102L, 6, "Cobra (Urdhva Mukha Svanasana)", chime, 15, 1, true), new Item(1102L, 7, "Downward-facing Dog (Adho Mukha Svanasana)", chime, 15, 1, true), new Item(1102L, 8, "High Lunge with Right Legs between Palms)", chime, 15, 1, true), new Item(1102L, 9, "Standing Forward Bend (Uttanasana)", chime, 15, 1, true), new Item(1102L, 10, "Upward Salute (Urdhva Hastasana)", chime, 15, 1, true), new Item(1102L, 11, "Mountain Pose (Tadasana)", chime, 15, 1, true)});
        return new Playlist(header, items);
    }

    private final Playlist createTenMinuteWorkout(ChimeEntity chime) {
        // 600 seconds is 10 minutes, and 3 rounds make the 30 minutes in the title.
        return new Playlist(new Header(1207L, "30min workout (10min x3)", false, -1L), CollectionsKt.listOf(new Item(1207L, 0, "10 minutes", chime, 600, 3, true)));
    }

    private final Playlist createBreakWorkout(ChimeEntity chime) {
        // Repeat is true here, and the items alternate 1800 seconds of work with 300 seconds of
        // break.
        Header header = new Header(1206L, "30min workout (Break 5min)", true, -1L);
        List items = CollectionsKt.listOf(new Item[]{new Item(1206L, 0, "Workout 30 minutes", chime, 1800, 1, true), new Item(1206L, 1, "Break 5 minutes ", chime, 300, 1, true)});
        return new Playlist(header, items);
    }

    private final Playlist createStudyBreakWorkout(ChimeEntity chime) {
        Header header = new Header(1101L, "Study-Break Task (25min)", false, -1L);
        // The only workout whose items pass false as the last argument. Four 1500-second tasks,
        // three 300-second breaks and a 900-second long break total 7800 seconds.
        List items = CollectionsKt.listOf(new Item[]{new Item(1101L, 0, "Study Task #1", chime, 1500, 1, false), new Item(1101L, 1, "Break time #1", chime, 300, 1, false), new Item(1101L, 2, "Study Task #2", chime, 1500, 1, false), new Item(1101L, 3, "Break time #2", chime, 300, 1, false), new Item(1101L, 4, "Study Task #3", chime, 1500, 1, false), new Item(1101L, 5, "Break time #3", chime, 300, 1, false), new Item(1101L, 6, "Study Task #4", chime, 1500, 1, false), new Item(1101L, 7, "Long break time #4", chime, 900, 1, false)});
        return new Playlist(header, items);
    }
}
