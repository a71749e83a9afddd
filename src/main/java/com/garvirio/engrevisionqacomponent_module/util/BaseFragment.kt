/*
 * A fragment base that is its own click listener: any click it receives goes to navigateBack,
 * which by default asks the attached activity, if there is one, to go back.
 */
package com.garvirio.engrevisionqacomponent_module.util

import android.view.View
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment(), View.OnClickListener {

    override fun onClick(v: View) {
        navigateBack(v)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    open fun navigateBack(view: View) {
        activity?.onBackPressed()
    }

    /** Click handlers of the personalisation screens, which override them. */
    open fun onInitView(view: View) {
    }

    open fun onViewCreated(view: View) {
    }

}
