/*
 * Lets ViewModelProvider build PersonalizationViewModel, which has no no-argument constructor, by
 * passing it the two stores it needs.
 */
package personalization

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvirio.personalizationmodule.data.Auth0Repository
import com.garvirio.personalizationmodule.data.MetaDataStore

class PersonalizationViewModelFactory(
    private val personalizationRepository: MetaDataStore,
    private val auth0SampleRepository: Auth0Repository
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Every requested class gets a PersonalizationViewModel; the unchecked cast fails only where
     * the caller uses the result as another type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PersonalizationViewModel(
            personalizationRepository,
            auth0SampleRepository
        ) as T
    }
}
