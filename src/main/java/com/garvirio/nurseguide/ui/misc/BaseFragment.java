/*
 * Fragment base whose click handler sends any clicked view to goBack, which triggers the host
 * activity's back handling.
 */
package com.garvirio.nurseguide.ui.misc;

import android.view.View;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment implements View.OnClickListener {

    protected void goBack(View view) {
        getActivity().onBackPressed();
    }

    @Override
    public void onClick(View v) {
        goBack(v);
    }
}
