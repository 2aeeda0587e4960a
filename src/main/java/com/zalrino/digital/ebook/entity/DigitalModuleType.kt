package com.zalrino.digital.ebook.entity

/**
 * type is the numeric code matching ModuleFreeInfo.moduleType, 1 to 4.
 */
enum class DigitalModuleType(val type: Int) {

    ClickRead(1), //点读
    Audio(2), //音频
    Animation(3),//动画
    Courseware(4),//课件

}
