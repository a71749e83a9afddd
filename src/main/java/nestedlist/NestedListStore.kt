/*
 * repository is lateinit, so getInstance throws until register(repository) has run, and a later
 * register replaces the repository. @JvmStatic lets Java call NestedListStore.getInstance()
 * directly.
 */
package nestedlist

/**
 * Holds the nested-list repository that MedicalApplication registers; the nested-list screens
 * read it through getInstance().
 */
object NestedListStore {
    private lateinit var repository: NestedListRepository

    fun register(configure: (NestedListStore) -> Unit) {
        configure(this)
    }

    fun binder(): NestedListStore = this

    fun register(repository: NestedListRepository) {
        this.repository = repository
    }

    @JvmStatic
    fun getInstance(): NestedListRepository = repository
}
