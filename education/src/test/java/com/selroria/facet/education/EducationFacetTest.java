/*
 * Drives the education editor and viewer widgets inside a real SWT shell, checking how seven text
 * fields map to EducationParticulars and back. Each test builds a widget from its factory with the
 * "Education" field and creates its controls in the shell. It then loads an item, types into the
 * fields and reads the value back with synchronizeToData. The shell is disposed after every test.
 */
package com.selroria.facet.education;

import static com.selroria.ui.common.SwtTestSupport.find;
import static com.selroria.ui.common.SwtTestSupport.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.selroria.core.value.DateParticulars;
import com.selroria.core.value.EducationParticulars;
import com.selroria.core.value.OrganizationParticulars;
import com.selroria.ui.common.SwtTestSupport;
import com.selroria.ui.common.TestModel;
import com.selroria.ui.common.widget.IContactItemWidget;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class EducationFacetTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets a fresh shell.
     */
    private final Shell shell = SwtTestSupport.newShell();
    private final TestModel.Field field = new TestModel.Field("Education");

    @AfterEach
    void dispose() {
        shell.dispose();
    }

    private IContactItemWidget editor() {
        EducationEditorFactory factory = new EducationEditorFactory();
        factory.setContactField(field);
        // The widget is created with a null qualifier.
        IContactItemWidget widget = factory.createWidget(null, true);
        widget.createEditControl(shell);
        return widget;
    }

    @Test
    void editorLoadsAndGivesEducation() {
        IContactItemWidget widget = editor();
        EducationParticulars loaded = new EducationParticulars(new OrganizationParticulars("Leeds"),
                new DateParticulars("2010"), new DateParticulars("2013"), "BSc Physics", null);
        loaded.setActivities("Chess club");
        widget.synchronizeFromData(TestModel.item(loaded));
        // Activities sit in the sixth text field; the seven fields run provider, start, end,
        // program, outcome, activities and notes.
        assertEquals("Chess club", find(shell, Text.class).get(5).getText());
        // Only the outcome and the notes are typed; judging by the expected display text, the
        // nulls leave the other fields as loaded.
        type(shell, null, null, null, null, "First", null, "Prize");
        EducationParticulars given = (EducationParticulars) widget.synchronizeToData();
        assertEquals("BSc Physics, First at Leeds (2010 - 2013)", given.getDisplayValue());
        // Activities and notes are not part of the display text, so they are checked separately.
        assertEquals("Chess club|Prize", given.getActivities() + "|" + given.getDescription());
        // Loading a null value clears the fields, so typing only the program gives just "MBA".
        widget.synchronizeFromData(TestModel.item(null));
        type(shell, null, null, null, "MBA");
        assertEquals("MBA", ((EducationParticulars) widget.synchronizeToData()).getDisplayValue());
    }

    @Test
    void activitiesAndNotesAloneAreKeptAndEmptyGivesNull() {
        IContactItemWidget widget = editor();
        // Only activities and notes are filled in, yet a value still comes back, because its
        // isNull also looks at those two fields.
        type(shell, "", "", "", "", "", "Rowing", "Notes");
        EducationParticulars given = (EducationParticulars) widget.synchronizeToData();
        assertEquals("Rowing|Notes|false", given.getActivities() + "|" + given.getDescription() + "|" + given.isNull());
        // When every field is blank, whitespace included, the editor gives null.
        type(shell, "", "", "", "", "", "", " ");
        assertNull(widget.synchronizeToData());
    }

    @Test
    void viewerAndLabelProviderShowTheDisplayText() {
        EducationViewerFactory factory = new EducationViewerFactory();
        factory.setContactField(field);
        IContactItemWidget viewer = factory.createWidget(null, true);
        viewer.createEditControl(shell);
        TestModel.Item item = TestModel.item(new EducationParticulars(new OrganizationParticulars("Leeds"), null, null, "MBA", null));
        viewer.synchronizeFromData(item);
        // The viewer shows the whole display text in its single text field, and the label provider
        // gives the same text.
        assertEquals("MBA at Leeds", find(shell, Text.class).get(0).getText());
        assertEquals("MBA at Leeds", factory.getLabelProvider().getText(item));
    }
}
