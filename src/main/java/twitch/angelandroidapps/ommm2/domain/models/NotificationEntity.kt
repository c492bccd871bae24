/*
 * Holds a notification's title, subtitle and playback flags; every field has a default and can be
 * changed, and @Keep stops shrinkers from removing the class.
 */
package twitch.angelandroidapps.ommm2.domain.models

import androidx.annotation.Keep

@Keep
data class NotificationEntity(
    var title: String = "",
    var subtitle: String = "",
    var playing: Boolean = false,
    var hasNext: Boolean = false,
    var hasPrev: Boolean = false
) {
    override fun toString(): String {
        return "NotificationEntity(title='$title', subtitle='$subtitle', playing=$playing, hasNext=$hasNext, hasPrev=$hasPrev)"
    }
}
