package com.selroria.ui.common;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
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
     * Activates a forms hyperlink as the Enter key does.
     */
    public static void activate(Control link) {
        Event event = new Event();
        event.character = '\r';
        link.notifyListeners(SWT.KeyDown, event);
    }

    /**
     * From now on until the next call, records each dialog that opens as "title: its labels" and
     * presses the button given after its title; the argument pairs are title, button.
     */
    public static List<String> answerDialogs(String... titlesAndButtons) {
        return onDialogs(shell -> {
            int answer = Arrays.asList(titlesAndButtons).indexOf(shell.getText());
            if (answer >= 0) {
                press(shell, titlesAndButtons[answer + 1]);
            }
        });
    }

    /**
     * From now on until the next call, records each dialog that opens as "title: its labels" and
     * hands it to the action.
     */
    public static List<String> onDialogs(Consumer<Shell> action) {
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
                        transcript.add(shell.getText() + ": " + find(shell, Label.class).stream().map(Label::getText)
                                .filter(text -> !text.isEmpty()).collect(Collectors.joining(" ")));
                        action.accept(shell);
                    }
                }
                display.timerExec(50, this);
            }
        };
        display.timerExec(50, ourDialogPoller);
        return transcript;
    }

    /**
     * Waits for the URL that the system was last asked to open, as the test's URL recorder
     * (src/test/xdg) wrote it, and forgets it.
     */
    public static String launchedUrl() throws Exception {
        Path file = Path.of(System.getenv("LAUNCHED_URLS"));
        for (int i = 0; i < 50 && (Files.notExists(file) || Files.size(file) == 0); i++) {
            Thread.sleep(100);
        }
        List<String> urls = Files.readAllLines(file);
        Files.delete(file);
        return urls.get(urls.size() - 1);
    }
}
