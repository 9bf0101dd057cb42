// Stand-in for the AwesomeTextInputLayout library, which no registry here serves: a plain layout that holds its
// text field, with the members that the app's code and layouts use. The library's R class stays in src/main/java.
package ss.anoop.awesometextinputlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AwesomeTextInputLayout extends FrameLayout {

    public AwesomeTextInputLayout(Context context) {
        super(context);
    }

    public AwesomeTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
