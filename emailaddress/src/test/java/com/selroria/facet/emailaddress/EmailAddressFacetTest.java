/*
 * Exercises the e-mail facet's three factories against a shared shell and a TestModel field. The
 * editor widget turns typed text into EmailAddressParticulars, the viewer widget shows a hyperlink
 * that launches a mailto URL, and the facet controller loads, validates and applies an address to
 * a person. Each widget or controller is built only after setContactField has given its factory
 * the field. The shell is disposed after each test.
 */
package com.selroria.facet.emailaddress;

import static com.selroria.ui.common.SwtTestSupport.activate;
import static com.selroria.ui.common.SwtTestSupport.find;
import static com.selroria.ui.common.SwtTestSupport.launchedUrl;
import static com.selroria.ui.common.SwtTestSupport.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selroria.core.model.contactfield.IFacetController;
import com.selroria.core.model.contactfield.IInputField;
import com.selroria.core.value.EmailAddressParticulars;
import com.selroria.ui.common.SwtTestSupport;
import com.selroria.ui.common.TestModel;
import com.selroria.ui.common.widget.IContactItemWidget;

import java.util.Locale;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class EmailAddressFacetTest {

    /**
     * JUnit makes a new test instance per test method by default, so each test gets a fresh shell,
     * which dispose closes afterwards.
     */
    private final Shell shell = SwtTestSupport.newShell();
    private final TestModel.Field field = new TestModel.Field("E-mail");

    @AfterEach
    void dispose() {
        shell.dispose();
    }

    @Test
    void editorGivesTheTrimmedAddressWithItsTypeAndTag() {
        EmailAddressEditorFactory factory = new EmailAddressEditorFactory();
        factory.setContactField(field);
        IContactItemWidget widget = factory.createWidget(null, true);
        widget.createEditControl(shell);
        // The loaded particulars carry the type "home" and the tag "personal". The edit below
        // changes only the address text, yet both are expected to survive, and the spaces around
        // the typed address are trimmed.
        widget.synchronizeFromData(TestModel.item(new EmailAddressParticulars("ann@old.org", "home", "personal")));
        type(shell, "  ann@new.org ");
        EmailAddressParticulars given = (EmailAddressParticulars) widget.synchronizeToData();
        assertEquals("ann@new.org|home|personal", given.getEmailAddress() + "|" + given.getAddressType() + "|" + given.getAddressTag());
        // Whitespace-only input is expected to give null rather than particulars with an empty
        // address.
        type(shell, " ");
        assertNull(widget.synchronizeToData());
    }

    @Test
    void viewerLinkOpensTheAddressAndIsLabelled() throws Exception {
        EmailAddressViewerFactory factory = new EmailAddressViewerFactory();
        factory.setContactField(field);
        IContactItemWidget viewer = factory.createWidget("Home", true);
        viewer.createEditControl(shell);
        TestModel.Item item = TestModel.item(new EmailAddressParticulars("ann@new.org"));
        viewer.synchronizeFromData(item);
        Hyperlink link = find(shell, Hyperlink.class).get(0);
        assertEquals("ann@new.org", link.getText());
        activate(link);
        assertEquals("mailto:ann@new.org", launchedUrl());
        // A viewer does not edit, so synchronizeToData is expected to return the very data object
        // it was loaded from.
        assertSame(item.getData(), viewer.synchronizeToData());
        assertEquals("ann@new.org", factory.getLabelProvider().getText(item));
        // An item with null data is expected to be labelled with the empty string rather than
        // throw.
        assertEquals("", factory.getLabelProvider().getText(TestModel.item(null)));
    }

    /**
     * Builds a controller for an existing item, or for a new detail when item is null. The view
     * definition "E-mail address" is the label that the validation message below is expected to
     * name.
     */
    private IFacetController controller(TestModel.Item item) {
        EmailFacetControllerFactory factory = new EmailFacetControllerFactory();
        factory.setContactField(field);
        factory.setEditorViewDefinition("E-mail address");
        IFacetController controller = factory.createFacetController(Locale.ENGLISH);
        controller.setContactDetailItem(item);
        return controller;
    }

    @Test
    void controllerLoadsAndAppliesAddresses() {
        TestModel.Person person = new TestModel.Person();
        // With no item, apply is expected to add a detail to the person and return it. The cast
        // holds because TestModel.Person creates TestModel.Item details.
        IFacetController adding = controller(null);
        adding.loadModel().getFields().get(0).setValue("ann@new.org");
        adding.validate();
        TestModel.Item item = (TestModel.Item) adding.apply(person);
        assertEquals("ann@new.org", person.items.get(0).getIdentity());

        IFacetController editing = controller(item);
        IInputField address = editing.loadModel().getFields().get(0);
        assertEquals("ann@new.org", address.getValue());
        // Editing keeps the same item: apply replaces its data with new EmailAddressParticulars,
        // and the person's only detail changes identity in place.
        address.setValue("bob@new.org");
        editing.apply(person);
        assertTrue(item.getData() instanceof EmailAddressParticulars);
        assertEquals("bob@new.org", person.items.get(0).getIdentity());
        // An empty address fails validate with the field label in its message, yet apply still
        // runs and deletes the detail, leaving the person with no items.
        address.setValue("");
        assertEquals("Please enter the E-mail address.", assertThrows(IllegalArgumentException.class, editing::validate).getMessage());
        editing.apply(person);
        assertTrue(person.items.isEmpty());
    }
}
