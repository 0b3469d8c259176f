/*
 * Holds the five parts of an affiliation and shows them as one line built from whichever parts are
 * set. describe joins the parts and is also used by EducationParticulars. Identity, raw identity
 * and emptiness are all derived from that display text.
 */
package com.selroria.core.value;

import com.selroria.common.util.StringUtil;

/**
 * A person's place in an organization: organization, period, type and position. It is shown as
 * the parts that are set, e.g. "Engineer, Full-time at Acme (2019 - 2023)".
 */
public class AffiliationParticulars implements IAddressParticulars {

    private final IOrganizationParticulars myOrganization;
    private final IDateParticulars myStartDate;
    private final IDateParticulars myEndDate;
    private final String myAffiliationType;
    private final String myPosition;

    public AffiliationParticulars(IOrganizationParticulars organization, IDateParticulars startDate,
            IDateParticulars endDate, String affiliationType, String position) {
        myOrganization = organization;
        myStartDate = startDate;
        myEndDate = endDate;
        myAffiliationType = affiliationType;
        myPosition = position;
    }

    public IOrganizationParticulars getOrganization() {
        return myOrganization;
    }

    public IDateParticulars getStartDate() {
        return myStartDate;
    }

    public IDateParticulars getEndDate() {
        return myEndDate;
    }

    public String getAffiliationType() {
        return myAffiliationType;
    }

    public String getPosition() {
        return myPosition;
    }

    /**
     * Because the identity is the display text, two affiliations that display alike share an
     * identity.
     */
    public String getIdentity() {
        return getDisplayValue();
    }

    public String getRawIdentity() {
        return getDisplayValue();
    }

    public String getDisplayValue() {
        return describe(myPosition, myAffiliationType, myOrganization, myStartDate, myEndDate);
    }

    /**
     * True only when no part is set, so that describe returns an empty string.
     */
    public boolean isNull() {
        return getDisplayValue().length() == 0;
    }

    /**
     * Joins the parts that are set: "what, detail at organization (start - end)".
     */
    static String describe(String what, String detail, IContactItemValue organization, IContactItemValue start,
            IContactItemValue end) {
        StringBuilder text = new StringBuilder();
        // Blank parts are skipped, so "Engineer" and "Full-time" give "Engineer, Full-time", while
        // a blank position leaves just "Full-time".
        for (String part : new String[] {what, detail}) {
            if (StringUtil.isNotNull(part)) {
                text.append(text.length() > 0 ? ", " : "").append(part.trim());
            }
        }
        // With no text before it the organization stands alone, for example "Acme" rather than "
        // at Acme".
        if (IContactItemValue.Helper.isNotNull(organization)) {
            text.append(text.length() > 0 ? " at " : "").append(organization.getDisplayValue().trim());
        }
        // Either date alone is enough to add the bracket, so an end date with no start date gives
        // "( - 2023)".
        if (IContactItemValue.Helper.isNotNull(start) || IContactItemValue.Helper.isNotNull(end)) {
            text.append(text.length() > 0 ? " (" : "(").append(dateText(start)).append(" - ")
                    .append(dateText(end)).append(')');
        }
        return text.toString();
    }

    /**
     * An unset date shows as empty text, which leaves its side of the " - " blank.
     */
    private static String dateText(IContactItemValue date) {
        return IContactItemValue.Helper.isNotNull(date) ? date.getDisplayValue().trim() : "";
    }
}
