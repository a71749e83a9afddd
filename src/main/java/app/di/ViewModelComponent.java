package app.di;

import componenttypes.ViewModelComponentMarker;
import generated.GeneratedComponent;
import viewmodels.HiltViewModelFactory;

/**
 * View-model scope component that supplies the keyed view-model map.
 */
public abstract class ViewModelComponent implements ViewModelComponentMarker,
    HiltViewModelFactory.ViewModelMapEntryPoint, GeneratedComponent {
}
