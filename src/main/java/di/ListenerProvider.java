package di;

import app.content.ContentViewModel;
import app.indicator.repository.IndicatorRepository;

import zi.b_2;

public final class ListenerProvider implements jj.a_2 {
    public static ContentViewModel provideListener(AppModule appModule, IndicatorRepository indicatorRepository) {
        // Builds the view model from the repository and passes it through b_2.d.
        return b_2.d(appModule.provideListener(indicatorRepository));
    }
}
