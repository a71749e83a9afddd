/*
 * Assembles a PersonalizationViewModelFactory from the instances returned by
 * MetaDataStore.getInstance() and Auth0Repository.getInstance(context); the context is only passed
 * to the latter.
 */
package app.personalization2

import android.content.Context
import com.garvirio.personalizationmodule.data.Auth0Repository
import com.garvirio.personalizationmodule.data.MetaDataStore
import personalization.PersonalizationViewModelFactory

object PersonalizationRepositoryFactory {
    fun createRepository(context: Context): PersonalizationViewModelFactory {
        val dataStore = MetaDataStore.getInstance()
        val auth0Repository = Auth0Repository.getInstance(context)
        return PersonalizationViewModelFactory(dataStore, auth0Repository)
    }
}
