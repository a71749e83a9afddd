/*
 * A fragment base that acts as its own click listener, so any view it is set on triggers the
 * activity's back navigation.
 */
package com.garvirio.articlesmodule.util;

import android.view.View;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment implements View.OnClickListener {

    private void navigateBack(View v) {
        getActivity().onBackPressed();
    }

    @Override
    public void onClick(View v) {
       navigateBack(v);
    }

}
