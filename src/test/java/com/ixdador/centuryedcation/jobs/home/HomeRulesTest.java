/*
 * Runs as plain JUnit tests with no runner and checks rules that BookBean and the KtUtilsKt
 * helpers compute from book data. Each test builds books from short JSON strings through Gson. It
 * then asserts resource permissions, the matching-resource activation state, free pages, the
 * digital book's charge and trial, and the study-period, grade and term option lists.
 */
package com.ixdador.centuryedcation.jobs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.ixdador.centuryedcation.bean.BookBean;
import com.ixdador.centuryedcation.bean.BookOptionInfo;
import com.ixdador.centuryedcation.bean.MatingResActiveState;
import com.ixdador.centuryedcation.bean.ResourceType;
import com.ixdador.centuryedcation.utils.KtUtilsKt;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The rules the home jobs rest on: a book's permissions, the digital book's charge and trial, the filter option lists. */
public class HomeRulesTest {

    /** A book as 11/1101 answers it. */
    private static BookBean book(String json) {
        // Gson's default parsing is lenient, so the unquoted keys and single-quoted strings in the
        // tests' JSON are accepted as they are.
        return new Gson().fromJson(json, BookBean.class);
    }

    @Test
    public void bookPermissions_freeOrBoughtGrantAll_elseOnlyActivatedTypes() {
        // A price of 0 grants every type with neither isBuy nor activation, and isBuy 1 grants
        // every type even at price 20.
        assertTrue(book("{price:0}").isResourceHasPermission(ResourceType.Type2));
        assertTrue(book("{price:20,isBuy:1}").isResourceHasPermission(ResourceType.Type6));
        // A priced, unbought book grants only the activated types: with resources [1,4], Type1 and
        // Type4 pass and Type2 fails.
        BookBean activated = book("{price:20,isBuy:0,activation:{code:'X',resources:[1,4]}}");
        assertTrue(activated.isResourceHasPermission(ResourceType.Type1));
        assertTrue(activated.isResourceActive(ResourceType.Type4));
        assertFalse(activated.isResourceHasPermission(ResourceType.Type2));
        // With a price, no purchase and no activation, nothing is granted.
        assertFalse(book("{price:20,isBuy:0}").isResourceHasPermission(ResourceType.Type1));
    }

    @Test
    public void matingResources_noneSomeAll_byActivatedCountAgainstContentKinds() {
        // Two content kinds (records and weikes), so the state depends on how many of two
        // resources are activated.
        String content = "records:[{recordId:'1'}],weikes:[{recordId:'2'}]";
        // No activation block and an empty resources list both give NONE; one of two gives SOME;
        // two of two give ALL.
        assertEquals(MatingResActiveState.NONE, book("{" + content + "}").getMatingResActiveState());
        assertEquals(MatingResActiveState.NONE, book("{" + content + ",activation:{resources:[]}}").getMatingResActiveState());
        assertEquals(MatingResActiveState.SOME, book("{" + content + ",activation:{resources:[1]}}").getMatingResActiveState());
        assertEquals(MatingResActiveState.ALL, book("{" + content + ",activation:{resources:[1,2]}}").getMatingResActiveState());
        // A book with no content kinds and one activated resource still counts as ALL.
        assertEquals(MatingResActiveState.ALL, book("{activation:{resources:[5]}}").getMatingResActiveState());
    }

    @Test
    public void ebookFreePages_needBothBounds_digitalBookIsClassify2() {
        // A start of 0 counts as no free page even when an end is set.
        assertTrue(book("{ebookFreePageStart:1,ebookFreePageEnd:3}").isEbookHasFreePage());
        assertFalse(book("{ebookFreePageStart:0,ebookFreePageEnd:3}").isEbookHasFreePage());
        // Digital means the classifies list contains 2; a missing list is not digital.
        assertTrue(book("{classifies:[1,2,3]}").isDigitalBook());
        assertFalse(book("{classifies:[1,3]}").isDigitalBook());
        assertFalse(book("{}").isDigitalBook());
    }

    @Test
    public void digitalBook_chargedByFirstTextbookPrice_trialByAnyModuleWithFreeUnits() {
        String module0 = "{digitalTextbookId:901,freeUnitCount:'0',id:1,moduleType:1}";
        String module1 = "{digitalTextbookId:901,freeUnitCount:'1,2',id:2,moduleType:2}";
        // Charged because the first textbook costs 30; the second textbook's 0 is not consulted.
        // Trial holds because module1 lists free units "1,2".
        BookBean charged = book("{digitalTextbooks:[{price:30,modules:[" + module0 + "," + module1 + "]},{price:0}]}");
        assertTrue(KtUtilsKt.isDigitalBookCharge(charged));
        assertTrue(KtUtilsKt.isDigitalBookTrialUse(charged));
        // A first price of 0 means no charge even though the second textbook costs 30. A
        // freeUnitCount of "0" is not a trial.
        BookBean noTrial = book("{digitalTextbooks:[{price:0,modules:[" + module0 + "]},{price:30}]}");
        assertFalse(KtUtilsKt.isDigitalBookCharge(noTrial));
        assertFalse(KtUtilsKt.isDigitalBookTrialUse(noTrial));
        // A null book is never charged, and an empty textbook list gives no trial.
        assertFalse(KtUtilsKt.isDigitalBookCharge(null));
        assertFalse(KtUtilsKt.isDigitalBookTrialUse(book("{digitalTextbooks:[]}")));
    }

    /**
     * Appends "*" to the selected option, so one string asserts both the order of the options and
     * which one is preselected.
     */
    private static List<String> names(List<BookOptionInfo> options) {
        List<String> out = new ArrayList<>();
        for (BookOptionInfo o : options) out.add(o.getName() + (o.isSelected() ? "*" : ""));
        return out;
    }

    @Test
    public void filterOptions_periodsGradesOfAPeriod_termsOfAGrade() {
        // Every list starts with its "all" entry, and that entry is the one selected.
        assertEquals("[全部*, 学前, 小学, 初中, 高中]", names(KtUtilsKt.getStudyPeriods()).toString());
        assertEquals("[全部*, 学前]", names(KtUtilsKt.getGrades(1)).toString());
        assertEquals("[全部*, 七年级, 八年级, 九年级, 中考]", names(KtUtilsKt.getGrades(3)).toString());
        assertEquals("[全部*, 高一, 高二, 高三, 高考]", names(KtUtilsKt.getGrades(4)).toString());
        // Argument 0 returns the full grade list of 17 options instead of one period's grades.
        assertEquals(17, KtUtilsKt.getGrades(0).size());
        // Argument 4 yields the "all terms" entry plus the two terms. Argument 14 yields only the
        // "all terms" entry.
        assertEquals("[全部学期*, 上学期, 下学期]", names(KtUtilsKt.getTerms(4)).toString());
        assertEquals("[全部学期*]", names(KtUtilsKt.getTerms(14)).toString());
    }
}
