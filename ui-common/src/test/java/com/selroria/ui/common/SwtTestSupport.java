package com.selroria.ui.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Shells and controls for tests that run SWT on the test thread.
 */
public class SwtTestSupport {

    private static Runnable ourDialogPoller;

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

    /**
     * Presses the button with the label (mnemonics left out).
     */
    public static void press(Composite root, String label) {
        for (Button button : find(root, Button.class)) {
            if (button.getText().replace("&", "").equals(label)) {
                button.notifyListeners(SWT.Selection, new Event());
                return;
            }
        }
        throw new IllegalArgumentException("No button " + label);
    }

    /**
     * From now on until the next call, records each dialog that opens as "title: its labels" and
     * presses the button given after its title; the argument pairs are title, button.
     */
    public static List<String> answerDialogs(String... titlesAndButtons) {
        Display display = Display.getDefault();
        Set<Shell> seen = new HashSet<Shell>(Arrays.asList(display.getShells()));
        List<String> transcript = new ArrayList<String>();
        ourDialogPoller = new Runnable() {
            public void run() {
                if (ourDialogPoller != this) {
                    return;
                }
                for (Shell shell : display.getShells()) {
                    if (shell.isVisible() && seen.add(shell)) {
                        String title = shell.getText();
                        transcript.add(title + ": " + find(shell, Label.class).stream().map(Label::getText)
                                .filter(text -> !text.isEmpty()).collect(Collectors.joining(" ")));
                        int answer = Arrays.asList(titlesAndButtons).indexOf(title);
                        if (answer >= 0) {
                            press(shell, titlesAndButtons[answer + 1]);
                        }
                    }
                }
                display.timerExec(50, this);
            }
        };
        display.timerExec(50, ourDialogPoller);
        return transcript;
    }
}
