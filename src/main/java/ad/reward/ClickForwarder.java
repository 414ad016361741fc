/*
 * Click listener that replays a click on a stored Button, so tapping another view runs that
 * button's own click handling; mode is stored but not read here.
 */
package ad.reward;

import android.view.View;
import android.widget.Button;

public final class ClickForwarder implements View.OnClickListener {
    
    public final Button button;
    public final int mode;

    @Override
    public final void onClick(View v) {
            if (button != null) {
                button.performClick();
            }
    }

    public ClickForwarder(Button btn, int mode) {
        this.mode = mode;
        this.button = btn;
    }
}
