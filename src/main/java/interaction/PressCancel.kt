package interaction

/**
 * 表示元素上正在按下的点按被取消
 */
class PressCancel(
    /**
     * [Press] 正在被移除
     */
    val press: Press
) : Interaction
