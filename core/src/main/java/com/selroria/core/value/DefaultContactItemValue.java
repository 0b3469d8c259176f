package com.selroria.core.value;

import com.selroria.common.util.StringUtil;

/**
 * A plain text value: identity, raw identity and display value are the text.
 */
public class DefaultContactItemValue implements IContactItemValue {

    private final String myText;

    public DefaultContactItemValue(String text) {
        myText = text;
    }

    public String getIdentity() {
        return myText;
    }

    public String getRawIdentity() {
        return myText;
    }

    public String getDisplayValue() {
        return myText;
    }

    public boolean isNull() {
        return StringUtil.isNull(myText);
    }
}
