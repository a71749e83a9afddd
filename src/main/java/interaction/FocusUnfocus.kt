package interaction

/**
 * 表示从某一内容上移除了一个焦点
 */
class FocusUnfocus(
    /**
     * 被移除的 [Focus]
     */
    val focus: Focus
) : Interaction
