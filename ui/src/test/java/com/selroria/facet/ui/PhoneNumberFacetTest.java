/*
 * Exercises the phone number facet's user interface against a real SWT shell: the editor widget
 * that turns typed text into phone numbers, the dialog that asks for missing country and area
 * codes, the standalone code dialog, the preference page, and the plugin's shared instance. The
 * stored codes are cleared before and after each test, so no test sees codes saved by another.
 * Dialog tests register a callback with onDialogs before the action that opens the dialog. The
 * callback drives the modal dialog, records what it observes in a list and closes it, and the
 * assertions check that list afterwards.
 */
package com.selroria.facet.ui;

import static com.selroria.ui.common.SwtTestSupport.activate;
import static com.selroria.ui.common.SwtTestSupport.find;
import static com.selroria.ui.common.SwtTestSupport.launchedUrl;
import static com.selroria.ui.common.SwtTestSupport.onDialogs;
import static com.selroria.ui.common.SwtTestSupport.press;
import static com.selroria.ui.common.SwtTestSupport.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.selroria.core.value.DefaultContactItemValue;
import com.selroria.core.value.IContactItemValue;
import com.selroria.facet.phonenumber.PhoneNumber;
import com.selroria.facet.phonenumber.PhoneNumberPreferences;
import com.selroria.facet.ui.countrycode.CountryCodePreferencePage;
import com.selroria.facet.ui.countrycode.OpenCountryCodeAction;
import com.selroria.ui.common.ContextHelpWidget;
import com.selroria.ui.common.SwtTestSupport;
import com.selroria.ui.common.TestModel;
import com.selroria.ui.common.widget.IContactItemWidget;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

class PhoneNumberFacetTest {

    private static final String HELP = "http://help.nexora.example/help/doku.php?id=";

    /**
     * JUnit creates a new test instance for each test method by default, so each test gets its own
     * shell, which is disposed after the test.
     */
    private final Shell shell = SwtTestSupport.newShell();

    @BeforeEach
    void clearCodes() {
        // Passing null for both codes clears them, so each test starts without stored codes; the
        // prompt in leavingANumberWithoutCodesAsksForThem depends on this.
        PhoneNumberPreferences.saveCodes(null, null);
    }

    @AfterEach
    void dispose() {
        shell.dispose();
        PhoneNumberPreferences.saveCodes(null, null);
    }

    /**
     * Joins the stored country and area codes with a slash, e.g. "44/20", so one assertion checks
     * both.
     */
    private static String codes() {
        PhoneNumberPreferences preferences = PhoneNumberPreferences.getInstance();
        return preferences.getCountryCode() + "/" + preferences.getAreaCode();
    }

    /**
     * Ampersands are stripped because SWT uses them to mark mnemonics in button text; get() throws
     * if no button has the label, which fails the test.
     */
    private static boolean isEnabled(Shell dialog, String label) {
        return find(dialog, Button.class).stream().filter(button -> button.getText().replace("&", "").equals(label))
                .findFirst().get().isEnabled();
    }

    /**
     * Creates an editable widget (second argument true) and places its edit control in the test
     * shell, so find(shell, Text.class).get(0) later reaches its text field.
     */
    private IContactItemWidget editor() {
        PhoneNumberEditorFactory factory = new PhoneNumberEditorFactory();
        factory.setContactField(new TestModel.Field("Phone"));
        IContactItemWidget widget = factory.createWidget(null, true);
        widget.createEditControl(shell);
        return widget;
    }

    /**
     * Returns the value's class name plus its display value, or null when synchronizeToData yields
     * null.
     */
    private String typed(IContactItemWidget widget, String text) {
        type(shell, text);
        IContactItemValue value = (IContactItemValue) widget.synchronizeToData();
        return value == null ? null : value.getClass().getSimpleName() + " " + value.getDisplayValue();
    }

    @Test
    void editorTurnsTypedTextIntoNumbers() {
        PhoneNumberPreferences.saveCodes("44", "20");
        IContactItemWidget widget = editor();
        widget.synchronizeFromData(TestModel.item(new PhoneNumber("1", "212", "5550123")));
        assertEquals("+12125550123", find(shell, Text.class).get(0).getText());
        // With stored codes 44/20, "020 7946 0000" gives country 44 and area 20, and the bare
        // "79460000" takes both codes from the preferences. "+1 212 555 0123" keeps its own codes,
        // non-numeric text becomes a DefaultContactItemValue, and blank input gives null.
        assertEquals("PhoneNumber +44 20 79460000", typed(widget, "020 7946 0000"));
        assertEquals("PhoneNumber +1 212 5550123", typed(widget, "+1 212 555 0123"));
        assertEquals("PhoneNumber +44 20 79460000", typed(widget, "79460000"));
        assertEquals("DefaultContactItemValue ask at desk", typed(widget, "ask at desk"));
        assertNull(typed(widget, " "));
    }

    @Test
    void leavingANumberWithoutCodesAsksForThem() {
        editor();
        type(shell, "79460000");
        List<Object> seen = new ArrayList<Object>();
        // Finish stays disabled after only the country code is entered and becomes enabled once
        // the area code is also entered, giving the expected false, false, true.
        List<String> dialogs = onDialogs(dialog -> {
            seen.add(isEnabled(dialog, "Finish"));
            type(dialog, "44");
            seen.add(isEnabled(dialog, "Finish"));
            type(dialog, null, "20");
            seen.add(isEnabled(dialog, "Finish"));
            // Exceptions are recorded rather than thrown, so a launch failure shows up as a
            // mismatched list entry while Finish is still pressed to close the dialog.
            try {
                activate(find(dialog, Hyperlink.class).get(0));
                seen.add(launchedUrl());
                press(dialog, "Help");
                seen.add(launchedUrl());
            } catch (Exception e) {
                seen.add(e);
            }
            press(dialog, "Finish");
        });
        // Losing focus with a number typed and no codes stored opens the prompt once.
        find(shell, Text.class).get(0).notifyListeners(SWT.FocusOut, new Event());
        assertEquals(1, dialogs.size());
        assertEquals(List.of(false, false, true,
                HELP + "nexora_help:screens:preferences:telephone#why_it_is_important_to_have_a_standard_telephone_number_format_in_nexora",
                HELP + "selroria_screens:settings:preferences#country_and_area_codes"), seen);
        assertEquals("44/20", codes());
        // A second focus loss, now that the codes are saved, opens no further dialog, so the count
        // stays at 1.
        find(shell, Text.class).get(0).notifyListeners(SWT.FocusOut, new Event());
        assertEquals(1, dialogs.size());
    }

    @Test
    void countryCodeDialogSavesTheCodes() {
        PhoneNumberPreferences.saveCodes("44", "20");
        List<Object> seen = new ArrayList<Object>();
        onDialogs(dialog -> {
            seen.add(find(dialog, Text.class).get(0).getText() + "/" + find(dialog, Text.class).get(1).getText());
            // Emptying the fields disables OK, and entering 49 and 30 enables it again.
            type(dialog, "");
            seen.add(isEnabled(dialog, "OK"));
            type(dialog, "49", "30");
            seen.add(isEnabled(dialog, "OK"));
            press(dialog, "OK");
        });
        new OpenCountryCodeAction(shell).run();
        assertEquals(List.of("44/20", false, true), seen);
        assertEquals("49/30", codes());
    }

    @Test
    void preferencePageSavesTheCodes() {
        PhoneNumberPreferences.saveCodes("44", "20");
        PreferenceManager manager = new PreferenceManager();
        manager.addToRoot(new PreferenceNode("codes", new CountryCodePreferencePage("Phone numbers")));
        List<Object> seen = new ArrayList<Object>();
        onDialogs(dialog -> {
            // In this dialog the two code fields are read at indices 1 and 2, not 0 and 1 as in
            // the standalone dialog.
            seen.add(find(dialog, Text.class).get(1).getText() + "/" + find(dialog, Text.class).get(2).getText());
            seen.add(find(dialog, Label.class).stream().anyMatch(label -> label.getText().equals("Change country and area code")));
            seen.add(find(dialog, FormText.class).size());
            try {
                activate(find(find(dialog, ContextHelpWidget.class).get(0), Hyperlink.class).get(0));
                seen.add(launchedUrl());
            } catch (Exception e) {
                seen.add(e);
            }
            type(dialog, null, "");
            seen.add(isEnabled(dialog, "Apply and Close"));
            type(dialog, null, "61", "2");
            press(dialog, "Apply and Close");
        });
        new PreferenceDialog(shell, manager).open();
        // The expected list holds the prefilled codes, the presence of the heading label, one
        // FormText, the launched help link, and Apply and Close disabled after a field is emptied.
        assertEquals(List.of("44/20", true, 1, HELP + "selroria_screens:settings:preferences#country_and_area_codes", false), seen);
        assertEquals("61/2", codes());
    }

    @Test
    void pluginIsTheSharedInstanceWhileStarted() throws Exception {
        // Uses the first OSGi framework implementation that ServiceLoader finds, with its storage
        // in a fresh temporary directory.
        Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next()
                .newFramework(Map.of(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("osgi").toString()));
        framework.start();
        FacetUiPlugin plugin = new FacetUiPlugin();
        // getInstance returns the plugin only between start and stop, and null after stop.
        plugin.start(framework.getBundleContext());
        assertSame(plugin, FacetUiPlugin.getInstance());
        plugin.stop(framework.getBundleContext());
        assertNull(FacetUiPlugin.getInstance());
        framework.stop();
    }
}
