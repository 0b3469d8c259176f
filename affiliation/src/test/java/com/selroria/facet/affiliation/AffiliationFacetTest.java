/*
 * Drives the affiliation editor and viewer widgets inside a real SWT shell and checks how they
 * move values between text fields and AffiliationParticulars. Each test builds a widget from its
 * factory with the "Affiliation" field, creates its controls in the shell, loads an item with
 * synchronizeFromData, types into the fields and reads the result back with synchronizeToData. The
 * joined-text assertion shows the editor's five text fields in order: organization, start date,
 * end date, type and position. The shell is disposed after every test.
 */
package com.selroria.facet.affiliation;

import static com.selroria.ui.common.SwtTestSupport.find;
import static com.selroria.ui.common.SwtTestSupport.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.selroria.core.value.AffiliationParticulars;
import com.selroria.core.value.DateParticulars;
import com.selroria.core.value.DefaultContactItemValue;
import com.selroria.core.value.OrganizationParticulars;
import com.selroria.ui.common.SwtTestSupport;
import com.selroria.ui.common.TestModel;
import com.selroria.ui.common.widget.IContactItemWidget;

import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AffiliationFacetTest {

    /**
     * JUnit makes a new test instance for each test method, so every test gets its own shell, and
     * dispose() frees it afterwards.
     */
    private final Shell shell = SwtTestSupport.newShell();
    private final TestModel.Field field = new TestModel.Field("Affiliation");

    @AfterEach
    void dispose() {
        shell.dispose();
    }

    /**
     * The contact field is set before the widget is made, and the tests look controls up only
     * after createEditControl has built them in the shell.
     */
    private IContactItemWidget editor() {
        AffiliationEditorFactory factory = new AffiliationEditorFactory();
        factory.setContactField(field);
        IContactItemWidget widget = factory.createWidget("Work", true);
        widget.createEditControl(shell);
        return widget;
    }

    @Test
    void editorLoadsAndGivesAffiliations() {
        IContactItemWidget widget = editor();
        // The group title joins the qualifier passed to createWidget with the field label, here
        // "Work" and "Affiliation".
        assertEquals("Work Affiliation", find(shell, Group.class).get(0).getText());
        widget.synchronizeFromData(TestModel.item(new AffiliationParticulars(new OrganizationParticulars("Acme"),
                new DateParticulars("2019"), null, "Full-time", "Engineer")));
        // The empty third slot is the end date, which the loaded value leaves unset.
        assertEquals("Acme|2019||Full-time|Engineer", String.join("|", find(shell, Text.class).stream().map(Text::getText).toList()));
        // Judging by the expected text, the two nulls leave organization and start date as loaded,
        // and only the end date becomes 2023.
        type(shell, null, null, "2023");
        assertEquals("Engineer, Full-time at Acme (2019 - 2023)", ((AffiliationParticulars) widget.synchronizeToData()).getDisplayValue());
        // Blanking the dates and the type leaves just position and organization, so the display
        // drops the period; the blank start date comes back as null rather than as an empty date.
        type(shell, "Globex", "", "", "", "Advisor");
        AffiliationParticulars advisor = (AffiliationParticulars) widget.synchronizeToData();
        assertEquals("Advisor at Globex", advisor.getDisplayValue());
        assertNull(advisor.getStartDate());
    }

    @Test
    void emptyEditorGivesNullAndPlainValuesLoadAsPosition() {
        IContactItemWidget widget = editor();
        // A plain value that is not an AffiliationParticulars is loaded into the fifth field, the
        // position.
        widget.synchronizeFromData(TestModel.item(new DefaultContactItemValue("Chair")));
        assertEquals("Chair", find(shell, Text.class).get(4).getText());
        // When every field is blank or holds only whitespace, the editor gives no value at all.
        type(shell, "", "", "", " ", "");
        assertNull(widget.synchronizeToData());
    }

    @Test
    void viewerAndLabelProviderShowTheDisplayText() {
        AffiliationViewerFactory factory = new AffiliationViewerFactory();
        factory.setContactField(field);
        IContactItemWidget viewer = factory.createWidget("Work", true);
        viewer.createEditControl(shell);
        TestModel.Item item = TestModel.item(new AffiliationParticulars(new OrganizationParticulars("Acme"), null, null, null, "CEO"));
        viewer.synchronizeFromData(item);
        // The viewer shows the whole value in its single text field, and the label provider gives
        // the same text.
        assertEquals("CEO at Acme", find(shell, Text.class).get(0).getText());
        assertEquals("CEO at Acme", factory.getLabelProvider().getText(item));
    }
}
