package app.moon;

import app.moondata.MoonDataSource;

/**
 * Finds the main moon phases; they are filed in the data source's phasesByDate.
 */
public final class MoonPhaseInteractor {

    public final MoonDataSource dataSource;

    public MoonPhaseInteractor(MoonDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
