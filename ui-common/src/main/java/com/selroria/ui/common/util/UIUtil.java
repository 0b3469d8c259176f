package com.selroria.ui.common.util;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Access to the display and the shared forms toolkit.
 */
public class UIUtil {

    private static FormToolkit myToolkit;

    /**
     * The display of the calling UI thread, or the application's display from any other thread.
     */
    public static Display getTheDisplay() {
        Display display = Display.getCurrent();
        return display != null ? display : Display.getDefault();
    }

    public static synchronized FormToolkit getToolkit() {
        if (myToolkit == null) {
            myToolkit = new FormToolkit(getTheDisplay());
        }
        return myToolkit;
    }

    /**
     * A wrapping form text that reads markup.
     */
    public static FormText createText(Composite parent) {
        return getToolkit().createFormText(parent, true);
    }
}
