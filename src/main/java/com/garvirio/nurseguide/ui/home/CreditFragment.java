/*
 * Inflates fragment_credit through the Fragment layout constructor and adds no behaviour of its
 * own.
 */
package com.garvirio.nurseguide.ui.home;

import androidx.fragment.app.Fragment;

import com.elsevier.education.NurseGuideApp.R;

/**
 * The credits of the settings (action_settingsFragment_to_creditFragment): a title and the
 * credits text; back returns to the settings.
 */
public class CreditFragment extends Fragment {

    public CreditFragment() {
        super(R.layout.fragment_credit);
    }
}
