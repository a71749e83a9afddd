package interaction

/**
 * 拖拽开始
 */
class DragStart(
    /**
     * [DragStart] 时的信息
     */
    val start: DragStartInfo
) : Interaction
