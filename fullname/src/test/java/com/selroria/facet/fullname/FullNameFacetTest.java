/*
 * Tests the full-name facet: the editor's three name fields and display-style combo, the viewer
 * and label provider, and the controller's load, validate and apply cycle over a TestModel person.
 * A plain DefaultContactItemValue is expected to load into the same first, middle and last fields
 * as stored FullNameParticulars. The controller is built from the comma-separated view definition,
 * whose third label appears in the validation message.
 */
package com.selroria.facet.fullname;

import static com.selroria.ui.common.SwtTestSupport.find;
import static com.selroria.ui.common.SwtTestSupport.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selroria.core.model.contactfield.IFacetController;
import com.selroria.core.model.contactfield.IFacetView;
import com.selroria.core.value.DefaultContactItemValue;
import com.selroria.core.value.FullNameParticulars;
import com.selroria.ui.common.SwtTestSupport;
import com.selroria.ui.common.TestModel;
import com.selroria.ui.common.widget.IContactItemWidget;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class FullNameFacetTest {

    private final Shell shell = SwtTestSupport.newShell();
    private final TestModel.Field field = new TestModel.Field("Full name");

    @AfterEach
    void dispose() {
        shell.dispose();
    }

    /**
     * Joins the text of every Text widget in the shell with "|", in the order find returns them,
     * which here is first, middle and last name.
     */
    private static String texts(Shell shell) {
        return String.join("|", find(shell, Text.class).stream().map(Text::getText).toList());
    }

    @Test
    void editorLoadsNamesAndGivesThemWithTheChosenStyle() {
        FullNameEditorFactory factory = new FullNameEditorFactory();
        factory.setContactField(field);
        IContactItemWidget widget = factory.createWidget(null, true);
        widget.createEditControl(shell);
        // As the asserts below show, style byte 1 is expected to select combo index 1 and display
        // "Last, First", while index 0 displays "First Last".
        widget.synchronizeFromData(TestModel.item(new FullNameParticulars("John", "Adam", "Smith", (byte) 1)));
        Combo style = find(shell, Combo.class).get(0);
        assertEquals("John|Adam|Smith|1", texts(shell) + "|" + style.getSelectionIndex());
        // The empty middle name is expected to drop out of the display value without leaving an
        // extra space.
        type(shell, "Jane", "", "Doe");
        assertEquals("Doe, Jane", ((FullNameParticulars) widget.synchronizeToData()).getDisplayValue());
        style.select(0);
        // Combo.select sends no Selection event, so the listener is notified by hand for the
        // widget to pick up the new style.
        style.notifyListeners(SWT.Selection, null);
        assertEquals("Jane Doe", ((FullNameParticulars) widget.synchronizeToData()).getDisplayValue());
        // A plain string is expected to split at spaces into the three name fields.
        widget.synchronizeFromData(TestModel.item(new DefaultContactItemValue("Mary Ann Jones")));
        assertEquals("Mary|Ann|Jones", texts(shell));
        // A single space counts as blank, so with all fields blank synchronizeToData is expected
        // to return null.
        type(shell, " ", "", "");
        assertNull(widget.synchronizeToData());
    }

    @Test
    void viewerAndLabelProviderShowTheDisplayValue() {
        FullNameViewerFactory factory = new FullNameViewerFactory();
        factory.setContactField(field);
        IContactItemWidget viewer = factory.createWidget(null, true);
        viewer.createEditControl(shell);
        // A null middle name leaves no gap: "Smith, John".
        TestModel.Item item = TestModel.item(new FullNameParticulars("John", null, "Smith", (byte) 1));
        viewer.synchronizeFromData(item);
        assertEquals("Smith, John", texts(shell));
        assertEquals("Smith, John", factory.getLabelProvider().getText(item));
    }

    private IFacetController controller(TestModel.Item item) {
        FullNameFacetControllerFactory factory = new FullNameFacetControllerFactory();
        factory.setContactField(field);
        factory.setEditorViewDefinition("First name,Middle name,Last name");
        IFacetController controller = factory.createFacetController(Locale.ENGLISH);
        controller.setContactDetailItem(item);
        return controller;
    }

    private static String values(IFacetView view) {
        return view.getFields().get(0).getValue() + "|" + view.getFields().get(1).getValue() + "|" + view.getFields().get(2).getValue();
    }

    @Test
    void controllerLoadsValidatesAndAppliesNames() {
        TestModel.Person person = new TestModel.Person();
        // The stored text is in "Last, First Middle" form, which loadModel is expected to split
        // into John, A. and Smith.
        TestModel.Item item = (TestModel.Item) person.addContactDetail(field, null, new DefaultContactItemValue("Smith, John A."));
        IFacetController controller = controller(item);
        IFacetView view = controller.loadModel();
        assertEquals("John|A.|Smith", values(view));
        // A blank last name is expected to fail validation, naming the third label of the view
        // definition.
        view.getFields().get(2).setValue(" ");
        assertEquals("Please enter the Last name.", assertThrows(IllegalArgumentException.class, controller::validate).getMessage());
        view.getFields().get(2).setValue("Smythe");
        controller.validate();
        controller.apply(person);
        assertEquals("John A. Smythe", item.getData().getDisplayValue());
        // A fresh controller on the same item reads the new names back, so apply stored them in
        // the item and not only in the view.
        assertEquals("John|A.|Smythe", values(controller(item).loadModel()));

        // With every field set to null, apply deletes the detail rather than storing an empty
        // name; validate is not called first.
        view.getFields().forEach(input -> input.setValue(null));
        controller.apply(person);
        assertTrue(person.items.isEmpty());
        // A controller without an item is expected to add a new detail on apply, here holding only
        // a first name.
        IFacetController adding = controller(null);
        adding.loadModel().getFields().get(0).setValue("Ann");
        adding.apply(person);
        assertEquals("Ann", person.items.get(0).getData().getDisplayValue());
    }
}
