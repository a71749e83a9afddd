package faq

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class QuestionStore private constructor(){

    // Categories are not loaded yet; callers receive an empty LiveData.
    fun getCategories(context: Context): LiveData<MutableList<QuestionCategory>> {
        // No value is ever posted, so observers receive nothing until something sets it.
        val categories = MutableLiveData<MutableList<QuestionCategory>>()

        return categories
    }

    companion object {
        /**
         * Volatile lets the unlocked first read see an instance that another thread has published.
         */
        @Volatile
        private var instance: QuestionStore? = null

        fun getInstance(): QuestionStore {
            return instance ?: synchronized(this) {
                // The second check inside the lock stops two threads from each creating an
                // instance.
                instance ?: QuestionStore().also { instance = it }
            }
        }
    }

}
