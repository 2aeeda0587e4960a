/*
 * Holds one dubbing's cover image, name and muteVideo string, all nullable.
 */
package com.zalrino.digital.commons

data class AnimationDubbing(val coverImg: String?, val dubbingName: String?, val muteVideo:String?)
