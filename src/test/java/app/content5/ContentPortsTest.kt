/*
 * Exercises the ports that the application object puts in static registries, each through the
 * calls its screens make. The ports cover lab values, search, checklists, nested lists,
 * favourites, glossary links, article documents and quiz topics. Every port reads the shipped
 * content database, so the expected titles, ids and order come from that data. The @Before hook
 * runs LiveData and Room work inline, so a LiveData can be read right after observeForever.
 */
package app.content5

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import app.assessment.AssessmentRegistry
import app.data.CheckListRegistry
import app.glossary.spans.SpanFactory
import app.labs.LabRegistry
import integration.IntegrationEntry
import navigation.FavoriteManager
import nestedlist.NestedListStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import search.AppContextProvider

/**
 * Each port as MedicalApplication registers it, read through the calls its screens make, over the
 * shipped content database.
 */
@RunWith(RobolectricTestRunner::class)
class ContentPortsTest {
    @Before
    fun register() {
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
    }

    /**
     * Clears the process-wide delegate so later tests use real executors.
     */
    @After
    fun restoreExecutors() = ArchTaskExecutor.getInstance().setDelegate(null)

    @Test
    fun labValuesByWheelLetterAndCategory() {
        val labValues = LabRegistry.labValueBuilder
        // The wheel letters open with All, which lists every lab value: six in this data.
        assertEquals("All", labValues.getLetters().first())
        assertEquals(listOf("Platelets", "Potassium"), labValues.getItemsByLetter("P")!!.map { it.name })
        // Names that begin with a digit are grouped under 0-9 rather than under a letter.
        assertEquals(listOf("25-hydroxy vitamin D"), labValues.getItemsByLetter("0-9")!!.map { it.name })
        assertEquals(6, labValues.getItemsByLetter("All")!!.size)
        // findPosition gives the index of id 105 within the P list, here 1.
        assertEquals(1, labValues.findPosition("P", 105))
        assertEquals(104, labValues.getIdByName("Sodium"))
        // getCategoriesByLetter is called here with a category title and yields just that
        // category.
        val haematology = labValues.getCategoriesByLetter("Haematology").single()
        assertEquals(listOf("Full blood count", "Clotting"), haematology.subcategories!!.map { it.title })
        assertEquals("135-145", labValues.getItemById(104)!!.details.single().conventional_value)
    }

    @Test
    fun searchFindsGlossaryEntriesAndOpensTheirLookups() {
        val search = AppContextProvider.instance
        // single() requires exactly one hit. Its id then feeds findGlossaryEntry, which must
        // return the same entry.
        val found = search.searchGlossary("Aort").blockingGet().single()
        assertEquals("Aorta", found.title)
        assertEquals("Aorta", search.findGlossaryEntry(found.id)!!.title)
        assertEquals(listOf(104), search.searchConstants("Sod").blockingGet().map { it.id })
        // No match yields an empty list, not an error.
        assertEquals(listOf<Int>(), search.searchGlossary("zzz").blockingGet().map { it.id })
    }

    @Test
    fun checklistSectionsAndTitles() {
        val checklist = CheckListRegistry.checkListBuilder
        val sections = checklist.listItemsInRange(5, 50)
        assertEquals(listOf("Before arrival", "On arrival"), sections.map { it.title })
        assertEquals(1, checklist.indexOfItem(sections, sections[1]))
        // titleOf gives a title key as a string, not resolved text.
        assertEquals("section_admission_title", checklist.titleOf(50))
        assertEquals("Admission checklist", checklist.findCategory("Admission checklist").title)
    }

    @Test
    fun nestedListRootsChildrenAndItems() {
        val nestedList = NestedListStore.getInstance()
        val roots = nestedList.getChildren(0, 70)
        assertEquals(listOf("Vital signs", "Hand hygiene"), roots.map { it.title })
        assertEquals(listOf("Temperature", "Blood pressure"), nestedList.getSections(roots[0].id!!).map { it.title })
        assertEquals("section_procedures_title", nestedList.getTitleResource(70))
        assertEquals(listOf("a", "b"), nestedList.getItems(6000).map { it.annotation })
        // indexOf places findById(63) at 1, so entry 63 is the second root.
        assertEquals(1, nestedList.indexOf(roots, nestedList.findById(63)))
    }

    @Test
    fun favouriteLookups() {
        val favorites = FavoriteManager.favoritePort
        // Each later lookup starts from a field of this entry: its chapter, its subType or its
        // type.
        val glossary = favorites.getGlossary(2)!!
        assertEquals("Heart", glossary.title)
        assertEquals("H", favorites.getChapter(chapterId = glossary.chapter)!!.title)
        assertEquals("section_anatomy_title", favorites.getSubTypeKey(glossary.subType))
        assertEquals("home_glossary_title", favorites.getHomeCategory(type = glossary.type)!!.category!!.title)
        assertFalse(favorites.isTypeUnavailable(glossary.type) || favorites.isSubTypeUnavailable(glossary.subType))
    }

    @Test
    fun glossaryLinkOpensTheLinkedEntry() {
        val bridge = SpanFactory.contentBridge()
        // createEntry may return null, which !! turns into a test failure.
        val linked = bridge.createEntry(1, "cross-ref")!!
        assertEquals("Heart", linked.detail.title)
        assertEquals(listOf("A muscular pump with four chambers that moves blood round the body.", "See also Aorta."),
            linked.entries!!.map { it.glossaryText.text })
        assertEquals("H", bridge.getStringResource(linked.detail.stringResId))
    }

    @Test
    fun articleDocumentAndQuizTopics() {
        // The empty observer makes the LiveData active so that value is set inline. Section 2 is
        // the same chapter that the repository test reads.
        val document = IntegrationEntry.port.getSectionData(2).apply { observeForever {} }.value!!
        assertEquals(listOf("Assessing hydration", "Recording intake and output"), document.groups.map { it.header.title })
        assertEquals("en", IntegrationEntry.port.getLanguage(RuntimeEnvironment.getApplication()))

        val topics = AssessmentRegistry.assessmentPort.getTopics()
        assertEquals(listOf("Cardiovascular nursing", "Infection control"), topics.map { it.name })
        assertEquals(listOf("The aorta", "The pulmonary artery"), topics[0].PFCKQuestion[0].PFCKChoices.map { it.bodyAnswer })
        // The assessment port reports itself disabled even though it serves topics.
        assertFalse(AssessmentRegistry.assessmentPort.isEnabled())
    }
}
