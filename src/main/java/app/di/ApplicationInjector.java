/*
 * Lets the root component inject members into the application.
 */
package app.di;

import com.garvirio.nurseguide.MedicalApplication;

public interface ApplicationInjector {
  void injectApplication(MedicalApplication medicalApplication);
}
