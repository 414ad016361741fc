package t.sdk.tp.logic.loader;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * One ad key of a group: load, show and close it through its model.
 */
public interface IAdLoader {
    void Load(Activity activity, String placementId, ViewGroup container);

    void Show(Activity activity, ViewGroup container);

    void Close(Activity activity);

    boolean IsAdShowing();

    boolean isLoaded();
}
