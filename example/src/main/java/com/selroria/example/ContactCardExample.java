/*
 * Stands in for the contact manager that loads these plug-ins, which is not here: it starts their
 * activators, keeps one person in memory and shows the facets' editors and viewers on one card.
 */
package com.selroria.example;

import com.selroria.core.model.IContactDetailItem;
import com.selroria.core.model.IPerson;
import com.selroria.core.model.IconDescriptor;
import com.selroria.core.model.contactfield.IContactField;
import com.selroria.core.model.contactfield.IFacetController;
import com.selroria.core.model.contactfield.IFacetControllerFactory;
import com.selroria.core.model.contactfield.IInputField;
import com.selroria.core.value.DefaultContactItemValue;
import com.selroria.core.value.IContactItemValue;
import com.selroria.facet.address.AddressLabelProvider;
import com.selroria.facet.affiliation.AffiliationEditorFactory;
import com.selroria.facet.affiliation.AffiliationViewerFactory;
import com.selroria.facet.education.EducationEditorFactory;
import com.selroria.facet.education.EducationViewerFactory;
import com.selroria.facet.emailaddress.EmailAddressEditorFactory;
import com.selroria.facet.emailaddress.EmailAddressViewerFactory;
import com.selroria.facet.emailaddress.EmailFacetControllerFactory;
import com.selroria.facet.fullname.FullNameEditorFactory;
import com.selroria.facet.fullname.FullNameFacetControllerFactory;
import com.selroria.facet.fullname.FullNameViewerFactory;
import com.selroria.facet.skypeid.Activator;
import com.selroria.facet.skypeid.SkypeChatHandlerFactory;
import com.selroria.facet.skypeid.SkypeIdEditorFactory;
import com.selroria.facet.skypeid.SkypeVoIPHandlerFactory;
import com.selroria.facet.skypeid.SkypeVoicemailHandlerFactory;
import com.selroria.facet.title.TitleEditorFactory;
import com.selroria.facet.title.TitleViewerFactory;
import com.selroria.facet.ui.FacetUiPlugin;
import com.selroria.facet.ui.PhoneNumberEditorFactory;
import com.selroria.facet.ui.countrycode.CountryCodePreferencePage;
import com.selroria.facet.ui.countrycode.OpenCountryCodeAction;
import com.selroria.ui.common.widget.IContactItemWidget;
import com.selroria.ui.common.widget.IContactItemWidgetFactory;
import com.selroria.ui.common.widget.StringEditorComponentWrapper;

import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ServiceLoader;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * The contact card: a row per contact field with the field's editor and viewers, a Save button
 * and the list of the person's details.
 */
public class ContactCardExample {

    /**
     * startPlugins starts these in array order with one bundle context, and stopPlugins stops them
     * the same way; main and the test both start them before building the card.
     */
    private static final AbstractUIPlugin[] PLUGINS = {new FacetUiPlugin(), new Activator()};

    /**
     * Package-visible, like myPerson, so the test can open the shell and inspect the stored
     * details.
     */
    final Shell myShell;
    final Person myPerson = new Person();
    private final Composite myCard;
    private final List<Row> myRows = new ArrayList<Row>();
    /**
     * Fully qualified because java.util.List is also imported.
     */
    private final org.eclipse.swt.widgets.List myDetails;

    public static void main(String[] args) throws Exception {
        // The framework is started before the window and stopped in finally, so the activators are
        // stopped even when the event loop throws.
        Framework framework = startPlugins();
        try {
            Display display = Display.getDefault();
            Shell shell = new ContactCardExample(display).myShell;
            shell.open();
            // This is the usual SWT event loop: it dispatches events until the shell is disposed
            // and sleeps whenever none are pending.
            while (!shell.isDisposed()) {
                if (!display.readAndDispatch()) {
                    display.sleep();
                }
            }
        } finally {
            stopPlugins(framework);
        }
    }

    /**
     * Starts the plug-ins' activators with the context of an embedded OSGi framework.
     */
    static Framework startPlugins() throws Exception {
        // Takes the first FrameworkFactory that ServiceLoader finds on the classpath; with none,
        // next() throws NoSuchElementException. Each call gets a fresh temporary storage
        // directory, so runs share no framework state.
        Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(
                Map.of(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("contact-card").toString()));
        framework.start();
        // The activators are not installed as bundles; each is simply started with the framework's
        // bundle context.
        for (AbstractUIPlugin plugin : PLUGINS) {
            plugin.start(framework.getBundleContext());
        }
        return framework;
    }

    static void stopPlugins(Framework framework) throws Exception {
        BundleContext context = framework.getBundleContext();
        // Stops the same activators with the same context, then the framework itself.
        for (AbstractUIPlugin plugin : PLUGINS) {
            plugin.stop(context);
        }
        framework.stop();
    }

    ContactCardExample(Display display) {
        myShell = new Shell(display);
        myShell.setText("Contact card");
        myShell.setLayout(new GridLayout(1, false));
        createMenus();
        // The card scrolls vertically. Its two-column grid receives one editor cell and one viewer
        // cell per addRow call, so each row fills exactly one grid line.
        ScrolledComposite scroller = new ScrolledComposite(myShell, SWT.V_SCROLL);
        scroller.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        myCard = new Composite(scroller, SWT.NONE);
        myCard.setLayout(new GridLayout(2, false));
        addRow("Full name", new FullNameEditorFactory(), new FullNameViewerFactory());
        addRow("Title", new TitleEditorFactory(), new TitleViewerFactory());
        addRow("Affiliation", new AffiliationEditorFactory(), new AffiliationViewerFactory());
        addRow("Education", new EducationEditorFactory(), new EducationViewerFactory());
        addRow("E-mail", new EmailAddressEditorFactory(), new EmailAddressViewerFactory());
        // Exactly three viewer factories make addRow label them Chat, Call and Voicemail.
        addRow("Skype ID", new SkypeIdEditorFactory(), new SkypeChatHandlerFactory(), new SkypeVoIPHandlerFactory(),
                new SkypeVoicemailHandlerFactory());
        addRow("Phone", new PhoneNumberEditorFactory());
        // A null editor factory makes addRow use the plain-text editor and AddressLabelProvider.
        addRow("Address", null);
        scroller.setContent(myCard);
        scroller.setExpandHorizontal(true);
        scroller.setExpandVertical(true);
        // The minimum size is measured only after all rows exist, so the scroller shows a bar
        // whenever the shell is shorter than the full card.
        scroller.setMinSize(myCard.computeSize(SWT.DEFAULT, SWT.DEFAULT));
        Button save = new Button(myShell, SWT.PUSH);
        save.setText("Save");
        save.addListener(SWT.Selection, event -> save());
        myDetails = new org.eclipse.swt.widgets.List(myShell, SWT.BORDER);
        myDetails.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        ((GridData) myDetails.getLayoutData()).heightHint = 120;
        myShell.setSize(1000, 900);
    }

    /**
     * A row of the field's editor and its viewers; the Skype viewers are its Chat, Call and
     * Voicemail links. Address has no editor factory: it is edited as plain text.
     */
    private void addRow(String label, IContactItemWidgetFactory editorFactory, IContactItemWidgetFactory... viewerFactories) {
        Field field = new Field(label);
        // refresh later uses this label provider to format the details list. Rows without an
        // editor factory fall back to AddressLabelProvider.
        Row row = new Row(field, editorFactory == null ? AddressLabelProvider.getInstance() : editorFactory.getLabelProvider());
        if (editorFactory == null) {
            // Built directly on the field, with the same null and true arguments that createWidget
            // receives for the other editors.
            row.myEditor = new StringEditorComponentWrapper(field, null, true);
        } else {
            editorFactory.setContactField(field);
            row.myEditor = editorFactory.createWidget(null, true);
        }
        Composite editor = cell();
        row.myEditor.createEditControl(editor);
        // A lone control spans both columns of the cell. Widgets that create a label and a control
        // keep the side-by-side layout.
        if (editor.getChildren().length == 1) {
            editor.getChildren()[0].setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));
        }
        Composite viewers = cell();
        // Only a count of exactly three gets qualifiers. Any other row gets a one-element array of
        // null, so such a row may have at most one viewer, and that viewer gets a null qualifier.
        String[] qualifiers = viewerFactories.length == 3 ? new String[] {"Chat", "Call", "Voicemail"} : new String[1];
        for (int i = 0; i < viewerFactories.length; i++) {
            viewerFactories[i].setContactField(field);
            IContactItemWidget viewer = viewerFactories[i].createWidget(qualifiers[i], true);
            viewer.createEditControl(viewers);
            row.myViewers.add(viewer);
        }
        myRows.add(row);
    }

    /**
     * A cell of the card in which a widget lays out its label and control side by side.
     */
    private Composite cell() {
        Composite cell = new Composite(myCard, SWT.NONE);
        cell.setLayout(new GridLayout(2, false));
        cell.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
        return cell;
    }

    private void createMenus() {
        Menu bar = new Menu(myShell, SWT.BAR);
        myShell.setMenuBar(bar);
        Menu contact = menu(bar, "&Contact");
        // The full-name controller gets three comma-separated input definitions, and editFacet
        // shows one dialog row for each.
        item(contact, "Edit full name\u2026", () -> editFacet(new FullNameFacetControllerFactory(), "Full name",
                "First name,Middle name,Last name"));
        item(contact, "Edit e-mail\u2026", () -> editFacet(new EmailFacetControllerFactory(), "E-mail", "E-mail address"));
        Menu settings = menu(bar, "&Settings");
        OpenCountryCodeAction action = new OpenCountryCodeAction(myShell);
        // The action supplies the item's text, and its run method becomes the item's Runnable.
        item(settings, action.getText(), action::run);
        item(settings, "Preferences\u2026", () -> {
            PreferenceManager manager = new PreferenceManager();
            // The preference tree holds a single page and is rebuilt each time the item is chosen.
            manager.addToRoot(new PreferenceNode("countryCode", new CountryCodePreferencePage("Country and area code")));
            new PreferenceDialog(myShell, manager).open();
        });
    }

    private static Menu menu(Menu bar, String text) {
        MenuItem header = new MenuItem(bar, SWT.CASCADE);
        header.setText(text);
        // A drop-down menu appears in the bar only once it is attached to its cascade header.
        Menu menu = new Menu(header);
        header.setMenu(menu);
        return menu;
    }

    private static void item(Menu menu, String text, Runnable action) {
        MenuItem item = new MenuItem(menu, SWT.PUSH);
        item.setText(text);
        item.addListener(SWT.Selection, event -> action.run());
    }

    /**
     * Edits the field's detail in a dialog of the controller's input fields.
     */
    private void editFacet(IFacetControllerFactory factory, String label, String editorViewDefinition) {
        // label must match an addRow label exactly, or row throws NoSuchElementException.
        Row row = row(label);
        factory.setContactField(row.myField);
        factory.setEditorViewDefinition(editorViewDefinition);
        IFacetController controller = factory.createFacetController(Locale.getDefault());
        // Passes the field's current detail, or null when the person has none yet.
        controller.setContactDetailItem(myPerson.find(row.myField));
        List<IInputField> inputs = controller.loadModel().getFields();
        List<Text> texts = new ArrayList<Text>();
        // createDialogArea fills texts in the same order as inputs, which lets okPressed pair them
        // by index.
        new Dialog(myShell) {
            protected void configureShell(Shell shell) {
                super.configureShell(shell);
                shell.setText("Edit " + label);
            }

            protected Control createDialogArea(Composite parent) {
                Composite area = (Composite) super.createDialogArea(parent);
                area.setLayout(new GridLayout(2, false));
                for (IInputField input : inputs) {
                    new Label(area, SWT.NONE).setText(input.getLabel());
                    Text text = new Text(area, SWT.BORDER);
                    // A null value shows as an empty box; any other value is shown through
                    // toString.
                    text.setText(input.getValue() == null ? "" : input.getValue().toString());
                    text.setLayoutData(new GridData(250, SWT.DEFAULT));
                    texts.add(text);
                }
                return area;
            }

            protected void okPressed() {
                // Values are copied into the inputs before validation. On failure the message is
                // shown and the early return keeps the dialog open, leaving the person unchanged.
                for (int i = 0; i < inputs.size(); i++) {
                    inputs.get(i).setValue(texts.get(i).getText());
                }
                try {
                    controller.validate();
                } catch (RuntimeException e) {
                    MessageDialog.openError(getShell(), "Edit " + label, e.getMessage());
                    return;
                }
                // refresh runs only after apply, bringing the editors, viewers and details list in
                // line with the person.
                controller.apply(myPerson);
                refresh();
                super.okPressed();
            }
        }.open();
    }

    /**
     * Writes every editor's value into the person: a new detail is added, a changed one updated
     * and an emptied one deleted.
     */
    void save() {
        for (Row row : myRows) {
            // An editor may return a String, which is wrapped in DefaultContactItemValue; any
            // other result is cast to IContactItemValue.
            Object value = row.myEditor.synchronizeToData();
            IContactItemValue data = value instanceof String ? new DefaultContactItemValue((String) value)
                    : (IContactItemValue) value;
            Detail detail = myPerson.find(row.myField);
            // Null data, or data whose isNull is true, clears the field: an existing detail is
            // deleted and nothing is added.
            if (data == null || data.isNull()) {
                if (detail != null) {
                    detail.delete();
                }
            } else if (detail == null) {
                // New details have no qualifier and are appended, so the details list follows the
                // order in which fields were first saved.
                myPerson.addContactDetail(row.myField, null, data);
            } else {
                detail.setData(data);
            }
        }
        refresh();
    }

    /**
     * Reloads each editor and viewer from the person, passing null for fields without a detail. It
     * then rebuilds the list as "label: text" lines and lays out the card again for the changed
     * sizes.
     */
    private void refresh() {
        for (Row row : myRows) {
            Detail detail = myPerson.find(row.myField);
            row.myEditor.synchronizeFromData(detail);
            for (IContactItemWidget viewer : row.myViewers) {
                viewer.synchronizeFromData(detail);
            }
        }
        myDetails.removeAll();
        // Each detail finds its row by field label, so row labels must be unique.
        for (Detail detail : myPerson.myDetails) {
            myDetails.add(detail.myField.getLabel() + ": " + row(detail.myField.getLabel()).myLabelProvider.getText(detail));
        }
        myCard.layout(true, true);
    }

    private Row row(String label) {
        // Returns the first row with that label; get throws when no row matches.
        return myRows.stream().filter(row -> row.myField.getLabel().equals(label)).findFirst().get();
    }

    private static class Row {
        final Field myField;
        final ILabelProvider myLabelProvider;
        final List<IContactItemWidget> myViewers = new ArrayList<IContactItemWidget>();
        /**
         * Not final, because addRow assigns it only after choosing between the wrapper and the
         * factory's widget.
         */
        IContactItemWidget myEditor;

        Row(Field field, ILabelProvider labelProvider) {
            myField = field;
            myLabelProvider = labelProvider;
        }
    }

    /**
     * A contact field; it has no icon art.
     */
    static class Field implements IContactField, IconDescriptor {
        private final String myLabel;

        Field(String label) {
            myLabel = label;
        }

        public String getLabel() {
            return myLabel;
        }

        public IconDescriptor getIcon() {
            return this;
        }

        public URL getURL() {
            return null;
        }
    }

    static class Person implements IPerson {
        final List<Detail> myDetails = new ArrayList<Detail>();

        public IContactDetailItem addContactDetail(IContactField contactField, String qualifier, IContactItemValue value) {
            // The cast requires a Field of this class, and the qualifier is dropped.
            Detail detail = new Detail(this, (Field) contactField, value);
            myDetails.add(detail);
            return detail;
        }

        Detail find(Field field) {
            // Matches the field by identity, not by label, and returns the first such detail or
            // null.
            return myDetails.stream().filter(detail -> detail.myField == field).findFirst().orElse(null);
        }
    }

    static class Detail implements IContactDetailItem, IContactItemWidgetFactory.ILabelProviderInput {
        private final Person myPerson;
        final Field myField;
        private IContactItemValue myData;

        Detail(Person person, Field field, IContactItemValue data) {
            myPerson = person;
            myField = field;
            myData = data;
        }

        public IContactItemValue getData() {
            return myData;
        }

        public void setData(IContactItemValue data) {
            myData = data;
        }

        /**
         * Throws NullPointerException if data is null; save never stores null data.
         */
        public String getIdentity() {
            return myData.getIdentity();
        }

        public IPerson getContact() {
            return myPerson;
        }

        /**
         * The card shows no qualifiers.
         */
        public void setQualifier(String qualifier) {
        }

        /**
         * Indelibility is not kept, and delete removes any detail.
         */
        public void setIndelible(boolean indelible) {
        }

        public void delete() {
            // Detail does not override equals, so remove drops this exact object.
            myPerson.myDetails.remove(this);
        }

        /**
         * The raw value and the data are the same object here.
         */
        public IContactItemValue getRawContactDetail() {
            return myData;
        }
    }
}
