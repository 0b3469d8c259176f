package com.selroria.ui.common;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Shells and controls for tests that run SWT on the test thread.
 */
public class SwtTestSupport {

    public static Shell newShell() {
        Shell shell = new Shell(Display.getDefault());
        shell.setLayout(new GridLayout(2, false));
        return shell;
    }

    /**
     * The controls of the type under the root, in creation order.
     */
    public static <T extends Control> List<T> find(Composite root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Control child : root.getChildren()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Composite) {
                found.addAll(find((Composite) child, type));
            }
        }
        return found;
    }

    /**
     * Types the values into the root's texts, from the first on; null leaves a text as it is.
     */
    public static void type(Composite root, String... values) {
        List<Text> texts = find(root, Text.class);
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                texts.get(i).setText(values[i]);
            }
        }
    }

    /**
     * Runs the pending events.
     */
    public static void flush() {
        while (Display.getDefault().readAndDispatch()) {
        }
    }
}
