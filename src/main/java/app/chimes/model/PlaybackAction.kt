package app.chimes.model

/**
 * The playback controls of the timer panel and of the notification.
 */
enum class PlaybackAction { Prev, Reset, Play, Next, Pause, Rewind }
