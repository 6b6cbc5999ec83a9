package unnamed;

import android.app.Application;

public class AppModule {

    public final Application application;

    /**
     * Constructs a new appmodule for the specified {@link Application}.
     * 
     * @param application this modules application
     */
	public AppModule(Application application) {
		this.application = application;
	}

}
