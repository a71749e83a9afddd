package interaction

/**
 * 表示从某一内容上移除了一个悬停
 */
class HoverExit(
    /**
     * 被移除的 [HoverEnter]
     */
    val enter: HoverEnter
) : Interaction
