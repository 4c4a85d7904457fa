// Stand-in for AgentWeb's progress indicator (AgentWeb is not served here): a plain bar.
package c3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ProgressBar;

public final class j_2 extends ProgressBar {
    private static final int DEFAULT_COLOR = 0xFF1E88E5;

    public j_2(Context context, int color) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        setProgressTintList(ColorStateList.valueOf(color == -1 ? DEFAULT_COLOR : color));
        setVisibility(GONE);
    }

    /** Shows the indicator. */
    public void a() {
        setVisibility(VISIBLE);
    }

    /** Sets the page's progress; the indicator hides once it reaches 100. */
    public void b(int progress) {
        setProgress(progress);
        if (progress >= 100) {
            setVisibility(GONE);
        }
    }
}
