package interaction

/**
 * 拖拽停止
 */
class DragStop(
    /**
     * [DragStart] 时的信息
     */
    val start: DragStartInfo
) : Interaction
