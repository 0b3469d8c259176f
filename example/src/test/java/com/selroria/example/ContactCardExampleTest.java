/*
 * Drives the whole card end to end. With country and area codes saved and the activators started,
 * it types into the editors, presses Save, and checks the person's details, the refreshed editors
 * and viewers, and the details list. It then clears the e-mail, saves again, and resets the codes
 * to null.
 */
package com.selroria.example;

import static com.selroria.ui.common.SwtTestSupport.find;
import static com.selroria.ui.common.SwtTestSupport.press;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selroria.facet.phonenumber.PhoneNumberPreferences;

import java.util.List;

import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.junit.jupiter.api.Test;
import org.osgi.framework.launch.Framework;

class ContactCardExampleTest {

    /**
     * The control after the first label with the text.
     */
    private static <T extends Control> T after(Shell shell, String label, Class<T> type) {
        // Finds the first label whose text matches exactly, mnemonic "&" included, and returns its
        // next sibling cast to type.
        Label found = find(shell, Label.class).stream().filter(l -> l.getText().equals(label)).findFirst().get();
        List<Control> siblings = List.of(found.getParent().getChildren());
        return type.cast(siblings.get(siblings.indexOf(found) + 1));
    }

    @Test
    void savedEditorsReachThePersonTheViewersAndTheList() throws Exception {
        // With codes 44 and 20 saved, the parser reads "7946 0000" as the digits 79460000, giving
        // identity "+442079460000" and display "+44 20 79460000".
        PhoneNumberPreferences.saveCodes("44", "20");
        Framework framework = ContactCardExample.startPlugins();
        ContactCardExample card = new ContactCardExample(Display.getDefault());
        Shell shell = card.myShell;
        shell.open();
        after(shell, "&First Name", Text.class).setText("Ann");
        after(shell, "&Last Name", Text.class).setText("Lee");
        after(shell, "E-mail", Text.class).setText("ann@lee.org");
        after(shell, "Phone", Text.class).setText("7946 0000");
        after(shell, "Address", Text.class).setText("1 High St");
        press(shell, "Save");
        // Only full name, e-mail, phone and address were given text, so only those four rows add
        // details.
        assertEquals(4, card.myPerson.myDetails.size());
        // Index 2 is the phone because details are appended in row order: full name, e-mail,
        // phone, address.
        assertEquals("+442079460000", card.myPerson.myDetails.get(2).getIdentity());
        assertEquals("Ann Lee", after(shell, "Full name", Text.class).getText());
        assertEquals("ann@lee.org", find(shell, Hyperlink.class).get(0).getText());
        assertEquals(List.of("Full name: Ann Lee", "E-mail: ann@lee.org", "Phone: +44 20 79460000", "Address: 1 High St"),
                List.of(find(shell, org.eclipse.swt.widgets.List.class).get(0).getItems()));
        after(shell, "E-mail", Text.class).setText("");
        press(shell, "Save");
        // The emptied e-mail editor makes save delete that detail.
        assertEquals(3, card.myPerson.myDetails.size());
        shell.dispose();
        ContactCardExample.stopPlugins(framework);
        PhoneNumberPreferences.saveCodes(null, null);
    }
}
