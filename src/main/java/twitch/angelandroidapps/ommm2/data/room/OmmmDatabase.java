/*
 * Abstract Room database exposing one accessor for the workout DAO.
 */
package twitch.angelandroidapps.ommm2.data.room;

import androidx.room.RoomDatabase;
import app.headers.dao.WorkoutDao;

public abstract class OmmmDatabase extends RoomDatabase {
    // DB function(s)
    public abstract WorkoutDao getDao();
}
