package interaction

/**
 * 表示从某一元素上抬起了一个点压
 */
class PressRelease(
    /**
     * The [Press] being released
     */
    val press: Press
) : Interaction
