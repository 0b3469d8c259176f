/*
 * Tests the title editor and viewer factories in an SWT shell. The editor is a Combo that lists
 * CompositeFullNameParticulars.TITLES, takes free text and loads a saved title back. The viewer
 * shows the title in a Text and also through the factory's label provider. Each test builds its
 * widget with setContactField, then createWidget, then createEditControl, and the shell is
 * disposed after each test.
 */
package com.selroria.facet.title;

import static com.selroria.ui.common.SwtTestSupport.find;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.selroria.core.value.CompositeFullNameParticulars;
import com.selroria.core.value.DefaultContactItemValue;
import com.selroria.ui.common.SwtTestSupport;
import com.selroria.ui.common.TestModel;
import com.selroria.ui.common.widget.IContactItemWidget;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TitleFacetTest {

    private final Shell shell = SwtTestSupport.newShell();
    private final TestModel.Field field = new TestModel.Field("Title");

    @AfterEach
    void dispose() {
        shell.dispose();
    }

    @Test
    void editorOffersTheTitlesAndTakesTypedText() {
        TitleEditorFactory factory = new TitleEditorFactory();
        factory.setContactField(field);
        IContactItemWidget widget = factory.createWidget(null, true);
        widget.createEditControl(shell);
        Combo combo = find(shell, Combo.class).get(0);
        assertArrayEquals(CompositeFullNameParticulars.TITLES, combo.getItems());
        // Selecting item 4 is expected to give "Dr", which synchronizeToData reads from the
        // combo's text.
        combo.select(4);
        assertEquals("Dr", widget.synchronizeToData());
        // Text that is not in the list is returned as typed.
        combo.setText("Sir");
        assertEquals("Sir", widget.synchronizeToData());
    }

    @Test
    void savedTitleLoadsBackIntoTheEditor() {
        TitleEditorFactory factory = new TitleEditorFactory();
        factory.setContactField(field);
        IContactItemWidget widget = factory.createWidget(null, true);
        widget.createEditControl(shell);
        Combo combo = find(shell, Combo.class).get(0);
        widget.synchronizeFromData(TestModel.item(new DefaultContactItemValue("Dr")));
        assertEquals("Dr", combo.getText());
        assertEquals("Dr", widget.synchronizeToData());
        // A saved value of "3" is expected to show "Miss", the item at index 3, just as "Dr" sits
        // at index 4.
        widget.synchronizeFromData(TestModel.item(new DefaultContactItemValue("3")));
        assertEquals("Miss", combo.getText());
        widget.synchronizeFromData(TestModel.item(new DefaultContactItemValue("17")));
        widget.synchronizeFromData(null);
        // Neither "17" nor null data changes the combo; it still holds "Miss" from the previous
        // load.
        assertEquals("Miss", combo.getText());
        assertEquals("Miss", widget.synchronizeToData());
    }

    @Test
    void viewerAndLabelProviderShowTheTitle() {
        TitleViewerFactory factory = new TitleViewerFactory();
        factory.setContactField(field);
        IContactItemWidget viewer = factory.createWidget(null, true);
        viewer.createEditControl(shell);
        TestModel.Item item = TestModel.item(new DefaultContactItemValue("Prof"));
        viewer.synchronizeFromData(item);
        assertEquals("Prof", find(shell, Text.class).get(0).getText());
        assertEquals("Prof", factory.getLabelProvider().getText(item));
        // An item with a null value gives a null label, not an empty string.
        assertNull(factory.getLabelProvider().getText(TestModel.item(null)));
    }
}
