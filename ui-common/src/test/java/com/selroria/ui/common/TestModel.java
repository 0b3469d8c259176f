/*
 * Minimal in-memory versions of the host model's field, person and detail item, so that widget
 * tests run without the real model. A Person keeps its items in a public list that
 * addContactDetail appends to and Item.delete removes from. An Item also serves as label provider
 * input by returning its value as the raw detail.
 */
package com.selroria.ui.common;

import com.selroria.core.model.IContactDetailItem;
import com.selroria.core.model.IPerson;
import com.selroria.core.model.IconDescriptor;
import com.selroria.core.model.contactfield.IContactField;
import com.selroria.core.value.IContactItemValue;
import com.selroria.ui.common.widget.IContactItemWidgetFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's model in memory, for tests.
 */
public class TestModel {

    public static class Field implements IContactField {
        private final String myLabel;

        public Field(String label) {
            myLabel = label;
        }

        public String getLabel() {
            return myLabel;
        }

        public IconDescriptor getIcon() {
            return null;
        }
    }

    public static class Person implements IPerson {
        public final List<Item> items = new ArrayList<Item>();

        /**
         * The field and qualifier are ignored; only the value is stored, in a new item added at
         * the end of the list.
         */
        public IContactDetailItem addContactDetail(IContactField field, String qualifier, IContactItemValue value) {
            Item item = new Item(this, value);
            items.add(item);
            return item;
        }
    }

    public static class Item implements IContactDetailItem, IContactItemWidgetFactory.ILabelProviderInput {
        private final Person myPerson;
        private IContactItemValue myData;

        public Item(Person person, IContactItemValue data) {
            myPerson = person;
            myData = data;
        }

        public IContactItemValue getData() {
            return myData;
        }

        public void setData(IContactItemValue data) {
            myData = data;
        }

        public String getIdentity() {
            // Throws NullPointerException when the item holds no value.
            return myData.getIdentity();
        }

        public IPerson getContact() {
            return myPerson;
        }

        /**
         * The qualifier and the indelible flag are accepted and discarded.
         */
        public void setQualifier(String qualifier) {
        }

        public void setIndelible(boolean indelible) {
        }

        public void delete() {
            myPerson.items.remove(this);
        }

        public IContactItemValue getRawContactDetail() {
            return myData;
        }
    }

    public static Item item(IContactItemValue data) {
        // Makes an item with no person, for tests that only load widgets; delete must not be
        // called on it, since it has no person to remove it from.
        return new Item(null, data);
    }
}
