package twitch.angelandroidapps.ommm2.data.room;

import d0.s_2;
import app.headers.dao.WorkoutDao;

/**
 * Room database root; getDao is its only DAO accessor.
 */
public abstract class OmmmDatabase extends s_2 {
    // DB function(s)
    public abstract WorkoutDao getDao();
}
