/*
 * Hilt-injected activity that, on creation, only sets the assessment layout as its content view.
 */
package com.garvirio.ckassesmentcomponent.ui;

import android.os.Bundle;

import app.assessment.LayoutIds;
import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class AssessmentActivity extends Hilt_AssessmentActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activityAssessment);
  }
}
