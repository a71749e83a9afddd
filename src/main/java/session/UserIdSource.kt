/*
 * Supplies the indicator with a user id, which may be null, and with the new-content version
 * number.
 */
package session

/**
 * Where the new-content indicator gets the signed-in user; app/content5/UserIdProvider implements
 * it and MedicalApplication registers it in indicator.ModuleRegistry.
 */
interface UserIdSource {
    fun getUserId(): String?

    fun getNewContentVersion(): Int
}
